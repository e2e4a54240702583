package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.util.ChatDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A session's history: the friend's messages kept in ChatDatabase are searched by text and open the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatRecordActivityTest {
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
    public void searchFindsMessageAndOpensChat() {
        SessionInfo session = t.session(t.friend.id, "小红", 0);
        ChatActivity chat = Screens.start(ChatActivity.class, t.chatIntent(session));
        assertTrue(Screens.waitUntil(() -> chat.friendContact != null && t.server.im().isOnline(t.me.id), 8000));
        t.server.sendAs(t.friend.id, ChatTestSupport.textFrame(t.me.id, 0, "明天去爬山吗"));
        t.server.sendAs(t.friend.id, ChatTestSupport.textFrame(t.me.id, 0, "晚饭吃什么"));
        assertTrue("stored", Screens.waitUntil(() -> ChatDatabase.pageMessages(session.id, 1).messageInfos.size() == 2, 8000));

        chat.findViewById(R.id.menu).performClick();
        SingleChatInfoActivity info = Screens.next(SingleChatInfoActivity.class, 5000);
        info.findViewById(R.id.look_history).performClick();
        ChatRecordActivity record = Screens.next(ChatRecordActivity.class, 5000);
        View root = record.getWindow().getDecorView();
        EditText search = record.findViewById(R.id.search);
        search.setText("爬山");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("match listed", Screens.waitUntil(() -> ChatTestSupport.shows(root, "明天去爬山吗"), 8000));
        assertFalse(ChatTestSupport.shows(root, "晚饭吃什么"));
        assertEquals(1, record.recordAdapter.getData().size());
        Screens.png(root, "ChatRecordActivity");

        ChatTestSupport.tapRow(root, "明天去爬山吗");
        ChatActivity opened = Screens.next(ChatActivity.class, 5000);
        assertEquals(session.id, ((SessionInfo) opened.getIntent().getSerializableExtra("sessionInfo")).id);
    }
}
