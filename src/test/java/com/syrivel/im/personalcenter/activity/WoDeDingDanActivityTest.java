/*
 * Runs the after-sale order flows between the seller and the buyer that Market sets up, with one
 * order for a 35.00 item placed before each test. Each flow signs in as one side, acts through the
 * order list fragments, then signs in as the other side. Results are checked in three places: the
 * shared MarketApi.Order object whose status the server updates, the ledger balances, and the rows
 * the screens redraw. The order and goods objects are the server's own, so tests can also set a
 * status on them directly before a screen loads.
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
import com.syrivel.im.personalcenter.fragment.WoDeDingDanDaiChuLiFragment;
import com.syrivel.im.personalcenter.fragment.WoDeDingDanQuanBuFragment;
import com.syrivel.im.personalcenter.fragment.WoDeDingDanShouHouFragment;
import com.syrivel.im.personalcenter.fragment.WoMaiDaoDeDaiShouHuoFragment;
import com.syrivel.im.personalcenter.fragment.WoMaiDaoDeQuanBuFragment;
import com.syrivel.im.personalcenter.fragment.WoMaiDaoDeTuiKuanFragment;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.MarketApi;

/** After the sale: the seller ships, the buyer receives (the seller is paid), or asks a refund the seller grants. */
@RunWith(RobolectricTestRunner.class)
public class WoDeDingDanActivityTest {
    /**
     * Market owns the server, the seller and buyer accounts and the market API; it is stopped
     * after each test.
     */
    private Market m;
    /**
     * The server's order object itself, so its status field shows server-side changes without
     * reloading.
     */
    private MarketApi.Order order;

    @Before
    public void setUp() throws Exception {
        m = new Market();
        MarketApi.Goods g = m.goods("旧台灯", "35.00");
        order = m.market.placeOrder(m.buyer.uid, g.id, "重庆市渝中区解放碑1号", "张三", "13800000202");
    }

    @After
    public void tearDown() throws Exception {
        m.stop();
    }

