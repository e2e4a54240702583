package com.syrivel.im.message.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

import stub.server.a.GenAServer;
import stub.server.a.Groups;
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
        for (Peer p : new Peer[] {member, outsider}) {
            if (p != null) {
                p.close();
            }
        }
        server.stop();
    }

    static QunLiaoActivity openGroup(GenAServer server, Store.Account me, Groups.Group g) {
        Screens.start(MainActivity.class, new Intent());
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
        Groups.Group g = server.store().groups().create(me.uid, "周末爬山群", friend.uid);
        member = Peer.connect(server, friend);
        outsider = Peer.connect(server, stranger);
        QunLiaoActivity chat = openGroup(server, me, g);

        send(chat, "明天几点集合");
        assertTrue("member got it", Screens.waitUntil(() -> member.received("明天几点集合"), 8000));
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitUntil(() -> lastShown(list, R.id.tv_context_youbian, "明天几点集合"), 5000));
        assertFalse("not a member", outsider.received("明天几点集合"));

        member.sayInGroup(g.id, "八点山脚下");
        assertTrue("member's text shows",
                Screens.waitUntil(() -> lastShown(list, R.id.tv_context_zuobian, "八点山脚下"), 8000));
        Screens.png(chat.getWindow().getDecorView(), "QunLiaoActivity-chat");
    }

    @Test
    public void aMutedMemberCannotSend() throws Exception {
        Store.Account owner = server.store().createAccount("13800000002", "");
        Store.Account me = SessionA.signIn(server, "13800000001");
        server.store().login(owner);
        Groups.Group g = server.store().groups().create(owner.uid, "禁言群", me.uid);
        g.member(me.uid).muteUntil = System.currentTimeMillis() + 3_600_000L;
        member = Peer.connect(server, owner);
        QunLiaoActivity chat = openGroup(server, me, g);

        send(chat, "能看到吗");
        Screens.waitUntil(() -> false, 1500);
        assertFalse(member.received("能看到吗"));
        assertTrue(server.store().messages().isEmpty());
    }

    /** Scrolls to the newest row (rows other tests left in the local store may come first), then looks for the text. */
    private static boolean lastShown(RecyclerView list, int id, String text) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return DanLiaoActivityTest.shown(list, id, text);
    }
}
