/*
 * Checks the My groups screen reached from the contacts tab. Four groups are created: one the
 * signed-in user owns, one where the user is an admin, one the user only joined, and one without
 * the user. Before the screen opens, Bob's peer connection posts in the joined group while the
 * main screen is live, so that message reaches the app. Each tab is then checked for its rows.
 * Tapping a row opens that group's chat, titled with name and member count, and the joined group's
 * chat must show Bob's message.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.MainActivity;
import com.syrivel.im.MainActivityTest;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.db.BaseDatasource;
import com.syrivel.im.maillist.fragment.SuoYouQunLiaoFragment;
import com.syrivel.im.maillist.fragment.WoChuangJianDeQunLiaoFragment;
import com.syrivel.im.maillist.fragment.WoShiGuanLiDeQunLiaoFragment;
import com.syrivel.im.message.GroupFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.a.Groups;
import stub.server.a.Store;

/** My groups (from the contacts tab): the created, managed and joined tabs each list the stand-in's groups of that kind and open their chats. */
@RunWith(RobolectricTestRunner.class)
public class WoDeQunLiaoActivityTest {
    private GroupFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new GroupFixture("13800007001");
        // as QunLiaoActivityTest: rows of earlier tests (same uids, same server ids) would be taken as duplicates
        BaseDatasource.writeDB.delete("chat", null, null);
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    /**
     * Waits until the tab's fragment list exists and holds exactly the given number of rows, then
     * returns that list; the array carries the list out of the lambda.
     */
    private static RecyclerView tab(WoDeQunLiaoActivity screen, Class<? extends Fragment> cls, int rows) {
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(Screens.waitUntil(() -> (list[0] = GroupFixture.list(screen, cls, R.id.recyclerview)) != null
                && list[0].getChildCount() == rows, 8000));
        return list[0];
    }

    /** Taps a row of the shown tab; the group's chat opens with its name and member count. */
    private static QunLiaoActivity open(RecyclerView tab, int row, Groups.Group g) {
        tab.getChildAt(row).performClick();
        QunLiaoActivity chat = Screens.next(QunLiaoActivity.class, 3000);
        TextView title = chat.findViewById(R.id.tv_name);
        // A two-member group named 我的群 gives "我的群(2)"; the same text also serves as the failure
        // message.
        String expected = g.name + "(" + g.members.size() + ")";
        assertTrue(expected, Screens.waitUntil(() -> expected.contentEquals(title.getText()), 8000));
        return chat;
    }

    @Test
    public void tabsListCreatedManagedAndJoinedGroupsAndOpenTheirChats() throws Exception {
        Store.Account bob = fx.other("13800007002", "Bob");
        // Bob is logged in on the server before his peer connection is opened.
        fx.server.store().login(bob);
        Groups.Group mine = fx.group("我的群", fx.me.uid, bob.uid);
        Groups.Group managed = fx.group("Bob的群", bob.uid, fx.me.uid);
        managed.member(fx.me.uid).type = Groups.ADMIN;
        Groups.Group joined = fx.group("另一个群", bob.uid, fx.me.uid);
        fx.group("无关的群", bob.uid);
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        // The message is only sent once the user's websocket is online, so the push can reach this
        // app.
        assertTrue("ws online", Screens.waitUntil(() -> fx.server.ws().isOnline(fx.me.uid), 8000));
        main.findViewById(R.id.rl_xiaoxi).performClick();
        Peer peer = Peer.connect(fx.server, bob);
        try {
            peer.sayInGroup(joined.id, "周六见");
            assertTrue(Screens.waitUntil(() -> MainActivityTest.shows(main.getWindow().getDecorView(), "周六见"), 8000));
        } finally {
            // The peer is closed even when the wait fails, so it cannot outlive the test.
            peer.close();
        }

        main.findViewById(R.id.rl_tongxunlu).performClick();
        RecyclerView contacts = main.findViewById(R.id.group_list);
        Screens.waitUntil(() -> contacts.findViewById(R.id.ll_qunliao) != null, 3000);
        contacts.findViewById(R.id.ll_qunliao).performClick();
        WoDeQunLiaoActivity screen = Screens.next(WoDeQunLiaoActivity.class, 3000);
        RecyclerView created = tab(screen, WoChuangJianDeQunLiaoFragment.class, 1);
        assertEquals("我的群", GroupFixture.text(created, 0, R.id.tv_name));
        // The created tab shows the member count with its label, here two members.
        assertEquals("群员：2", GroupFixture.text(created, 0, R.id.tv_qunchengyuan_number));
        open(created, 0, mine);
        screen.findViewById(R.id.rb2).performClick();
        RecyclerView managers = tab(screen, WoShiGuanLiDeQunLiaoFragment.class, 1);
        assertEquals("Bob的群", GroupFixture.text(managers, 0, R.id.tv_name));
        open(managers, 0, managed);
        screen.findViewById(R.id.rb3).performClick();
        // The all-groups tab lists the three groups the user belongs to and leaves out the fourth.
        // Row 2 is the joined group.
        QunLiaoActivity chat = open(tab(screen, SuoYouQunLiaoFragment.class, 3), 2, joined);
        RecyclerView messages = chat.findViewById(R.id.recyclerview);
        // Bob's message appears in the left-side bubble, the side used for messages from others.
        assertTrue(Screens.waitUntil(() -> DanLiaoActivityTest.shown(messages, R.id.tv_context_zuobian, "周六见"), 5000));
    }
}
