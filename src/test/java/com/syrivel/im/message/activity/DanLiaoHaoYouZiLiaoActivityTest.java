/*
 * Covers the single-chat settings screen, reached by opening the chat with a friend and tapping
 * its title-bar button. Each test starts a fresh server, gives the app a new card service and
 * deletes the local chat table, then signs in through online. The first test walks pin, blacklist,
 * clearing and the complaint screen in order on one settings screen, checking the local database,
 * the server and the screen. The second test uses the plus button to pick two friends and create a
 * group, then checks the group the server stored and the title of the group chat that opens.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.AppContent;
import com.syrivel.im.MainActivity;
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

import java.util.HashMap;
import java.util.Map;

import stub.server.a.GenAServer;
import stub.server.a.Groups;
import stub.server.a.Store;

/** The single chat's settings, opened from the chat's title bar: pin, block, clear, complain, start a group. */
@RunWith(RobolectricTestRunner.class)
public class DanLiaoHaoYouZiLiaoActivityTest {
    private GenAServer server;
    private Peer peer;

    @Before
    public void startServer() throws Exception {
        server = new GenAServer().start();
        AppContent.cardServicel = new CardService(RuntimeEnvironment.getApplication());
        // Deleting every chat row keeps messages from earlier tests out of the count the first
        // test waits for, which expects exactly one row.
        BaseDatasource.writeDB.delete("chat", null, null);
    }

    @After
    public void stopServer() throws Exception {
        if (peer != null) {
            peer.close();
        }
        server.stop();
    }

    /** The app signed in as a new account, its main screen up and its WebSocket online. */
    private Store.Account online() {
        Store.Account me = SessionA.signIn(server, "13800000001");
        Screens.start(MainActivity.class, new Intent());
        // The main screen has to be up for the WebSocket to connect; the wait fails the test if it
        // is not online within 8 s.
        assertTrue("ws online", Screens.waitUntil(() -> server.ws().isOnline(me.uid), 8000));
        return me;
    }

