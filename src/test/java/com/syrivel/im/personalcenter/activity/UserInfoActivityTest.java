/*
 * Exercises the profile screen against a fresh stub server per test. Assertions read the signed-in
 * account's fields back from the shared store object. One test refuses a blank nickname, saves a
 * new one, then drags the sex picker by one row and confirms. Another test feeds an image through
 * the chooser and crop results and checks that the upload lands on the server under the account's
 * path. The last test confirms the picker without moving it and expects the stored sex to stay the
 * same.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.base.ClipImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;
import stub.server.a.Store;

/** Editing the profile: nickname, sex from the picker, and a new head picture from the album. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private GenAServer server;
    private Store.Account me;

    @Before
    public void signIn() throws Exception {
        server = new GenAServer().start();
        me = SessionA.signIn(server, "13800000041");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean toasted(String text) {
        // showedToast matches any toast shown so far with this text, not only the latest one.
        return Screens.waitUntil(() -> ShadowToast.showedToast(text), 8000);
    }

    @Test
    public void editsNicknameAndSex() {
        UserInfoActivity screen = Screens.start(UserInfoActivity.class, new Intent());
        assertEquals("13800000041", text(screen, R.id.tv_phone));
        // The number shown is "xx" followed by the account's uid.
        assertEquals("xx" + me.uid, text(screen, R.id.tv_duoduohao));
        assertEquals("保密", text(screen, R.id.et_sex));
        // The QR image is set asynchronously, so the test waits until the view has a drawable.
        assertTrue("QR code of setcode", Screens.waitUntil(
                () -> ((ImageView) screen.findViewById(R.id.image_erweima)).getDrawable() != null, 8000));

        screen.findViewById(R.id.et_nickname).performClick();
        View nick = Screens.dialog("modify_nickname_dialog").getWindow().getDecorView();
        ((EditText) nick.findViewById(R.id.et_nick)).setText("  ");
        // A nickname of only spaces counts as empty, so the toast comes at once with no wait and
        // nothing is saved.
        Screens.clickText(nick, "确定");
        assertEquals("请输入要修改的昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) nick.findViewById(R.id.et_nick)).setText("小闲");
        Screens.clickText(nick, "确定");
        // This time the save goes through the server, so the test waits for the toast before
        // checking both the screen and the store.
        assertTrue(toasted("修改成功"));
        assertEquals("小闲", text(screen, R.id.et_nickname));
        assertEquals("小闲", me.nick);

        screen.findViewById(R.id.ll_xinbei).performClick();
        Dialog sexDialog = Screens.dialog("sexpick_layout");
        View picker = sexDialog.findViewById(R.id.pvPickView);
        // One picker row is taken as 44 dp, and multiplying by density gives that height in pixels
        // on any screen.
        float item = 44 * picker.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // The drag moves up by one row, from two rows down to one. Starting from "保密", it must
        // land on "男", stored as sex 1.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2 * item, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, item, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, item, 0));
        sexDialog.findViewById(R.id.tv_sexdialog_sure).performClick();
        assertTrue(Screens.waitUntil(() -> "男".equals(text(screen, R.id.et_sex)), 8000));
        // me is shared with the store, so this reads the sex value the server saved.
        assertEquals(1, me.sex);
    }

    @Test
    public void uploadsHeadPictureFromAlbumThroughCrop() throws Exception {
        // Granting the permission up front lets the album click start the chooser without any
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.png");
        // A 16×16 red PNG in the cache dir serves as both the album pick and the crop output.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UserInfoActivity screen = Screens.start(UserInfoActivity.class, new Intent());
        screen.findViewById(R.id.image_touxaing).performClick();
        Screens.dialog("head_portrait_dialog").findViewById(R.id.rl_photograph).performClick();

        ShadowActivity shadow = shadowOf(screen);
        Intent album = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, album.getAction());
        // Feeding the album result makes the screen start the crop activity next, which is read
        // below.
        shadow.receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ClipImageActivity.class.getName(), crop.getComponent().getClassName());
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        assertTrue(toasted("头像修改成功"));
        // The uploaded name must start with the server URL, "upload/head/", the uid and "_".
        // Whatever follows may vary.
        assertTrue(me.headImg, me.headImg.startsWith(server.url() + "upload/head/" + me.uid + "_"));
        // Taking the substring from length − 1 keeps the URL's last character in front of the path
        // that the profile store is keyed by.
        assertNotNull(server.profile().file(me.headImg.substring(server.url().length() - 1)));
    }

    @Test
    public void sexConfirmedWithoutScrollingStaysAsItWas() {
        // sex 2 is set on the shared account and the user signs in again, so the screen opens
        // showing "女".
        me.sex = 2;
        SessionA.signIn(server, me);
        UserInfoActivity screen = Screens.start(UserInfoActivity.class, new Intent());
        assertEquals("女", text(screen, R.id.et_sex));
        screen.findViewById(R.id.ll_xinbei).performClick();
        // Confirming with the picker untouched must keep "女" and sex 2, rather than reset to
        // another item.
        Screens.dialog("sexpick_layout").findViewById(R.id.tv_sexdialog_sure).performClick();
        assertTrue(toasted("修改成功"));
        assertEquals("女", text(screen, R.id.et_sex));
        assertEquals(2, me.sex);
    }
}
