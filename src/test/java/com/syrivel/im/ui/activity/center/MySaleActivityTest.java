/*
 * Checks the seller's order list. A paid order is created for one of two listed goods, so only
 * that order appears and the unsold goods do not. The test reads the row's goods name, buyer
 * nickname, waiting-to-ship status and price. It then clicks the deliver button and checks the
 * next screen for the order number and for the receiver name loaded from the order's address.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.MarketFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;
import stub.server.b.Market;

/** Gen B seller's orders: a paid order waits for shipping and its row opens the deliver page. */
@RunWith(RobolectricTestRunner.class)
public class MySaleActivityTest {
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
    public void listsThePaidOrderToShip() {
        Account seller = fx.user("13800000051", "卖家阿强", "111111", "0.00");
        Account buyer = fx.user("13800000052", "买家阿珍", "123456", "80.00");
        Market.Order o = fx.paidOrder(buyer, fx.goods(seller, "书架", "45.00"), fx.address(buyer, "阿珍"));
        // This second listing has no order, and the count check below proves it is left out of the
        // sales list.
        fx.goods(seller, "椅子", "15.00");
        fx.signIn(seller);

        MySaleActivity sales = Screens.start(MySaleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySaleActivity.class));
        RecyclerView list = sales.findViewById(R.id.goodList);
        assertTrue(Screens.waitUntil(() -> list.findViewById(R.id.name) != null, 5000));
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("书架", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("买家阿珍", ((TextView) row.findViewById(R.id.trader_nickname)).getText().toString());
        assertEquals("待发货", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("¥45.00", ((TextView) row.findViewById(R.id.price)).getText().toString());
        Screens.png(sales.getWindow().getDecorView(), "MySaleActivity");

        row.findViewById(R.id.deliver).performClick();
        // The deliver page gets the order number as an intent extra and loads the receiver from
        // the server, which is why the test waits for the name.
        DeliverActivity deliver = Screens.next(DeliverActivity.class, 5000);
        assertEquals(o.orderNo, deliver.getIntent().getStringExtra("orderNo"));
        TextView receiver = deliver.findViewById(R.id.receive_name);
        assertTrue(Screens.waitUntil(() -> "阿珍".contentEquals(receiver.getText()), 5000));
    }
}
