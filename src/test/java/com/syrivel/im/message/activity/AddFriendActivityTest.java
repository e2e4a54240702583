/*
 * Covers finding a user on the add-friend screen and sending an application. openFromPlusMenu
 * reaches that screen through the message tab's plus popup, and search types a keyword and sends
 * Enter. A found user opens FriendDetailsActivity, whose button sends the application. The test
 * then checks the application recorded by the contact API and the apply frame relayed to the other
 * account. A second test searches an unknown number first and then the other account's account
 * name on the same screen.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.maillist.Contacts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.ContactApi;
import stub.server.a.Store;

/** The "+" menu -> add friend -> search by number -> the user's card -> a friend application. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendActivityTest {
    private Contacts c;

    @Before
    public void setUp() throws Exception {
        c = new Contacts();
    }

    @After
    public void tearDown() throws Exception {
        c.stop();
    }

    private AddFriendActivity openFromPlusMenu() {
        MainActivity main = c.main();
        main.findViewById(R.id.rl_xiaoxi).performClick();
        // The plus image is tapped only once it is shown on the message tab; the outcome of this
        // wait is not asserted.
        Screens.waitUntil(() -> main.findViewById(R.id.image_jiahao).isShown(), 3000);
        main.findViewById(R.id.image_jiahao).performClick();
        // The popup is taken as the latest one the shadow application saw being shown.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.png(menu.getContentView(), "JiaHaoPopupWindow");
        menu.getContentView().findViewById(R.id.ll_tianjiapenyou).performClick();
        return Screens.next(AddFriendActivity.class, 3000);
    }

    private static void search(AddFriendActivity screen, String keyword) {
        EditText field = screen.findViewById(R.id.et_sousuo);
        field.setText(keyword);
        // A single ACTION_UP Enter event is dispatched, and the test expects the search to start
        // from it.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void searchByNumberAndApply() {
        AddFriendActivity add = openFromPlusMenu();
        search(add, c.other.mobile);
        FriendDetailsActivity card = Screens.next(FriendDetailsActivity.class, 8000);
        assertEquals("小明", ((TextView) card.findViewById(R.id.name)).getText().toString());
        TextView button = card.findViewById(R.id.tv_tianjiahaoyou);
        assertEquals("添加好友", button.getText().toString());

        button.performClick();
        assertTrue("sent", Screens.waitUntil(card::isFinishing, 8000));
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        // The first recorded application is expected to be the one this test just sent.
        ContactApi.Application a = c.contacts.applications().get(0);
        assertEquals(c.me.uid, a.uid);
        assertEquals(c.other.uid, a.fuid);
        assertEquals("4", a.addType);
        // the application frame went on to the other side over the WebSocket
        boolean relayed = false;
        for (Store.Message m : c.server.store().messages()) {
            // The |= keeps the flag true once any matching message is seen, and every recorded
            // message is scanned.
            relayed |= m.to == c.other.uid && "apply".equals(m.frame.getString("atype"));
        }
        assertTrue(relayed);
    }

    @Test
    public void unknownNumberIsNotFoundAnAccountIs() {
        AddFriendActivity add = openFromPlusMenu();
        search(add, "13900000000");
        // An unknown number only shows a toast, so the same add-friend screen is used for the next
        // search.
        assertTrue(Screens.waitUntil(() -> "该用户不存在".equals(ShadowToast.getTextOfLatestToast()), 8000));

        search(add, c.other.account);
        FriendDetailsActivity card = Screens.next(FriendDetailsActivity.class, 8000);
        // The expected id line is the label followed by three spaces and the account, as the
        // string is built here.
        assertEquals("小闲号:   " + c.other.account, ((TextView) card.findViewById(R.id.id)).getText().toString());
    }
}
