package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.WalletFixture;
import com.syrivel.im.util.ChatDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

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

    @Test
    public void rowsOpenTheirScreensAndClearTheRecord() {
        Group group = t.server.store().createGroup(t.friend.id, "周末爬山", t.me.id);
        SessionInfo session = t.session(group.id, "周末爬山", 1);
        ChatInfoActivity info = Screens.start(ChatInfoActivity.class, new Intent().putExtra("sessionInfo", session));
        View root = info.getWindow().getDecorView();
        assertTrue("group shown", Screens.waitUntil(() -> ChatTestSupport.shows(root, "小红"), 8000));
        String[][] rows = {{"查找聊天记录", "ChatRecordActivity"}, {"群二维码", "GroupCodeActivity"}, {"投诉", "ComplaintActivity"}};
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        for (String[] row : rows) {
            tapRow(root, row[0]);
            Intent started = app.getNextStartedActivity();
            assertNotNull(row[0], started);
            assertEquals(row[0], row[1], started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        session.latelyMessage = "{}";
        ChatDatabase.saveEntity(session);
        tapRow(root, "清空聊天记录");
        Screens.dialog("TipDialog").findViewById(R.id.sure).performClick();
        assertTrue(Screens.waitUntil(() -> "已清空聊天记录".equals(WalletFixture.toast()), 5000));
        assertEquals("", ChatDatabase.findSession(group.id, 1).latelyMessage);
    }

    /** Taps the settings row whose label is text (the label or the row around it takes the tap). */
    private static void tapRow(View root, String text) {
        View row = ChatTestSupport.find(root, text);
        assertNotNull(text, row);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Screens.waitUntil(() -> true, 0);
    }
}
