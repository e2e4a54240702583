/*
 * Exercises the withdrawal screen against a WalletFixture whose server ledger holds accounts, bank
 * cards and records. Each test creates an account with a balance string, may add cards, signs in,
 * then starts CashActivity and waits for the loaded balance and card before acting. The first test
 * covers amount entry, the fee text, the pay-password prompt and the failure toast. The second
 * switches cards through the picker dialog, and the third loads an empty balance.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.WalletFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;

/** Gen B withdrawal: the fee shown for each amount, checked by the pay password, then the bank channel (a stand-in) pays nothing. */
@RunWith(RobolectricTestRunner.class)
public class CashActivityTest {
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
    public void withdrawalIsRefusedUnpaidAndMovesNoMoney() {
        Account a = fx.user("13800000061", "小陈", "123456", "50.00");
        fx.server.ledger().addCard(a, "6222020200005678", "13800000061");
        fx.signIn(a);
        CashActivity cash = Screens.start(CashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CashActivity.class));
        TextView total = cash.findViewById(R.id.total);
        TextView bank = cash.findViewById(R.id.bank);
        // Waits for both the balance and the card's last four digits, because the fee tip and the
        // button state depend on what has been loaded.
        assertTrue(Screens.waitUntil(() -> "¥50.00".contentEquals(total.getText())
                && bank.getText().toString().contains("5678"), 10000));
        // the fee is a rate of the amount and a flat fee; it comes out of the amount, so the whole balance can go
        TextView tip = cash.findViewById(R.id.tip);
        View button = cash.findViewById(R.id.cash);
        ((EditText) cash.findViewById(R.id.amount)).setText("20");
        // Both asserted cases fit a fee of 0.6% plus 1.00: 20 gives 0.12 + 1.00 = 1.12, leaving
        // 18.88, and 50 gives 0.30 + 1.00 = 1.30, leaving 48.70.
        assertEquals("实际到账：18.88元（支付手续费1.12元）", tip.getText().toString());
        assertTrue(button.isClickable());
        // The withdraw-all control fills in the whole loaded balance, 50.00.
        cash.findViewById(R.id.cash_all).performClick();
        assertEquals("50.00", ((EditText) cash.findViewById(R.id.amount)).getText().toString());
        assertEquals("实际到账：48.70元（支付手续费1.30元）", tip.getText().toString());
        assertTrue(button.isClickable());
        Screens.png(cash.getWindow().getDecorView(), "CashActivity");
        // Runs pending main-looper tasks so the click is handled after the screen's queued
        // updates.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        button.performClick();
        // Confirms with the pay password set in fx.user, so the refusal that follows comes from
        // the bank step and not from the password check.
        WalletFixture.enterPayPwd("123456");

        // The refusal must leave the screen open, the balance string at 50.00 and the ledger with
        // no records.
        assertTrue(Screens.waitUntil(() -> "提现未完成：银行未打款".equals(WalletFixture.toast()), 10000));
        assertFalse(cash.isFinishing());
        assertEquals("50.00", a.balance);
        assertTrue(fx.server.ledger().records.isEmpty());
    }

    @Test
    public void theBankPickerSwitchesTheCard() {
        Account a = fx.user("13800000062", "小周", "123456", "50.00");
        fx.server.ledger().addCard(a, "6222020200001111", "13800000062");
        fx.server.ledger().addCard(a, "6222020200002222", "13800000062");
        fx.signIn(a);
        CashActivity cash = Screens.start(CashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CashActivity.class));
        TextView bank = cash.findViewById(R.id.bank);
        assertTrue(Screens.waitUntil(() -> bank.getText().toString().contains("1111"), 10000));
        // Opens the card picker. The dialog is then fetched as the latest Robolectric dialog, so
        // no other dialog may appear in between.
        cash.findViewById(R.id.bank_card).performClick();

        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView cards = picker.findViewById(R.id.bank_list);
        // Waits for both cards to be bound as rows. The test relies on the second row being the
        // card added second, the one ending in 2222.
        assertTrue(Screens.waitUntil(() -> cards.getChildCount() == 2, 5000));
        Screens.png(picker.getWindow().getDecorView(), "ChoseBankDialog");
        cards.getChildAt(1).performClick();
        assertTrue(Screens.waitUntil(() -> bank.getText().toString().contains("2222"), 5000));
        // Picking a card also closes the picker.
        assertFalse(picker.isShowing());
    }

    @Test
    public void anEmptyBalanceShowsZeroAndCannotBeWithdrawn() {
        Account a = fx.user("13800000063", "小吴", "123456", "0.00");
        fx.signIn(a);
        // Blanking the balance after sign-in makes the screen load an empty string. The screen
        // must show it as ¥0.00 and treat it as nothing to withdraw.
        a.balance = "";
        CashActivity cash = Screens.start(CashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CashActivity.class));
        TextView total = cash.findViewById(R.id.total);
        assertTrue(Screens.waitUntil(() -> "¥0.00".contentEquals(total.getText()), 10000));
        assertEquals("余额不足，无法结算", ((TextView) cash.findViewById(R.id.tip)).getText().toString());
        // With no balance, the button is made unclickable instead of showing an error when
        // pressed.
        assertFalse(cash.findViewById(R.id.cash).isClickable());
    }
}
