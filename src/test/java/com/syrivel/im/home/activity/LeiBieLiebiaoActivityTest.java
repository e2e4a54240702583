/*
 * Walks the category list screen with real RecyclerView rows against the Market's server: it seeds
 * goods, starts the list for category 1, toggles the price sort twice, searches by keyword, opens
 * a goods detail and from there the seller's shop, checking text in each screen's views. Two
 * shorter tests start single screens and check that a tap finishes them. Screens.start,
 * Screens.next and Screens.waitUntil move between screens and poll the UI until each expected
 * state appears or the timeout passes; a Market is created before and stopped after each test.
 */
package com.syrivel.im.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.home.Market;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.a.MarketApi;

/** A category's goods, sorted and searched; a goods item opens, and from it the seller's shop. */
@RunWith(RobolectricTestRunner.class)
public class LeiBieLiebiaoActivityTest {
    private Market m;

    @Before
    public void setUp() throws Exception {
        m = new Market();
    }

    @After
    public void tearDown() throws Exception {
        m.stop();
    }

    /**
     * Reads the description of the i-th attached child view, not the i-th adapter item, so it only
     * sees rows currently laid out.
     */
    private static String name(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_shangpinmiaoshu)).getText().toString();
    }

    @Test
    public void categoryListSortsSearchesAndOpensTheShop() {
        m.goods("旧台灯", "35.00");
        m.goods("胶片相机", "120.00");
        // A third goods for the same seller under another category id (9): it stays out of
        // category 1's list but still counts toward the seller's total of 3 on the detail and shop
        // screens.
        m.market.publish(m.seller.uid, 9, "羊毛衫", "50.00", 1);
        // The seller's wallet gets a real name before the shop is opened; the shop header is later
        // expected to show the certified label.
        m.server.ledger().wallet(m.seller.uid).realName = "王五";
        m.signIn(m.buyer);

        // 数码 (main category 1) holds both goods of its sub category 相机, newest first.
        LeiBieLiebiaoActivity list = Screens.start(LeiBieLiebiaoActivity.class, new Intent().putExtra("type_id", 1));
        RecyclerView rows = list.findViewById(R.id.duoduotuijianrecyclerview);
        assertTrue(Screens.waitUntil(() -> rows.getChildCount() == 2 && "胶片相机".equals(name(rows, 0)), 8000));
        // The first tap on the price sort still leaves the 120.00 camera on top, the second puts
        // the 35.00 lamp first, so the two taps flip between price orders.
        list.findViewById(R.id.rl_jiage).performClick();
        assertTrue(Screens.waitUntil(() -> "胶片相机".equals(name(rows, 0)), 8000));
        // Lets the main looper run once so the click binding accepts the next tap.
        Screens.waitUntil(() -> true, 0);
        list.findViewById(R.id.rl_jiage).performClick();
        assertTrue(Screens.waitUntil(() -> "旧台灯".equals(name(rows, 0)), 8000));

        EditText search = list.findViewById(R.id.et_sousuo);
        search.setText("相机");
        // The search runs on an ENTER key-up; the keyword narrows the two rows to the camera
        // alone.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(Screens.waitUntil(() -> rows.getChildCount() == 1 && "胶片相机".equals(name(rows, 0)), 8000));

        rows.getChildAt(0).performClick();
        // Screens.next waits up to 3000 ms for the detail activity that the row tap started.
        ShangPingXiangQingActivity detail = Screens.next(ShangPingXiangQingActivity.class, 3000);
        View root = detail.getWindow().getDecorView();
        // The on-sale count is 3 because it includes the goods published under the other category.
        assertTrue(Screens.waitUntil(() -> "3".contentEquals(((TextView) root.findViewById(R.id.tv_zaishoubaibeishuliang)).getText()), 8000));
        root.findViewById(R.id.ll_dianpuxiangqing).performClick();

        DianPuXiangQingActivity shop = Screens.next(DianPuXiangQingActivity.class, 3000);
        RecyclerView goods = shop.findViewById(R.id.recyclerview);
        // The header (seller, counts) and the three goods on sale.
        assertTrue(Screens.waitUntil(() -> goods.getAdapter().getItemCount() == 4, 8000));
        // Child 0 is the header row, placed by the adapter before the three goods.
        View header = goods.getChildAt(0);
        assertEquals("卖家小王", ((TextView) header.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("3", ((TextView) header.findViewById(R.id.tv_zaishoubaobeishuliang)).getText().toString());
        assertEquals("已认证", ((TextView) header.findViewById(R.id.tv_shifourenzheng)).getText().toString());
    }

    /** The orphan picture screen shows one goods picture; back closes it. */
    @Test
    public void pictureScreenCloses() {
        MarketApi.Goods g = m.goods("旧台灯", "35.00");
        m.signIn(m.buyer);
        // The picture URL is the goods' first image as the market stored it.
        ShangPingTuPianXianShiActivity picture = Screens.start(ShangPingTuPianXianShiActivity.class,
                new Intent().putExtra("url", g.firstImg.get(0)));
        picture.findViewById(R.id.image_datu).performClick();
        // ButterKnife lets the next tap through once the main looper runs.
        Screens.waitUntil(() -> true, 0);
        assertTrue(picture.isFinishing());
    }

    /** The orphan "bought" screen: back closes it. */
    @Test
    public void boughtScreenCloses() {
        m.signIn(m.buyer);
        GouMaiShangPingChengGongActivity done = Screens.start(GouMaiShangPingChengGongActivity.class, new Intent());
        done.findViewById(R.id.image_fanhui).performClick();
        // Runs the main looper after the tap before isFinishing is checked, as in
        // pictureScreenCloses.
        Screens.waitUntil(() -> true, 0);
        assertTrue(done.isFinishing());
    }
}
