/*
 * Tests bank card handling reached from the wallet screen against a GenAServer from Wallets. The
 * server is started, signed into and marked verified before each test, and stopped after. Binding
 * goes through the add-card form. The form needs a bank chosen from a dialog, a card number, a
 * phone and the SMS code the server recorded for that phone. Bound and unbound cards are checked
 * both in the list and in the ledger's card list for the user. The last tests cover the bank check
 * before a code is sent and the card number's formatting.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.personalcenter.Wallets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;
import stub.server.a.Store;

/** Bank cards from the wallet: bound through the bank's SMS code, listed, unbound. */
@RunWith(RobolectricTestRunner.class)
public class WoDeYinHangKaAcivityTest {
    private GenAServer server;
    private Store.Account me;

    @Before
    public void signIn() throws Exception {
        server = Wallets.server();
        me = Wallets.signIn(server, "13800000001");
        // Real-name data set here is what the add-card form later shows as the holder name.
        Wallets.verified(server, me);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** The wallet's bank card row, once the wallet has the user's info. */
    private static WoDeYinHangKaAcivity cards() {
        TheWalletActivity wallet = Screens.start(TheWalletActivity.class, new Intent());
        TextView balance = wallet.findViewById(R.id.tv_zhanghuyue_number);
        assertTrue(Screens.waitUntil(() -> balance.getText().length() > 0, 8000));
        wallet.findViewById(R.id.ll_wodeyinhangka).performClick();
        return Screens.next(WoDeYinHangKaAcivity.class, 8000);
    }

    /**
     * Idling the main looper after the click runs posted work, such as showing the bank dialog,
     * before the next step.
     */
    private static void click(AddBankActivity add, int id) {
        add.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bindListAndUnbind() {
        cards().findViewById(R.id.rl_addyinhangka).performClick();
        AddBankActivity add = Screens.next(AddBankActivity.class, 8000);
        // The holder field is already filled from the verified identity and is not typed.
        assertEquals("张三", ((TextView) add.findViewById(R.id.et_chikaren)).getText().toString());
        click(add, R.id.tv_yinhang);
        Wallets.clickRow(Screens.dialog("banks").findViewById(R.id.recyclerview), "招商银行");
        ((EditText) add.findViewById(R.id.et_kahao)).setText("6225880112345678");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000009");
        click(add, R.id.tv_huoquyanzhengma);
        assertTrue(Screens.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()), 8000));
        ((EditText) add.findViewById(R.id.et_yanzhengma)).setText(server.lastSmsCode("13900000009"));
        click(add, R.id.tv_bangding);
        assertTrue(Screens.waitUntil(add::isFinishing, 8000));

        WoDeYinHangKaAcivity cards = cards();
        RecyclerView list = cards.findViewById(R.id.recyclerview);
        // The adapter count is asserted first; the following wait for a laid-out child has its
        // result ignored.
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == 1, 8000));
        Screens.waitUntil(() -> list.getChildCount() == 1, 2000);
        TextView number = list.getChildAt(0).findViewById(R.id.tv_bank_number);
        // Only the last four digits are shown: 6225880112345678 gives three masked groups and then
        // 5678.
        assertEquals("****  ****  ****  5678", number.getText().toString());
        assertEquals("招商银行", ((TextView) list.getChildAt(0).findViewById(R.id.tv_bank_type)).getText().toString());

        list.getChildAt(0).findViewById(R.id.ll_jiechubangding).performClick();
        Screens.clickText(Screens.dialog("unbind").getWindow().getDecorView(), "确定");
        // Unbinding must empty both the adapter and the ledger's card list.
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == 0, 8000));
        assertTrue(server.ledger().wallet(me.uid).cards.isEmpty());
    }

    @Test
    public void supportedBanksShowAndWrongCodeBindsNothing() {
        WoDeYinHangKaAcivity cards = cards();
        cards.findViewById(R.id.tv_chankanzhichideyinhangka).performClick();
        ChaKanZhiChiDdYinHangActivity banks = Screens.next(ChaKanZhiChiDdYinHangActivity.class, 8000);
        RecyclerView list = banks.findViewById(R.id.recyclerview);
        // Six supported banks are expected from the server.
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == 6, 8000));

        cards.findViewById(R.id.rl_addyinhangka).performClick();
        AddBankActivity add = Screens.next(AddBankActivity.class, 8000);
        click(add, R.id.tv_yinhang);
        Wallets.clickRow(Screens.dialog("banks").findViewById(R.id.recyclerview), "中国银行");
        ((EditText) add.findViewById(R.id.et_kahao)).setText("6217000011112222");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000009");
        click(add, R.id.tv_huoquyanzhengma);
        assertTrue(Screens.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()), 8000));
        ((EditText) add.findViewById(R.id.et_yanzhengma)).setText("000000".equals(server.lastSmsCode("13900000009")) ? "111111" : "000000");
        click(add, R.id.tv_bangding);
        assertTrue(Screens.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // A wrong code binds nothing on the server.
        assertTrue(server.ledger().wallet(me.uid).cards.isEmpty());
    }

    @Test
    public void codeAskedBeforeABankIsChosenAsksForTheBank() {
        cards().findViewById(R.id.rl_addyinhangka).performClick();
        AddBankActivity add = Screens.next(AddBankActivity.class, 8000);
        ((EditText) add.findViewById(R.id.et_kahao)).setText("6225880112345678");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000009");
        click(add, R.id.tv_huoquyanzhengma);
        // The missing bank is caught on the client, so the toast is asserted right away with no
        // wait.
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDigitTypedInsideTheCardNumberKeepsTheCursorBehindIt() {
        cards().findViewById(R.id.rl_addyinhangka).performClick();
        AddBankActivity add = Screens.next(AddBankActivity.class, 8000);
        EditText number = add.findViewById(R.id.et_kahao);
        number.setText("62258801");
        number.setSelection(2);
        number.getText().insert(2, "9");
        // Inserting 9 at index 2 of 62258801 gives 629258801, grouped by four as 6292 5880 1. No
        // space comes before the 9, so the cursor stays at 3, just after it.
        assertEquals("6292 5880 1", number.getText().toString());
        assertEquals(3, number.getSelectionEnd());
    }
}
