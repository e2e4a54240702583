/*
 * Tests the chat screen over a live connection to the stub IM server. setUp starts the support
 * fixture and connects IM, so tests can wait until the server sees the user online. Outgoing texts
 * are checked in the server's message store. Incoming ones are pushed with sendAs as framed text
 * from the friend, and both should land in the screen's list and in ChatDatabase. Other tests
 * cover offline delivery after a reconnect, with a malformed item queued first, and a send refused
 * because the accounts are no longer friends.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.message.MessageProcessor;
import com.syrivel.im.util.ChatDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.server.b.ChatMessage;

/** Gen B's conversation screen: texts go out through the IM stand-in and the friend's come in. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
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
    public void sendsToFriendAndShowsTheReply() {
        SessionInfo session = t.session(t.friend.id, "小红", SessionInfo.SINGLE);
        ChatActivity chat = Screens.start(ChatActivity.class, t.chatIntent(session));
        TextView title = chat.findViewById(R.id.title);
        // The title is checked only after the friend's details have loaded.
        assertTrue("friend details", Screens.waitUntil(() -> chat.friendContact != null, 8000));
        assertEquals("小红", title.getText().toString());
        assertTrue("signed in on IM", Screens.waitUntil(() -> t.server.im().isOnline(t.me.id), 8000));

        ((EditText) chat.findViewById(R.id.editText)).setText("你好小红");
        chat.findViewById(R.id.emotion_send).performClick();
        assertTrue("relayed", Screens.waitUntil(() -> relayed("你好小红"), 8000));
        // Exactly one message, the one just sent, must reach SUCCESS after the server has relayed
        // it.
        assertTrue("delivered", Screens.waitUntil(() -> chat.messageList.size() == 1
                && chat.messageList.get(0).sendState == MessageInfo.SendType.SUCCESS, 8000));

        t.server.sendAs(t.friend.id, ChatTestSupport.textFrame(t.me.id, 0, "你好小明"));
        View root = chat.getWindow().getDecorView();
        assertTrue("reply shown", Screens.waitUntil(() -> ChatTestSupport.shows(root, "你好小明"), 8000));
        Screens.png(root, "ChatActivity");
        // Page 1 of the session holds the sent text and the reply, so two messages are stored.
        List<MessageInfo> stored = ChatDatabase.pageMessages(session.id, 1).messageInfos;
        assertEquals(2, stored.size());
    }

    /**
     * Scans every stored message for one sent from this user to the friend whose raw frame
     * contains the text.
     */
    private boolean relayed(String text) {
        for (ChatMessage m : t.server.store().messages()) {
            if (m.fromId == t.me.id && m.toId == t.friend.id && m.frame.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void offlineTextAfterABrokenItemStillArrives() {
        assertTrue(Screens.waitUntil(() -> t.server.im().isOnline(t.me.id), 8000));
        // Closing the processor drops the IM connection, and the wait confirms the server sees the
        // user offline before anything is queued.
        MessageProcessor.getInstance().close();
        assertTrue(Screens.waitUntil(() -> !t.server.im().isOnline(t.me.id), 8000));
        // The malformed entry is queued before the real text, so the text must still be delivered
        // after the bad item.
        t.server.store().queueOffline(t.me.id, "not json");
        t.server.sendAs(t.friend.id, ChatTestSupport.textFrame(t.me.id, 0, "离线你好"));

        // Reconnecting should deliver the queued offline items.
        t.connectIm();
        assertTrue("stored", Screens.waitUntil(() -> {
            SessionInfo session = ChatDatabase.findSession(t.friend.id, SessionInfo.SINGLE);
            return session != null && ChatDatabase.pageMessages(session.id, 1).messageInfos.stream()
                    .anyMatch(m -> m.content != null && m.content.contains("离线你好"));
        }, 8000));
        // The server's offline queue becoming empty shows the client confirmed the page it
        // received.
        assertTrue("page confirmed", Screens.waitUntil(() -> t.server.store().offlineFrames(t.me.id).isEmpty(), 8000));
    }

    @Test
    public void refusedWhenNoLongerFriendsAddsNotice() {
        SessionInfo session = t.session(t.friend.id, "小红", SessionInfo.SINGLE);
        ChatActivity chat = Screens.start(ChatActivity.class, t.chatIntent(session));
        assertTrue(Screens.waitUntil(() -> chat.friendContact != null && t.server.im().isOnline(t.me.id), 8000));
        // The friendship is removed on the server only, after the chat has loaded, so the client
        // still sends to the friend.
        t.server.store().removeFriends(t.me.id, t.friend.id);

        ((EditText) chat.findViewById(R.id.editText)).setText("还在吗");
        chat.findViewById(R.id.emotion_send).performClick();
        assertTrue("notice", Screens.waitUntil(() -> ChatTestSupport.shows(chat.getWindow().getDecorView(),
                "对方还不是你的好友"), 8000));
        // The refused message stays first in the list with its text kept, marked SEND_ERROR.
        MessageInfo sent = chat.messageList.get(0);
        assertNotNull(sent.text);
        assertEquals(MessageInfo.SendType.SEND_ERROR, sent.sendState);
    }
}
