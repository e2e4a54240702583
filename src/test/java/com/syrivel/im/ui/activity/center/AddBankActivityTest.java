/*
 * Binds a new bank card with an SMS code for an account that already has one card in the server's
 * ledger. The add screen must close with a success toast. The bank card list must then show both
 * cards, the earlier one first, each with an unbind label.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** Gen B bank cards: bound with the bank's SMS code, then listed with the card bound before on the bank card screen. */
@RunWith(RobolectricTestRunner.class)
public class AddBankActivityTest {
    /**
     * The wallet fixture owns the test server and helpers for users, sign-in, toasts and popups,
     * and it is stopped after each test.
     */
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
    public void bindsACardThenListsIt() {
        Account a = fx.user("13800000031", "老李", "123456", "0.00");
        fx.signIn(a);
        // Seeds one card directly in the ledger so the list below has a card bound before the one
        // added through the screen.
        fx.server.ledger().addCard(a, "6222020200009999", "13900000031");
        AddBankActivity add = Screens.start(AddBankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddBankActivity.class));
        TextView name = add.findViewById(R.id.name);
        // The account holder's name is filled in asynchronously, so the test polls until it
        // appears before typing.
        assertTrue(Screens.waitUntil(() -> "老李".contentEquals(name.getText()), 5000));
        ((EditText) add.findViewById(R.id.edit_bank)).setText("6222020200112233445");
        ((EditText) add.findViewById(R.id.edit_phone)).setText("13900000031");
        add.findViewById(R.id.sendCode).performClick();
        assertTrue(Screens.waitUntil(() -> fx.server.lastSmsCode("13900000031") != null, 5000));
        // the stand-in has the code before the app has its answer: the submit comes after that
        assertTrue(Screens.settle(5000));
        ((EditText) add.findViewById(R.id.edit_code)).setText(fx.server.lastSmsCode("13900000031"));
        add.findViewById(R.id.btn_submit).performClick();
        // The current toast text is the failure message, so a rejected bind shows the server's
        // reason.
        assertTrue(WalletFixture.toast(), Screens.waitUntil(
                () -> add.isFinishing() && "银行卡添加成功".equals(WalletFixture.toast()), 10000));

        BankActivity bank = Screens.start(BankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BankActivity.class));
        RecyclerView list = bank.findViewById(R.id.bankList);
        // the empty view counts as one row too: wait for the cards' own rows, both on one screen
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 2
                && list.getChildAt(1).findViewById(R.id.code) != null, 10000));
        // Expected order: the seeded card first, then the card bound in this test.
        String[] codes = {"6222020200009999", "6222020200112233445"};
        for (int i = 0; i < 2; i++) {
            assertEquals(codes[i], ((TextView) list.getChildAt(i).findViewById(R.id.code)).getText().toString());
            assertEquals("解绑", ((TextView) list.getChildAt(i).findViewById(R.id.imgPay)).getText().toString());
        }
        // Saves a PNG snapshot of the list screen.
        Screens.png(bank.getWindow().getDecorView(), "BankActivity");
    }
}
