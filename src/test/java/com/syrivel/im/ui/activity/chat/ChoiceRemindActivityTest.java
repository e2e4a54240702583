/*
 * Checks the @-mention flow of a group chat. A group owned by me with three other members is built
 * on the test server, and the chat is opened from the main screen. Appending @ to the input starts
 * the member picker. The test checks the picker's list, the all-members option, and search by
 * single letter, full pinyin, initials and Chinese name. A tapped member is then handed back to
 * the chat by replaying the picker's result into it.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stub.server.b.Account;
import stub.server.b.Group;

/** Typing @ in a group chat opens the member picker (the stand-in's members but me); the picked one goes into the input. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceRemindActivityTest {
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
    public void atPicksAMember() {
        Account other = t.server.store().createUser("13800000004", "123456", "阿强");
        Account liu = t.server.store().createUser("13800000006", "123456", "刘洋");
        Group group = t.server.store().createGroup(t.me.id, "周末爬山", t.friend.id, other.id, liu.id);
        // A session row is saved so the group appears on the main screen, where chatFromMain finds
        // it by name.
        t.session(group.id, "周末爬山", SessionInfo.GROUP);
        ChatActivity chat = ChatTestSupport.chatFromMain("周末爬山");
        EditText input = chat.findViewById(R.id.editText);
        input.setText("你好");
        // The @ is appended after existing text, so the final input must show the mention
        // following 你好.
        input.append("@");

        ChoiceRemindActivity remind = Screens.next(ChoiceRemindActivity.class, 5000);
        View list = remind.findViewById(R.id.groupList);
        assertTrue("members", Screens.waitUntil(() -> ChatTestSupport.shows(list, "阿强")
                && ChatTestSupport.shows(list, "小红"), 8000));
        // My own name must not be offered as a member to mention.
        assertFalse(ChatTestSupport.shows(list, "小明"));
        assertTrue("owner may @ all", remind.findViewById(R.id.all).isShown());
        Screens.png(remind.getWindow().getDecorView(), "ChoiceRemindActivity");
        EditText search = remind.findViewById(R.id.search);
        // one letter goes by initials: 刘洋 (LY), not 小红 (XH)
        assertTrue("l", ChatTestSupport.lists(search, list, "l", "刘洋", "小红"));
        // As with the single letter, each search expects the first name in the list and the second
        // name out of it.
        assertTrue("full pinyin", ChatTestSupport.lists(search, list, "liuyang", "刘洋", "小红"));
        assertTrue("initials", ChatTestSupport.lists(search, list, "ly", "刘洋", "小红"));
        assertTrue("Chinese name", ChatTestSupport.lists(search, list, "小红", "小红", "刘洋"));

        ChatTestSupport.tapRow(list, "小红");
        ShadowActivity picked = shadowOf(remind);
        // Tapping a member finishes the picker with a result.
        assertTrue(remind.isFinishing());
        // Robolectric does not deliver activity results by itself, so the picker's result code and
        // intent are fed to the chat against the intent it started for a result.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent,
                picked.getResultCode(), picked.getResultIntent());
        // The mention ends with U+2005, a four-per-em space, after the name.
        assertEquals("你好@小红\u2005", input.getText().toString());
    }
}
