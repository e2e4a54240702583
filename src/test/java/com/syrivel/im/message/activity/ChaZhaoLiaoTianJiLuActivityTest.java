/*
 * Searches a group's chat history through the screens. A second account, connected as a Peer,
 * posts three group messages, and the test waits until the last one shows in the open chat. It
 * then reaches the search screen from the group profile. It checks a query that matches one
 * message, one that matches none, and a lowercase Latin query, and finally taps a result to open
 * the group chat. The test builds its own server and chat store instead of using a fixture.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import stub.server.a.GenAServer;
import stub.server.a.Groups;
import stub.server.a.Store;

/** Group chat search, from the group profile: finds the kept messages that hold the text, opens the chat at one. */
@RunWith(RobolectricTestRunner.class)
public class ChaZhaoLiaoTianJiLuActivityTest {
    private GenAServer server;
    private Peer member;

    @Before
    public void startServer() throws Exception {
        server = new GenAServer().start();
        AppContent.cardServicel = new CardService(RuntimeEnvironment.getApplication());
        // Every row of the local chat table is deleted first, so the searches see only the
        // messages this test produces.
        BaseDatasource.writeDB.delete("chat", null, null);
    }

    @After
    public void stopServer() throws Exception {
        // member is set only when the test connects the peer, so tear-down closes it only if that
        // happened.
        if (member != null) {
            member.close();
        }
        server.stop();
    }

    /** A tap, then the frame ButterKnife waits for before it takes the next one. */
    private static void tap(View view) {
        view.performClick();
        // Idling the main looper runs the posted work, which re-arms the click for the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchFindsTheMessagesHoldingTheText() throws Exception {
        Store.Account me = SessionA.signIn(server, "13800000001");
        Store.Account friend = server.store().createAccount("13800000002", "");
        server.store().login(friend);
        Groups.Group g = server.store().groups().create(me.uid, "周末爬山群", friend.uid);
        member = Peer.connect(server, friend);
        QunLiaoActivity chat = QunLiaoActivityTest.openGroup(server, me, g);
        member.sayInGroup(g.id, "see you at nine");
        member.sayInGroup(g.id, "明天见");
        member.sayInGroup(g.id, "八点山脚下");
        RecyclerView messages = chat.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitUntil(() -> {
            // The list is scrolled to its last item on each poll, so the newest row is bound and
            // its tv_context_zuobian text can be found.
            messages.scrollToPosition(messages.getAdapter().getItemCount() - 1);
            return DanLiaoActivityTest.shown(messages, R.id.tv_context_zuobian, "八点山脚下");
        }, 8000));

        chat.findViewById(R.id.tv_queding).performClick();
        QunZiLiaoActivity profile = Screens.next(QunZiLiaoActivity.class, 8000);
        // The profile is used only after Screens.loaded reports that groupBean is ready.
        assertTrue(Screens.waitUntil(() -> Screens.loaded(profile, "groupBean"), 8000));
        profile.findViewById(R.id.rl_qunnchazhaoliaotiannneirong).performClick();
        ChaZhaoLiaoTianJiLuActivity search = Screens.next(ChaZhaoLiaoTianJiLuActivity.class, 8000);

        TextView input = search.findViewById(R.id.et_sousuo);
        TextView button = search.findViewById(R.id.tv_sousuo);
        RecyclerView results = search.findViewById(R.id.recyclerview);
        input.setText("山脚");
        tap(button);
        // This wait is not asserted; the item count check that follows decides the result.
        Screens.waitUntil(() -> results.getChildCount() > 0, 2000);
        assertEquals(1, results.getAdapter().getItemCount());
        TextView found = results.getChildAt(0).findViewById(R.id.tv_context);
        assertTrue(found.getText().toString().contains("八点山脚下"));
        Screens.png(search.getWindow().getDecorView(), "ChaZhaoLiaoTianJiLuActivity-found");

        // From here on, each new query is preceded by one extra tap of the same button before the
        // text is edited.
        tap(button);
        input.setText("下雨");
        tap(button);
        // With no match, tv_zanwuxiaoxi is visible and the ll container is not shown.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_zanwuxiaoxi).getVisibility());
        assertFalse(search.findViewById(R.id.ll).isShown());

        // an all-lowercase query finds lowercase text too
        tap(button);
        input.setText("nine");
        tap(button);
        Screens.waitUntil(() -> results.getChildCount() > 0, 2000);
        assertEquals(1, results.getAdapter().getItemCount());

        tap(button);
        input.setText("山脚");
        tap(button);
        Screens.waitUntil(() -> results.getChildCount() > 0, 2000);
        // The click goes to the result's rl view, not the row root, and it opens the group chat.
        results.getChildAt(0).findViewById(R.id.rl).performClick();
        Screens.next(QunLiaoActivity.class, 8000);
    }
}
