/*
 * Runs the group chat screen (QunLiaoActivity) against a GenAServer, with Peer connections for
 * other accounts. openGroup starts MainActivity and then chat(), which waits for the signed-in
 * account's WebSocket session and for the title to show the group's name and member count.
 * QunGongGaoTest reuses openGroup. The tests cover text in both directions, a muted member's send
 * and red packet, the mute countdown label, a video stored once, and the + panel's entries.
 * Teardown closes whichever peers were connected before stopping the server.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.AppContent;
import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.carme.CameraActivity;
import com.syrivel.im.carme.CameraBean;
import com.syrivel.im.db.BaseDatasource;
import com.syrivel.im.db.CardService;
import com.syrivel.im.message.bean.QunRedEnvelopeBean;
import com.syrivel.im.message.fragment.ChatFunctionFragment;
import com.syrivel.im.personalcenter.activity.WoDeShouChangActivity;
import com.syrivel.im.utils.HuoQuDiZhi;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import stub.server.a.GenAServer;
import stub.server.a.Groups;
import stub.server.a.Ledger;
import stub.server.a.Store;

/** Group chat: text goes over the WebSocket to the group's members, a member's text shows on the screen. */
@RunWith(RobolectricTestRunner.class)
public class QunLiaoActivityTest {
    private GenAServer server;
    private Peer member;
    private Peer outsider;

    @Before
    public void startServer() throws Exception {
        server = new GenAServer().start();
        AppContent.cardServicel = new CardService(RuntimeEnvironment.getApplication());
        // The local store is a static singleton: rows of earlier tests (same uids, same server ids,
        // which the app takes as duplicates) would hide this test's messages.
        BaseDatasource.writeDB.delete("chat", null, null);
    }

    @After
    public void stopServer() throws Exception {
        // Each test connects none, one or both peers, so each is checked before closing.
        for (Peer p : new Peer[] {member, outsider}) {
            if (p != null) {
                p.close();
            }
        }
        server.stop();
    }

    /**
     * Package-private so other tests in this package open a group chat the same way.
     */
    static QunLiaoActivity openGroup(GenAServer server, Store.Account me, Groups.Group g) {
        Screens.start(MainActivity.class, new Intent());
        return chat(server, me, g);
    }

    /** The group's chat, started over the running main screen. */
    private static QunLiaoActivity chat(GenAServer server, Store.Account me, Groups.Group g) {
        // Waiting for the WebSocket session keeps a message from being sent before the account is
        // online. The title check then waits until the group has loaded, e.g. "周末爬山群(2)" for an
        // owner and one member.
        assertTrue("ws online", Screens.waitUntil(() -> server.ws().isOnline(me.uid), 8000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QunLiaoActivity.class);
        intent.putExtra("touid", g.id);
        intent.putExtra("ctype", "1");
        QunLiaoActivity chat = Screens.start(QunLiaoActivity.class, intent);
        TextView title = chat.findViewById(R.id.tv_name);
        String expected = g.name + "(" + g.members.size() + ")";
        assertTrue("title", Screens.waitUntil(() -> expected.contentEquals(title.getText()), 8000));
        return chat;
    }

    /**
     * Types into the input and taps send as a user would; it does not wait for any reply.
     */
    private void send(QunLiaoActivity chat, String text) {
        TextView input = chat.findViewById(R.id.et_context);
        input.setText(text);
        chat.findViewById(R.id.tv_fasong).performClick();
    }

    @Test
    public void textReachesTheMembersAndTheirTextShows() throws Exception {
        Store.Account me = SessionA.signIn(server, "13800000001");
        Store.Account friend = server.store().createAccount("13800000002", "");
        Store.Account stranger = server.store().createAccount("13800000003", "");
        server.store().login(friend);
        server.store().login(stranger);
        // The group holds only the signed-in account and the friend; the stranger is logged in and
        // connected but outside the group.
        Groups.Group g = server.store().groups().create(me.uid, "周末爬山群", friend.uid);
        member = Peer.connect(server, friend);
        outsider = Peer.connect(server, stranger);
        QunLiaoActivity chat = openGroup(server, me, g);

        send(chat, "明天几点集合");
        assertTrue("member got it", Screens.waitUntil(() -> member.received("明天几点集合"), 8000));
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitUntil(() -> lastShown(list, R.id.tv_context_youbian, "明天几点集合"), 5000));
        // Checked only after the member got the text.
        assertFalse("not a member", outsider.received("明天几点集合"));

        member.sayInGroup(g.id, "八点山脚下");
        assertTrue("member's text shows",
                Screens.waitUntil(() -> lastShown(list, R.id.tv_context_zuobian, "八点山脚下"), 8000));
        // Saves a picture of the screen under the name "QunLiaoActivity-chat".
        Screens.png(chat.getWindow().getDecorView(), "QunLiaoActivity-chat");
    }

