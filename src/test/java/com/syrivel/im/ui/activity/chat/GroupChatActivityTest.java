/*
 * Checks the list of my group chats and one group's conversation. A group owned by 小红 with me as
 * its member is created on the test server. The list screen is started directly and the group row
 * is tapped. The chat must load group details showing two members, and a text sent as 小红 to the
 * group must appear with her name.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Group;

/** My group chats: the list comes from the stand-in; a group opens its conversation, where members' messages show. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatActivityTest {
    private ChatTestSupport t;

    @Before
    public void setUp() throws Exception {
        t = new ChatTestSupport().start();
        t.connectIm();
    }

    @After
    public void tearDown() throws Exception {
        t.stop();
    }

    @Test
    public void opensGroupAndShowsMembersMessage() {
        Group group = t.server.store().createGroup(t.friend.id, "周末爬山", t.me.id);
        GroupChatActivity list = Screens.start(GroupChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class));
        View root = list.getWindow().getDecorView();
        assertTrue("group listed", Screens.waitUntil(() -> ChatTestSupport.shows(root, "周末爬山"), 8000));
        ChatTestSupport.tapRow(root, "周末爬山");

        ChatActivity chat = Screens.next(ChatActivity.class, 5000);
        assertTrue("group details", Screens.waitUntil(() -> chat.groupDetails != null, 8000));
        // The header shows the member count in brackets, and the owner plus me gives (2).
        assertEquals("(2)", ((TextView) chat.findViewById(R.id.num)).getText().toString());
        // The IM login is awaited only here, just before the group message is sent.
        assertTrue(Screens.waitUntil(() -> t.server.im().isOnline(t.me.id), 8000));
        // The frame is addressed to the group id, so the message arrives as a group message.
        t.server.sendAs(t.friend.id, ChatTestSupport.textFrame(group.id, 1, "明早八点集合"));
        View chatRoot = chat.getWindow().getDecorView();
        assertTrue("message shown", Screens.waitUntil(() -> ChatTestSupport.shows(chatRoot, "明早八点集合"), 8000));
        // The sender's name must also appear in the conversation beside her message.
        assertTrue("sender shown", ChatTestSupport.shows(chatRoot, "小红"));
        Screens.png(chatRoot, "ChatActivity-group");
    }
}
