/*
 * Covers the seller's listings screen through its on-sale and off-shelf fragments, backed by a
 * Market that is created and stopped around each test. Goods are created on the server through
 * Market, and the test then acts on the rows. The test checks the same server-side goods objects
 * for price, status, deleted flag and logistics fields. The first test edits a price, takes an
 * item off the shelf and deletes it. The second checks that an item with paid shipping opens in
 * the editor with its logistics amount shown.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.home.Market;
import com.syrivel.im.personalcenter.fragment.ChuShouZhongFragment;
import com.syrivel.im.personalcenter.fragment.YiXiaJiaFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.a.MarketApi;

/** My listings: edit a price, take a goods item off the shelf, delete it from the off-shelf tab. */
@RunWith(RobolectricTestRunner.class)
public class WoDeFaBuActivityTest {
    /**
     * Market owns the server, the seller and buyer accounts and the market API used to seed goods.
     */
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
    public void editTakeOffAndDelete() {
        MarketApi.Goods lamp = m.goods("旧台灯", "35.00");
        MarketApi.Goods shelf = m.goods("书架", "80.00");
        m.signIn(m.seller);
        WoDeFaBuActivity mine = Screens.start(WoDeFaBuActivity.class, new Intent());
        RecyclerView onSale = Market.rows(mine, ChuShouZhongFragment.class, 2);
        // The lamp was created first yet sits in row 1, so the on-sale list is newest first and
        // row 0 is the shelf.
        assertEquals("旧台灯", ((TextView) onSale.getChildAt(1).findViewById(R.id.tv_shuoming)).getText().toString());

        Screens.clickText(onSale.getChildAt(1), "编辑");
        BianJiWoFaBuDeShangPingActivity edit = Screens.next(BianJiWoFaBuDeShangPingActivity.class, 3000);
        EditText price = edit.findViewById(R.id.et_danjia);
        // The editor loads the goods after opening, so the price field is polled; the category
        // text must also arrive with the load.
        assertTrue(Screens.waitUntil(() -> "35.00".contentEquals(price.getText()), 8000));
        assertEquals("相机", ((TextView) edit.findViewById(R.id.tv_fenlei)).getText().toString());
        price.setText("30");
        edit.findViewById(R.id.ll_xieyi).performClick();
        Screens.waitUntil(() -> true, 0);
        Screens.clickText(edit.getWindow().getDecorView(), "保存");
        // Typing 30 must be stored as a two-place price: goodsPrice.toPlainString() is compared
        // with 30.00, and the editor must have finished.
        assertTrue(Screens.waitUntil(() -> edit.isFinishing() && "30.00".equals(lamp.goodsPrice.toPlainString()), 8000));

        // Row 0 is the shelf; taking it off leaves one on-sale row and sets its server status to
        // 0.
        Screens.clickText(onSale.getChildAt(0), "下架");
        assertTrue(Screens.waitUntil(() -> onSale.getAdapter().getItemCount() == 1, 8000));
        assertEquals(0, shelf.status);

        mine.findViewById(R.id.rb2).performClick();
        // The off-shelf tab lists exactly the one item just taken down.
        RecyclerView off = Market.rows(mine, YiXiaJiaFragment.class, 1);
        Screens.clickText(off.getChildAt(0), "删除");
        assertTrue(Screens.waitUntil(() -> off.getAdapter().getItemCount() == 0, 8000));
        assertTrue(shelf.deleted);
        // Only the lamp is counted, so goodsOf leaves out goods flagged deleted.
        assertEquals(1, m.market.goodsOf(m.seller.uid).size());
    }

    @Test
    public void anItemWithPaidShippingShowsItsLogisticsAmount() {
        MarketApi.Goods lamp = m.goods("旧台灯", "35.00");
        // Delivery type 3 with a logistics price is set on the server object before the editor
        // loads it.
        lamp.deliveryType = 3;
        lamp.logisticsPrice = "8.00";
        m.signIn(m.seller);
        WoDeFaBuActivity mine = Screens.start(WoDeFaBuActivity.class, new Intent());
        RecyclerView onSale = Market.rows(mine, ChuShouZhongFragment.class, 1);
        Screens.clickText(onSale.getChildAt(0), "编辑");
        BianJiWoFaBuDeShangPingActivity edit = Screens.next(BianJiWoFaBuDeShangPingActivity.class, 3000);
        EditText amount = edit.findViewById(R.id.et_wuliujine);
        assertTrue(Screens.waitUntil(() -> "8.00".contentEquals(amount.getText()), 8000));
        // For this delivery type the logistics amount row must be shown, not just filled.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_wuliujine).getVisibility());
    }
}
