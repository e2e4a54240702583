/*
 * Checks the member filter of a group's chat history. Two members send text messages over the live
 * connection, and both are stored locally. The test then goes from the group chat through settings
 * and the chat record to the member picker, tries its pinyin, initials and Chinese search, and
 * picks the friend. The result list must show only her message.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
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

import stub.server.b.Account;
import stub.server.b.Group;

/** A group's history by member: the record's 群成员 lists the stand-in's members, and one member's messages show. */
@RunWith(RobolectricTestRunner.class)
public class MemberSearchActivityTest {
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
    public void pickedMemberShowsOnlyTheirMessages() {
        Account other = t.server.store().createUser("13800000004", "123456", "阿强");
        // The third member has a session on the server before messages are sent in his name.
        t.server.signIn(other);
        Account liu = t.server.store().createUser("13800000006", "123456", "刘洋");
        // The friend owns the group; the signed-in user and two more accounts are members, which
        // gives the picker several names to filter.
        Group group = t.server.store().createGroup(t.friend.id, "周末爬山", t.me.id, other.id, liu.id);
        SessionInfo session = t.session(group.id, "周末爬山", SessionInfo.GROUP);
        ChatActivity chat = ChatTestSupport.chatFromMain("周末爬山");
        // The user must be online for the two frames below to be delivered live.
        assertTrue(Screens.waitUntil(() -> t.server.im().isOnline(t.me.id), 8000));
        t.server.sendAs(t.friend.id, ChatTestSupport.textFrame(group.id, 1, "八点山脚集合"));
        t.server.sendAs(other.id, ChatTestSupport.textFrame(group.id, 1, "我带水"));
        // Waits until both messages are stored in the local database, since the history search
        // reads from there and not from the chat's view.
        assertTrue("stored", Screens.waitUntil(() -> ChatDatabase.pageMessages(session.id, 1).messageInfos.size() == 2, 8000));

        // The menu opens the group's settings only after the group's details have loaded.
        assertTrue("group details", Screens.waitUntil(() -> chat.groupDetails != null, 8000));
        chat.findViewById(R.id.menu).performClick();
        Screens.next(ChatInfoActivity.class, 5000).findViewById(R.id.visit_record).performClick();
        ChatRecordActivity record = Screens.next(ChatRecordActivity.class, 5000);
        record.findViewById(R.id.member).performClick();
        ChoiceMemberSearchActivity choice = Screens.next(ChoiceMemberSearchActivity.class, 5000);
        View members = choice.findViewById(R.id.group_list);
        assertTrue("members", Screens.waitUntil(() -> ChatTestSupport.shows(members, "阿强"), 8000));
        EditText input = choice.findViewById(R.id.search);
        // one letter goes by initials: 刘洋 (LY), not 小红 (XH)
        assertTrue("l", ChatTestSupport.lists(input, members, "l", "刘洋", "小红"));
        assertTrue("full pinyin", ChatTestSupport.lists(input, members, "liuyang", "刘洋", "小红"));
        assertTrue("initials", ChatTestSupport.lists(input, members, "ly", "刘洋", "小红"));
        // Chinese text filters by name: 阿强 drops out and 小红 stays.
        input.setText("小红");
        assertTrue("filtered", Screens.waitUntil(() -> !ChatTestSupport.shows(members, "阿强")
                && ChatTestSupport.shows(members, "小红"), 3000));
        Screens.png(choice.getWindow().getDecorView(), "ChoiceMemberSearchActivity");

        ChatTestSupport.tapRow(members, "小红");
        MemberSearchActivity search = Screens.next(MemberSearchActivity.class, 5000);
        View list = search.findViewById(R.id.record_list);
        // The friend's message shows, and the other member's message is absent.
        assertTrue("her message", Screens.waitUntil(() -> ChatTestSupport.shows(list, "八点山脚集合"), 5000));
        assertFalse(ChatTestSupport.shows(list, "我带水"));
        Screens.png(search.getWindow().getDecorView(), "MemberSearchActivity");
    }
}
