/*
 * Drives the group chat screen under Robolectric against a GenAServer started for each test:
 * typing "@" into the input must open XuanZheQunYuanActicity, tapping a member's row must close
 * the picker and put "@" plus that nick in the input, and sending must deliver the whole text to a
 * connected peer. startServer gives each test a fresh server, card service and empty chat table.
 * stopServer closes the peer before stopping the server.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Typing "@" in the group chat opens the member picker; the picked name goes into the message. */
@RunWith(RobolectricTestRunner.class)
public class XuanZheQunYuanActicityTest {
    private GenAServer server;
    /**
     * Set only once the test connects it, so stopServer checks for null before closing it.
     */
    private Peer member;

    @Before
    public void startServer() throws Exception {
        server = new GenAServer().start();
        // Replaces the static card service with one built on the current Robolectric application
        // before any screen opens.
        AppContent.cardServicel = new CardService(RuntimeEnvironment.getApplication());
        // Deletes every row of the local "chat" table so messages left by an earlier test cannot
        // show up in this chat.
        BaseDatasource.writeDB.delete("chat", null, null);
    }

    @After
    public void stopServer() throws Exception {
        if (member != null) {
            member.close();
        }
        server.stop();
    }

    /**
     * Scans only the list's currently attached child views, not the adapter's items, for one whose
     * tv_name text equals name. Returns null while no such row is laid out yet, which the wait
     * loops poll for.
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

    @Test
    public void thePickedMemberIsMentioned() throws Exception {
        Store.Account me = SessionA.signIn(server, "13800000001");
        Store.Account friend = server.store().createAccount("13800000002", "");
        Store.Account other = server.store().createAccount("13800000003", "");
        // The friend is logged in on the server before Peer.connect uses that account.
        server.store().login(friend);
        // A group owned by me with friend and other in it, so the picker has two other members to
        // show.
        Groups.Group g = server.store().groups().create(me.uid, "周末爬山群", friend.uid, other.uid);
        member = Peer.connect(server, friend);
        QunLiaoActivity chat = QunLiaoActivityTest.openGroup(server, me, g);

        TextView input = chat.findViewById(R.id.et_context);
        input.setText("@");
        XuanZheQunYuanActicity pick = Screens.next(XuanZheQunYuanActicity.class, 3000);
        RecyclerView list = pick.findViewById(R.id.recyclerView);
        // Waits for both rows because the list fills asynchronously; the check on other shows the
        // picker lists more than the member about to be picked.
        assertTrue(Screens.waitUntil(() -> row(list, other.nick) != null && row(list, friend.nick) != null, 3000));

        row(list, friend.nick).performClick();
        // The picker must already be finishing right after the click, with no wait.
        assertTrue(pick.isFinishing());
        // Exactly one "@" is expected, so the picked name must replace the typed "@" rather than
        // be appended after it.
        assertTrue(Screens.waitUntil(() -> ("@" + friend.nick).contentEquals(input.getText()), 3000));

        input.setText(input.getText() + " 明天几点集合");
        chat.findViewById(R.id.tv_fasong).performClick();
        // Delivery to the connected friend gets up to 8 seconds, and the input must be empty once
        // the message is sent.
        assertTrue(Screens.waitUntil(() -> member.received("@" + friend.nick + " 明天几点集合"), 8000));
        assertEquals("", input.getText().toString());
    }
}
