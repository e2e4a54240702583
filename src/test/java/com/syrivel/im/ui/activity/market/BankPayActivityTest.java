/*
 * Drives a recharge end to end against the stub server held by a WalletFixture. A signed-in
 * account with a 5.00 balance enters 100 on the recharge screen while the ledger's aliPayH5 switch
 * is on, then taps pay. The next screen, BankPayActivity, must render HTML naming the new trade
 * and its pay URL. The trade is read back as the ledger's first trade, so the test relies on a
 * fresh ledger per fixture. Leaving the page through its back view must finish it with payStatus
 * 2, keep the trade unpaid and leave the balance unchanged.
 */
package com.syrivel.im.ui.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.WalletFixture;
import com.syrivel.im.ui.activity.center.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stub.server.b.Account;
import stub.server.b.WalletLedger;

/** Gen B H5 pay page: a recharge through Alipay H5 opens the channel's page; leaving it reports unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BankPayActivityTest {
    private WalletFixture fx;

    @Before
    public void setUp() throws Exception {
        // A new fixture per test gives each test its own stub server and ledger, and tearDown
        // stops it.
        fx = new WalletFixture();
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void rechargeThroughAlipayShowsThePayPageAndLeavesItUnpaid() {
        Account a = fx.user("13800000081", "小韩", "123456", "5.00");
        // Set before sign-in and before the recharge screen starts, so everything the screen loads
        // comes from a ledger with this switch on.
        fx.server.ledger().aliPayH5 = true;
        fx.signIn(a);
        RechargeActivity recharge = Screens.start(RechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class));
        View amounts = recharge.findViewById(R.id.amountList);
        // Waits up to 10000 ms for the amount list to offer 100元 and for a second view to become
        // visible before the amount is typed.
        assertTrue(Screens.waitUntil(() -> Screens.shows(amounts, "100元")
                && recharge.findViewById(2131231248).getVisibility() == View.VISIBLE, 10000));
        ((EditText) recharge.findViewById(R.id.amount)).setText("100");
        recharge.findViewById(R.id.pay).performClick();

        BankPayActivity page = Screens.next(BankPayActivity.class, 10000);
        // Takes the ledger's first trade; with one recharge made, this is that recharge's trade.
        WalletLedger.Trade trade = fx.server.ledger().trades.values().iterator().next();
        WebView web = page.findViewById(R.id.webview);
        // The page is checked through the HTML last passed to loadDataWithBaseURL, as
        // Robolectric's WebView shadow records it; the assertion message carries that HTML on
        // failure.
        String html = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("订单 " + trade.tradeNo + " 应付 100.00 元")
                && html.contains(fx.server.httpUrl() + "h5/pay/" + trade.tradeNo));
        Screens.png(page.getWindow().getDecorView(), "BankPayActivity");

        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
        // The -1 default tells an absent extra apart from any status that was set.
        assertEquals(2, Shadows.shadowOf(page).getResultIntent().getIntExtra("payStatus", -1));
        assertFalse(trade.paid);
        assertEquals("5.00", a.balance);
    }
}
