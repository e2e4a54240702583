/*
 * Drives the pay-success screen under Robolectric against the stub market server that the fixture
 * builds in setUp and stops in tearDown. The first test creates a paid order on the server and
 * signs in the buyer. It then starts the screen with an OrderEntity filled the way a payment
 * answer fills it, checks the receipt fields, and follows the details button to the order details
 * screen, where it waits for the order's status. The second test starts the screen with no extra
 * and expects it to close.
 */
package com.syrivel.im.ui.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.OrderEntity;
import com.syrivel.im.ui.MarketFixture;
import com.syrivel.im.ui.activity.center.OrderDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;
import stub.server.b.Market;

/** Gen B pay success: the paid order's receipt opens the order it was paid for. */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest {
    private MarketFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new MarketFixture();
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void receiptOpensThePaidOrder() {
        // The buyer's balance of 50.00 covers the 12.00 goods; the seller needs no balance.
        Account seller = fx.user("13800000099", "卖家老何", "111111", "0.00");
        Account buyer = fx.user("13800000100", "买家小林", "123456", "50.00");
        // paidOrder leaves the order already paid on the server, so the details screen can later
        // load a paid status for it.
        Market.Order o = fx.paidOrder(buyer, fx.goods(seller, "收音机", "12.00"), fx.address(buyer, "小林"));
        fx.signIn(buyer);
        // Only the fields the receipt reads are filled; orderNo is what ties this entity to the
        // server order.
        OrderEntity paid = new OrderEntity(); // as the pay answer brings it
        paid.orderNo = o.orderNo;
        paid.sellerNickName = seller.nickName;
        paid.realPayPrice = "12.00";
        paid.payType = "bankCardPay";
        paid.payTime = o.payTime;

        PaySuccessActivity done = Screens.start(PaySuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class).putExtra("orderEntity", paid));
        // The goods_name view shows the seller's nickname here, not the goods title.
        assertEquals("卖家老何", ((TextView) done.findViewById(R.id.goods_name)).getText().toString());
        // The raw payType code is not shown as is; the screen renders a display label for it.
        assertEquals("银行卡", ((TextView) done.findViewById(R.id.type)).getText().toString());
        assertEquals(o.payTime, ((TextView) done.findViewById(R.id.time)).getText().toString());
        done.findViewById(R.id.details).performClick();
        // Screens.next waits up to 5000 ms for the screen the click starts.
        OrderDetailsActivity details = Screens.next(OrderDetailsActivity.class, 5000);
        TextView status = details.findViewById(R.id.tv_order_status);
        // The status arrives asynchronously from the server, so it is polled for up to 5000 ms.
        assertTrue(Screens.waitUntil(() -> "待发货".contentEquals(status.getText()), 5000));
    }

    @Test
    public void withoutAnOrderThePageCloses() {
        PaySuccessActivity done = Screens.start(PaySuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class));
        // Without an orderEntity extra, the screen finishes as soon as it is started.
        assertTrue(done.isFinishing());
    }
}
