/*
 * Drives the red packet pay screen (FaHongBaoHuoZhiFuMiMaActivity) into the payment-method
 * chooser, picks the bound card, types the pay password and checks that nothing was paid. Setup
 * gives the signed-in account three things on the server's ledger: a 10.00 balance, a pay password
 * and one bound card. That way the chooser lists the card next to the balance, and the outcome can
 * be read back from the ledger. The server is stopped after each test.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.personalcenter.Wallets;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;
import stub.server.a.Store;

/** Choosing the bound card instead of the balance on the red packet pay screen: the bank leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class QieHuanZhiFuFangShiActivityTest {
    private GenAServer server;
    private Store.Account me;
    private Store.Account friend;

    @Before
    public void signIn() throws Exception {
        server = Wallets.server();
        me = Wallets.signIn(server, "13800000001");
        friend = Wallets.other(server, "13800000002");
        // The 10.00 credit is the figure the last assertion compares against: an unchanged balance
        // shows the card path did not take the money from the balance instead.
        server.ledger().credit(me.uid, "10.00", "充值");
        server.ledger().wallet(me.uid).payPassword = "135790";
        // The last four digits of this card number are what the pay screen later shows as
        // "(2233)", next to the bank name given here.
        server.ledger().addCard(me.uid, "6222020200112233", "中国工商银行", me.mobile);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void cardChosenThenPaymentLeftUnpaid() {
        // The extras describe a single 3.00 red packet to the friend, so one payment is all that
        // could be taken.
        Intent intent = new Intent().putExtra("target_id", friend.uid).putExtra("target_type", 2).putExtra("red_type", 2)
                .putExtra("red_price", "3.00").putExtra("red_num", "1").putExtra("message", "恭喜发财，大吉大利！")
                .putExtra("type", "0").putExtra("touid", "0");
        FaHongBaoHuoZhiFuMiMaActivity pay = Screens.start(FaHongBaoHuoZhiFuMiMaActivity.class, intent);
        Wallets.tap(pay.findViewById(R.id.tv_genghuan));

        QieHuanZhiFuFangShiActivity choose = Screens.next(QieHuanZhiFuFangShiActivity.class, 8000);
        RecyclerView list = choose.findViewById(R.id.recyclerview);
        // The list may fill after the screen opens, so the test polls for both rows. Row index 1
        // holds the balance, which leaves the card at row 0.
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 2, 8000));
        assertEquals("余额", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        Wallets.clickRow(list, "中国工商银行");
        // Choosing a row closes the chooser and writes the bank name and the bracketed last four
        // digits back into the still-open pay screen.
        assertTrue(choose.isFinishing());
        assertEquals("中国工商银行", ((TextView) pay.findViewById(R.id.tv_yues)).getText().toString());
        assertEquals("(2233)", ((TextView) pay.findViewById(R.id.tv_yue)).getText().toString());

        // Each digit is tapped by its text on the pay screen's own keypad, so the password goes in
        // through the same views a user would touch.
        for (char d : "135790".toCharArray()) {
            Screens.clickText(pay.getWindow().getDecorView(), String.valueOf(d));
        }
        // The card payment must end with the "银行卡支付未完成" toast, with no red packet recorded as sent
        // and the balance still exactly 10.00.
        assertTrue(Screens.waitUntil(() -> "银行卡支付未完成".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertTrue(server.ledger().sentBy(me.uid).isEmpty());
        assertEquals(new BigDecimal("10.00"), server.ledger().wallet(me.uid).balance);
    }
}
