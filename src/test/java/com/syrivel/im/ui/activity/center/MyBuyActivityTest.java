/*
 * Drives the buyer's order list against a fixture-backed server. MarketFixture creates a seller's
 * goods, a funded buyer and a paid order, the buyer signs in, and the screen is started. The test
 * waits for the first row to bind and checks its fields. It then clicks the row's refund button,
 * confirms the tip dialog and waits for the row's status to change. The last check reads the
 * refund off the server-side order object, so the request must have reached the server rather than
 * only changed the row.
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
import com.syrivel.im.ui.MarketFixture;
import com.syrivel.im.ui.WalletFixture;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;
import stub.server.b.Market;

/** Gen B buyer's orders: a paid order not yet shipped is listed and its row asks for a refund. */
@RunWith(RobolectricTestRunner.class)
public class MyBuyActivityTest {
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
    public void asksForARefundOfThePaidOrder() {
        Account seller = fx.user("13800000061", "卖家阿明", "111111", "0.00");
        Account buyer = fx.user("13800000062", "买家阿芳", "123456", "60.00");
        Market.Order o = fx.paidOrder(buyer, fx.goods(seller, "电风扇", "35.00"), fx.address(buyer, "阿芳"));
        fx.signIn(buyer);

        MyBuyActivity bought = Screens.start(MyBuyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBuyActivity.class));
        RecyclerView list = bought.findViewById(R.id.goodList);
        // A name view exists inside the list only once the first page has come back and a row is
        // bound, so reading child 0 before that would give null.
        assertTrue(Screens.waitUntil(() -> list.findViewById(R.id.name) != null, 5000));
        View row = list.getChildAt(0);
        assertEquals("电风扇", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("卖家阿明", ((TextView) row.findViewById(R.id.trader_nickname)).getText().toString());
        assertEquals("待发货", ((TextView) row.findViewById(R.id.state)).getText().toString());
        assertEquals("¥35.00", ((TextView) row.findViewById(R.id.price)).getText().toString());
        Screens.png(bought.getWindow().getDecorView(), "MyBuyActivity");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the refresh header settles
        row.findViewById(R.id.shenqing).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.clickText(Screens.dialog("TipDialog").getWindow().getDecorView(), "确定");
        // The message carries the last toast and the server's refund record, so a timeout shows
        // whether the request failed or was never made. The row is looked up again on each poll
        // because the list may rebind and replace child 0.
        assertTrue("refund " + WalletFixture.toast() + " " + o.refund, Screens.waitUntil(() -> {
            TextView status = list.getChildAt(0) == null ? null : list.getChildAt(0).findViewById(R.id.status);
            return status != null && "已申请退款".contentEquals(status.getText()) && status.getVisibility() == View.VISIBLE;
        }, 5000));
        assertEquals("newCreate", o.refund.status);
    }
}
