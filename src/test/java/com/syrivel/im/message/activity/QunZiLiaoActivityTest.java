/*
 * Drives the group profile screen against a local stub server. Each test signs in, creates a group
 * in the server's store, opens its chat and then the profile through the chat's title button, and
 * acts through the profile's dialogs. The owner renames the group, uploads a cropped picture and
 * disbands it. A member sets its own group nickname and leaves. Assertions read both the screen
 * and the server's group record, so each action must reach the server before its wait runs out.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.db.BaseDatasource;
import com.syrivel.im.db.CardService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.a.GenAServer;
import stub.server.a.Groups;
import stub.server.a.Store;

/** Group profile, opened from the group chat's title: rename, own nickname, picture, leave, disband. */
@RunWith(RobolectricTestRunner.class)
public class QunZiLiaoActivityTest {
    /**
     * A fresh server is started before each test and stopped after it; its store holds the
     * accounts and groups that the assertions read.
     */
    private GenAServer server;

    @Before
    public void startServer() throws Exception {
        server = new GenAServer().start();
        // The static card service is rebuilt on the test application, so local data for this run
        // goes to that application's database.
        AppContent.cardServicel = new CardService(RuntimeEnvironment.getApplication());
        // Clearing the chat table keeps rows that earlier tests in the same process left behind
        // from mixing with this test's rows.
        BaseDatasource.writeDB.delete("chat", null, null);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Opens the group chat through QunLiaoActivityTest's helper and taps the title-bar button. It
     * then waits until the profile title carries the member count; two members give "聊天信息(2)".
     * Waiting on that count means the group details have loaded before callers read the other
     * views.
     */
    private QunZiLiaoActivity openProfile(Store.Account me, Groups.Group g) {
        QunLiaoActivity chat = QunLiaoActivityTest.openGroup(server, me, g);
        chat.findViewById(R.id.tv_queding).performClick();
        QunZiLiaoActivity profile = Screens.next(QunZiLiaoActivity.class, 8000);
        TextView title = profile.findViewById(R.id.tv_title);
        String expected = "聊天信息(" + g.members.size() + ")";
        assertTrue(Screens.waitUntil(() -> expected.contentEquals(title.getText()), 8000));
        return profile;
    }

    /**
     * Each editable row opens the same named dialog, and this types into its field and confirms.
     * It does not wait, so callers wait on the effect they expect.
     */
    private static void answer(QunZiLiaoActivity profile, int row, String text) {
        profile.findViewById(row).performClick();
        Dialog dialog = Screens.dialog("QunZiLiaoNameDialog");
        EditText input = dialog.findViewById(R.id.tv_nick_name);
        input.setText(text);
        dialog.findViewById(R.id.tv_wancheng).performClick();
    }

    @Test
    public void theOwnerRenamesChangesThePictureAndDisbands() throws Exception {
        Store.Account me = SessionA.signIn(server, "13800000001");
        Store.Account friend = server.store().createAccount("13800000002", "");
        Groups.Group g = server.store().groups().create(me.uid, "周末爬山群", friend.uid);
        QunZiLiaoActivity profile = openProfile(me, g);
        // The name view is looked up inside the rename row, so a tv_name in another row cannot be
        // picked by mistake.
        TextView name = profile.findViewById(R.id.rl_qunname).findViewById(R.id.tv_name);
        assertEquals("周末爬山群", name.getText().toString());
        // For the owner, the bottom button shows the disband label; the member test checks that
        // the same view shows the leave label instead.
        assertEquals("解散本群", ((TextView) profile.findViewById(R.id.tv_jiesanbenqun)).getText().toString());

        answer(profile, R.id.rl_qunname, "周日徒步群");
        assertTrue(Screens.waitUntil(() -> "周日徒步群".contentEquals(name.getText()), 8000));
        // g is the server's own group object, so this checks the name that was stored, not only
        // the one displayed.
        assertEquals("周日徒步群", g.name);

        // the cropped picture (ClipImageActivity's answer) is uploaded and becomes the group's
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png");
        // An 8x8 PNG is enough here, because the test checks the upload and the resulting address,
        // not the image content.
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The crop result is handed straight to onActivityResult, so no crop screen runs.
        profile.onActivityResult(102, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(Screens.waitUntil(() -> "群头像修改成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // The new picture must point into the stub server's file area, which shows it was uploaded
        // there.
        assertTrue(g.headImg.startsWith(server.url() + "files/"));

        profile.findViewById(R.id.tv_jiesanbenqun).performClick();
        // Disbanding asks for confirmation in an AlertDialog. Once the screen finishes, the server
        // must no longer know the group.
        Screens.clickText(Screens.dialog("AlertDialog").getWindow().getDecorView(), "确定");
        assertTrue(Screens.waitUntil(profile::isFinishing, 8000));
        assertNull(server.store().groups().group(g.id));
    }

    @Test
    public void aMemberSetsItsNickAndLeaves() {
        Store.Account owner = server.store().createAccount("13800000002", "");
        Store.Account me = SessionA.signIn(server, "13800000001");
        Groups.Group g = server.store().groups().create(owner.uid, "读书会", me.uid);
        QunZiLiaoActivity profile = openProfile(me, g);
        assertEquals("退出群聊", ((TextView) profile.findViewById(R.id.tv_jiesanbenqun)).getText().toString());

        answer(profile, R.id.rl_qun_user_name, "书虫");
        assertTrue(Screens.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // The nickname is stored on this user's member entry in the server's group.
        assertEquals("书虫", g.member(me.uid).groupNick);

        profile.findViewById(R.id.tv_jiesanbenqun).performClick();
        Screens.clickText(Screens.dialog("AlertDialog").getWindow().getDecorView(), "确定");
        assertTrue(Screens.waitUntil(profile::isFinishing, 8000));
        // Leaving must remove the membership on the server, not only close the screen.
        assertFalse(server.store().groups().isMember(g.id, me.uid));
    }
}
