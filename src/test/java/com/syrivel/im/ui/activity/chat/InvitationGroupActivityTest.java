/*
 * Follows a group invitation from the friend's one-to-one chat through to joining the group. The
 * friend creates a group over the test server and invites the signed-in user; the chat shows an
 * invitation row, and its page shows the inviter and the group. Joining adds the user to the
 * server's group and opens a ChatActivity titled with the group's name. The test drives the main
 * looper by hand to get past the page's delay and a lock screen started along the way.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stub.server.b.Group;

/** A friend's group invitation in the chat: its page shows the group, and joining opens the group chat. */
@RunWith(RobolectricTestRunner.class)
public class InvitationGroupActivityTest {
    private ChatTestSupport t;

    @Before
    public void setUp() throws Exception {
        t = new ChatTestSupport().start();
        // Connects the IM socket so the invitation frame is pushed to the open chat.
        t.connectIm();
    }

    @After
    public void tearDown() throws Exception {
        t.stop();
    }

    @Test
    public void joinsTheGroupByTheInvitation() throws Exception {
        ChatActivity chat = Screens.start(ChatActivity.class, t.chatIntent(t.session(t.friend.id, "小红", SessionInfo.SINGLE)));
        View root = chat.getWindow().getDecorView();
        // Waits until the friend's contact is loaded and the user is online, so the invitation
        // arrives while the chat is showing.
        assertTrue(Screens.waitUntil(() -> chat.friendContact != null && t.server.im().isOnline(t.me.id), 8000));
        // The friend owns the group, and at this point the user is not a member.
        Group group = t.server.store().createGroup(t.friend.id, "周末爬山群");
        t.post(t.friend, "im/group/inviteMemberUser", "groupId", String.valueOf(group.id),
                "memberUserIds", String.valueOf(t.me.id));
        // The row text "进入查看详情" appears only once the invitation message has been rendered in the
        // chat.
        assertTrue("invitation row", Screens.waitUntil(() -> ChatTestSupport.shows(root, "进入查看详情"), 8000));
        root.findViewById(R.id.group_invite).performClick();

        InvitationGroupActivity page = Screens.next(InvitationGroupActivity.class, 8000);
        TextView join = page.findViewById(R.id.join);
        assertTrue("details", Screens.waitUntil(() -> ChatTestSupport.shows(page.findViewById(R.id.tip), "小红邀请您加入群聊"), 8000));
        assertEquals("周末爬山群", ((TextView) page.findViewById(R.id.name)).getText().toString());
        assertEquals("加入该群聊", join.getText().toString());
        // Receiving the invitation does not add the user to the group; only the join does.
        assertFalse(group.members.contains(t.me.id));

        join.performClick();
        // the page opens the chat 500 ms after the join is answered
        assertTrue("joined", Screens.waitUntil(() -> {
            // Each poll advances the main looper by 100 ms, so the page's 500 ms delay runs out
            // within a few polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null && next.getComponent().getClassName().endsWith(".LockActivity")) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the app lock, passed over
                return false;
            }
            // The poll passes once a ChatActivity start is pending; other started activities keep
            // it waiting.
            return next != null && next.getComponent().getClassName().equals(ChatActivity.class.getName());
        }, 8000));
        // By the time the chat is started, the server has already added the user.
        assertTrue(group.members.contains(t.me.id));
        ChatActivity groupChat = Screens.next(ChatActivity.class, 8000);
        assertTrue("group chat", Screens.waitUntil(() -> ChatTestSupport.shows(groupChat.findViewById(R.id.title), "周末爬山群"), 8000));
    }
}
