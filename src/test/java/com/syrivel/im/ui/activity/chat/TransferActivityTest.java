package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.api.PayTradeApi;
import com.syrivel.im.api.TransferCreateApi;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.entity.TransferEntity;
import com.syrivel.im.network.RetrofitClient;
import com.syrivel.im.ui.WalletFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;

/** Gen B transfers: paid from the balance with the pay password, taken or sent back by the friend. */
@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {
    private WalletFixture fx;
    private Account sender;
    private Account receiver;

    @Before
    public void setUp() throws Exception {
        fx = new WalletFixture();
        sender = fx.user("13800000011", "阿强", "123456", "100.00");
        receiver = fx.user("13800000012", "阿珍", "654321", "0.00");
        fx.server.store().makeFriends(sender.id, receiver.id);
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void paysATransferFromTheBalance() {
        fx.signIn(sender);
        SessionInfo session = new SessionInfo();
        session.toId = receiver.id;
        session.name = receiver.nickName;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class)
                .putExtra("sessionInfo", session);
        TransferActivity transfer = Screens.start(TransferActivity.class, intent);
        assertEquals("阿珍", ((TextView) transfer.findViewById(R.id.nickname)).getText().toString());
        ((EditText) transfer.findViewById(R.id.amount)).setText("30.5");
        Screens.waitUntil(() -> false, 500);
        transfer.findViewById(R.id.transfer_activity_view).performClick();

        assertTrue("pay sheet", Screens.waitUntil(() -> WalletFixture.latestPopup() != null, 5000));
        WalletFixture.enterPayPwd("123456");
        assertTrue(Screens.waitUntil(transfer::isFinishing, 5000));
        assertEquals("69.50", sender.balance);
    }

    @Test
    public void friendTakesTheTransferFromItsDetails() {
        fx.signIn(sender);
        TransferEntity created = RetrofitClient.getInstance().getRetrofit().create(TransferCreateApi.class)
                .createTransfer(receiver.id, "20", true).toBlocking().first().data;
        RetrofitClient.getInstance().getRetrofit().create(PayTradeApi.class)
                .dealPay(created.orderNo, "123456").toBlocking().first();

        fx.signIn(receiver);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferDetailsActivity.class)
                .putExtra("transferId", created.id);
        TransferDetailsActivity details = Screens.start(TransferDetailsActivity.class, intent);
        TextView status = details.findViewById(R.id.tvStatus);
        assertTrue(Screens.waitUntil(() -> "待确认收款".contentEquals(status.getText()), 5000));
        assertEquals("¥20.00", ((TextView) details.findViewById(R.id.amount)).getText().toString());
        Screens.png(details.getWindow().getDecorView(), "TransferDetailsActivity");
        details.findViewById(R.id.sure).performClick();
        assertTrue(Screens.waitUntil(details::isFinishing, 5000));
        assertEquals("20.00", receiver.balance);
        assertEquals("80.00", sender.balance);
    }
}
