/*
 * Checks inviting a friend into a group from its settings. The signed-in user is a plain member of
 * the friend's group and has two other friends. From the main screen the test opens the group
 * chat, then its settings, then the "+" cell, which leads to the friend picker. The picker's
 * search is tried with a single letter, full pinyin, initials and Chinese text, and then one
 * friend is checked and confirmed. The invitation is expected to wait on the server for that
 * friend, who is not connected.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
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

import stub.server.b.Account;
import stub.server.b.Group;

/** Group settings' "+" opens the friend picker; the picked friend gets a group invitation. */
@RunWith(RobolectricTestRunner.class)
public class InvitedMembersActivityTest {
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
    public void invitesAPickedFriend() {
        // Two more friends, with different initials, give the picker's search something to tell
        // apart.
        Account gang = t.server.store().createUser("13800000003", "123456", "小刚");
        t.server.store().makeFriends(t.me.id, gang.id);
        t.server.store().makeFriends(t.me.id, t.server.store().createUser("13800000006", "123456", "刘洋").id);
        // The friend owns the group and the user is an ordinary member, so the grid ends in "+"
        // rather than in management cells.
        Group group = t.server.store().createGroup(t.friend.id, "周末爬山", t.me.id);
        // The session has to be stored so that chatFromMain can find the group on the main screen
        // by its name.
        t.session(group.id, "周末爬山", SessionInfo.GROUP);
        ChatActivity chat = ChatTestSupport.chatFromMain("周末爬山");
        // The menu needs the group's details before it opens the settings for the group.
        assertTrue("group details", Screens.waitUntil(() -> chat.groupDetails != null, 8000));
        chat.findViewById(R.id.menu).performClick();
        ChatInfoActivity info = Screens.next(ChatInfoActivity.class, 5000);
        RecyclerView members = info.userList;
        // a plain member's grid: the members, then "+"
        assertTrue("members", Screens.waitUntil(() -> members.getAdapter().getItemCount() == 3
                && members.getChildCount() == 3, 8000));
        // Index 2 is the "+" cell that follows the two members.
        members.getChildAt(2).performClick();

        InvitedMembersActivity picker = Screens.next(InvitedMembersActivity.class, 5000);
        View root = picker.getWindow().getDecorView();
        assertTrue("friends", Screens.waitUntil(() -> ChatTestSupport.shows(root, "小刚"), 8000));
        EditText input = picker.findViewById(R.id.search);
        View list = picker.findViewById(R.id.group_list);
        // one letter goes by initials: 刘洋 (LY), not 小刚 (XG)
        assertTrue("l", ChatTestSupport.lists(input, list, "l", "刘洋", "小刚"));
        assertTrue("full pinyin", ChatTestSupport.lists(input, list, "liuyang", "刘洋", "小刚"));
        assertTrue("initials", ChatTestSupport.lists(input, list, "ly", "刘洋", "小刚"));
        assertTrue("Chinese name", ChatTestSupport.lists(input, list, "小", "小刚", "刘洋"));
        View row = ChatTestSupport.find(root, "小刚");
        // Walks up from the name's view to the RecyclerView's direct child, which is the whole
        // row, so the checkbox found next belongs to that row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.checkbox).performClick();
        TextView sure = picker.findViewById(R.id.sure);
        // The confirm button shows how many friends are checked.
        assertEquals("确定(1)", sure.getText().toString());
        sure.performClick();

        assertTrue("closed", Screens.waitUntil(picker::isFinishing, 8000));
        // 小刚 never connects, so the invitation is found among his queued offline frames, which are
        // marked "gi" and carry the group's name.
        assertTrue("invitation queued for 小刚", t.server.store().offlineFrames(gang.id).stream()
                .anyMatch(f -> f.contains("\"gi\"") && f.contains("周末爬山")));
    }
}
