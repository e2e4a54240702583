/*
 * Checks the message tab's search screen. The store gets a group whose name contains the friend's
 * name, a user who is not a friend, and a second friend whose name differs from the first in
 * pinyin. The test first looks up the stranger by phone, then filters the friend and group lists
 * by Chinese text, pinyin initials and full pinyin, and ends by opening the friend's chat from the
 * user list.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.activity.MainActivity;
import com.syrivel.im.ui.fragment.MessageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message tab's search: friends and groups filtered as typed, a stranger found by phone, a friend's chat opened. */
@RunWith(RobolectricTestRunner.class)
public class ChatSearchActivityTest {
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
    public void filtersFindsAndOpensChat() {
        // The group's name contains the friend's name, so one query matches a row in both the
        // group list and the user list.
        t.server.store().createGroup(t.me.id, "小红的周末群", t.friend.id);
        // This user is no friend and is reached only through the phone lookup below.
        t.server.store().createUser("13800000009", "123456", "路人");
        t.server.store().makeFriends(t.me.id, t.server.store().createUser("13800000006", "123456", "刘洋").id);
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        Screens.clickText(main.getWindow().getDecorView(), "消息");
        // Picks the MessageFragment from the activity's fragments; get() throws if there is none.
        MessageFragment tab = (MessageFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment).findFirst().get();
        tab.getView().findViewById(R.id.search).performClick();
        ChatSearchActivity search = Screens.next(ChatSearchActivity.class, 5000);
        View root = search.getWindow().getDecorView();
        EditText input = search.findViewById(R.id.search);

        input.setText("13800000009");
        // layFind looks up the typed number and opens the details of the user found.
        search.findViewById(R.id.layFind).performClick();
        SearchDetailsActivity found = Screens.next(SearchDetailsActivity.class, 5000);
        assertTrue(ChatTestSupport.shows(found.getWindow().getDecorView(), "路人"));
        found.finish();

        // The text is set again on every poll, so the filter is applied again after the lists
        // arrive.
        assertTrue("lists loaded", Screens.waitUntil(() -> {
            input.setText("小红");
            return ChatTestSupport.shows(search.findViewById(R.id.groupList), "小红的周末群")
                    && ChatTestSupport.shows(search.findViewById(R.id.user_list), "小红");
        }, 8000));
        View users = search.findViewById(R.id.user_list);
        // one letter goes by initials: 刘洋 (LY), not 小红 (XH)
        assertTrue("l", ChatTestSupport.lists(input, users, "l", "刘洋", "小红"));
        assertTrue("full pinyin", ChatTestSupport.lists(input, users, "liuyang", "刘洋", "小红"));
        assertTrue("initials", ChatTestSupport.lists(input, users, "ly", "刘洋", "小红"));
        input.setText("小明");
        // A query that does not match the friend hides the friend's row.
        assertTrue("filtered out", Screens.waitUntil(() -> !ChatTestSupport.shows(root, "小红"), 3000));
        input.setText("小红");
        assertTrue(Screens.waitUntil(() -> ChatTestSupport.shows(search.findViewById(R.id.user_list), "小红"), 3000));
        Screens.png(root, "ChatSearchActivity");

        // tapRow climbs to the RecyclerView's child, the row that takes the click.
        ChatTestSupport.tapRow(search.findViewById(R.id.user_list), "小红");
        ChatActivity chat = Screens.next(ChatActivity.class, 5000);
        // The opened chat's session points at the friend.
        assertEquals(t.friend.id, ((SessionInfo) chat.getIntent().getSerializableExtra("sessionInfo")).toId);
    }
}
