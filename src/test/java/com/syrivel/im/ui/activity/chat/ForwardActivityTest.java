/*
 * Checks forwarding a received text from one friend's chat to another friend. A third account is
 * made a friend and signed in on the test server, and the first friend sends a text over IM. The
 * text's long-press menu opens the picker, where search finds the second friend, and the confirm
 * dialog is accepted. The test then checks the server's stored messages, the toast, the picker
 * closing and the new session in the local database. relayed scans the server store for a message
 * from me to a given id that contains a text.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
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

import stub.server.b.Account;
import stub.server.b.ChatMessage;

/** Forwarding: a message's long-press menu opens the picker, and the copy reaches the chosen friend. */
@RunWith(RobolectricTestRunner.class)
public class ForwardActivityTest {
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
    public void forwardsFriendsTextToAnotherFriend() {
        Account gang = t.server.store().createUser("13800000003", "123456", "小刚");
        t.server.store().makeFriends(t.me.id, gang.id);
        // The third account is signed in on the server as well as befriended before the chat
        // opens.
        t.server.signIn(gang);
        SessionInfo session = t.session(t.friend.id, "小红", SessionInfo.SINGLE);
        ChatActivity chat = Screens.start(ChatActivity.class, t.chatIntent(session));
        // The chat must have the friend's contact and be online before the incoming text is sent.
        assertTrue(Screens.waitUntil(() -> chat.friendContact != null && t.server.im().isOnline(t.me.id), 8000));
        // The text reaches the chat over IM the same way a message from the friend would.
        t.server.sendAs(t.friend.id, ChatTestSupport.textFrame(t.me.id, 0, "周六去爬山"));
        View root = chat.getWindow().getDecorView();
        assertTrue("shown", Screens.waitUntil(() -> ChatTestSupport.shows(root, "周六去爬山"), 8000));

        ChatTestSupport.find(root, "周六去爬山").performLongClick();
        // Robolectric keeps the latest popup window, and it must be attached before its views can
        // be clicked.
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("menu drawn", Screens.waitUntil(() -> menu.getContentView().isAttachedToWindow(), 5000));
        View forward = menu.getContentView().findViewById(R.id.forward);
        // The forward item must be visible for a received text.
        assertEquals(View.VISIBLE, forward.getVisibility());
        forward.performClick();

        ForwardActivity picker = Screens.next(ForwardActivity.class, 5000);
        View pickerRoot = picker.getWindow().getDecorView();
        assertTrue("recent chat", ChatTestSupport.shows(pickerRoot, "小红"));
        // The search text is set again on each poll while the friends list may still be loading,
        // and a shown tv_user means friend results are present.
        assertTrue("friends loaded", Screens.waitUntil(() -> {
            ((EditText) picker.findViewById(R.id.search)).setText("小刚");
            return ((TextView) picker.findViewById(R.id.tv_user)).isShown();
        }, 8000));
        View users = picker.findViewById(R.id.user_list);
        assertTrue("found", Screens.waitUntil(() -> ChatTestSupport.shows(users, "小刚"), 5000));
        ChatTestSupport.tapRow(users, "小刚");
        // Tapping a user opens a confirm dialog that repeats the message text and the target's
        // name.
        Dialog confirm = Screens.dialog("ForwardDialog");
        assertEquals("周六去爬山", ((TextView) confirm.findViewById(R.id.content)).getText().toString());
        assertEquals("小刚", ((TextView) confirm.findViewById(R.id.name)).getText().toString());
        confirm.findViewById(R.id.confirm).performClick();

        assertTrue("delivered", Screens.waitUntil(() -> relayed(gang.id, "周六去爬山"), 8000));
        assertTrue("toast", Screens.waitUntil(() -> "消息已发送".equals(WalletFixture.toast()), 5000));
        assertTrue(picker.isFinishing());
        // The forward is also written locally: a single session with the second friend now exists,
        // and its first page holds exactly one message.
        SessionInfo toGang = ChatDatabase.findSession(gang.id, SessionInfo.SINGLE);
        assertEquals(1, ChatDatabase.pageMessages(toGang.id, 1).messageInfos.size());
    }

    /**
     * Scans every stored message, and a match needs me as sender, the given receiver, and the text
     * inside the raw frame.
     */
    private boolean relayed(long to, String text) {
        for (ChatMessage m : t.server.store().messages()) {
            if (m.fromId == t.me.id && m.toId == to && m.frame.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
