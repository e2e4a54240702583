/*
 * Drives friend search from the contacts tab's add button. search taps the button, waits for the
 * add screen and submits the text through enter. What opens next depends on the result: a
 * stranger's card, a friend's profile, or a toast when no one matches. The fixture supplies the
 * signed-in user and one other account, and the assertions read friend applications from its
 * server store.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.WalletFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.b.Store;

/** Friend search from the contacts tab's add button, the search result card and the application it sends. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendActivityTest {
    private ContactsFixture f;

    @Before
    public void setUp() throws Exception {
        f = new ContactsFixture();
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    private AddFriendActivity search(String text) {
        Screens.clickText(f.contactsTab(), "＋");
        AddFriendActivity add = Screens.next(AddFriendActivity.class, 5000);
        enter(add, text);
        return add;
    }

    /** Types the text and presses Enter, as the keyboard's search key does. */
    private static void enter(AddFriendActivity add, String text) {
        EditText box = add.findViewById(R.id.search);
        box.setText(text);
        // Both the press and the release are sent, so a listener that acts on either action sees
        // the Enter key.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void searchByMobileSendsAnApplication() {
        search(f.other.mobile);
        SearchDetailsActivity card = Screens.next(SearchDetailsActivity.class, 10000);
        View root = card.getWindow().getDecorView();
        ContactsFixture.await(root, "小红");
        Screens.clickText(root, "添加好友");
        // Confirming the verify dialog unchanged sends its default message, which is asserted
        // below as the application's content.
        Screens.dialog("AddFriendVerify").findViewById(R.id.sure).performClick();
        Screens.waitUntil(card::isFinishing, 10000);

        assertEquals("好友申请已发出", WalletFixture.toast());
        // Reads the first stored application, expected to be the one this test just sent.
        Store.FriendApply apply = f.server.store().friendApplies().get(0);
        assertEquals(f.me.id, apply.fromId);
        assertEquals(f.other.id, apply.toId);
        assertEquals("我是小明", apply.content);
    }

    @Test
    public void unknownNumberFindsNobodyAndAFriendOpensTheProfile() {
        AddFriendActivity add = search("13900000000");
        // The wait can time out without failing, so the following assertion is what fails the test
        // if the toast never came.
        Screens.waitUntil(() -> "没有找到相关结果".equals(WalletFixture.toast()), 10000);
        assertEquals("没有找到相关结果", WalletFixture.toast());

        // Making the two accounts friends mid-test makes the next search open the profile instead
        // of the stranger card.
        f.server.store().makeFriends(f.me.id, f.other.id);
        // Searching by account name rather than mobile number also finds the user.
        enter(add, f.other.account);
        View profile = Screens.next(DetailedInfoActivity.class, 10000).getWindow().getDecorView();
        ContactsFixture.await(profile, "账号：hong2");
    }
}
