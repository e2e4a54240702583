/*
 * Exercises money transfers and red packets paid from the wallet balance. Each test builds two
 * friends with set balances through the wallet fixture and signs one in. One test pays through the
 * transfer screen and its password popup. Another replaces a large amount after the warning
 * dialog. A third has the receiver take a packet and a transfer from the chat's rows. Two more
 * tests cover a payment made after the server is stopped and the amount field's handling of a
 * leading dot. Balances are read back from the server's Account objects, so each assertion sees
 * the calls just made.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.WalletFixture;
import com.syrivel.im.ui.activity.MainActivity;
import com.syrivel.im.util.ChatDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.server.b.Account;

/** Gen B transfers: paid from the balance with the pay password; the friend takes the money from the chat's rows. */
@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {
    /**
     * Recreated per test, so the accounts, their balances and the friendship start the same in
     * every test.
     */
    private WalletFixture fx;
    private Account sender;
    private Account receiver;

    @Before
    public void setUp() throws Exception {
        fx = new WalletFixture();
        // The sender starts at 100.00 with pay password 123456, which every payment below uses.
        sender = fx.user("13800000011", "阿强", "123456", "100.00");
        // The receiver starts at 0.00, so the receiver's balance equals what was taken.
        receiver = fx.user("13800000012", "阿珍", "654321", "0.00");
        fx.server.store().makeFriends(sender.id, receiver.id);
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void paysATransferFromTheBalance() {
        // The payer has to be signed in before the screen starts, since the payment draws on the
        // signed-in account.
        fx.signIn(sender);
        SessionInfo session = new SessionInfo();
        session.toId = receiver.id;
        session.name = receiver.nickName;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class)
                .putExtra("sessionInfo", session);
        TransferActivity transfer = Screens.start(TransferActivity.class, intent);
        // The nickname field shows the session's name, which confirms the extra reached the
        // screen.
        assertEquals("阿珍", ((TextView) transfer.findViewById(R.id.nickname)).getText().toString());
        ((EditText) transfer.findViewById(R.id.amount)).setText("30.5");
        // A fixed pause, with a condition that never holds, that lets the amount's text handling
        // run before the button is clicked.
        Screens.waitUntil(() -> false, 500);
        transfer.findViewById(R.id.transfer).performClick();

        assertTrue("pay sheet", Screens.waitUntil(() -> WalletFixture.latestPopup() != null, 5000));
        WalletFixture.enterPayPwd("123456");
        assertTrue(Screens.waitUntil(transfer::isFinishing, 5000));
        // The balance is 100.00 minus 30.5, which gives 69.50.
        assertEquals("69.50", sender.balance);
    }

    @Test
    public void aLargeAmountChangedAfterTheWarningIsTheOneTransferred() {
        // The balance is raised first so that 1000 and 2000 can both be paid, which makes the
        // warning appear.
        sender.balance = "5000.00";
        fx.signIn(sender);
        SessionInfo session = new SessionInfo();
        session.toId = receiver.id;
        TransferActivity transfer = Screens.start(TransferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class).putExtra("sessionInfo", session));
        EditText amount = transfer.findViewById(R.id.amount);
        amount.setText("1000");
        // The 1.1 s pause comes before each click; GroupFixture.click is used for the button,
        // unlike the plain clicks elsewhere.
        Screens.waitUntil(() -> false, 1100);
        GroupFixture.click(transfer.findViewById(R.id.transfer));
        // Cancelling the first warning must not send the 1000, and the amount is then changed
        // while the screen stays open.
        Screens.dialog("TransferWarning").cancel();
        amount.setText("2000");
        Screens.waitUntil(() -> false, 1100);
        GroupFixture.click(transfer.findViewById(R.id.transfer));
        // Confirming the second warning moves on to the pay sheet with the new amount.
        Screens.clickText(Screens.dialog("TransferWarning").getWindow().getDecorView(), "我已知晓");

        assertTrue("pay sheet", Screens.waitUntil(() -> WalletFixture.latestPopup() != null, 5000));
        WalletFixture.enterPayPwd("123456");
        assertTrue(Screens.waitUntil(transfer::isFinishing, 5000));
        // The balance is 5000.00 minus 2000, which gives 3000.00, so the amount edited after the
        // first warning is what was paid and the earlier 1000 never went out.
        assertEquals("3000.00", sender.balance);
    }

    @Test
    public void friendTakesARedPacketAndTheTransferFromTheChatRows() throws Exception {
        fx.signIn(receiver);
        // The home screen runs under a controller so that it can later be paused and resumed.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        View home = main.get().getWindow().getDecorView();
        Screens.clickText(home, "消息");
        // The receiver must be online before the sender pays, so both messages arrive over IM.
        assertTrue("on IM", Screens.waitUntil(() -> fx.server.im().isOnline(receiver.id), 8000));
        // the sender pays both from the balance on the sender's phone
        String red = fx.post(sender, "app/trade/redOrder/save", "targetType", "personal", "targetId",
                String.valueOf(receiver.id), "redType", "fixed", "redTotalPrice", "8.8", "redPrice", "8.8",
                "redNum", "1", "orderName", "恭喜发财", "isNotice", "true").getAsJsonObject().get("orderNo").getAsString();
        // The packet order is paid with the sender's password.
        fx.post(sender, "app/trade/pay/dealPay", "tradeNo", red, "payPwd", "123456");
        // The transfer order is created and then paid the same way as the red packet.
        String transfer = fx.post(sender, "app/trade/transfer-order/create", "transferUserId", String.valueOf(receiver.id),
                "price", "20", "isNotice", "true").getAsJsonObject().get("orderNo").getAsString();
        fx.post(sender, "app/trade/pay/dealPay", "tradeNo", transfer, "payPwd", "123456");
        // The balance is 100.00 minus 8.8 minus 20, which gives 71.20.
        assertEquals("71.20", sender.balance);

        // the chat list skips refreshes within 2 s of the last: it shows the chat once the user comes back to it
        assertTrue("stored", Screens.waitUntil(() -> ChatDatabase.findSession(sender.id, SessionInfo.SINGLE) != null
                && ChatDatabase.findSession(sender.id, SessionInfo.SINGLE).unReadNum == 2, 8000));
        // Pausing and resuming the home screen triggers the chat list refresh that the throttle
        // had skipped.
        main.pause().resume();
        assertTrue("chat listed", Screens.waitUntil(() -> ChatTestSupport.shows(home, "阿强"), 8000));
        View row = ChatTestSupport.find(home, "阿强");
        // The loop climbs from the name's text view to the row with id content, which handles the
        // click.
        while (row.getId() != R.id.content) {
            row = (View) row.getParent();
        }
        row.performClick();
        ChatActivity chat = Screens.next(ChatActivity.class, 5000);
        View rows = chat.chatList;
        // The transfer row is matched by its amount and its caption, and the red packet row by its
        // greeting.
        assertTrue("both rows", Screens.waitUntil(() -> ChatTestSupport.shows(rows, "恭喜发财")
                && ChatTestSupport.shows(rows, "¥20.00") && ChatTestSupport.shows(rows, "转账给你"), 8000));
        Screens.png(chat.getWindow().getDecorView(), "ChatActivity-money");

        // Tapping the packet's bubble opens the open popup instead of a new screen.
        tap(ChatTestSupport.find(rows, "恭喜发财"));
        assertTrue("open popup", Screens.waitUntil(() -> WalletFixture.latestPopup() != null
                && WalletFixture.latestPopup().isShowing(), 8000));
        // Clicking open grabs the packet, so the receiver's balance goes from 0.00 to 8.80.
        WalletFixture.latestPopup().getContentView().findViewById(R.id.open).performClick();
        assertTrue(Screens.waitUntil(() -> "8.80".equals(receiver.balance), 8000));

        // Tapping the transfer's bubble opens its details screen.
        tap(ChatTestSupport.find(rows, "¥20.00"));
        TransferDetailsActivity details = Screens.next(TransferDetailsActivity.class, 5000);
        TextView status = details.findViewById(R.id.tvStatus);
        // The status shows that the transfer is paid but still waiting for the receiver to accept
        // it.
        assertTrue(Screens.waitUntil(() -> "待确认收款".contentEquals(status.getText()), 5000));
        assertEquals("¥20.00", ((TextView) details.findViewById(R.id.amount)).getText().toString());
        Screens.png(details.getWindow().getDecorView(), "TransferDetailsActivity");
        // Accepting finishes the details screen and adds the 20, which takes 8.80 to 28.80.
        details.findViewById(R.id.sure).performClick();
        assertTrue(Screens.waitUntil(details::isFinishing, 5000));
        assertEquals("28.80", receiver.balance);
    }

    /** Taps the nearest view around v that takes taps (a chat row's bubble). */
    private static void tap(View v) {
        // Climbs parents until one has a click listener; it assumes such an ancestor exists.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    @Test
    public void aPaymentThatCannotReachTheServerIsReported() throws Exception {
        fx.signIn(sender);
        SessionInfo session = new SessionInfo();
        session.toId = receiver.id;
        session.name = receiver.nickName;
        TransferActivity transfer = Screens.start(TransferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class).putExtra("sessionInfo", session));
        ((EditText) transfer.findViewById(R.id.amount)).setText("30.5");
        Screens.waitUntil(() -> false, 500);
        transfer.findViewById(R.id.transfer).performClick();
        assertTrue("pay sheet", Screens.waitUntil(() -> WalletFixture.latestPopup() != null, 5000));

        // The server is stopped only after the pay sheet is showing, so the failure happens on the
        // payment request itself.
        fx.stop();
        // Clearing earlier toasts makes the next check see only the toast this payment raised.
        org.robolectric.shadows.ShadowToast.reset();
        WalletFixture.enterPayPwd("123456");
        // Up to 8 s is allowed for the network error toast.
        assertTrue(Screens.waitUntil(() -> "网络异常，请稍后重试".equals(WalletFixture.toast()), 8000));
        // A failed payment leaves the screen open so the user can try again.
        assertTrue(!transfer.isFinishing());
    }

    @Test
    public void aDotBeforeTenDigitsLeavesTwoDecimals() {
        fx.signIn(sender);
        SessionInfo session = new SessionInfo();
        session.toId = receiver.id;
        TransferActivity transfer = Screens.start(TransferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class).putExtra("sessionInfo", session));
        EditText amount = transfer.findViewById(R.id.amount);
        amount.setText("1234567890");
        // Inserting the dot at position 0 turns the ten digits into a fraction.
        amount.getText().insert(0, ".");
        // The field keeps a leading 0 and only two decimals, so 1234567890 with a dot in front
        // ends as 0.12.
        assertEquals("0.12", amount.getText().toString());
    }
}