    /**
     * Reads the text of a TextView found by id under any row or window root; it fails with a
     * ClassCastException if that view is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void sellerShipsAndBuyerReceives() {
        m.signIn(m.seller);
        WoDeDingDanActivity sales = Screens.start(WoDeDingDanActivity.class, new Intent());
        // Market.rows waits until the given fragment's list shows the expected number of rows,
        // here the single placed order.
        RecyclerView all = Market.rows(sales, WoDeDingDanQuanBuFragment.class, 1);
        assertEquals("￥35.00", text(all.getChildAt(0), R.id.tv_jiage));
        // rb2 switches the sales screen to its pending tab, where the ship action is offered.
        sales.findViewById(R.id.rb2).performClick();
        RecyclerView pending = Market.rows(sales, WoDeDingDanDaiChuLiFragment.class, 1);
        Screens.clickText(pending.getChildAt(0), "去发货");

        // The shipping form is filled with the order's delivery address, which shows the order id
        // reached it.
        FaHuoActivity ship = Screens.next(FaHuoActivity.class, 3000);
        assertEquals("重庆市渝中区解放碑1号", text(ship.getWindow().getDecorView(), R.id.tv_dizhi));
        ship.findViewById(R.id.rb1).performClick();
        ((EditText) ship.findViewById(R.id.et_tianxiewuliu)).setText("顺丰速运");
        ((EditText) ship.findViewById(R.id.et_wuliudanhao)).setText("SF1234567890");
        Screens.clickText(ship.getWindow().getDecorView(), "确认发货");
        // Shipping only counts once the form finishes, and only then is the status expected to be
        // TO_RECEIVE.
        assertTrue(Screens.waitUntil(ship::isFinishing, 8000));
        assertEquals(MarketApi.TO_RECEIVE, order.status);

        m.signIn(m.buyer);
        WoMaiDaoDeActivity bought = Screens.start(WoMaiDaoDeActivity.class, new Intent());
        bought.findViewById(R.id.rb2).performClick();
        RecyclerView toReceive = Market.rows(bought, WoMaiDaoDeDaiShouHuoFragment.class, 1);
        Screens.clickText(toReceive.getChildAt(0), "确认收货");
        // Confirming receipt is asynchronous; the row's success marker becoming visible is the
        // signal that the server has answered.
        assertTrue(Screens.waitUntil(() -> toReceive.getChildAt(0).findViewById(R.id.tv_jiaoyichenggong).getVisibility() == View.VISIBLE, 8000));
        assertEquals(MarketApi.DONE, order.status);
        // The seller is credited the full 35.00 only when the buyer confirms receipt, not when the
        // item ships.
        assertEquals(new BigDecimal("35.00"), m.server.ledger().wallet(m.seller.uid).balance);

        // A zero-timeout wait whose result is ignored, run once before the row is clicked.
        Screens.waitUntil(() -> true, 0);
        toReceive.getChildAt(0).performClick();
        DingDanXiangQingActivity detail = Screens.next(DingDanXiangQingActivity.class, 3000);
        View root = detail.getWindow().getDecorView();
        // The detail screen loads the order after it opens, so the status text is polled. The
        // courier line then joins the name and tracking number entered while shipping with "; ".
        assertTrue(Screens.waitUntil(() -> "交易成功".equals(text(root, R.id.tv_fahuozhuangtai)), 8000));
        assertEquals("顺丰速运; SF1234567890", text(root, R.id.tv_kuaidi));
        assertEquals("卖家昵称: 卖家小王", text(root, R.id.tv_maijianicheng));
    }

    @Test
    public void refundGrantedGivesTheMoneyBack() {
        m.signIn(m.buyer);
        WoMaiDaoDeActivity bought = Screens.start(WoMaiDaoDeActivity.class, new Intent());
        RecyclerView all = Market.rows(bought, WoMaiDaoDeQuanBuFragment.class, 1);
        Screens.clickText(all.getChildAt(0), "申请退款");
        // Applying for a refund is asynchronous; the row's refund label and the server status must
        // both move to the refunding state.
        assertTrue(Screens.waitUntil(() -> "退款中".equals(text(all.getChildAt(0), R.id.tv_tuikuanzhong)), 8000));
        assertEquals(MarketApi.REFUNDING, order.status);

        m.signIn(m.seller);
        WoDeDingDanActivity sales = Screens.start(WoDeDingDanActivity.class, new Intent());
        // rb3 is the seller's after-sale tab, where refunding orders are listed for the seller to
        // grant.
        sales.findViewById(R.id.rb3).performClick();
        RecyclerView afterSale = Market.rows(sales, WoDeDingDanShouHouFragment.class, 1);
        Screens.clickText(afterSale.getChildAt(0), "同意退款");
        assertTrue(Screens.waitUntil(() -> "退款成功".equals(text(afterSale.getChildAt(0), R.id.tv_jyanjuan)), 8000));
        // After the grant the buyer's ledger balance must be exactly 100.00 and the goods stock
        // back at 1, so the grant touches both the wallet and the goods.
        assertEquals(new BigDecimal("100.00"), m.server.ledger().wallet(m.buyer.uid).balance);
        assertEquals(1, m.market.goods(order.gid).stock);

        m.signIn(m.buyer);
        WoMaiDaoDeActivity again = Screens.start(WoMaiDaoDeActivity.class, new Intent());
        again.findViewById(R.id.rb3).performClick();
        // The buyer's refund tab must show the finished refund too, so the state is read from the
        // server and not kept by the earlier screen.
        RecyclerView refunds = Market.rows(again, WoMaiDaoDeTuiKuanFragment.class, 1);
        assertEquals("退款成功", text(refunds.getChildAt(0), R.id.tv_tuikuanzhong));
    }

    @Test
    public void copyOnAnOrderThatDidNotLoadCopiesNothing() {
        m.signIn(m.buyer);
        // An order id that does not exist makes the detail screen show its not-found toast after
        // the load fails.
        DingDanXiangQingActivity detail = Screens.start(DingDanXiangQingActivity.class, new Intent().putExtra("order_id", "999999"));
        assertTrue(Screens.waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()), 8000));
        detail.findViewById(R.id.tv_fuzhi).performClick();
        // Tapping copy on an order that never loaded must not copy or toast anything new, so the
        // latest toast is still the not-found one.
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoQuickDeletesRemoveBothOrders() {
        // Both orders are marked DONE directly on the server objects before the screen loads, so
        // the list starts with two finished rows.
        order.status = MarketApi.DONE;
        MarketApi.Goods g = m.goods("旧相机", "50.00");
        m.market.placeOrder(m.buyer.uid, g.id, "重庆市渝中区解放碑1号", "张三", "13800000202").status = MarketApi.DONE;
        m.signIn(m.seller);
        WoDeDingDanActivity sales = Screens.start(WoDeDingDanActivity.class, new Intent());
        RecyclerView all = Market.rows(sales, WoDeDingDanQuanBuFragment.class, 2);
        // The two deletes are clicked back to back with no wait between them, so the second is
        // sent while the first may still be in flight; both rows must still disappear.
        all.getChildAt(0).findViewById(R.id.tv_shanchu).performClick();
        all.getChildAt(1).findViewById(R.id.tv_shanchu).performClick();
        assertTrue(Screens.waitUntil(() -> all.getAdapter().getItemCount() == 0, 8000));
    }
}
