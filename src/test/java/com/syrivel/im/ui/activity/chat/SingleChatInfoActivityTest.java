/*
 * Drives the one-to-one chat settings screen under Robolectric. It opens a chat with the fixture's
 * friend, follows the menu button to the settings screen and turns the notice switch on there. It
 * then starts the settings screen again with the same session. The test passes only if that new
 * instance shows the switch checked, so the value has to outlive the first activity.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One-to-one chat settings: opened from the conversation's menu, the friend's switches live on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SingleChatInfoActivityTest {
    /**
     * Created fresh for each test in setUp and stopped in tearDown, so no server or chat state
     * carries over between runs.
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
    public void screenshotNoticeIsKeptOnServer() {
        SessionInfo session = t.session(t.friend.id, "小红", SessionInfo.SINGLE);
        ChatActivity chat = Screens.start(ChatActivity.class, t.chatIntent(session));
        // The menu is clicked only once the chat has loaded the friend's contact, with up to 8 s
        // allowed for that load.
        assertTrue("friend details", Screens.waitUntil(() -> chat.friendContact != null, 8000));
        chat.findViewById(R.id.menu).performClick();

        // The settings screen must be the next activity the chat starts, within 5 s of the menu
        // click.
        SingleChatInfoActivity info = Screens.next(SingleChatInfoActivity.class, 5000);
        View root = info.getWindow().getDecorView();
        assertTrue("friend in the grid", Screens.waitUntil(() -> ChatTestSupport.shows(root, "小红"), 8000));
        Switch notice = info.findViewById(R.id.notice);
        // A single click turns the switch on, and the next line checks that local state before the
        // second visit checks what was kept.
        notice.performClick();
        assertTrue(notice.isChecked());
        Screens.png(root, "SingleChatInfoActivity");

        // a second visit reads the switch back from the stand-in
        SingleChatInfoActivity again = Screens.start(SingleChatInfoActivity.class,
                t.chatIntent(session).setClass(info, SingleChatInfoActivity.class));
        // Both conditions must hold in the same poll: the friend's name shows in the new screen's
        // grid and its notice switch reads checked.
        assertTrue("switch kept", Screens.waitUntil(() -> ChatTestSupport.shows(again.getWindow().getDecorView(), "小红")
                && ((Switch) again.findViewById(R.id.notice)).isChecked(), 8000));
    }
}
