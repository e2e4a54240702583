/*
 * Credits the account on the stub ledger, starts the wallet screen, and waits for the balance view
 * to show the credited amount.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.personalcenter.Wallets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.a.GenAServer;
import stub.server.a.Store;

/** Gen A's wallet home: the balance the ledger holds shows on the screen. */
@RunWith(RobolectricTestRunner.class)
public class TheWalletActivityTest {
    private GenAServer server;
    private Store.Account me;

    @Before
    public void signIn() throws Exception {
        server = Wallets.server();
        me = Wallets.signIn(server, "13800000001");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void showsBalanceFromLedger() {
        // The credit is booked before the screen starts, so the screen's first load already
        // includes it.
        server.ledger().credit(me.uid, "88.50", "充值");
        TheWalletActivity wallet = Screens.start(TheWalletActivity.class, new Intent());
        TextView balance = wallet.findViewById(R.id.tv_zhanghuyue_number);
        // The balance loads asynchronously, and contentEquals compares the shown CharSequence
        // without converting it first.
        assertTrue(Screens.waitUntil(() -> "88.50".contentEquals(balance.getText()), 8000));
    }
}
