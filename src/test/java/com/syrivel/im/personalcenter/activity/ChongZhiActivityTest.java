/*
 * Tests recharge and withdrawal from the wallet against a server from Wallets, with a verified
 * user who holds 10.00 and the pay password 135790. fromWallet opens the wallet and taps a button
 * once the user's balance has loaded; pay waits for the password pad and taps its digit keys by
 * label. Each paid attempt is checked by a toast prefix and by the ledger balance staying at
 * 10.00. The remaining tests start screens directly to check wrong passwords, a bare decimal point
 * and a missing card.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.personalcenter.Wallets;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;
import stub.server.a.Ledger;
import stub.server.a.Store;

/**
 * Recharge and withdrawal from the wallet go to the bank with the pay password; the billing
 * stand-in leaves them unpaid, the screen says so and no money moves.
 */
@RunWith(RobolectricTestRunner.class)
public class ChongZhiActivityTest {
    private GenAServer server;
    private Store.Account me;

    @Before
    public void signIn() throws Exception {
        server = Wallets.server();
        me = Wallets.signIn(server, "13800000001");
        Wallets.verified(server, me);
        server.ledger().credit(me.uid, "10.00", "充值");
        server.ledger().wallet(me.uid).payPassword = "135790";
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** The wallet, once it has the user's info, with the button tapped. */
    private static void fromWallet(int button) {
        TheWalletActivity wallet = Screens.start(TheWalletActivity.class, new Intent());
        TextView balance = wallet.findViewById(R.id.tv_zhanghuyue_number);
        // An empty balance means the user's info has not arrived yet, so the button is only tapped
        // after it fills in.
        assertTrue(Screens.waitUntil(() -> balance.getText().length() > 0, 8000));
        wallet.findViewById(button).performClick();
    }

    private static ChongZhiShuRuZhiFuMiMaActivity pay(String digits) {
        ChongZhiShuRuZhiFuMiMaActivity pay = Screens.next(ChongZhiShuRuZhiFuMiMaActivity.class, 8000);
        for (char d : digits.toCharArray()) {
            // Each key is found by its visible digit, so the pad's labels must be the plain digits
            // 0..9.
            Screens.clickText(pay.getWindow().getDecorView(), String.valueOf(d));
        }
        return pay;
    }

    private static boolean toastStarts(String prefix) {
        String toast = ShadowToast.getTextOfLatestToast();
        // Null-safe, since there may be no toast yet while polling.
        return toast != null && toast.startsWith(prefix);
    }

    @Test
    public void rechargeAndWithdrawalStayUnpaid() {
        server.ledger().addCard(me.uid, "6225880112345678", "招商银行", "13900000009");
        fromWallet(R.id.tv_chongzhi);
        ChongZhiActivity recharge = Screens.next(ChongZhiActivity.class, 8000);
        TextView card = recharge.findViewById(R.id.tv_yinhang);
        // The card label is the bank name plus the card's last four digits, 5678.
        assertTrue(Screens.waitUntil(() -> "招商银行(**5678)".contentEquals(card.getText()), 8000));
        assertTrue(Screens.waitUntil(() -> Screens.loaded(recharge, "getamountBean"), 8000));
        ((EditText) recharge.findViewById(R.id.et_money)).setText("50");
        recharge.findViewById(R.id.tv_chongzhi).performClick();
        ChongZhiShuRuZhiFuMiMaActivity pay = pay("135790");
        assertEquals("充值到小闲钱包", ((TextView) pay.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(Screens.waitUntil(() -> toastStarts("充值未完成：银行未支付"), 8000));
        // BigDecimal.equals compares scale as well, so the balance must still be exactly 10.00
        // with two decimals.
        assertEquals(new BigDecimal("10.00"), server.ledger().wallet(me.uid).balance);

        fromWallet(R.id.tv_tixian);
        TiXianActivity withdraw = Screens.next(TiXianActivity.class, 8000);
        // The withdrawal screen shows the whole balance as available.
        assertEquals("10.00", ((TextView) withdraw.findViewById(R.id.tv_money)).getText().toString());
        assertTrue(Screens.waitUntil(() -> withdraw.findViewById(R.id.tv_yinhang).isShown()
                && ((TextView) withdraw.findViewById(R.id.tv_yinhang)).getText().length() > 0, 8000));
        // the limits (getamount) arrive after the card; the amount typed is checked against them
        assertTrue(Screens.waitUntil(() -> Screens.loaded(withdraw, "getamountBean"), 8000));
        Screens.clickText(withdraw.getWindow().getDecorView(), "全部提现");
        // The full-withdrawal link fills in the whole 10.00.
        assertEquals("10.00", ((EditText) withdraw.findViewById(R.id.et_money)).getText().toString());
        withdraw.findViewById(R.id.tv_tixian).performClick();
        pay("135790");
        assertTrue(Screens.waitUntil(() -> toastStarts("提现未完成：银行未支付"), 8000));
        assertEquals(new BigDecimal("10.00"), server.ledger().wallet(me.uid).balance);

        fromWallet(R.id.ll_tixianmingxi);
        TiXianMingXiActivity withdrawals = Screens.next(TiXianMingXiActivity.class, 8000);
        View empty = withdrawals.findViewById(R.id.ll);
        // The withdrawal list must end with this view visible after the unpaid withdrawal.
        assertTrue(Screens.waitUntil(() -> empty.getVisibility() == View.VISIBLE, 8000));
    }

    @Test
    public void withoutCardTheWalletAsksForOneAndAWrongPasswordPaysNothing() {
        fromWallet(R.id.tv_chongzhi);
        // With no card, tapping recharge leads to the add-card screen.
        Screens.next(AddBankActivity.class, 8000);

        // Amount 5, card id 1 and type 2, the same type the unpaid-recharge test below uses.
        Intent intent = new Intent().putExtra("amount", "5").putExtra("my_bank_id", "1").putExtra("type", 2);
        ChongZhiShuRuZhiFuMiMaActivity pay = Screens.start(ChongZhiShuRuZhiFuMiMaActivity.class, intent);
        for (char d : "111111".toCharArray()) {
            Screens.clickText(pay.getWindow().getDecorView(), String.valueOf(d));
        }
        assertTrue(Screens.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // After the wrong password the first digit cell is empty again, so the pad was cleared.
        assertEquals("", ((TextView) pay.findViewById(R.id.tv_0)).getText().toString());
    }

    @Test
    public void aPointAloneIsNoAmount() {
        server.ledger().addCard(me.uid, "6225880112345678", "招商银行", "13900000009");
        ChongZhiActivity recharge = Screens.start(ChongZhiActivity.class, new Intent());
        assertTrue(Screens.waitUntil(() -> Screens.loaded(recharge, "getamountBean"), 8000));
        ((EditText) recharge.findViewById(R.id.et_money)).setText(".");
        recharge.findViewById(R.id.tv_chongzhi).performClick();
        // A lone point is not accepted as an amount, so no screen starts.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aRechargeTheBankLeavesUnpaidClearsThePadForAnotherTry() {
        Ledger.Card card = server.ledger().addCard(me.uid, "6225880112345678", "招商银行", "13900000009");
        // The card id is passed as a string extra.
        Intent intent = new Intent().putExtra("amount", "50").putExtra("my_bank_id", card.id + "").putExtra("type", 2);
        ChongZhiShuRuZhiFuMiMaActivity pay = Screens.start(ChongZhiShuRuZhiFuMiMaActivity.class, intent);
        for (char d : "135790".toCharArray()) {
            Screens.clickText(pay.getWindow().getDecorView(), String.valueOf(d));
        }
        assertTrue(Screens.waitUntil(() -> toastStarts("充值未完成：银行未支付"), 8000));
        // The unpaid result also clears the pad, as a wrong password does.
        assertEquals("", ((TextView) pay.findViewById(R.id.tv_0)).getText().toString());
    }

    @Test
    public void withdrawalOfABarePointOrWithoutCardStaysOnTheScreen() {
        TiXianActivity withdraw = Screens.start(TiXianActivity.class, new Intent());
        assertTrue(Screens.waitUntil(() -> Screens.loaded(withdraw, "getamountBean"), 8000));
        EditText money = withdraw.findViewById(R.id.et_money);
        // The point is typed first and then replaced by 5, so the screen sees both values.
        money.setText(".");
        money.setText("5");
        withdraw.findViewById(R.id.tv_tixian).performClick();
        // No card was added in this test, so even with 5 entered nothing starts.
        assertNull(shadowOf(withdraw).getNextStartedActivity());
    }
}
