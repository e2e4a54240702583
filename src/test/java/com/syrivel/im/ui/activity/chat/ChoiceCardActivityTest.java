/*
 * Checks sending a contact card from a chat. setUp adds a second friend, so the picker lists two
 * entries; the test opens the chat, its more grid and the 名片 entry, then filters the picker by
 * pinyin and by Chinese name and taps the one row left. It then waits until the server's store
 * holds a card frame to the friend naming the friend, and checks that the chat's last local
 * message is that card.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.SessionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.b.ChatMessage;

/** The chat's "more" grid opens the card picker; the picked friend goes out as a card message. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceCardActivityTest {
    private ChatTestSupport t;

    @Before
    public void setUp() throws Exception {
        t = new ChatTestSupport().start();
        // A second friend whose name's pinyin differs from the first, so the filters have one row
        // to hide.
        t.server.store().makeFriends(t.me.id, t.server.store().createUser("13800000006", "123456", "刘洋").id);
    }

    @After
    public void tearDown() throws Exception {
        t.stop();
    }

    @Test
    public void moreGridSendsFriendCard() {
        t.session(t.friend.id, "小红", SessionInfo.SINGLE);
        ChatActivity chat = ChatTestSupport.chatFromMain("小红");
        assertTrue(Screens.waitUntil(() -> chat.friendContact != null && t.server.im().isOnline(t.me.id), 8000));
        // emotion_add opens the more grid.
        chat.findViewById(R.id.emotion_add).performClick();
        View root = chat.getWindow().getDecorView();
        // 转账 appearing shows the grid has been built before 名片 is tapped.
        assertTrue("grid from the switches", Screens.waitUntil(() -> ChatTestSupport.shows(root, "转账"), 8000));
        Screens.png(root, "ChatFunctionFragment");
        ChatTestSupport.tapRow(root, "名片");

        ChoiceCardActivity picker = Screens.next(ChoiceCardActivity.class, 5000);
        RecyclerView list = picker.findViewById(R.id.group_list);
        // The picker lists exactly the two friends.
        assertTrue("friends listed", Screens.waitUntil(() -> list.getChildCount() == 2, 8000));
        EditText input = picker.findViewById(R.id.search);
        // one letter goes by initials: 刘洋 (LY), not 小红 (XH)
        assertTrue("l", ChatTestSupport.lists(input, list, "l", "刘洋", "小红"));
        assertTrue("full pinyin", ChatTestSupport.lists(input, list, "liuyang", "刘洋", "小红"));
        assertTrue("initials", ChatTestSupport.lists(input, list, "ly", "刘洋", "小红"));
        // After the Chinese name filter only the friend remains, so child 0 below is the friend's
        // row.
        assertTrue("Chinese name", ChatTestSupport.lists(input, list, "小红", "小红", "刘洋"));
        list.getChildAt(0).performClick();

        assertTrue("card relayed", Screens.waitUntil(() -> {
            for (ChatMessage m : t.server.store().messages()) {
                // Scans every stored message for an ht 11 frame to the friend whose card name is
                // the friend's.
                if (m.ht == 11 && m.toId == t.friend.id && m.frame.contains("\"cn\":\"小红\"")) {
                    return true;
                }
            }
            return false;
        }, 8000));
        // The chat's last local message must be the card, pointing at the friend's user id.
        MessageInfo card = chat.messageList.get(chat.messageList.size() - 1);
        assertEquals(MessageInfo.MessageType.CARD, card.messageType);
        assertEquals(t.friend.id, card.card.userId);
    }
}
