/*
 * Drives the wallet-opening terms screen under Robolectric against a GenAServer that Wallets
 * starts and signs into before each test and that is stopped after it. The test taps the submit
 * view twice. The first tap comes before the agreement box is ticked and must change nothing on
 * the server. The second comes after ticking and must open the wallet in the ledger and lead on to
 * real-name verification.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

/** Opening the wallet: only once the terms are agreed; then real-name verification follows. */
@RunWith(RobolectricTestRunner.class)
public class WalletOpeningShuoMingActivityTest {
    /**
     * Local server shared by setup, test and teardown; its ledger is read directly to check wallet
     * state.
     */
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
    public void agreeingOpensTheWallet() {
        WalletOpeningShuoMingActivity terms = Screens.start(WalletOpeningShuoMingActivity.class, new Intent());
        // Without the tick the refusal happens on the client: a toast asks for agreement and the
        // ledger's opened flag stays false.
        Wallets.tap(terms.findViewById(R.id.tv_shouquan));
        assertEquals("请同意支付用户服务协议", ShadowToast.getTextOfLatestToast());
        assertFalse(server.ledger().wallet(me.uid).opened);

        Wallets.tap(terms.findViewById(R.id.check_box));
        Wallets.tap(terms.findViewById(R.id.tv_shouquan));
        // Opening is asynchronous, so the success toast, the finishing state and the ledger flag
        // are checked only after the verification screen has appeared within the 8000 timeout.
        Screens.next(ShiMingRenZhengActivity.class, 8000);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        assertTrue(terms.isFinishing());
        assertTrue(server.ledger().wallet(me.uid).opened);
    }
}
