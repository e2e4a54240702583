/*
 * Tests the after-sale detail screen from both sides of one order. setUp builds a seller, a buyer
 * holding 100.00, a paid and shipped order for a 60.00 item, and a 15.00 refund request. Each test
 * opens the screen as the seller and answers the request, then checks the order's refund record
 * and the balances. The open helper signs in the given account before starting the screen, so the
 * layout shown depends on who is signed in.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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

/** Gen B refund detail: the seller answers the buyer's after-sale request, with a reason when refusing. */
@RunWith(RobolectricTestRunner.class)
public class SaleDetailsActivityTest {
    private MarketFixture fx;
    private Account seller;
    private Account buyer;
    /**
     * Both tests read the refund status and order status from this same object after the screen
     * has acted.
     */
    private Market.Order order;

    @Before
    public void setUp() throws Exception {
        fx = new MarketFixture();
        seller = fx.user("13800000097", "卖家老孙", "111111", "0.00");
        buyer = fx.user("13800000098", "买家小郑", "123456", "100.00");
        // The goods are bought and paid, then shipped, so the after-sale request applies to an
        // order that has already been shipped.
        order = fx.shipped(fx.paidOrder(buyer, fx.goods(seller, "吸尘器", "60.00"), fx.address(buyer, "小郑")));
        fx.afterSale(order, "15.00", "质量问题");
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    /**
     * Waits until the item name shows, so callers touch the screen only after the order detail has
     * loaded.
     */
    private SaleDetailsActivity open(Account who) {
        fx.signIn(who);
        SaleDetailsActivity screen = Screens.start(SaleDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaleDetailsActivity.class).putExtra("orderNo", order.orderNo));
        TextView name = screen.findViewById(R.id.name);
        assertTrue(Screens.waitUntil(() -> "吸尘器".contentEquals(name.getText()), 5000));
        return screen;
    }

    @Test
    public void sellerRefusesWithAReason() {
        SaleDetailsActivity details = open(seller);
        assertEquals(View.VISIBLE, details.findViewById(R.id.laySeller).getVisibility());
        assertTrue(((TextView) details.findViewById(R.id.tip)).getText().toString().startsWith("买家已申请售后，请处理"));
        View records = details.findViewById(R.id.recordList);
        assertTrue(Screens.waitUntil(() -> Screens.shows(records, "退款状态：已申请退款"), 5000));
        Screens.png(details.getWindow().getDecorView(), "SaleDetailsActivity");

        details.findViewById(R.id.refuse).performClick();
        Screens.waitUntil(() -> true, 0); // the click gate opens again
        Dialog audit = Screens.dialog("AuditRefundDialog");
        // Confirming with an empty reason must be refused with a toast, and the dialog stays open
        // for a retry.
        audit.findViewById(R.id.confirm).performClick();
        assertEquals("请填写拒绝理由", WalletFixture.toast());
        ((EditText) audit.findViewById(R.id.edit_content)).setText("商品完好，不予退款");
        // The counter shows the characters typed against a 200 limit, and the nine-character
        // reason gives "9/200".
        assertEquals("9/200", ((TextView) audit.findViewById(R.id.num)).getText().toString());
        Screens.waitUntil(() -> true, 0);
        audit.findViewById(R.id.confirm).performClick();
        // A successful refusal closes the detail screen.
        assertTrue(Screens.waitUntil(details::isFinishing, 5000));
        assertEquals("已拒绝退款", WalletFixture.toast());
        assertEquals("refuse", order.refund.status);

        // Reopened as the buyer, the screen shows the buyer's layout, the after-sale button and
        // the seller's reason in the record list.
        SaleDetailsActivity mine = open(buyer);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.layBuyer).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.sale).getVisibility());
        View answer = mine.findViewById(R.id.recordList);
        assertTrue(Screens.waitUntil(() -> Screens.shows(answer, "退款说明：商品完好，不予退款"), 5000));
        assertTrue(Screens.shows(answer, "退款状态：卖家拒绝退款申请"));
    }

    @Test
    public void sellerAgreesAndTheBuyerIsRefunded() {
        SaleDetailsActivity details = open(seller);
        details.findViewById(R.id.agree).performClick();
        Screens.waitUntil(() -> true, 0);
        Screens.clickText(Screens.dialog("TipDialog").getWindow().getDecorView(), "确定");
        assertTrue(Screens.waitUntil(details::isFinishing, 5000));
        assertEquals("退款成功", WalletFixture.toast());
        assertEquals("success", order.refund.status);
        // The buyer had 100.00, paid 60.00 and gets 15.00 back, so 40.00 + 15.00 = 55.00. The
        // seller, starting at 0.00, keeps 60.00 − 15.00 = 45.00.
        assertEquals("55.00", buyer.balance);
        assertEquals("45.00", seller.balance);
        // The order's own status also changes once the refund succeeds.
        assertEquals("jycg", order.status);
    }
}
