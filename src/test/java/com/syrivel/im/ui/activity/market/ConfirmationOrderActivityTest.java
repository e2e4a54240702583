package com.syrivel.im.ui.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.MarketFixture;
import com.syrivel.im.ui.WalletFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;
import stub.server.b.Goods;
import stub.server.b.Market;

/** Gen B buying: from the goods page through the order to paying from the balance. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationOrderActivityTest {
    private MarketFixture fx;
    private Account seller;
    private Account buyer;

    @Before
    public void setUp() throws Exception {
        fx = new MarketFixture();
        seller = fx.user("13800000031", "卖家老王", "111111", "0.00");
        buyer = fx.user("13800000032", "买家小李", "123456", "100.00");
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void buysGoodsAndPaysFromTheBalance() {
        Goods g = fx.goods(seller, "二手相机", "30.50");
        fx.address(buyer, "小李");
        fx.signIn(buyer);
        GoodsDetailsActivity details = Screens.start(GoodsDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("goodsId", g.id));
        assertTrue(Screens.waitUntil(() -> details.findViewById(R.id.lay_buy).getVisibility() == View.VISIBLE, 5000));
        details.findViewById(R.id.buy).performClick();

        ConfirmationOrderActivity order = Screens.next(ConfirmationOrderActivity.class, 5000);
        TextView receiver = order.findViewById(R.id.receive_name);
        assertTrue(Screens.waitUntil(() -> "小李".contentEquals(receiver.getText()), 5000));
        TextView way = order.findViewById(R.id.title);
        assertTrue(Screens.waitUntil(() -> way.getText().toString().contains("100.00"), 5000));
        Screens.png(order.getWindow().getDecorView(), "ConfirmationOrderActivity");
        Screens.waitUntil(() -> false, 1100);
        order.findViewById(R.id.sure).performClick();
        assertTrue("pay sheet " + WalletFixture.toast(), Screens.waitUntil(() -> WalletFixture.latestPopup() != null, 5000));
        WalletFixture.enterPayPwd("123456");

        PaySuccessActivity done = Screens.next(PaySuccessActivity.class, 5000);
        Market.Order paid = fx.server.market().orders.values().iterator().next();
        assertEquals(paid.orderNo, ((TextView) done.findViewById(R.id.order_no)).getText().toString());
        assertEquals("零钱", ((TextView) done.findViewById(R.id.type)).getText().toString());
        assertEquals("¥30.50", ((TextView) done.findViewById(R.id.goods_price)).getText().toString());
        assertEquals("dfh", paid.status);
        assertEquals("69.50", buyer.balance);
        assertEquals("sold", g.goodsStatus);
    }
}
