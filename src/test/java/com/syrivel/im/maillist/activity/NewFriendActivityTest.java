/*
 * Checks answering a friend application. The other account sends the application through the
 * contact API, the test opens it from the contacts tab's new-friends entry, and then it agrees or
 * refuses. openApplication is shared by both tests and asserts the single listed row before
 * opening it. relayed scans the server's recorded messages for a frame of a given atype addressed
 * to the other account. The refusal test then starts the answer screen again with a hand-made bean
 * for the same application and expects the agreement to be rejected.
 */
package com.syrivel.im.maillist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.maillist.Contacts;
import com.syrivel.im.maillist.bean.NewFriendBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.ContactApi;
import stub.server.a.Store;

/** Contacts tab -> new friends -> one application -> agree or refuse. */
@RunWith(RobolectricTestRunner.class)
public class NewFriendActivityTest {
    private Contacts c;

    @Before
    public void setUp() throws Exception {
        c = new Contacts();
    }

    @After
    public void tearDown() throws Exception {
        c.stop();
    }

    private NewFriendWhetherToaddActivity openApplication() {
        MainActivity main = c.main();
        main.findViewById(R.id.rl_tongxunlu).performClick();
        RecyclerView contacts = main.findViewById(R.id.group_list);
        // The new-friends entry is a row inside the contacts RecyclerView, so the test waits until
        // that row is bound before tapping it. The result of this wait is not asserted; if the row
        // is still missing, the next line fails with a null view.
        Screens.waitUntil(() -> contacts.findViewById(R.id.rl_xinpengyou) != null, 3000);
        contacts.findViewById(R.id.rl_xinpengyou).performClick();
        NewFriendActivity list = Screens.next(NewFriendActivity.class, 3000);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Exactly one row is expected because each test sends exactly one application before
        // opening the list.
        assertTrue(Screens.waitUntil(() -> rows.getChildCount() == 1, 8000));
        assertEquals("小明", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("新朋友", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_shifoutongyi)).getText().toString());
        rows.getChildAt(0).performClick();
        return Screens.next(NewFriendWhetherToaddActivity.class, 3000);
    }

    /**
     * Returns true once any stored message to the other account carries this atype. The store is
     * read afresh on every call, so waitUntil can poll it.
     */
    private boolean relayed(String atype) {
        for (Store.Message m : c.server.store().messages()) {
            if (m.to == c.other.uid && atype.equals(m.frame.getString("atype"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void agreeMakesThemFriends() {
        // The application is sent from the other account to the signed-in user before the main
        // screen opens, so it is waiting in the list.
        c.contacts.send(c.other.uid, c.me.uid, "我是小明", "4");
        NewFriendWhetherToaddActivity one = openApplication();
        assertEquals("小明", ((TextView) one.findViewById(R.id.name)).getText().toString());

        one.findViewById(R.id.tv_tianjiahaoyou).performClick();
        assertTrue(Screens.waitUntil(() -> one.isFinishing() && "已同意".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertTrue(c.server.store().areFriends(c.me.uid, c.other.uid));
        // The relayed agree frame gets its own wait, separate from the one that watched the screen
        // finish.
        assertTrue("agree frame", Screens.waitUntil(() -> relayed("agree"), 5000));
    }

    @Test
    public void refuseThenAnAnsweredApplicationStaysAnswered() {
        ContactApi.Application a = c.contacts.send(c.other.uid, c.me.uid, "我是小明", "4");
        NewFriendWhetherToaddActivity one = openApplication();
        one.findViewById(R.id.tv_juju).performClick();
        assertTrue(Screens.waitUntil(() -> one.isFinishing() && "已拒绝".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // a is the record returned by the contact API, and its status is read directly after the
        // refusal.
        assertEquals(ContactApi.REFUSED, a.status);
        assertFalse(c.server.store().areFriends(c.me.uid, c.other.uid));
        assertTrue("refuse frame", Screens.waitUntil(() -> relayed("refuse"), 5000));

        // the same application opened again as it was listed before: agreeing now is refused
        NewFriendBean stale = new NewFriendBean();
        // The bean reuses the refused application's id, with the applicant's uid as a String and
        // the signed-in uid as fuid.
        stale.setId(a.id);
        stale.setUid(String.valueOf(c.other.uid));
        stale.setFuid(c.me.uid);
        stale.setNick("小明");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFriendWhetherToaddActivity.class);
        intent.putExtra("bean", stale);
        // Started directly with the hand-made extra under the key "bean", without going through
        // the list.
        NewFriendWhetherToaddActivity again = Screens.start(NewFriendWhetherToaddActivity.class, intent);
        again.findViewById(R.id.tv_tianjiahaoyou).performClick();
        assertTrue(Screens.waitUntil(() -> "该申请已处理".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // The rejected agreement must leave the two accounts not friends.
        assertFalse(c.server.store().areFriends(c.me.uid, c.other.uid));
    }
}
