/*
 * Seeds two collected text messages from a second user in the server's center, then deletes them
 * by two routes from MyCollectionActivity. The first route uses the details screen's more menu and
 * its popup, checked by the screen finishing, a toast and the server count dropping to one. The
 * second uses the list's long-press popup and is checked both on the server and in the list view.
 * The text helper returns the first TextView whose text equals the string, or null.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrivel.im.Screens;
import com.syrivel.im.ui.WalletFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.b.Account;

/** A collected message opened from my collections and deleted from its menu; another deleted by a long press. */
@RunWith(RobolectricTestRunner.class)
public class CollectionDetailsActivityTest {
    private CenterFixture f;

    @Before
    public void setUp() throws Exception {
        f = new CenterFixture();
        Account friend = f.server.store().createUser("13800000002", "123456", "小红");
        // Each collect call adds one item for the signed-in user, so the counts checked later
        // start at two.
        f.server.center.collect(f.me.id, 1, null, "明天九点见", 1, String.valueOf(friend.id));
        f.server.center.collect(f.me.id, 1, null, "记得带伞", 1, String.valueOf(friend.id));
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void deletedFromDetailsMenuAndByLongPress() {
        MyCollectionActivity list = CenterFixture.open(MyCollectionActivity.class);
        View root = list.getWindow().getDecorView();
        assertTrue(CenterFixture.await(root, "记得带伞"));
        CenterFixture.tap(root, "记得带伞");

        CollectionDetailsActivity details = Screens.next(CollectionDetailsActivity.class, 5000);
        View page = details.getWindow().getDecorView();
        assertTrue(Screens.shows(page, "记得带伞") && Screens.shows(page, "小红"));
        Screens.clickText(page, "更多");
        Screens.clickText(WalletFixture.latestPopup().getContentView(), "删除");
        // The details screen finishing and the toast together mark the deletion, after which the
        // server holds one item.
        assertTrue(Screens.waitUntil(() -> details.isFinishing() && "删除成功".equals(WalletFixture.toast()), 10000));
        assertEquals(1, f.server.center.collectionsOf(f.me.id).size());

        // back on the list: a long press on the other item offers its own menu
        View row = text(root, "明天九点见");
        // Climbs from the text view to the first ancestor that takes long clicks, since the row
        // holds the listener. If no view shows the text, row is null and this loop throws.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        Screens.clickText(WalletFixture.latestPopup().getContentView(), "删除");
        assertTrue(Screens.waitUntil(() -> f.server.center.collectionsOf(f.me.id).isEmpty(), 10000));
        // After the long-press deletion, the list itself must refresh, not only the server.
        assertTrue(Screens.waitUntil(() -> !Screens.shows(root, "明天九点见"), 10000));
    }

    private static View text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
