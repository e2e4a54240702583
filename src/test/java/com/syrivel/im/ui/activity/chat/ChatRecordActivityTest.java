/*
 * Checks the history search of a one-to-one session. The friend sends three text frames, two
 * containing the search word, and once ChatDatabase holds all three the test goes from the chat's
 * menu to SingleChatInfoActivity and from its look_history row to ChatRecordActivity. A first pass
 * searches, cancels and leaves without starting anything. A second pass opens a result, which
 * finishes the chat, and then 返回 starts a new chat for the same session.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RuntimeEnvironment;

/**
 * A session's history: the friend's messages kept in ChatDatabase are searched by text; 取消 clears the search, 返回
 * leaves, and after a result has opened the chat 返回 brings the chat back.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRecordActivityTest {
    /**
     * Per-test helper; it is not connected here, since chatFromMain starts MainActivity, which
     * brings the user online.
     */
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
    public void searchFindsMessagesCancelClearsAndBackReturnsToChat() {
        SessionInfo session = t.session(t.friend.id, "小红", SessionInfo.SINGLE);
        ChatActivity chat = ChatTestSupport.chatFromMain("小红");
        assertTrue(Screens.waitUntil(() -> chat.friendContact != null && t.server.im().isOnline(t.me.id), 8000));
        // Two of the three texts contain 爬山 and one does not, so the search must pick exactly two.
        t.server.sendAs(t.friend.id, ChatTestSupport.textFrame(t.me.id, 0, "明天去爬山吗"));
        t.server.sendAs(t.friend.id, ChatTestSupport.textFrame(t.me.id, 0, "晚饭吃什么"));
        t.server.sendAs(t.friend.id, ChatTestSupport.textFrame(t.me.id, 0, "爬山带上水"));
        // The first page of the session's messages must hold all three before searching, so the
        // search has data to find.
        assertTrue("stored", Screens.waitUntil(() -> ChatDatabase.pageMessages(session.id, 1).messageInfos.size() == 3, 8000));

        chat.findViewById(R.id.menu).performClick();
        SingleChatInfoActivity info = Screens.next(SingleChatInfoActivity.class, 5000);
        info.findViewById(R.id.look_history).performClick();
        ChatRecordActivity record = Screens.next(ChatRecordActivity.class, 5000);
        View root = record.getWindow().getDecorView();
        EditText search = record.findViewById(R.id.search);
        search.setText("爬山");
        // The search runs from the keyboard's search action, as IME_ACTION_SEARCH sends it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("matches listed", Screens.waitUntil(() -> ChatTestSupport.shows(root, "明天去爬山吗")
                && ChatTestSupport.shows(root, "爬山带上水"), 8000));
        assertFalse(ChatTestSupport.shows(root, "晚饭吃什么"));
        // The adapter holds just the two matches, not the third message.
        assertEquals(2, record.recordAdapter.getData().size());
        Screens.png(root, "ChatRecordActivity");
        // 取消 empties the box, which clears the results; 返回 then closes the screen and opens nothing
        Screens.clickText(root, "取消");
        assertEquals("", search.getText().toString());
        assertTrue("cleared", Screens.waitUntil(() -> record.recordAdapter.getData().isEmpty()
                && !ChatTestSupport.shows(root, "爬山"), 3000));
        Screens.clickText(root, "返回");
        assertTrue(record.isFinishing());
        // After 取消 the 返回 button starts no activity, so the application's queue of started intents
        // is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // back on the chat's details: search again and open a result, which closes the chat; 返回 brings it back
        info.findViewById(R.id.look_history).performClick();
        ChatRecordActivity again = Screens.next(ChatRecordActivity.class, 5000);
        View root2 = again.getWindow().getDecorView();
        EditText search2 = again.findViewById(R.id.search);
        search2.setText("爬山");
        search2.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.waitUntil(() -> ChatTestSupport.shows(root2, "明天去爬山吗"), 8000));
        // tapRow climbs from the text to the RecyclerView's child, the row that takes the click.
        ChatTestSupport.tapRow(root2, "明天去爬山吗");
        ChatActivity opened = Screens.next(ChatActivity.class, 5000);
        assertEquals(session.id, ((SessionInfo) opened.getIntent().getSerializableExtra("sessionInfo")).id);
        // Opening a result finishes the chat that was open, so the record screen has no chat
        // behind it.
        assertTrue(chat.isFinishing());
        Screens.clickText(root2, "返回");
        assertTrue(again.isFinishing());
        // 返回 now starts a new ChatActivity for the same session instead of only closing.
        ChatActivity back = Screens.next(ChatActivity.class, 5000);
        assertEquals(session.id, ((SessionInfo) back.getIntent().getSerializableExtra("sessionInfo")).id);
    }
}
