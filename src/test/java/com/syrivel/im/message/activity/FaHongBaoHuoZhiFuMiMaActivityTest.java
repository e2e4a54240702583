/*
 * Tests the password pay screen alone for a one-to-one packet, started with the extras the compose
 * screen passes. signIn funds the user with 10.00 and sets the password. open builds the intent
 * for a given price, and type clicks keypad digits by their labels. One test pays 3.00 and checks
 * the ledger and the balance. The other checks that a wrong password and a price over the balance
 * are both refused, with no money moved.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.personalcenter.Wallets;

import java.math.BigDecimal;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;
import stub.server.a.Ledger;
import stub.server.a.Store;

/** Paying a red packet to a friend with the pay password: the ledger moves the money, the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class FaHongBaoHuoZhiFuMiMaActivityTest {
    private GenAServer server;
    private Store.Account me;
    private Store.Account friend;

    @Before
    public void signIn() throws Exception {
        server = Wallets.server();
        me = Wallets.signIn(server, "13800000001");
        friend = Wallets.other(server, "13800000002");
        server.ledger().credit(me.uid, "10.00", "充值");
        server.ledger().wallet(me.uid).payPassword = "135790";
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** As FaHongBaoActivity starts it for a one-to-one packet. */
    private FaHongBaoHuoZhiFuMiMaActivity open(String price) {
        // Only red_price changes between tests; target_type 2 with red_num "1" is the one-to-one
        // form.
        Intent intent = new Intent()
                .putExtra("target_id", friend.uid)
                .putExtra("target_type", 2)
                .putExtra("red_type", 2)
                .putExtra("red_price", price)
                .putExtra("red_num", "1")
                .putExtra("message", "恭喜发财，大吉大利！")
                .putExtra("type", "0")
                .putExtra("touid", "0");
        return Screens.start(FaHongBaoHuoZhiFuMiMaActivity.class, intent);
    }

    private static void type(FaHongBaoHuoZhiFuMiMaActivity pay, String digits) {
        for (char d : digits.toCharArray()) {
            Screens.clickText(pay.getWindow().getDecorView(), String.valueOf(d));
        }
    }

    @Test
    public void payingSendsThePacket() {
        FaHongBaoHuoZhiFuMiMaActivity pay = open("3.00");
        TextView balance = pay.findViewById(R.id.tv_yue);
        // The balance must load before typing, or the digits could reach a screen that is not
        // ready.
        assertTrue(Screens.waitUntil(() -> "10.00".contentEquals(balance.getText()), 8000));
        type(pay, "135790");
        // The screen finishes only after the server has accepted the payment.
        assertTrue(Screens.waitUntil(pay::isFinishing, 8000));

        List<Ledger.RedPacket> sent = server.ledger().sentBy(me.uid);
        assertEquals(1, sent.size());
        assertEquals(friend.uid, sent.get(0).targetId);
        // 10.00 − 3.00 = 7.00.
        assertEquals(new BigDecimal("7.00"), server.ledger().wallet(me.uid).balance);
    }

    @Test
    public void wrongPasswordOrLowBalanceIsRefused() {
        FaHongBaoHuoZhiFuMiMaActivity pay = open("3.00");
        type(pay, "111111");
        // The wrong-password toast follows a server reply, so it is polled for.
        assertTrue(Screens.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // The first screen is closed so the second attempt runs on a new screen.
        pay.finish();
        FaHongBaoHuoZhiFuMiMaActivity tooMuch = open("30.00");
        type(tooMuch, "135790");
        // Checked without waiting, so the low-balance refusal must show as soon as the last digit
        // is typed.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(server.ledger().sentBy(me.uid).isEmpty());
        // Neither attempt booked a packet or moved the 10.00.
        assertEquals(new BigDecimal("10.00"), server.ledger().wallet(me.uid).balance);
    }
}
