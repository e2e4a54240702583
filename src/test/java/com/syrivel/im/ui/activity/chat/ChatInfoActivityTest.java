package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import stub.server.b.Group;

/** Group chat settings: opened from the group conversation's menu, they show the group the stand-in keeps. */
@RunWith(RobolectricTestRunner.class)
public class ChatInfoActivityTest {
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
    public void showsGroupAndMembers() {
        Group group = t.server.store().createGroup(t.friend.id, "周末爬山", t.me.id);
        SessionInfo session = t.session(group.id, "周末爬山", 1);
        ChatActivity chat = Screens.start(ChatActivity.class, t.chatIntent(session));
        assertTrue("group details", Screens.waitUntil(() -> chat.groupDetails != null, 8000));
        chat.findViewById(R.id.menu).performClick();

        ChatInfoActivity info = Screens.next(ChatInfoActivity.class, 5000);
        View root = info.getWindow().getDecorView();
        assertTrue("group shown", Screens.waitUntil(() -> "周末爬山".equals(
                ((TextView) info.findViewById(R.id.group_name)).getText().toString()), 8000));
        assertEquals("聊天信息(2)", ((TextView) info.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue("members", Screens.waitUntil(() -> ChatTestSupport.shows(root, "小红"), 8000));
        assertEquals("删除并退出", ((TextView) info.findViewById(R.id.delete)).getText().toString());
        Screens.png(root, "ChatInfoActivity");
    }
}
