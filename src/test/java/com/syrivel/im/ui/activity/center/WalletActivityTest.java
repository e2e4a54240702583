/*
 * Opens the wallet home for an account funded with 12.50. It checks that the balance the server
 * reports is shown exactly as "12.50" and that the recharge entry is visible.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

/** Gen B wallet home: the balance and the entries the server's wallet flags open. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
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
    public void showsTheBalanceFromTheLedger() {
        Account a = fx.user("13800000001", "小明", "123456", "12.50");
        fx.signIn(a);
        WalletActivity wallet = Screens.start(WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        TextView balance = wallet.findViewById(R.id.tv_balance);
        // The balance arrives asynchronously, so the check polls for up to ten seconds instead of
        // reading it once.
        assertTrue(Screens.waitUntil(() -> "12.50".contentEquals(balance.getText()), 10000));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.lay_recharge).getVisibility());
        Screens.png(wallet.getWindow().getDecorView(), "WalletActivity");
    }
}
