/*
 * Exercises inviting friends from the group chat through the profile grid into
 * YaoQingHaoYouJinQunActivity, under Robolectric against a GenAServer started for each test.
 * openInvite walks from the chat screen to the profile and then to the invite screen, and pick
 * selects one friend and confirms. The tests then check server state. The owner's invite adds the
 * friend at once. A member's invite into a group with isVerify set leaves an apply with status "1"
 * and no membership.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;
import stub.server.a.Groups;
import stub.server.a.Store;

/** The group profile's invite cell: pick friends, they join the group (or wait for approval). */
@RunWith(RobolectricTestRunner.class)
public class YaoQingHaoYouJinQunActivityTest {
    private GenAServer server;

    @Before
    public void startServer() throws Exception {
        server = new GenAServer().start();
        AppContent.cardServicel = new CardService(RuntimeEnvironment.getApplication());
        BaseDatasource.writeDB.delete("chat", null, null);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(R.id.tv_name);
            if (view != null && name.contentEquals(view.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Opens the group's profile and taps its invite cell (the last for a member, before "-" for the owner). */
    private YaoQingHaoYouJinQunActivity openInvite(Store.Account me, Groups.Group g, int fromEnd) {
        // The profile is reached from the chat screen's tv_queding view, so each call starts by
        // opening the group chat.
        QunLiaoActivity chat = QunLiaoActivityTest.openGroup(server, me, g);
        chat.findViewById(R.id.tv_queding).performClick();
        QunZiLiaoActivity profile = Screens.next(QunZiLiaoActivity.class, 8000);
        RecyclerView cells = profile.findViewById(R.id.recyclerview);
        // Once loaded, the profile grid holds more cells than the group has members because of the
        // action cells, so this waits for the member data to arrive.
        assertTrue(Screens.waitUntil(() -> cells.getAdapter().getItemCount() > g.members.size(), 8000));
        // Its result is not asserted: this wait only gives the RecyclerView time to attach every
        // adapter item, so that counting back from the last child reaches the action cells.
        Screens.waitUntil(() -> cells.getChildCount() == cells.getAdapter().getItemCount(), 3000);
        // fromEnd counts back from the last attached child: 1 is the last cell, 2 the one before
        // it. With 5 children and fromEnd 2, index 3 is clicked.
        cells.getChildAt(cells.getChildCount() - fromEnd).performClick();
        return Screens.next(YaoQingHaoYouJinQunActivity.class, 8000);
    }

    private static void pick(YaoQingHaoYouJinQunActivity invite, String nick) {
        RecyclerView list = invite.findViewById(R.id.group_list);
        // The friend list loads asynchronously, so the row is awaited before it is clicked.
        assertTrue(Screens.waitUntil(() -> row(list, nick) != null, 8000));
        row(list, nick).performClick();
        // Waits until the confirm button reads 确定(1), i.e. one friend selected, before confirming;
        // this wait is not asserted, so a wrong count only shows in the later checks.
        Screens.waitUntil(() -> "确定(1)".contentEquals(((TextView) invite.findViewById(R.id.tv_queding)).getText()), 3000);
        invite.findViewById(R.id.tv_queding).performClick();
    }

    @Test
    public void theOwnerInvitesAFriend() {
        Store.Account me = SessionA.signIn(server, "13800000001");
        Store.Account a = server.store().createAccount("13800000002", "");
        Store.Account b = server.store().createAccount("13800000003", "");
        server.store().addFriends(me.uid, a.uid);
        server.store().addFriends(me.uid, b.uid);
        // The group holds me as owner and a; b is a friend not yet in it, so b is the one to
        // invite.
        Groups.Group g = server.store().groups().create(me.uid, "周末爬山群", a.uid);

        // 2 from the end because for the owner the invite cell sits before the "-" cell.
        YaoQingHaoYouJinQunActivity invite = openInvite(me, g, 2);
        pick(invite, b.nick);
        assertTrue(Screens.waitUntil(invite::isFinishing, 8000));
        // The success toast must be the latest one by the time the screen finishes.
        assertEquals("发送邀请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().groups().isMember(g.id, b.uid));
    }

    @Test
    public void aMemberInvitingIntoAVerifiedGroupWaitsForApproval() {
        Store.Account owner = server.store().createAccount("13800000002", "");
        Store.Account me = SessionA.signIn(server, "13800000001");
        Store.Account b = server.store().createAccount("13800000003", "");
        server.store().addFriends(me.uid, b.uid);
        // Owned by another account, so me is an ordinary member and the invite cell is the last
        // one (fromEnd 1).
        Groups.Group g = server.store().groups().create(owner.uid, "读书会", me.uid);
        // Set on the server's group object before any screen loads it, so the invite needs
        // approval.
        g.isVerify = 1;

        YaoQingHaoYouJinQunActivity invite = openInvite(me, g, 1);
        pick(invite, b.nick);
        assertTrue(Screens.waitUntil(invite::isFinishing, 8000));
        assertFalse(server.store().groups().isMember(g.id, b.uid));
        // Instead of a membership, the invite is recorded as an apply keyed by b's uid with status
        // "1".
        assertEquals("1", g.applies.get(b.uid).status);
    }
}
