/*
 * Starts the main activity signed in as the buyer with one goods in the Market, checks the goods
 * row on the market tab's list, then taps the row, the search bar and the publish button and
 * confirms each starts its screen. Screens.next waits for each started activity in turn; a Market
 * is created before and stopped after every test.
 */
package com.syrivel.im.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.AppContent;
import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.db.CardService;
import com.syrivel.im.home.Market;
import com.syrivel.im.home.activity.ChuRangXianWUActivity;
import com.syrivel.im.home.activity.LeiBieLiebiaoActivity;
import com.syrivel.im.home.activity.ShangPingXiangQingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.a.MarketApi;

/** Gen A's market tab: the stand-in's goods under the category header; search, publish and a goods open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MuchFragmentTest {
    private Market m;

    @Before
    public void setUp() throws Exception {
        m = new Market();
    }

    @After
    public void tearDown() throws Exception {
        m.stop();
    }

    @Test
    public void listsGoodsAndOpensSearchPublishAndDetail() {
        MarketApi.Goods g = m.goods("胶片相机", "120.00");
        m.signIn(m.buyer);
        // The static card service is set before MainActivity starts, built on the Robolectric
        // application context.
        AppContent.cardServicel = new CardService(RuntimeEnvironment.getApplication());
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        RecyclerView list = main.findViewById(R.id.duoduotuijianrecyclerview);
        // Item 0 is the header (banners and categories), which fills the screen; the goods follow it.
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == 2, 8000));
        // Row 1 has no view holder until it is scrolled into view, so the test scrolls and then
        // waits for one.
        list.scrollToPosition(1);
        assertTrue(Screens.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 3000));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("胶片相机", ((TextView) row.findViewById(R.id.tv_shangpinmiaoshu)).getText().toString());
        assertEquals("￥120.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());

        row.performClick();
        // The detail screen receives the goods id as the int extra "id"; -1 is returned only if
        // that extra is absent.
        assertEquals(g.id, Screens.next(ShangPingXiangQingActivity.class, 3000).getIntent().getIntExtra("id", -1));
        main.findViewById(R.id.ll_sousuo).performClick();
        Screens.next(LeiBieLiebiaoActivity.class, 3000);
        // Runs the main looper so the next click is taken.
        Screens.waitUntil(() -> true, 0);
        main.findViewById(R.id.image_fabu).performClick();
        Screens.next(ChuRangXianWUActivity.class, 3000);
    }
}
