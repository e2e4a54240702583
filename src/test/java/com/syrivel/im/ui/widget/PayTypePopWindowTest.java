/*
 * Sends a single red packet larger than the sender's balance and follows the payment sheets. The
 * sender has 2.00 and one bound card on the stub ledger. The red-packet amount is 8.8, and the
 * test taps send. The pay type sheet must list the card and show the balance only in its
 * not-enough row. Tapping the card leads to the SMS code sheet. The server's channel then answers
 * that the payment is not done, so both the balance and the red packet stay unpaid.
 */
package com.syrivel.im.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.WalletFixture;
import com.syrivel.im.ui.activity.chat.SingleRedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;

/** Gen B pay type sheet: a red packet above the balance is paid by card, whose channel leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayTypePopWindowTest {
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
    public void aShortBalanceOffersTheCardWhichStaysUnpaid() {
        // A balance of 2.00 is below the 8.8 sent, which is the case where the sheet offers the
        // card instead of the balance.
        Account owner = fx.user("13800000091", "阿强", "123456", "2.00");
        Account friend = fx.user("13800000092", "阿珍", "654321", "0.00");
        fx.server.store().makeFriends(owner.id, friend.id);
        // A single bound card, so the card list below must settle at exactly one row.
        fx.server.ledger().addCard(owner, "6222020200004321", "13800000091");
        fx.signIn(owner);
        SessionInfo session = new SessionInfo();
        session.toId = friend.id;
        session.name = friend.nickName;
        SingleRedActivity red = Screens.start(SingleRedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleRedActivity.class).putExtra("sessionInfo", session));
        ((EditText) red.findViewById(R.id.amount)).setText("8.8");
        // The condition is always false, so this is a plain 300 ms pause between entering the
        // amount and tapping send.
        Screens.waitUntil(() -> false, 300);
        red.findViewById(R.id.send_red).performClick();

        assertTrue("pay type sheet", Screens.waitUntil(() -> WalletFixture.latestPopup() instanceof PayTypePopWindow, 10000));
        PopupWindow sheet = WalletFixture.latestPopup();
        View content = sheet.getContentView();
        RecyclerView cards = content.findViewById(R.id.bank_list);
        assertTrue(Screens.waitUntil(() -> cards.getChildCount() == 1, 5000));
        // The payable-balance row is hidden; the balance appears only in the not-enough row, as
        // the next line checks.
        assertEquals(View.GONE, content.findViewById(R.id.lay_balance).getVisibility());
        assertTrue(Screens.shows(content.findViewById(R.id.lay_not_balance), "零钱(余额\u00a52.00)"));
        assertEquals(View.GONE, content.findViewById(R.id.lay_aliPay).getVisibility());
        Screens.png(content, "PayTypePopWindow");
        cards.getChildAt(0).performClick();

        assertTrue("code sheet", Screens.waitUntil(() -> WalletFixture.latestPopup() instanceof BankCodePopWindow, 10000));
        // The SMS code the server last sent to the owner's phone is what the code sheet accepts.
        WalletFixture.enterPayPwd(fx.server.lastSmsCode("13800000091"));
        // The card channel answers without completing the payment, and that reply is shown as a
        // toast.
        assertTrue(Screens.waitUntil(() -> "支付渠道未完成支付，订单未支付".equals(WalletFixture.toast()), 10000));
        // The balance is read from the server-side account, so an unchanged 2.00 means nothing was
        // debited.
        assertEquals("2.00", owner.balance);
        // No red packet recorded on the ledger is marked paid.
        assertTrue(fx.server.ledger().reds.values().stream().noneMatch(r -> r.paid));
    }
}
