/*
 * Exercises starting a group chat from the message tab. The signed-in user gets three friends on
 * the test server, and one of them has only a remark and no nickname. The add menu's popup opens
 * the friend picker, and pinyin search is checked before any friends are ticked. Confirming with
 * one friend must be refused with a toast. Confirming with two must open a chat whose session
 * names a new three-member group held by the server.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.WalletFixture;
import com.syrivel.im.ui.activity.MainActivity;
import com.syrivel.im.ui.activity.center.CenterFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.server.b.Account;
import stub.server.b.Group;

/** A group chat started from the message tab's add menu: friends picked on the stand-in's list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // every row of the list on the screen
public class ChoiceUserActivityTest {
    private ContactsFixture f;

    @Before
    public void setUp() throws Exception {
        f = new ContactsFixture();
        Account third = f.server.store().createUser("13800000003", null, "小刚");
        f.server.store().makeFriends(f.me.id, f.other.id);
        f.server.store().makeFriends(f.me.id, third.id);
        // This account gets no nickname, so the remark set below is the only name it can be listed
        // or searched by.
        Account li = f.server.store().createUser("13800000004", null, null);
        f.server.store().makeFriends(f.me.id, li.id);
        f.server.store().setRemark(f.me.id, li.id, "李四"); // a remark and no nickname
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void pickedFriendsMakeAGroup() {
        MainActivity main = Screens.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View tab = main.getWindow().getDecorView();
        Screens.clickText(tab, "消息");
        // More than one view may carry the add id, so only a shown one is clicked.
        for (View v : tab.getRootView().getTouchables()) {
            if (v.getId() == R.id.add && v.isShown()) {
                v.performClick();
            }
        }
        // Idling the main looper lets the popup appear before its content is searched for the menu
        // item.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.clickText(WalletFixture.latestPopup().getContentView(), "发起群聊");

        ChoiceUserActivity choice = Screens.next(ChoiceUserActivity.class, 5000);
        View root = choice.getWindow().getDecorView();
        ContactsFixture.await(root, "小刚");
        EditText search = root.findViewById(R.id.search);
        // A single l matches only 李四 (li si), while 小红 and 小刚 both start with x in pinyin and must
        // drop out.
        search.setText("l");
        assertTrue("l lists 李四 only", Screens.waitUntil(() -> ContactsFixture.hasText(root, "李四")
                && !ContactsFixture.hasText(root, "小红") && !ContactsFixture.hasText(root, "小刚"), 3000));
        search.setText("xiaogang");
        assertTrue("xiaogang lists 小刚", Screens.waitUntil(() -> ContactsFixture.hasText(root, "小刚")
                && !ContactsFixture.hasText(root, "小红") && !ContactsFixture.hasText(root, "李四"), 3000));
        // Clearing the search brings the full list back before a row is tapped.
        search.setText("");
        ContactsFixture.await(root, "小红");
        ContactsFixture.tap(root, "小红");
        CenterFixture.unthrottle();
        // The button label counts the ticked friends, so after one tap it reads 确定(1).
        Screens.clickText(root, "确定(1)");
        // With only one friend picked, the picker answers with a toast instead of creating a
        // group.
        assertTrue(Screens.waitUntil(() -> "请至少选择两位好友".equals(WalletFixture.toast()), 10000));
        ContactsFixture.tap(root, "小刚");
        CenterFixture.unthrottle();
        // The second pick raises the count to two, which the picker accepts and follows by opening
        // the chat.
        Screens.clickText(root, "确定(2)");

        ChatActivity chat = Screens.next(ChatActivity.class, 10000);
        SessionInfo session = (SessionInfo) chat.getIntent().getSerializableExtra("sessionInfo");
        Group group = f.server.store().group(session.toId);
        // The three members are me plus the two picked friends.
        assertEquals(3, group.members.size());
        assertEquals(SessionInfo.GROUP, session.sessionType);
        // The session name must contain both picked friends' names.
        assertTrue(session.name.contains("小红") && session.name.contains("小刚"));
    }
}
