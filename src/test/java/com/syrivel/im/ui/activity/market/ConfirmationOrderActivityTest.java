/*
 * Walks the goods-to-paid path of the market screens against a MarketFixture stub server. Each
 * test opens GoodsDetailsActivity, taps buy and then works on the ConfirmationOrderActivity that
 * follows. Robolectric does not deliver a finished child screen's result on its own, so the answer
 * helper feeds the result and the resume into the order by hand. setUp creates a seller and a
 * buyer holding 100.00, and each test adjusts balances, addresses and cards before sign-in. The
 * tests cover balance payment to two sellers, a card payment that passes an SMS code and the H5
 * page yet stays unpaid, and a buyer sent to add an address and money.
 */
package com.syrivel.im.ui.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.MarketFixture;
import com.syrivel.im.ui.WalletFixture;
import com.syrivel.im.ui.activity.center.AddBankActivity;
import com.syrivel.im.ui.activity.center.AddressActivity;
import com.syrivel.im.ui.activity.center.MyAddressActivity;
import com.syrivel.im.ui.activity.chat.DetailedInfoActivity;
import com.syrivel.im.ui.widget.BankCodePopWindow;
import com.syrivel.im.ui.widget.PayTypePopWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import stub.server.b.Account;
import stub.server.b.Goods;
import stub.server.b.Market;