    @Test
    public void aMutedMemberCannotSend() throws Exception {
        Store.Account owner = server.store().createAccount("13800000002", "");
        Store.Account me = SessionA.signIn(server, "13800000001");
        server.store().login(owner);
        Groups.Group g = server.store().groups().create(owner.uid, "禁言群", me.uid);
        // The mute runs an hour past now, well beyond the test.
        g.member(me.uid).muteUntil = System.currentTimeMillis() + 3_600_000L;
        member = Peer.connect(server, owner);
        QunLiaoActivity chat = openGroup(server, me, g);

        send(chat, "能看到吗");
        // A condition that never holds turns the wait into a fixed 1.5-second pause, giving any
        // message that did go out time to arrive before the negative checks.
        Screens.waitUntil(() -> false, 1500);
        assertFalse(member.received("能看到吗"));
        // The server must also have stored no message at all.
        assertTrue(server.store().messages().isEmpty());
    }

    @Test
    public void aRefusedRedPacketAddsNoBlankRow() throws Exception {
        Store.Account owner = server.store().createAccount("13800000002", "");
        Store.Account me = SessionA.signIn(server, "13800000001");
        Groups.Group g = server.store().groups().create(owner.uid, "禁言群", me.uid);
        g.member(me.uid).muteUntil = System.currentTimeMillis() + 3_600_000L;
        QunLiaoActivity chat = openGroup(server, me, g);
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        // The row count is taken before the red packet event is posted. After the same pause, the
        // adapter must hold exactly that many rows.
        int rows = list.getAdapter().getItemCount();
        QunRedEnvelopeBean red = new QunRedEnvelopeBean();
        red.setRed_id(7);
        red.setRed_total_price("5");
        red.setMessage("恭喜发财，大吉大利！");
        EventBus.getDefault().post(red);

        Screens.waitUntil(() -> false, 1500);
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void aMuteWithUnderAMinuteLeftShowsItsTime() throws Exception {
        Store.Account owner = server.store().createAccount("13800000002", "");
        Store.Account me = SessionA.signIn(server, "13800000001");
        Groups.Group g = server.store().groups().create(owner.uid, "禁言群", me.uid);
        // With 30 seconds left, the label still reads "禁言中,约1分钟之后解禁", so a remainder under a
        // minute is not shown as zero minutes.
        g.member(me.uid).muteUntil = System.currentTimeMillis() + 30_000L;
        QunLiaoActivity chat = openGroup(server, me, g);

        TextView label = chat.findViewById(R.id.tv_context);
        assertTrue(Screens.waitUntil(() -> "禁言中,约1分钟之后解禁".contentEquals(label.getText()), 8000));
    }

    @Test
    public void aSentVideoIsStoredOnce() throws Exception {
        Store.Account me = SessionA.signIn(server, "13800000001");
        Store.Account friend = server.store().createAccount("13800000002", "");
        server.store().login(friend);
        Groups.Group g = server.store().groups().create(me.uid, "周末爬山群", friend.uid);
        member = Peer.connect(server, friend);
        openGroup(server, me, g);
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // Only the file has to exist; its four bytes are never checked.
        Files.write(clip.toPath(), new byte[] {0, 0, 0, 24});
        CameraBean video = new CameraBean();
        video.setType("video");
        video.setFile(clip);
        // Posting a CameraBean of type "video" sends the clip. The member must then receive a
        // message mentioning ".mp4", and the chat table must hold exactly one row with mtype 4.
        EventBus.getDefault().post(video);

        assertTrue(Screens.waitUntil(() -> member.received(".mp4"), 8000));
        try (Cursor rows = BaseDatasource.writeDB.rawQuery("select * from chat where mtype = 4", null)) {
            assertEquals(1, rows.getCount());
        }
    }

    /**
     * The + panel (ChatFunctionFragment) shows its entries by their words; picture, camera, red
     * packet (for a user whose wallet and real name the my tab has loaded), collection and card open
     * their screens; transfer, shake and file stay hidden as the fragment sets them.
     */
    @Test
    public void thePlusPanelsEntriesOpenTheirScreens() {
        Store.Account me = SessionA.signIn(server, "13800000001");
        Store.Account friend = server.store().createAccount("13800000002", "");
        Groups.Group g = server.store().groups().create(me.uid, "周末爬山群", friend.uid);
        // The wallet is opened and the real name set on the server first. The wait on
        // getIs_pay_wallet() == 1 then shows the app's cached user info has picked them up before
        // the chat starts.
        Ledger.Wallet w = server.ledger().wallet(me.uid);
        w.opened = true;
        w.realName = "张三";
        w.idNum = "500103199001011234";
        // Granting camera and storage permission up front lets the picture and camera entries
        // start their screens without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        main.findViewById(R.id.rl_my).performClick();
        assertTrue(Screens.waitUntil(() -> HuoQuDiZhi.getInstance().getUserInfoBean().getIs_pay_wallet() == 1, 8000));
        QunLiaoActivity chat = chat(server, me, g);
        chat.findViewById(R.id.imagejiahao).performClick();
        View[] panel = new View[1];
        // The panel fragment must be in id_content, its viewpager shown, and the picture entry
        // laid out with a height, because tap() fails on entries without a size. The one-element
        // array carries the pager out of the lambda.
        assertTrue(Screens.waitUntil(() -> chat.getSupportFragmentManager().findFragmentById(R.id.id_content) instanceof ChatFunctionFragment
                && (panel[0] = chat.getSupportFragmentManager().findFragmentById(R.id.id_content).getView().findViewById(R.id.viewpager)).isShown()
                && panel[0].findViewById(R.id.ll_tupian).getHeight() > 0, 5000));
        Screens.png(chat.getWindow().getDecorView(), "QunLiaoActivity-plus");

        tap(panel[0], R.id.ll_tupian, "图片");
        // The picture entry starts a chooser for a result, and the intent wrapped in EXTRA_INTENT
        // is the ACTION_PICK request. Clearing the started activities keeps it from sitting ahead
        // of the screens started next.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(panel[0], R.id.ll_xiangji, "相机");
        Screens.next(CameraActivity.class, 3000);
        tap(panel[0], R.id.ll_honhbao, "红包");
        // The red packet screen receives the group id as target_id, and the card screen receives
        // it as fuid.
        assertEquals(g.id, Screens.next(FaHongBaoActivity.class, 3000).getIntent().getIntExtra("target_id", 0));
        tap(panel[0], R.id.ll_shoucang, "收藏");
        Screens.next(WoDeShouChangActivity.class, 3000);
        tap(panel[0], R.id.llmingpian, "名片");
        assertEquals(g.id, Screens.next(XuanZheMingPiaActivity.class, 3000).getIntent().getIntExtra("fuid", 0));
        // These three entries must be INVISIBLE rather than GONE.
        for (int hidden : new int[] {R.id.ll_zhangzhang, R.id.ll_douyidou, R.id.ll_wenjian}) {
            assertEquals(View.INVISIBLE, panel[0].findViewById(hidden).getVisibility());
        }
    }

    /** Taps the entry on the panel's page once it shows its word. */
    private static void tap(View panel, int id, String word) {
        // The entry's word doubles as the failure message. The click happens only after the entry
        // is shown, has a height and shows that word.
        View entry = panel.findViewById(id);
        assertTrue(word, entry.isShown() && entry.getHeight() > 0 && Screens.shows(entry, word));
        entry.performClick();
    }

    /** Scrolls to the newest row (rows other tests left in the local store may come first), then looks for the text. */
    private static boolean lastShown(RecyclerView list, int id, String text) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The text match is DanLiaoActivityTest's shared helper, so both chat tests find rows the
        // same way.
        return DanLiaoActivityTest.shown(list, id, text);
    }
}
