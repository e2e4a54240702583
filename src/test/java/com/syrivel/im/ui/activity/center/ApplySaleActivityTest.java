/*
 * A buyer with a paid, shipped order asks for a partial refund. The test first checks that the
 * form rejects a submit with no refund type and an amount above the 45.00 paid. It then checks
 * that a valid amount of 20 closes the screen and records a new refund on the server's order.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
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
import stub.server.b.Market;

/** Gen B after-sale: the buyer of a shipped order asks for part of the money back, up to what was paid. */
@RunWith(RobolectricTestRunner.class)
public class ApplySaleActivityTest {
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
    public void asksForPartOfThePaidMoney() {
        Account seller = fx.user("13800000095", "卖家老陈", "111111", "0.00");
        Account buyer = fx.user("13800000096", "买家小吴", "123456", "100.00");
        // The goods cost 45.00 and the buyer's balance is 100.00, so the paid amount, and so the
        // refund limit, is 45.00.
        Market.Order o = fx.shipped(fx.paidOrder(buyer, fx.goods(seller, "电饭煲", "45.00"), fx.address(buyer, "小吴")));
        fx.signIn(buyer);

        ApplySaleActivity apply = Screens.start(ApplySaleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplySaleActivity.class).putExtra("orderNo", o.orderNo));
        TextView name = apply.findViewById(R.id.name);
        assertTrue(Screens.waitUntil(() -> "电饭煲".contentEquals(name.getText()), 5000));
        // The hint states the limit taken from the paid amount: 45.00.
        assertEquals("最大可退款金额45.00元", ((EditText) apply.findViewById(R.id.amount)).getHint().toString());
        apply.findViewById(R.id.submit).performClick();
        assertEquals("请选择退款类型", WalletFixture.toast());

        // Each empty wait in this test only lets the screen's repeat-click gate reopen, so the
        // next click is not dropped.
        Screens.waitUntil(() -> true, 0); // the click gate opens again
        apply.findViewById(R.id.type).performClick();
        Screens.waitUntil(() -> true, 0);
        // Confirming without scrolling accepts the picker's default entry, which is checked below
        // as the refund type.
        Screens.clickText(Screens.dialog("SinglePickerDialog").getWindow().getDecorView(), "确定");
        Screens.waitUntil(() -> true, 0);
        apply.findViewById(R.id.reason).performClick();
        // Waits for the reason picker's title, so the confirm below goes to the second dialog and
        // not to the type picker.
        assertTrue(Screens.waitUntil(() -> "请选择退款类型原因".equals(title()), 5000));
        Screens.clickText(Screens.dialog("SinglePickerDialog").getWindow().getDecorView(), "确定");
        assertEquals("仅退款", ((TextView) apply.findViewById(R.id.type)).getText().toString());
        assertEquals("不想要了", ((TextView) apply.findViewById(R.id.reason)).getText().toString());

        ((EditText) apply.findViewById(R.id.amount)).setText("50");
        Screens.waitUntil(() -> true, 0);
        apply.findViewById(R.id.submit).performClick();
        assertTrue(Screens.waitUntil(() -> "退款金额不能大于实付金额".equals(WalletFixture.toast()), 5000));
        ((EditText) apply.findViewById(R.id.amount)).setText("20");
        Screens.png(apply.getWindow().getDecorView(), "ApplySaleActivity");
        Screens.waitUntil(() -> true, 0);
        apply.findViewById(R.id.submit).performClick();
        assertTrue(Screens.waitUntil(apply::isFinishing, 5000));
        assertEquals("申请售后成功", WalletFixture.toast());
        // The refund is read straight off the server's order object: new status, price-only refund
        // type and the amount scaled to two decimals.
        assertEquals("newCreate", o.refund.status);
        assertEquals("refundPrice", o.refund.refundType);
        assertEquals("20.00", o.refund.refundPrice.toPlainString());
    }

    /**
     * Returns the title text of the latest dialog, or null when there is no dialog or it has no
     * title view, so a poll can call it before the dialog exists.
     */
    private static String title() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView t = d == null ? null : d.findViewById(R.id.title);
        return t == null ? null : t.getText().toString();
    }
}
