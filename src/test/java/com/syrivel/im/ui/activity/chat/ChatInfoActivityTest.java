/*
 * Drives the group settings screen on Robolectric against the GenBServer that ChatTestSupport
 * starts, and checks both what the screens show and what the server's store and the local
 * ChatDatabase hold afterwards. The first test makes two groups, one owned by the signed-in user
 * and one by the friend, and opens each group's settings through the chat list, the chat and its
 * menu via the settings helper. It then sets a nickname, renames, dismisses and leaves, in that
 * order, since each later step reads state the earlier one left. The second test starts the
 * settings screen straight from a saved session, checks which activity each row launches, and
 * clears the record.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.WalletFixture;
import com.syrivel.im.ui.activity.MainActivity;
import com.syrivel.im.util.ChatDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import stub.server.b.Group;

/**
 * Group chat settings: opened from the group conversation's menu, they show the group the stand-in
 * keeps; the member's group nickname, the group's name (owner), dismissing (owner) and leaving (member) change it there.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatInfoActivityTest {
    /**
     * Holds the server and the two signed-in accounts; it is rebuilt for each test and torn down
     * after it.
     */
    private ChatTestSupport t;

    @Before
    public void setUp() throws Exception {
        // start signs the user in, creates the friend and makes them friends before any screen
        // opens, so every screen below finds that state already on the server.
        t = new ChatTestSupport().start();
    }

    @After
    public void tearDown() throws Exception {
        // Closes the IM client before the server stops, so no connection outlives the test.
        t.stop();
    }

    @Test
    public void fromTheChatListANicknameIsKeptThenTheOwnerDismissesAndAMemberLeaves() {
        // The first argument is the owner, so this group is the user's own; that is why its
        // settings later show the rename arrow and 解散群聊.
        Group mine = t.server.store().createGroup(t.me.id, "周末爬山", t.friend.id);
        Group theirs = t.server.store().createGroup(t.friend.id, "读书会", t.me.id);
        // The chat list reads its rows from ChatDatabase, so each group needs a local session
        // saved here or it would not be listed.
        t.session(mine.id, "周末爬山", SessionInfo.GROUP);
        t.session(theirs.id, "读书会", SessionInfo.GROUP);
        // setup() takes MainActivity through create, start and resume so its views are attached
        // and can take clicks.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        View home = main.get().getWindow().getDecorView();
        Screens.clickText(home, "消息");
        assertTrue("chat list", Screens.waitUntil(() -> ChatTestSupport.shows(home, "周末爬山")
                && ChatTestSupport.shows(home, "读书会"), 8000));

        ChatInfoActivity info = settings(home, "周末爬山");
        View root = info.getWindow().getDecorView();
        // The 2 in the title matches this group's two members, the user and the friend.
        assertEquals("聊天信息(2)", ((TextView) info.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue("members", ChatTestSupport.shows(info.userList, "小红"));
        Screens.png(root, "ChatInfoActivity");
        // my nickname in this group: kept by the stand-in, shown in its row and under my picture
        GroupFixture.click(info.findViewById(R.id.lay_group_nickname));
        Dialog editor = Screens.dialog("EditDialog");
        ((EditText) editor.findViewById(R.id.edit)).setText("队长");
        editor.findViewById(R.id.sure).performClick();
        TextView nickname = info.findViewById(R.id.group_nickname);
        // The member list shows the group nickname in place of the user's name, so both the
        // settings row and the list must change before the wait ends.
        assertTrue("nickname", Screens.waitUntil(() -> "队长".contentEquals(nickname.getText())
                && ChatTestSupport.shows(info.userList, "队长"), 8000));
        // The Group returned by createGroup is read again here rather than fetched anew.
        assertEquals("队长", mine.nickNames.get(t.me.id));
        // the group's name: the owner's arrow opens its editor, which refuses an empty or a 17-character name
        View arrow = info.findViewById(R.id.group_name_next);
        // The arrow is visible only to the owner; the member's screen below expects INVISIBLE.
        assertEquals(View.VISIBLE, arrow.getVisibility());
        GroupFixture.click(arrow);
        Dialog rename = Screens.dialog("EditDialog");
        assertTrue("rename dialog", rename.isShowing()
                && "修改群名称".contentEquals(((TextView) rename.findViewById(R.id.title)).getText()));
        EditText name = rename.findViewById(R.id.edit);
        // Each pair is an input and the toast it must produce: an empty name, then a 17-character
        // name, one more than the 16 the message allows.
        String[][] refused = {{"", "群名称不能为空"}, {"一二三四五六七八九十壹贰叁肆伍陆柒", "群名称不能超过16个字符"}};
        for (String[] r : refused) {
            name.setText(r[0]);
            GroupFixture.click(rename.findViewById(R.id.sure));
            // Both attempts reuse the same dialog's field, so a refused name must leave the dialog
            // open for the next try.
            assertEquals(r[1], WalletFixture.toast());
        }
        name.setText("周末登山");
        GroupFixture.click(rename.findViewById(R.id.sure));
        // The screen's own name changes as soon as the dialog is confirmed, while the wait below
        // covers the server's copy and the session in ChatDatabase.
        assertEquals("周末登山", ((TextView) info.findViewById(R.id.group_name)).getText().toString());
        // the list reads the name from the chat store, where the screen keeps it once the stand-in answers
        assertTrue("renamed", Screens.waitUntil(() -> "周末登山".equals(mine.name)
                && "周末登山".equals(ChatDatabase.findSession(mine.id, SessionInfo.GROUP).name), 8000));
        // opened again from the chat list, the chat's title and its settings show the name the stand-in keeps
        info.finish();
        // MainActivity is paused and resumed before the helper looks for the new name in its chat
        // list.
        main.pause().resume();
        ChatInfoActivity again = settings(home, "周末登山");

        // For the owner the bottom button reads 解散群聊, unlike the member's 删除并退出 below.
        TextView delete = again.findViewById(R.id.delete);
        assertEquals("解散群聊", delete.getText().toString());
        GroupFixture.click(delete);
        Screens.dialog("TipDialog").findViewById(R.id.sure).performClick();
        // The settings screen finishes once the dismissal has gone through, so waiting on
        // isFinishing orders the store check after it.
        assertTrue("dismissed", Screens.waitUntil(again::isFinishing, 8000));
        // Dismissing removes the group from the store entirely; leaving, checked below, keeps it.
        assertNull(t.server.store().group(mine.id));
        main.pause().resume();
        assertTrue(Screens.waitUntil(() -> !ChatTestSupport.shows(home, "周末登山"), 8000));

        ChatInfoActivity other = settings(home, "读书会");
        // No nickname was set in this group, so the member list shows the user's plain name.
        assertTrue("my own name here", ChatTestSupport.shows(other.userList, "小明"));
        assertEquals("no rename arrow for a member", View.INVISIBLE, other.findViewById(R.id.group_name_next).getVisibility());
        delete = other.findViewById(R.id.delete);
        assertEquals("删除并退出", delete.getText().toString());
        GroupFixture.click(delete);
        Screens.dialog("TipDialog").findViewById(R.id.sure).performClick();
        assertTrue("left", Screens.waitUntil(other::isFinishing, 8000));
        // Leaving takes only the user out of the members, and the group itself is still in the
        // store.
        assertFalse(theirs.members.contains(t.me.id));
        assertNotNull(t.server.store().group(theirs.id));
        main.pause().resume();
        assertTrue(Screens.waitUntil(() -> !ChatTestSupport.shows(home, "读书会"), 8000));
    }

    /** Opens the group's chat from the chat list, then its settings from the chat's menu. */
    private static ChatInfoActivity settings(View home, String group) {
        // the list drops a launch within 500 ms of the one before (BaseFragment), as no finger taps that fast
        Screens.waitUntil(() -> false, 200);
        // The found TextView sits inside a list row; the climb stops at the ancestor with id
        // content, the view that takes the row's click.
        View row = ChatTestSupport.find(home, group);
        while (row.getId() != R.id.content) {
            row = (View) row.getParent();
        }
        row.performClick();
        ChatActivity chat = Screens.next(ChatActivity.class, 5000);
        // The menu is tapped only after the chat has filled groupDetails, so the settings screen
        // opens for a loaded group.
        assertTrue("group details", Screens.waitUntil(() -> chat.groupDetails != null, 8000));
        assertEquals("chat title", group, ((TextView) chat.findViewById(R.id.title)).getText().toString());
        chat.findViewById(R.id.menu).performClick();
        ChatInfoActivity info = Screens.next(ChatInfoActivity.class, 5000);
        // Waiting for the name as well as the loaded details makes sure the screen shows the
        // group's current name, not an earlier one.
        assertTrue("settings", Screens.waitUntil(() -> Screens.loaded(info, "groupDetails")
                && group.contentEquals(((TextView) info.findViewById(R.id.group_name)).getText()), 8000));
        return info;
    }

    @Test
    public void rowsOpenTheirScreensAndClearTheRecord() {
        // The friend owns this group and the user is a member.
        Group group = t.server.store().createGroup(t.friend.id, "周末爬山", t.me.id);
        SessionInfo session = t.session(group.id, "周末爬山", SessionInfo.GROUP);
        // Starts the settings screen directly with the session in the sessionInfo extra, skipping
        // the chat list.
        ChatInfoActivity info = Screens.start(ChatInfoActivity.class, new Intent().putExtra("sessionInfo", session));
        View root = info.getWindow().getDecorView();
        // The friend's name in the member list shows the group has loaded.
        assertTrue("group shown", Screens.waitUntil(() -> ChatTestSupport.shows(root, "小红"), 8000));
        // Each pair is a row label and the simple class name of the activity that row must start.
        String[][] rows = {{"查找聊天记录", "ChatRecordActivity"}, {"群二维码", "GroupCodeActivity"}, {"投诉", "ComplaintActivity"}};
        // ShadowApplication records started intents, and getNextStartedActivity takes one off that
        // queue per call, so each row's check sees only its own launch.
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        for (String[] row : rows) {
            tapRow(root, row[0]);
            Intent started = app.getNextStartedActivity();
            assertNotNull(row[0], started);
            // getShortClassName may carry the package, and the regex cuts everything up to the
            // last dot, e.g. .ui.activity.chat.ChatRecordActivity becomes ChatRecordActivity.
            assertEquals(row[0], row[1], started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        // A non-empty last message is saved first so that clearing shows up as the empty string
        // checked at the end.
        session.latelyMessage = "{}";
        ChatDatabase.saveEntity(session);
        tapRow(root, "清空聊天记录");
        Screens.dialog("TipDialog").findViewById(R.id.sure).performClick();
        assertTrue(Screens.waitUntil(() -> "已清空聊天记录".equals(WalletFixture.toast()), 5000));
        // Clearing empties the session's latelyMessage in ChatDatabase.
        assertEquals("", ChatDatabase.findSession(group.id, SessionInfo.GROUP).latelyMessage);
    }

    /** Taps the settings row whose label is text (the label or the row around it takes the tap). */
    private static void tapRow(View root, String text) {
        // The label may be the clickable view itself or sit inside one, so the climb stops at the
        // first view with a click listener.
        View row = ChatTestSupport.find(root, text);
        assertNotNull(text, row);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Screens.waitUntil(() -> true, 0);
    }
}