/** Gen B buying: from the goods page through the order (address, pay way) to paying from the balance. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationOrderActivityTest {
    private MarketFixture fx;
    private Account seller;
    private Account buyer;

    @Before
    public void setUp() throws Exception {
        fx = new MarketFixture();
        seller = fx.user("13800000031", "卖家老王", "111111", "0.00");
        // The 100.00 balance is the starting point for the balance arithmetic in the first test.
        buyer = fx.user("13800000032", "买家小李", "123456", "100.00");
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    /**
     * Opens the goods page for g, waits up to 5000 ms for its buy bar, taps buy and returns the
     * ConfirmationOrderActivity started next.
     */
    private ConfirmationOrderActivity order(Goods g) {
        GoodsDetailsActivity details = Screens.start(GoodsDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("goodsId", g.id));
        assertTrue(Screens.waitUntil(() -> details.findViewById(R.id.lay_buy).getVisibility() == View.VISIBLE, 5000));
        Screens.waitUntil(() -> false, 400); // buy and pay take one tap a second
        details.findViewById(R.id.buy).performClick();
        return Screens.next(ConfirmationOrderActivity.class, 5000);
    }

    /** The screen the order started for a result answers; the order gets it and comes to the front again. */
    private static void answer(ConfirmationOrderActivity order, android.app.Activity from) {
        // The child must already be finishing, otherwise its result code and intent are not final.
        ShadowActivity done = shadowOf(from);
        assertTrue(from.isFinishing());
        // The intent passed back is the one the order itself started for a result, so the result
        // arrives under the request the order made.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent,
                done.getResultCode(), done.getResultIntent());
        // Resuming the order plays its return to the front after the child closes, which the test
        // would otherwise never trigger.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(order);
    }

    @Test
    public void buysTwoGoodsEachToItsAddressAndPaysItsSellerFromTheBalance() {
        Account seller2 = fx.user("13800000033", "卖家老张", "111111", "0.00");
        Goods camera = fx.goods(seller, "二手相机", "30.50");
        Goods lamp = fx.goods(seller2, "台灯", "20.00");
        fx.address(buyer, "小李");
        fx.address(buyer, "小张").isDefault = false;
        fx.server.ledger().addCard(buyer, "6222020200001234", buyer.mobile);
        fx.signIn(buyer);
        // Each row gives the expected address name, the seller name on the success page, the price
        // shown and the balance after paying: 100.00 - 30.50 = 69.50, then 69.50 - 20.00 = 49.50.
        String[][] buys = {{"小张", "卖家老王", "¥30.50", "69.50"}, {"小李", "卖家老张", "¥20.00", "49.50"}};
        for (String[] buy : buys) {
            // buy == buys[0] compares references, so only the first pass buys the camera and goes
            // through the address and pay-way changes.
            ConfirmationOrderActivity order = order(buy == buys[0] ? camera : lamp);
            TextView receiver = order.findViewById(R.id.receive_name);
            // The default address is preselected; the second address was added with isDefault
            // false.
            assertTrue(Screens.waitUntil(() -> "小李".contentEquals(receiver.getText()), 5000));
            TextView way = order.findViewById(R.id.title);
            // Waiting for the balance text in the pay-way title means the order has loaded its pay
            // way before anything is tapped.
            assertTrue(Screens.waitUntil(() -> way.getText().toString().contains(buyer.balance), 5000));
            if (buy == buys[0]) {
                // the address row lists the addresses; the picked one is the order's, also once the page reloads
                order.findViewById(R.id.lay_address).performClick();
                MyAddressActivity addresses = Screens.next(MyAddressActivity.class, 5000);
                RecyclerView rows = addresses.findViewById(R.id.addressList);
                assertTrue(Screens.waitUntil(() -> rows.getChildCount() == 2, 5000));
                // Row 1 is the non-default address, the one expected on the paid camera order.
                rows.getChildAt(1).performClick();
                answer(order, addresses);
                Screens.waitUntil(() -> false, 1000); // the addresses come again
                // Checked after the one-second wait, so a reload on resume cannot quietly bring
                // the default address back.
                assertEquals("小张", receiver.getText().toString());
                assertFalse(order.isFinishing());
                // the pay-way row opens the pay sheet: the card, then the balance again
                order.findViewById(R.id.lay_payment).performClick();
                assertTrue(Screens.waitUntil(() -> WalletFixture.latestPopup() instanceof PayTypePopWindow, 5000));
                RecyclerView cards = WalletFixture.latestPopup().getContentView().findViewById(R.id.bank_list);
                // One row per added card, and the buyer has exactly one.
                assertTrue(Screens.waitUntil(() -> cards.getChildCount() == 1, 5000));
                cards.getChildAt(0).performClick();
                assertTrue(way.getText().toString(), way.getText().toString().contains("1234"));
                order.findViewById(R.id.lay_payment).performClick();
                Screens.waitUntil(() -> true, 0); // the click gate opens again
                WalletFixture.latestPopup().getContentView().findViewById(R.id.lay_balance).performClick();
                assertTrue(way.getText().toString(), way.getText().toString().contains("100.00"));
            }
            Screens.png(order.getWindow().getDecorView(), "ConfirmationOrderActivity");
            Screens.waitUntil(() -> false, 400); // one tap a second
            // The popup current before the tap is kept, so the wait below sees the pay sheet as a
            // new popup rather than an old one.
            PopupWindow before = WalletFixture.latestPopup();
            order.findViewById(R.id.sure).performClick();
            assertTrue("pay sheet " + WalletFixture.toast(), Screens.waitUntil(() -> WalletFixture.latestPopup() != before, 5000));
            WalletFixture.enterPayPwd("123456");

            PaySuccessActivity done = Screens.next(PaySuccessActivity.class, 5000);
            // The paid order is found by the number shown on the success page, because by the
            // second pass the market holds more than one order.
            Market.Order paid = fx.server.market().orders.values().stream()
                    .filter(o -> o.orderNo.contentEquals(((TextView) done.findViewById(R.id.order_no)).getText())).findFirst().get();
            assertEquals(buy[0], paid.address.name);
            assertEquals(buy[1], ((TextView) done.findViewById(R.id.goods_name)).getText().toString());
            assertEquals("零钱", ((TextView) done.findViewById(R.id.type)).getText().toString());
            assertEquals(buy[2], ((TextView) done.findViewById(R.id.goods_price)).getText().toString());
            // dfh is the status a balance-paid order is expected to reach.
            assertEquals("dfh", paid.status);
            assertEquals(buy[3], buyer.balance);
        }
        // Paying for each goods must also mark it sold.
        assertEquals("sold", camera.goodsStatus);
        assertEquals("sold", lamp.goodsStatus);
    }

    @Test
    public void payingByCardSendsTheSmsCodeAgainAndTakesItButTheOrderStaysUnpaid() {
        Goods g = fx.goods(seller, "二手相机", "30.50");
        // With a zero balance the card is the pay way already chosen, so its digits appear in the
        // title without any picking.
        buyer.balance = "0.00";
        fx.address(buyer, "小李");
        fx.server.ledger().addCard(buyer, "6222020200001234", buyer.mobile);
        fx.signIn(buyer);
        ConfirmationOrderActivity order = order(g);
        TextView way = order.findViewById(R.id.title);
        assertTrue(Screens.waitUntil(() -> way.getText().toString().contains("1234"), 5000));
        Screens.waitUntil(() -> false, 400); // one tap a second
        order.findViewById(R.id.sure).performClick();
        assertTrue("code sheet", Screens.waitUntil(() -> WalletFixture.latestPopup() instanceof BankCodePopWindow, 5000));
        TextView again = WalletFixture.latestPopup().getContentView().findViewById(R.id.again);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the resend countdown runs out
        // After 61 seconds of looper time, the resend view must be enabled.
        assertTrue(again.isEnabled());

        again.performClick();
        // A resend restarts the countdown, and its label ends with 秒后可重发.
        assertTrue(Screens.waitUntil(() -> again.getText().toString().endsWith("秒后可重发"), 5000));
        // The code the stub server last recorded for the buyer's number goes into the same entry
        // that takes the pay password.
        WalletFixture.enterPayPwd(fx.server.lastSmsCode(buyer.mobile));
        // The code is accepted, but the channel reports no payment, and the H5 pay page opens
        // next.
        assertTrue(WalletFixture.toast(), Screens.waitUntil(() -> "支付渠道未完成支付，订单未支付".equals(WalletFixture.toast()), 5000));
        BankPayActivity page = Screens.next(BankPayActivity.class, 5000);
        page.findViewById(R.id.back).performClick();
        answer(order, page);
        // Leaving the page hands its result back to the order, which answers with the 取消支付 toast
        // and stays open.
        assertEquals("取消支付", WalletFixture.toast());
        assertFalse(order.isFinishing());
        // Nothing was charged: the only order keeps status wzf and the balance is untouched.
        assertEquals("wzf", fx.server.market().orders.values().iterator().next().status);
        assertEquals("0.00", buyer.balance);
    }

    @Test
    public void aBuyerWithoutAddressOrMoneyIsSentToAddThem() {
        Goods g = fx.goods(seller, "二手相机", "30.50");
        buyer.balance = "0.00";
        fx.signIn(buyer);
        ConfirmationOrderActivity order = order(g);
        View addBank = order.findViewById(R.id.lay_add_bank);
        // With no card and no money the add-bank row appears, and with no address the add-address
        // prompt is shown.
        assertTrue(Screens.waitUntil(() -> addBank.getVisibility() == View.VISIBLE, 5000));
        assertTrue(order.findViewById(R.id.add_address).isShown());

        order.findViewById(R.id.contact).performClick(); // not friends yet: the seller's profile
        // The seller's id must arrive under the firendId extra.
        assertEquals(seller.id, Screens.next(DetailedInfoActivity.class, 5000).getIntent().getLongExtra("firendId", 0));
        addBank.performClick();
        // The add-bank row must open AddBankActivity; that screen's result is not fed back here.
        Screens.next(AddBankActivity.class, 5000);

        order.findViewById(R.id.lay_address).performClick();
        AddressActivity add = Screens.next(AddressActivity.class, 5000);
        Screens.waitUntil(() -> true, 0);
        Screens.clickText(Screens.dialog("TipDialog").getWindow().getDecorView(), "取消"); // no locating
        ((EditText) add.findViewById(R.id.name)).setText("小李");
        ((EditText) add.findViewById(R.id.phone)).setText(buyer.mobile);
        ((EditText) add.findViewById(R.id.details)).setText("科技园1号");
        add.findViewById(R.id.region).performClick();
        Screens.waitUntil(() -> true, 0);
        // The area picker's preset region is accepted as it is.
        Screens.clickText(Screens.dialog("AreasPickerDialog").getWindow().getDecorView(), "确定");
        add.findViewById(R.id.save).performClick();
        // Saving must finish the address screen; the message carries the latest toast on failure.
        assertTrue("save " + WalletFixture.toast(), Screens.waitUntil(add::isFinishing, 5000));
        answer(order, add);

        TextView receiver = order.findViewById(R.id.receive_name);
        assertTrue(Screens.waitUntil(() -> "小李".contentEquals(receiver.getText()), 5000));
        assertFalse(order.isFinishing());
        // Once an address exists, the add-address prompt is hidden.
        assertFalse(order.findViewById(R.id.add_address).isShown());
    }
}
