/*
 * Checks message forwarding through ZhuanFaXuanZheActivity over the WebSocket of a GenAServer
 * started for each test. The first test receives a text from one connected friend in
 * DanLiaoActivity, long-presses it, picks 转发 in the popup and taps a second friend, who must then
 * receive the same text. The second test starts the forward screen directly with a QunLiaoBean
 * holding a phone number. A group with isNraq set must refuse it with a toast, while a group
 * without the flag passes it on. Both tests start MainActivity and wait until the server reports
 * the user online before anything is sent.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.AppContent;
import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.db.BaseDatasource;
import com.syrivel.im.db.CardService;
import com.syrivel.im.message.bean.QunLiaoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;
import stub.server.a.Groups;
import stub.server.a.Store;

/** Forward: long-press a chat message, 转发, pick a friend or a group; the message goes over the WebSocket. */
@RunWith(RobolectricTestRunner.class)
public class ZhuanFaXuanZheActivityTest {
    private GenAServer server;
    private Peer talker;
    private Peer target;

    @Before
    public void startServer() throws Exception {
        server = new GenAServer().start();
        AppContent.cardServicel = new CardService(RuntimeEnvironment.getApplication());
        BaseDatasource.writeDB.delete("chat", null, null);
    }

    @After
    public void stopServer() throws Exception {
        // Either peer may still be null when a test connects only one or fails early; both are
        // closed before the server stops.
        for (Peer p : new Peer[] {talker, target}) {
            if (p != null) {
                p.close();
            }
        }
        server.stop();
    }

    /**
     * Like the row helpers elsewhere but with the view id as a parameter, since chat bubbles and
     * picker rows show their text in different views.
     */
    private static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.contentEquals(view.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aReceivedTextIsForwardedToAnotherFriend() throws Exception {
        Store.Account me = SessionA.signIn(server, "13800000001");
        Store.Account a = server.store().createAccount("13800000002", "");
        Store.Account b = server.store().createAccount("13800000003", "");
        server.store().login(a);
        // Both friends are logged in on the server so each can connect as a Peer.
        server.store().login(b);
        server.store().addFriends(me.uid, a.uid);
        server.store().addFriends(me.uid, b.uid);
        talker = Peer.connect(server, a);
        target = Peer.connect(server, b);
        Screens.start(MainActivity.class, new Intent());
        // Waits for the server to see the app online; otherwise the incoming message could be sent
        // before the chat screen can receive it.
        assertTrue(Screens.waitUntil(() -> server.ws().isOnline(me.uid), 8000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DanLiaoActivity.class);
        intent.putExtra("touid", a.uid);
        // touid selects the conversation, and ctype is passed as the string "0".
        intent.putExtra("ctype", "0");
        DanLiaoActivity chat = Screens.start(DanLiaoActivity.class, intent);

        // The text comes from a, so it is drawn in the left-side bubble tv_context_zuobian that
        // the row lookup searches.
        talker.say(me.uid, "周六一起看电影");
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitUntil(() -> row(list, R.id.tv_context_zuobian, "周六一起看电影") != null, 8000));
        // The long press goes to the bubble TextView itself; the popup it opens is then read from
        // the application shadow as the latest PopupWindow.
        row(list, R.id.tv_context_zuobian, "周六一起看电影").findViewById(R.id.tv_context_zuobian).performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        menu.getContentView().findViewById(R.id.rl_zhuanfa).performClick();

        ZhuanFaXuanZheActivity forward = Screens.next(ZhuanFaXuanZheActivity.class, 8000);
        // The friend list is the recyclerView found under id_content.
        RecyclerView friends = forward.findViewById(R.id.id_content).findViewById(R.id.recyclerView);
        assertTrue(Screens.waitUntil(() -> row(friends, R.id.tv_name, b.nick) != null, 8000));
        // A single tap on the friend forwards at once; no confirm step is driven.
        row(friends, R.id.tv_name, b.nick).performClick();
        assertTrue(Screens.waitUntil(() -> target.received("周六一起看电影"), 8000));
        assertTrue(Screens.waitUntil(() -> "转发成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Delivery to b is checked first, then the success toast, then the forward screen
        // finishing.
        assertTrue(Screens.waitUntil(forward::isFinishing, 5000));
    }

    @Test
    public void aGroupWithInterceptionRefusesPhoneNumbers() throws Exception {
        Store.Account me = SessionA.signIn(server, "13800000001");
        Store.Account b = server.store().createAccount("13800000003", "");
        server.store().login(b);
        // Owned by b with me as member; isNraq is set on the server object so this group blocks
        // phone numbers.
        Groups.Group strict = server.store().groups().create(b.uid, "严格群", me.uid);
        strict.isNraq = 1;
        // A second group of the same two users without the flag, to show that the same message
        // goes through there.
        server.store().groups().create(b.uid, "宽松群", me.uid);
        target = Peer.connect(server, b);
        Screens.start(MainActivity.class, new Intent());
        assertTrue(Screens.waitUntil(() -> server.ws().isOnline(me.uid), 8000));

        // A hand-built text message (mtype 0) containing an 11-digit phone number, passed as the
        // "bean" extra instead of a long-pressed chat message.
        QunLiaoBean bean = new QunLiaoBean();
        bean.setMtype(0);
        bean.setMessage("我的电话13812345678");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhuanFaXuanZheActivity.class);
        intent.putExtra("bean", bean);
        ZhuanFaXuanZheActivity forward = Screens.start(ZhuanFaXuanZheActivity.class, intent);
        forward.findViewById(R.id.rb2).performClick();
        View content = forward.findViewById(R.id.id_content);
        // One-element array so the lambda can hand the found list back out.
        RecyclerView[] groups = new RecyclerView[1];
        assertTrue(Screens.waitUntil(() -> {
            // id_content may hold several pages, each with a recyclerView; only a shown page whose
            // list already contains 严格群 is taken, so lists on hidden pages are skipped.
            for (int i = 0; i < ((android.view.ViewGroup) content).getChildCount(); i++) {
                View f = ((android.view.ViewGroup) content).getChildAt(i);
                RecyclerView r = f.findViewById(R.id.recyclerView);
                if (f.isShown() && r != null && row(r, R.id.tv_name, "严格群") != null) {
                    groups[0] = r;
                    return true;
                }
            }
            return false;
        }, 8000));

        row(groups[0], R.id.tv_name, "严格群").performClick();
        // The toast reports the refusal, and b's peer must not have received the number.
        assertTrue(Screens.waitUntil(() -> "该群群主已开启风控拦截不能发送电话号码".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertFalse(target.received("13812345678"));

        // The forward screen is still open after the refusal, so the second group is tapped in the
        // same list.
        row(groups[0], R.id.tv_name, "宽松群").performClick();
        assertTrue(Screens.waitUntil(() -> target.received("13812345678"), 8000));
    }
}
