package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        Account gang = t.server.store().createUser("13800000003", "123456", "小刚");
        t.server.store().makeFriends(t.me.id, gang.id);
        Group group = t.server.store().createGroup(t.friend.id, "周末爬山", t.me.id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatInfoActivity.class)
                .putExtra("sessionInfo", t.session(group.id, "周末爬山", 1));
        ChatInfoActivity info = Screens.start(ChatInfoActivity.class, intent);
        RecyclerView members = info.userList;
        // a plain member's grid: the members, then "+"
        assertTrue("members", Screens.waitUntil(() -> members.getAdapter().getItemCount() == 3
                && members.getChildCount() == 3, 8000));
        members.getChildAt(2).performClick();

        InvitedMembersActivity picker = Screens.next(InvitedMembersActivity.class, 5000);
        View root = picker.getWindow().getDecorView();
        assertTrue("friends", Screens.waitUntil(() -> ChatTestSupport.shows(root, "小刚"), 8000));
        View row = ChatTestSupport.find(root, "小刚");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.checkbox).performClick();
        TextView sure = picker.findViewById(R.id.sure);
        assertEquals("确定(1)", sure.getText().toString());
        sure.performClick();

        assertTrue("closed", Screens.waitUntil(picker::isFinishing, 8000));
        assertTrue("invitation queued for 小刚", t.server.store().offlineFrames(gang.id).stream()
                .anyMatch(f -> f.contains("\"gi\"") && f.contains("周末爬山")));
    }
}
