/*
 * Drives the recharge screen under Robolectric against the wallet fixture's stub server, with one
 * test for each pay path. Each test creates a funded account with one bound card, signs it in,
 * starts RechargeActivity and works its views. It then checks the toast and the server ledger. The
 * fixture built in setUp is stopped in tearDown.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;
import com.syrivel.im.ui.WalletFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

import stub.server.b.Account;
import stub.server.b.WalletLedger;

/** Gen B recharge: the bank card channel sends its SMS code, then leaves the order unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    private WalletFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new WalletFixture();
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void rechargeThroughTheCardAsksTheSmsCodeAndStaysUnpaid() {
        // The starting balance of 5.00 is what the test later asserts still holds, which shows the
        // recharge moved no money.
        Account a = fx.user("13800000051", "小冯", "123456", "5.00");
        fx.server.ledger().addCard(a, "6222020200001234", "13800000051");
        fx.signIn(a);
        RechargeActivity recharge = Screens.start(RechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class));
        View amounts = recharge.findViewById(R.id.amountList);
        // The amount choices and the bank list load asynchronously. Waiting for exactly one bank
        // row means the bound card is listed before pay is pressed.
        assertTrue(Screens.waitUntil(() -> Screens.shows(amounts, "100元")
                && ((androidx.recyclerview.widget.RecyclerView) recharge.findViewById(R.id.bankList)).getChildCount() == 1, 10000));
        EditText amount = recharge.findViewById(R.id.amount);
        amount.setText("100");
        Screens.png(recharge.getWindow().getDecorView(), "RechargeActivity");
        recharge.findViewById(R.id.pay).performClick();
        // The masked number in the expected prompt keeps the first three and last four digits of
        // the phone bound to the card.
        assertTrue("code sheet", Screens.waitUntil(() -> WalletFixture.latestPopup() != null
                && Screens.shows(WalletFixture.latestPopup().getContentView(), "请输入手机号138****0051收到的短信验证码"), 10000));
        Screens.png(WalletFixture.latestPopup().getContentView(), "BankCodePopWindow");
        // The code the server last issued for that phone is typed through the same entry helper
        // used for pay passwords.
        WalletFixture.enterPayPwd(fx.server.lastSmsCode("13800000051"));

        // The screen stays open and the balance is unchanged: the trade exists, but the channel
        // never marks it paid.
        assertTrue(Screens.waitUntil(() -> "支付渠道未完成支付，订单未支付".equals(WalletFixture.toast()), 10000));
        assertFalse(recharge.isFinishing());
        assertEquals("5.00", a.balance);
        // Reads the first trade in the ledger, which the test expects to be the recharge order
        // this flow just created.
        WalletLedger.Trade trade = fx.server.ledger().trades.values().iterator().next();
        assertEquals("recharge", trade.tradeType);
        assertFalse(trade.paid);
    }

    @Test
    public void payBeforeTheChannelsArriveAsksForOne() {
        Account a = fx.user("13800000052", "小唐", "123456", "5.00");
        fx.server.ledger().addCard(a, "6222020200005678", "13800000052");
        fx.signIn(a);
        // Holds the pay-channel list request open, so pay is pressed while the screen has no
        // channel to choose.
        CountDownLatch channels = SessionB.holdAnswer(fx.server, "GET", "/app/trade/pay/payListNew", 1);
        RechargeActivity recharge = Screens.start(RechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class));
        ((EditText) recharge.findViewById(R.id.amount)).setText("100");
        CenterFixture.unthrottle();
        recharge.findViewById(R.id.pay).performClick();
        assertTrue(Screens.waitUntil(() -> "请选择支付方式".equals(WalletFixture.toast()), 5000));
        // The held channel request is released only after the toast check, so the toast can only
        // come from the missing channel. The empty ledger then shows that no trade was created.
        channels.countDown();
        assertTrue(fx.server.ledger().trades.isEmpty());
    }
}
