/*
 * Robolectric tests that run MainActivity against a server started before each test and stopped
 * after it. Each test signs an account in through SessionA, seeds the server's store with
 * accounts, friendships, account states or a version record, starts the screen, and then polls
 * with Screens.waitUntil until the expected text, screen or dialog appears. Chats reach the client
 * as frames the server pushes to one user, built by sendChat; the tests that push first wait until
 * the account is online on the server's WebSocket.
 */
package com.syrivel.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.syrivel.im.db.BaseDatasource;
import com.syrivel.im.login.activity.FengKongTiShiJingYongActivity;
import com.syrivel.im.login.activity.FengXianTiShiFengHaoActivity;
import com.syrivel.im.login.activity.LogInActivity;
import com.syrivel.im.progressdialog.XiaZaidialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;
import stub.server.a.Store;

/** Gen A's main screen: four tabs with their first data, the WebSocket, kick-out and account states. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private GenAServer server;

    @Before
    public void startServer() throws Exception {
        server = new GenAServer().start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Depth-first search that returns on the first match; a TextView counts only if isShown, which
     * needs it and all its ancestors visible, and if its text contains the given text as a
     * substring. EditTexts are TextViews, so typed text can also match.
     */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void tabsOpenWithTheirDataAndAChatFrameArrives() {
        Store.Account me = SessionA.signIn(server, "13800000001");
        Store.Account friend = server.store().createAccount("13800000002", "");
        friend.nick = "老王";
        server.store().addFriends(me.uid, friend.uid);
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        View root = main.getWindow().getDecorView();
        // The first tab must show a category before the other tabs are opened.
        assertTrue("much: categories", Screens.waitUntil(() -> shows(root, "数码"), 8000));
        Screens.png(root, "MainActivity");

        main.findViewById(R.id.rl_tongxunlu).performClick();
        assertTrue("contacts: the friend", Screens.waitUntil(() -> shows(root, "老王"), 8000));
        Screens.png(root, "MailListFragment");

        main.findViewById(R.id.rl_my).performClick();
        // The nick comes from the account SessionA signed in, so the center tab must show the
        // signed-in user's own data.
        assertTrue("center: my nick", Screens.waitUntil(() -> shows(root, me.nick), 8000));
        Screens.png(root, "PersonaCenterFragment");

        // Waiting for the socket before opening the messages tab and pushing keeps the frame from
        // being sent before the client is connected.
        assertTrue("ws online", Screens.waitUntil(() -> server.ws().isOnline(me.uid), 8000));
        main.findViewById(R.id.rl_xiaoxi).performClick();
        // A plain chat uses mtype 0 with a JSON body whose message field is the text the list is
        // expected to show.
        sendChat(friend, me, 0, "{\"message\":\"晚上吃饭\",\"isfive\":0}", "老王", 7);
        assertTrue("messages: the chat", Screens.waitUntil(() -> shows(root, "晚上吃饭"), 8000));
        Screens.png(root, "MessageFragment");
    }

    @Test
    public void searchingTextWithABracketFindsTheChat() {
        Store.Account me = SessionA.signIn(server, "13800000021");
        Store.Account friend = server.store().createAccount("13800000022", "");
        server.store().addFriends(me.uid, friend.uid);
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        View root = main.getWindow().getDecorView();
        assertTrue("ws online", Screens.waitUntil(() -> server.ws().isOnline(me.uid), 8000));
        main.findViewById(R.id.rl_xiaoxi).performClick();
        sendChat(friend, me, 0, "{\"message\":\"周五(晚上)吃饭\",\"isfive\":0}", "老王", 8);
        // The pushed text holds a pair of brackets; the search below uses a query that ends in an
        // opening bracket with no closing one.
        assertTrue("messages: the chat", Screens.waitUntil(() -> shows(root, "周五(晚上)吃饭"), 8000));

        ((TextView) main.findViewById(R.id.et_sousuo)).setText("周五(");
        main.findViewById(R.id.tv_sousuo).performClick();
        // The assertion looks for the whole message, so the search field's own shorter text cannot
        // satisfy it; the message must still be shown within 3 s after searching.
        assertTrue(Screens.waitUntil(() -> shows(root, "周五(晚上)吃饭"), 3000));
    }

    @Test
    public void signedInElsewhereGoesBackToLogin() {
        Store.Account me = SessionA.signIn(server, "13800000011");
        // Logging the same account in again on the server is expected to displace the client's
        // session: the test waits for LogInActivity and checks that the stored userinfo preference
        // is emptied.
        server.store().login(me);
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        Screens.next(LogInActivity.class, 8000);
        assertEquals("", main.getSharedPreferences("USER", Context.MODE_PRIVATE).getString("userinfo", ""));
    }

    @Test
    public void bannedAccountSeesTheBanNotice() {
        Store.Account me = SessionA.signIn(server, "13800000021");
        server.store().setState(me.uid, Store.BANNED, "违规", 0);
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        Screens.next(FengXianTiShiFengHaoActivity.class, 8000);
        // The main screen must finish as well as open the ban notice, so going back does not
        // return to it.
        assertTrue(main.isFinishing());
    }

    @Test
    public void disabledAccountSeesWhyAndHowLong() {
        Store.Account me = SessionA.signIn(server, "13800000022");
        server.store().setState(me.uid, Store.RISK_DISABLED, "异常交易", 0);
        Screens.start(MainActivity.class, new Intent());
        FengKongTiShiJingYongActivity notice = Screens.next(FengKongTiShiJingYongActivity.class, 8000);
        View root = notice.getWindow().getDecorView();
        // The notice must show both the reason passed to setState and the duration text.
        assertTrue(Screens.waitUntil(() -> shows(root, "异常交易") && shows(root, "永久"), 8000));
    }

    @Test
    public void recreatedTabsDoNotOverlap() {
        SessionA.signIn(server, "13800000051");
        org.robolectric.android.controller.ActivityController<MainActivity> screen =
                org.robolectric.Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        screen.get().findViewById(R.id.rl_xiaoxi).performClick();
        Screens.waitUntil(() -> true, 0);
        MainActivity main = screen.recreate().get();
        Screens.waitUntil(() -> true, 0);
        // Counts only fragments placed in id_content that are not hidden; after recreate exactly
        // one may be visible, so a restored tab fragment shown next to a newly added one would
        // make the count two.
        long shown = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.id_content && !f.isHidden()).count();
        assertEquals(1, shown);
    }

    @Test
    public void aFriendsFirstTransferShowsAsOneToConfirm() {
        Store.Account me = SessionA.signIn(server, "13800000031");
        Store.Account friend = server.store().createAccount("13800000032", "");
        friend.nick = "老李";
        server.store().addFriends(me.uid, friend.uid);
        // Emptying the messageList table makes this friend's transfer the first message the client
        // stores for the chat.
        BaseDatasource.writeDB.delete("messageList", null, null);
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        View root = main.getWindow().getDecorView();
        assertTrue("ws online", Screens.waitUntil(() -> server.ws().isOnline(me.uid), 8000));
        main.findViewById(R.id.rl_xiaoxi).performClick();
        sendChat(friend, me, 5, "0|9|12.50|0", "老李", 9);
        // An mtype 5 frame must appear in the list as the transfer preview asking the user to
        // confirm receipt.
        assertTrue(Screens.waitUntil(() -> shows(root, "[转账]请你确认收款"), 8000));
    }

    @Test
    public void aFailedForcedUpdateDownloadClosesTheProgressAndAsksAgain() {
        SessionA.signIn(server, "13800000041");
        // The version record asks for a forced update whose download the test expects to fail,
        // shown by the failure toast.
        server.store().setVersion(9.0, "9.0", "http://127.0.0.1:1/app-9.0.apk", true, "");
        Screens.start(MainActivity.class, new Intent());
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本"), 8000));
        Dialog alert = ShadowDialog.getLatestDialog();
        Screens.clickText(alert.getWindow().getDecorView(), "确定");
        assertTrue(Screens.waitUntil(() -> "下载失败,请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 8000));
        Dialog progress = null;
        // Keeps the last XiaZaidialog among all dialogs shown, which is the progress dialog opened
        // by confirming the update.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof XiaZaidialog) {
                progress = d;
            }
        }
        // After the failure the progress dialog must be closed while the update prompt is still
        // showing, so the user can start the download again.
        assertTrue(progress != null && !progress.isShowing() && alert.isShowing());
    }

    /** The server pushes a single-chat frame from one account to another, as the friend's client would send it. */
    private void sendChat(Store.Account from, Store.Account to, int mtype, String message, String nick, int smsid) {
        JSONObject chat = new JSONObject();
        chat.put("type", "chat");
        chat.put("uid", String.valueOf(from.uid));
        chat.put("touid", String.valueOf(to.uid));
        chat.put("ctype", 0);
        chat.put("mtype", mtype);
        chat.put("message", message);
        chat.put("unick", nick);
        chat.put("msgid", smsid);
        chat.put("smsid", smsid);
        chat.put("time", System.currentTimeMillis() / 1000);
        server.sendToUser(to.uid, chat.toJSONString());
    }

    @Test
    public void aSocketTheServerClosesIsOpenedAgainAndChatsStillArrive() {
        Store.Account me = SessionA.signIn(server, "13800000061");
        Store.Account friend = server.store().createAccount("13800000062", "");
        server.store().addFriends(me.uid, friend.uid);
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        View root = main.getWindow().getDecorView();
        assertTrue("ws online", Screens.waitUntil(() -> server.ws().isOnline(me.uid), 8000));
        // Closing every socket from the server side must be noticed by the client's
        // WebSocketManager within 3 s.
        server.ws().closeAll();
        assertTrue("close seen", Screens.waitUntil(() -> !com.syrivel.im.utils.WebSocketManager.getInstance().isConnect(), 3000));
        // Advancing the main looper 5 s of clock time runs any reconnect the client has scheduled
        // on it within that time; the test then expects the account online again and a chat pushed
        // afterwards to appear.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertTrue("ws online again", Screens.waitUntil(() -> server.ws().isOnline(me.uid), 8000));
        main.findViewById(R.id.rl_xiaoxi).performClick();
        sendChat(friend, me, 0, "{\"message\":\"还在线吗\",\"isfive\":0}", "老周", 10);
        assertTrue(Screens.waitUntil(() -> shows(root, "还在线吗"), 8000));
    }
}