    /**
     * Waiting for the friend's nick in the title means the chat has loaded before tv_queding is
     * tapped. That tap opens the settings screen, which Screens.next returns.
     */
    private DanLiaoHaoYouZiLiaoActivity openSettings(Store.Account friend) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DanLiaoActivity.class);
        intent.putExtra("touid", friend.uid);
        intent.putExtra("ctype", "0");
        DanLiaoActivity chat = Screens.start(DanLiaoActivity.class, intent);
        TextView title = chat.findViewById(R.id.tv_name);
        assertTrue("title", Screens.waitUntil(() -> friend.nick.contentEquals(title.getText()), 8000));
        chat.findViewById(R.id.tv_queding).performClick();
        return Screens.next(DanLiaoHaoYouZiLiaoActivity.class, 8000);
    }

    /**
     * Waits up to 8 s for the latest toast to equal the text and returns false on timeout, so
     * callers wrap it in assertTrue.
     */
    private static boolean toast(String text) {
        return Screens.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 8000);
    }

    @Test
    public void pinBlockClearAndComplain() throws Exception {
        Store.Account me = online();
        Store.Account friend = server.store().createAccount("13800000002", "");
        server.store().login(friend);
        server.store().addFriends(me.uid, friend.uid);
        peer = Peer.connect(server, friend);
        // The friend's message gives the chat a stored row, so clearing it later has something to
        // remove.
        peer.say(me.uid, "周末一起吃饭");
        String uid = String.valueOf(me.uid);
        String fuid = String.valueOf(friend.uid);
        // The map is the query key for getChatData: the other side's uid as touid and the chat
        // type "0".
        Map<String, String> chat = new HashMap<>();
        chat.put("touid", fuid);
        chat.put("ctype", "0");
        // A count of 1 confirms the received message was stored locally before the settings screen
        // opens.
        assertTrue("kept", Screens.waitUntil(() -> AppContent.cardServicel.getChatData(chat, 1).size() == 1, 8000));
        DanLiaoHaoYouZiLiaoActivity settings = openSettings(friend);

        settings.findViewById(R.id.image_liaotianzhiding).performClick();
        assertTrue(toast("设置成功"));
        // The pin flag is read back from the local database as 1 for this pair of uids and chat
        // type.
        assertEquals(1, AppContent.cardServicel.getLiaotoanshifouzhiding(uid, fuid, "0"));

        TextView black = settings.findViewById(R.id.tv_heimigndan);
        // The label starts as the add text and flips to the remove text once the server call
        // returns. The server's own record then confirms the block.
        assertEquals("加入黑名单", black.getText().toString());
        settings.findViewById(R.id.rl_heimingdan).performClick();
        assertTrue(Screens.waitUntil(() -> "移除黑名单".contentEquals(black.getText()), 8000));
        assertTrue(server.store().isBlack(me.uid, friend.uid));

        settings.findViewById(R.id.rl_qun_qiongkongliaotianjilu).performClick();
        // Clearing asks for confirmation in a dialog found by the name DanLiaoQingKong. Confirming
        // it deletes the local rows, so the same query drops to 0.
        Screens.clickText(Screens.dialog("DanLiaoQingKong").getWindow().getDecorView(), "确定");
        assertTrue(toast("清空成功"));
        assertEquals(0, AppContent.cardServicel.getChatData(chat, 1).size());

        settings.findViewById(R.id.rl_qun_jubaotousu).performClick();
        TouSuJuBaoActivity complaint = Screens.next(TouSuJuBaoActivity.class, 8000);
        // The complaint screen reads the extras targer_id and targer_type: the friend's uid and
        // type 0. The default of -1 makes a missing extra fail the assertions.
        assertEquals(friend.uid, complaint.getIntent().getIntExtra("targer_id", -1));
        assertEquals(0, complaint.getIntent().getIntExtra("targer_type", -1));
    }

    @Test
    public void thePlusStartsAGroupWithPickedFriends() {
        Store.Account me = online();
        Store.Account friend = server.store().createAccount("13800000002", "");
        Store.Account other = server.store().createAccount("13800000003", "");
        server.store().addFriends(me.uid, friend.uid);
        server.store().addFriends(me.uid, other.uid);
        DanLiaoHaoYouZiLiaoActivity settings = openSettings(friend);

        settings.findViewById(R.id.image_jiahao).performClick();
        DanLiaoYaoQingHaoYouJiaRuQunLiaoActivity pick = Screens.next(DanLiaoYaoQingHaoYouJiaRuQunLiaoActivity.class, 8000);
        RecyclerView list = pick.findViewById(R.id.group_list);
        // The rows come from an asynchronous friend-list load, so the wait for both names keeps
        // the clicks from landing before the adapter fills.
        assertTrue(Screens.waitUntil(() -> row(list, friend.nick) != null && row(list, other.nick) != null, 8000));
        row(list, friend.nick).performClick();
        row(list, other.nick).performClick();
        // The confirm label carries the number of friends picked, so it reads 确定(2) only after
        // both clicks have registered.
        Screens.clickText(pick.getWindow().getDecorView(), "确定(2)");
        QunLiaoActivity group = Screens.next(QunLiaoActivity.class, 8000);

        assertEquals(1, server.store().groups().all().size());
        Groups.Group g = server.store().groups().all().get(0);
        assertEquals(me.uid, g.ownerUid);
        // The three members are the creator plus the two picked friends, and the creator is the
        // owner.
        assertEquals(3, g.members.size());
        TextView title = group.findViewById(R.id.tv_name);
        // The group chat's title is the server's group name followed by the member count in
        // brackets, here 3.
        assertTrue(Screens.waitUntil(() -> (g.name + "(3)").contentEquals(title.getText()), 8000));
    }

    /**
     * Returns the whole row rather than its name view, so a click goes to the row's own listener.
     * Returns null when no attached row shows the name.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(R.id.tv_name);
            if (view != null && name.contentEquals(view.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
