/*
 * Builds a group of the signed-in user plus 24 others, opens ChatInfoActivity for it and follows
 * "look more" to GroupMembersActivity. The test checks the title count, that the adapter holds all
 * 25 members, and that the last member can be scrolled into view. Tapping that member then opens
 * DetailedInfoActivity with the group's id.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Group;

/** All members of a big group: the settings show 24 inline and "look more" lists every one. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersActivityTest {
    private ChatTestSupport t;

    @Before
    public void setUp() throws Exception {
        t = new ChatTestSupport().start();
    }

    @After
    public void tearDown() throws Exception {
        t.stop();
    }

    @Test
    public void lookMoreListsEveryMember() {
        // others[0] is the existing friend, and 23 new users named 队员1 to 队员23 fill the rest.
        long[] others = new long[24];
        others[0] = t.friend.id;
        for (int i = 1; i < others.length; i++) {
            // For i = 1 this builds "13900001001"; the numbers run to "13900001023" and cannot
            // collide with each other.
            others[i] = t.server.store().createUser("1390000" + (1000 + i), "123456", "队员" + i).id;
        }
        // t.me is the owner, so the group has 25 members.
        Group group = t.server.store().createGroup(t.me.id, "徒步大队", others);
        SessionInfo session = t.session(group.id, "徒步大队", SessionInfo.GROUP);
        ChatInfoActivity info = Screens.start(ChatInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatInfoActivity.class).putExtra("sessionInfo", session));
        View more = info.findViewById(R.id.look_more);
        assertTrue("look more", Screens.waitUntil(more::isShown, 8000));
        more.performClick();

        GroupMembersActivity members = Screens.next(GroupMembersActivity.class, 5000);
        // 25 is the owner plus the 24 others.
        assertEquals("群成员(25)", ((TextView) members.findViewById(R.id.title)).getText().toString());
        RecyclerView list = members.findViewById(R.id.user_list);
        assertEquals(25, list.getAdapter().getItemCount());
        assertTrue("owner", ChatTestSupport.shows(list, "群主"));
        list.scrollToPosition(24); // the last one, past the 24 the settings show
        // RecyclerView binds rows only as they come into view, so the last name can be found only
        // after scrolling.
        assertTrue(Screens.waitUntil(() -> ChatTestSupport.shows(list, "队员23"), 5000));

        ChatTestSupport.tapRow(list, "队员23"); // the owner may act on a member: the profile gets the group
        // Takes the intent the tap started from the application's shadow.
        Intent profile = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailedInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The group id travels as a string extra.
        assertEquals(group.id + "", profile.getStringExtra("groupId"));
    }
}
