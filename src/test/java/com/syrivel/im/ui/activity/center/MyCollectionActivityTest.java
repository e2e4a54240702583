/*
 * Checks the collections screen against collections seeded on the fixture server for the signed-in
 * user, each credited to a second account. One test enters multi-select and checks that deleting
 * with nothing selected only toasts. It then selects one item, deletes it, and verifies both the
 * screen and the server's remaining count. The other test seeds exactly ten items and checks that
 * the list asks for no further page.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.adapter.MyCollectionAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.b.Account;

/** My collections: the stand-in's saved items with their source; several are deleted at once. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {
    private CenterFixture f;

    @Before
    public void setUp() throws Exception {
        f = new CenterFixture();
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void selectedItemsAreDeletedOnTheStandIn() {
        Account friend = f.server.store().createUser("13800000002", "123456", "小红");
        f.server.center.collect(f.me.id, 1, null, "明天九点见", 1, String.valueOf(friend.id));
        f.server.center.collect(f.me.id, 1, null, "记得带伞", 1, String.valueOf(friend.id));
        View root = CenterFixture.open(MyCollectionActivity.class).getWindow().getDecorView();
        assertTrue(CenterFixture.await(root, "记得带伞"));
        assertTrue(Screens.shows(root, "明天九点见"));
        assertTrue(Screens.shows(root, "小红"));

        // Pressing delete before any item is picked must leave both items in place and only raise
        // the prompt toast.
        Screens.clickText(root, "多选");
        Screens.clickText(root, "删除");
        assertTrue(CenterFixture.awaitToast("请选择需要删除的收藏"));
        CenterFixture.tap(root, "记得带伞");
        Screens.clickText(root, "删除");
        // Deletion is confirmed on screen first, then on the server: one of the two seeded items
        // was removed, so exactly one remains.
        assertTrue(Screens.waitUntil(() -> !Screens.shows(root, "记得带伞"), 10000));
        assertTrue(Screens.shows(root, "明天九点见"));
        assertEquals(1, f.server.center.collectionsOf(f.me.id).size());
        // After the delete, the multi-select bottom bar is no longer shown, so its delete action
        // cannot be visible inside it.
        assertFalse(Screens.shows(root, "删除") && root.findViewById(com.syrivel.im.R.id.layBottom).isShown());
    }

    @Test
    public void tenItemsFillTheOnlyPage() {
        Account friend = f.server.store().createUser("13800000002", "123456", "小红");
        for (int i = 1; i <= 10; i++) {
            f.server.center.collect(f.me.id, 1, null, "留言" + i, 1, String.valueOf(friend.id));
        }
        MyCollectionActivity screen = CenterFixture.open(MyCollectionActivity.class);
        MyCollectionAdapter rows = (MyCollectionAdapter) ((RecyclerView) screen.findViewById(com.syrivel.im.R.id.goodList)).getAdapter();
        // The adapter's data is counted rather than the child views, since the list lays out only
        // the rows that fit on screen.
        assertTrue(Screens.waitUntil(() -> rows.getData().size() == 10, 5000));
        // all ten are shown, so pulling up asks for no second page
        assertFalse(((SmartRefreshLayout) screen.findViewById(com.syrivel.im.R.id.refresh)).autoLoadMore());
    }
}
