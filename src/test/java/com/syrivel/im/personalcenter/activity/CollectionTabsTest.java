/*
 * Tests the two tabs of the collections screen against a CenterApi registered on a GenAServer,
 * with one account signed in. Collections are seeded by type: 3 for images, 1 for goods, whose
 * content is the goods id, and 2 for an entry the image tab must leave out. list polls the
 * screen's fragments for the given tab's list until it holds exactly the expected number of rows,
 * then the tests tap a row and check the image viewer or the goods screen that opens.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.home.activity.ShangPingXiangQingActivity;
import com.syrivel.im.personalcenter.fragment.WoDeShouCahngShangPingFragment;
import com.syrivel.im.personalcenter.fragment.WodeShouchangTupianFragent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.a.CenterApi;
import stub.server.a.GenAServer;
import stub.server.a.Store;

/** My collections: the image tab opens the image viewer at the tapped picture; the goods tab opens the goods. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTabsTest {
    private GenAServer server;
    private CenterApi center;
    private Store.Account me;

    @Before
    public void signIn() throws Exception {
        server = new GenAServer().start();
        center = new CenterApi(server.store());
        center.register(server);
        me = SessionA.signIn(server, "13800000023");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private static RecyclerView list(WoDeShouChangActivity screen, Class<? extends Fragment> tab, int rows) {
        RecyclerView[] found = new RecyclerView[1];
        assertTrue(tab.getSimpleName() + " rows", Screens.waitUntil(() -> {
            // Scans all fragments on each poll and keeps the last one of the tab's class whose
            // view exists.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) {
                    found[0] = f.getView().findViewById(R.id.recyclerview);
                }
            }
            // An exact row count, so the poll fails if there are more or fewer rows than expected.
            return found[0] != null && found[0].getChildCount() == rows;
        }, 8000));
        return found[0];
    }

    @Test
    public void imageTabOpensViewerAtTappedPictureAndGoodsTabOpensGoods() {
        center.collect(me.uid, 3, "http://127.0.0.1/a.png");
        // An image stored inside a JSON message field; the viewer still counts it as one of the
        // two pictures.
        center.collect(me.uid, 3, "{\"message\":\"http://127.0.0.1/b.png\"}");
        // Type 2 must not appear on the image tab, which is why that tab expects two rows.
        center.collect(me.uid, 2, "不在图片页");
        // Goods content 7, checked later as the id extra of the goods screen.
        center.collect(me.uid, 1, "7");

        WoDeShouChangActivity screen = Screens.start(WoDeShouChangActivity.class, new Intent().putExtra("type", 0));
        RecyclerView images = list(screen, WodeShouchangTupianFragent.class, 2);
        // Tapping the second picture must open the viewer at index 1.
        images.getChildAt(1).findViewById(R.id.image).performClick();
        DanChunLuJInChaKanTuPianActivity viewer = Screens.next(DanChunLuJInChaKanTuPianActivity.class, 3000);
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertTrue(Screens.waitUntil(() -> pager.getAdapter() != null, 3000));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // Switches to the goods tab.
        screen.findViewById(R.id.rb3).performClick();
        RecyclerView goods = list(screen, WoDeShouCahngShangPingFragment.class, 1);
        assertEquals("商品", ((android.widget.TextView) goods.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        goods.getChildAt(0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShangPingXiangQingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra("id", 0));
    }

    @Test
    public void pagesWhoseImageFailsToLoadStillHaveAView() {
        // Port 1 on the loopback address, where the images are expected to fail to load.
        center.collect(me.uid, 3, "http://127.0.0.1:1/a.png");
        center.collect(me.uid, 3, "http://127.0.0.1:1/b.png");

        WoDeShouChangActivity screen = Screens.start(WoDeShouChangActivity.class, new Intent().putExtra("type", 0));
        list(screen, WodeShouchangTupianFragent.class, 2).getChildAt(0).findViewById(R.id.image).performClick();
        DanChunLuJInChaKanTuPianActivity viewer = Screens.next(DanChunLuJInChaKanTuPianActivity.class, 3000);
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertTrue(Screens.waitUntil(() -> pager.getAdapter() != null, 3000));
        // Both pages still get a view in the pager although neither image loads.
        assertTrue(Screens.waitUntil(() -> pager.getChildCount() == 2, 3000));
    }

    @Test
    public void viewerThatComesUpAfterTheListIsPostedStillShowsIt() throws Exception {
        center.collect(me.uid, 3, "http://127.0.0.1/a.png");

        WoDeShouChangActivity screen = Screens.start(WoDeShouChangActivity.class, new Intent().putExtra("type", 0));
        list(screen, WodeShouchangTupianFragent.class, 1).getChildAt(0).findViewById(R.id.image).performClick();
        // a slow device: the list is posted before the viewer has come up
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        DanChunLuJInChaKanTuPianActivity viewer = Screens.next(DanChunLuJInChaKanTuPianActivity.class, 3000);
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        // The adapter must still be set within 1 s, although the list was delivered earlier.
        assertTrue(Screens.waitUntil(() -> pager.getAdapter() != null, 1000));
        assertEquals(1, pager.getAdapter().getCount());
    }
}
