/*
 * Exercises the order detail and deliver screens through an order's life on the fixture server,
 * switching the signed-in account between the seller and buyer created in setUp. One test ships a
 * paid order without a courier and has the buyer confirm receipt. One views a completed courier
 * order's trace, one resumes the seller's screen after the order ships elsewhere, and one confirms
 * shipping before the order detail has loaded. Server state is read back from the shared
 * Market.Order and Account objects, so the assertions check what reached the server and not only
 * the screen.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;
import com.syrivel.im.ui.MarketFixture;
import com.syrivel.im.ui.WalletFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;

import stub.server.b.Account;
import stub.server.b.Goods;
import stub.server.b.Market;
import stub.server.b.Store;

/** Gen B order detail: the seller ships a paid order, the buyer confirms receipt and the seller is paid; a received courier order lists its trace. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {
    private MarketFixture fx;
    /**
     * Both accounts are recreated for every test; the buyer starts with 50.00 and the seller with
     * 0.00, which the payout check relies on.
     */
    private Account seller;
    private Account buyer;

    @Before
    public void setUp() throws Exception {
        fx = new MarketFixture();
        seller = fx.user("13800000041", "卖家老张", "111111", "0.00");
        buyer = fx.user("13800000042", "买家小赵", "123456", "50.00");
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    /**
     * Starts the detail screen for an order and returns only once the status text is non-empty,
     * meaning the detail answer has been bound.
     */
    private OrderDetailsActivity open(Market.Order o) {
        OrderDetailsActivity details = Screens.start(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderNo", o.orderNo));
        TextView status = details.findViewById(R.id.tv_order_status);
        assertTrue(Screens.waitUntil(() -> status.getText().length() > 0, 5000));
        return details;
    }

    @Test
    public void sellerShipsAndBuyerConfirmsReceipt() {
        Goods g = fx.goods(seller, "旧台灯", "20.00");
        Market.Order o = fx.paidOrder(buyer, g, fx.address(buyer, "小赵"));

        fx.signIn(seller);
        OrderDetailsActivity sold = open(o);
        assertEquals("待发货", ((TextView) sold.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals("小赵", ((TextView) sold.findViewById(R.id.receive_name)).getText().toString());
        sold.findViewById(R.id.deliver).performClick();
        DeliverActivity deliver = Screens.next(DeliverActivity.class, 5000);
        TextView goodsName = deliver.findViewById(R.id.name);
        assertTrue(Screens.waitUntil(() -> "旧台灯".contentEquals(goodsName.getText()), 5000));
        // Choosing no courier hides the logistics fields, so confirming needs no tracking number.
        deliver.findViewById(R.id.not_logistics).performClick();
        assertEquals(View.GONE, deliver.findViewById(R.id.lay_logistics).getVisibility());
        shadowOf(Looper.getMainLooper()).idle(); // the click gate opens again
        deliver.findViewById(R.id.confirm).performClick();
        assertTrue("deliver " + WalletFixture.toast(), Screens.waitUntil(deliver::isFinishing, 5000));
        assertTrue(Screens.waitUntil(() -> "发货成功".equals(WalletFixture.toast()), 5000));
        // The server's order moves to dsh once shipped, and the buyer's screen below then shows it
        // as waiting for receipt.
        assertEquals("dsh", o.status);

        fx.signIn(buyer);
        OrderDetailsActivity bought = open(o);
        assertEquals("待收货", ((TextView) bought.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals(View.VISIBLE, bought.findViewById(R.id.sure).getVisibility());
        bought.findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.clickText(Screens.dialog("TipDialog").getWindow().getDecorView(), "确定");
        assertTrue("receipt " + WalletFixture.toast(), Screens.waitUntil(bought::isFinishing, 5000));
        assertTrue(Screens.waitUntil(() -> "确认收货成功".equals(WalletFixture.toast()), 5000));
        assertEquals("jycg", o.status);
        // Confirming receipt credits the seller with the goods price: 0.00 plus 20.00 gives 20.00.
        assertEquals("20.00", seller.balance);
    }

    @Test
    public void aReceivedCourierOrderShowsItsTrace() {
        Market.Order o = fx.shipped(fx.paidOrder(buyer, fx.goods(seller, "旧台灯", "20.00"), fx.address(buyer, "小赵")));
        // Status and completion time are set directly on the server's order, marking it received
        // without going through the screens.
        o.status = "jycg";
        o.completeTime = Store.now();
        fx.signIn(buyer);
        OrderDetailsActivity done = open(o);
        assertEquals("顺丰速运（SF1000001）", ((TextView) done.findViewById(R.id.logistics)).getText().toString());
        // both trace entries show on one screen
        RecyclerView trace = done.findViewById(R.id.logistics_list);
        assertTrue(Screens.waitUntil(() -> trace.getChildCount() == 2, 5000));
        assertTrue(((TextView) trace.getChildAt(0).findViewById(R.id.text)).getText().toString().endsWith(" 已签收"));
        // The trace lists the newest entry first, with the signed-for entry above the pickup
        // entry.
        assertTrue(((TextView) trace.getChildAt(1).findViewById(R.id.text)).getText().toString().endsWith(" 顺丰速运 已揽收，运单号 SF1000001"));
    }

    @Test
    public void shownAgainAfterShippingTheSellerHasNoShipButton() {
        Market.Order o = fx.paidOrder(buyer, fx.goods(seller, "旧台灯", "20.00"), fx.address(buyer, "小赵"));
        fx.signIn(seller);
        // The screen is built with an ActivityController instead of Screens.start so the test can
        // pause and resume the same screen later.
        ActivityController<OrderDetailsActivity> screen = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderNo", o.orderNo)).setup();
        OrderDetailsActivity sold = screen.get();
        TextView status = sold.findViewById(R.id.tv_order_status);
        assertTrue(Screens.waitUntil(() -> "待发货".contentEquals(status.getText()), 5000));
        assertEquals(View.VISIBLE, sold.findViewById(R.id.deliver).getVisibility());
        Screens.waitUntil(() -> false, 300); // the load on resume answers too

        fx.shipped(o);
        // Resuming reloads the detail, so the shipped state set on the server shows without
        // restarting the screen. The seller's action bar is then hidden and the logistics section
        // appears.
        screen.pause().resume();
        assertTrue(Screens.waitUntil(() -> "已发货".contentEquals(status.getText()), 5000));
        assertEquals(View.GONE, sold.findViewById(R.id.deliver).getVisibility());
        assertEquals(View.GONE, sold.findViewById(R.id.refund).getVisibility());
        assertEquals(View.GONE, sold.findViewById(R.id.lay_bottom).getVisibility());
        assertEquals(View.VISIBLE, sold.findViewById(R.id.lay_logistics).getVisibility());
    }

    @Test
    public void shippingConfirmedBeforeTheOrderArrivesWaitsForIt() {
        Market.Order o = fx.paidOrder(buyer, fx.goods(seller, "旧台灯", "20.00"), fx.address(buyer, "小赵"));
        fx.signIn(seller);
        // Holds the first detail answer until it is released, so the confirm click below lands
        // while the screen has no order yet.
        CountDownLatch details = SessionB.holdAnswer(fx.server, "GET", "/app/trade/order/detail/{orderNo}", 1);
        DeliverActivity deliver = Screens.start(DeliverActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeliverActivity.class).putExtra("orderNo", o.orderNo));
        deliver.findViewById(R.id.not_logistics).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the click gate opens again
        deliver.findViewById(R.id.confirm).performClick();
        details.countDown();
        TextView goodsName = deliver.findViewById(R.id.name);
        assertTrue(Screens.waitUntil(() -> "旧台灯".contentEquals(goodsName.getText()), 5000));
        // When the held detail finally shows, the order on the server is still waiting to ship, so
        // the early confirm did not ship it.
        assertEquals("dfh", o.status);
        assertEquals("广东省深圳市南山区科技园1号", ((TextView) deliver.findViewById(R.id.receive_address)).getText().toString());
    }
}
