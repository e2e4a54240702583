/*
 * Checks one-to-one chat end to end. Each test starts a fresh server, signs an account in and
 * brings up the main screen so the app's WebSocket connects, then opens the chat screen for
 * another account by intent. With a friend connected through Peer, sent text must reach the peer,
 * and the peer's reply must appear on the left. With a non-friend, the server stores nothing and
 * the chat shows a permission row instead. The static shown helper is also used by the panels test
 * to find visible text in chat rows.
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
import com.syrivel.im.db.CardService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.a.GenAServer;
import stub.server.a.Store;

/** One-to-one chat: text goes over the WebSocket to the friend, the friend's reply shows on the screen. */
@RunWith(RobolectricTestRunner.class)
public class DanLiaoActivityTest {
    private GenAServer server;
    private Peer peer;

    @Before
    public void startServer() throws Exception {
        server = new GenAServer().start();
        // The app reads this static card service for its local chat data, so each test gives it a
        // new instance bound to the Robolectric application.
        AppContent.cardServicel = new CardService(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() throws Exception {
        // Only the friend test sets peer; the stranger test leaves it null.
        if (peer != null) {
            peer.close();
        }
        server.stop();
    }

    /**
     * The main screen comes up first, and the isOnline wait confirms the WebSocket is connected
     * before the chat opens, so sends have a channel. The title wait then confirms the chat has
     * loaded the other account's nick.
     */
    private DanLiaoActivity openChat(Store.Account me, Store.Account friend) {
        Screens.start(MainActivity.class, new Intent());
        assertTrue("ws online", Screens.waitUntil(() -> server.ws().isOnline(me.uid), 8000));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DanLiaoActivity.class);
        intent.putExtra("touid", friend.uid);
        intent.putExtra("ctype", "0");
        DanLiaoActivity chat = Screens.start(DanLiaoActivity.class, intent);
        TextView title = chat.findViewById(R.id.tv_name);
        assertTrue("title", Screens.waitUntil(() -> friend.nick.contentEquals(title.getText()), 8000));
        return chat;
    }

    @Test
    public void textReachesTheFriendAndTheReplyShows() throws Exception {
        Store.Account me = SessionA.signIn(server, "13800000001");
        // The friend is logged in on the server so Peer can connect as it, and befriended so the
        // text is delivered between the two accounts.
        Store.Account friend = server.store().createAccount("13800000002", "");
        server.store().login(friend);
        server.store().addFriends(me.uid, friend.uid);
        peer = Peer.connect(server, friend);
        DanLiaoActivity chat = openChat(me, friend);

        TextView input = chat.findViewById(R.id.et_context);
        input.setText("你好，在吗");
        Screens.clickText(chat.getWindow().getDecorView(), "发送");
        assertTrue("friend got it", Screens.waitUntil(() -> peer.received("你好，在吗"), 8000));
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        // Own messages appear in the right-hand view tv_context_youbian; the wait covers the list
        // updating after the send.
        assertTrue(Screens.waitUntil(() -> shown(list, R.id.tv_context_youbian, "你好，在吗"), 5000));

        // The friend's reply is drawn in the left-hand view tv_context_zuobian.
        peer.say(me.uid, "在的，什么事");
        assertTrue("reply shows", Screens.waitUntil(() -> shown(list, R.id.tv_context_zuobian, "在的，什么事"), 8000));
        // Saves a screenshot of the chat under this name.
        Screens.png(chat.getWindow().getDecorView(), "DanLiaoActivity-chat");
    }

    @Test
    public void toAStrangerTheMessageStaysWithTheReason() {
        Store.Account me = SessionA.signIn(server, "13800000001");
        // The stranger is created but never befriended, logged in or connected.
        Store.Account stranger = server.store().createAccount("13800000003", "");
        DanLiaoActivity chat = openChat(me, stranger);

        TextView input = chat.findViewById(R.id.et_context);
        input.setText("加个好友吧");
        Screens.clickText(chat.getWindow().getDecorView(), "发送");
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitUntil(() -> shown(list, R.id.tv_quanxian, "对方还不是你的好友，请先添加好友"), 8000));
        // Zero stored messages shows that the server refused the text rather than delivering it.
        assertEquals(0, server.store().messages().size());
    }

    /** True when a row of the list shows the text in a visible view with that id. */
    static boolean shown(RecyclerView list, int id, String text) {
        // Only rows currently attached to the RecyclerView are searched, so text scrolled out of
        // view is not found. isShown also skips a view with the id that is hidden inside its row.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.isShown() && text.contentEquals(view.getText())) {
                return true;
            }
        }
        return false;
    }
}
