/*
 * Checks real-name verification against the stub server. wallet() opens the wallet, waits for its
 * balance and taps the verification entry. submit fills in the name and number, taps verify and
 * drains the main looper. The first test submits a valid pair, then reopens the wallet, which must
 * now lead to the verified-details screen instead of the form. The second checks that a short
 * number is refused at once and that a number the server rejects leaves no ID stored.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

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

/** Real-name verification from the wallet: the identity check passes, then the wallet shows it verified. */
@RunWith(RobolectricTestRunner.class)
public class ShiMingRenZhengActivityTest {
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

    private static TheWalletActivity wallet() {
        TheWalletActivity wallet = Screens.start(TheWalletActivity.class, new Intent());
        TextView balance = wallet.findViewById(R.id.tv_zhanghuyue_number);
        // Which verification screen the tap opens depends on the loaded wallet data, as the two
        // calls in the first test show, so the tap waits for the balance.
        assertTrue(Screens.waitUntil(() -> balance.getText().length() > 0, 8000));
        wallet.findViewById(R.id.ll_shimingrenzheng).performClick();
        return wallet;
    }

    private static void submit(ShiMingRenZhengActivity form, String name, String number) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_number)).setText(number);
        form.findViewById(R.id.tv_kaishiyanzheng).performClick();
        // Idling the main looper runs the work the click posted, so a toast raised without a
        // server reply can be read straight after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void verifiedThenShownAsVerified() {
        wallet();
        ShiMingRenZhengActivity form = Screens.next(ShiMingRenZhengActivity.class, 8000);
        submit(form, "张三", "11010119900101123X");
        assertTrue(Screens.waitUntil(() -> form.isFinishing() && "认证成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals("11010119900101123X", server.ledger().wallet(me.uid).idNum);

        // Now that the ledger holds the ID, the same tap must open
        // ShiMingRenZhengYiRenZhengActivity instead of the form.
        wallet();
        ShiMingRenZhengYiRenZhengActivity done = Screens.next(ShiMingRenZhengYiRenZhengActivity.class, 8000);
        assertEquals("张三", ((TextView) done.findViewById(R.id.et_name)).getText().toString());
        assertEquals("11010119900101123X", ((TextView) done.findViewById(R.id.et_number)).getText().toString());
    }

    @Test
    public void badNumbersAreRefused() {
        ShiMingRenZhengActivity form = Screens.start(ShiMingRenZhengActivity.class, new Intent());
        submit(form, "张三", "1101011990");
        // The ten-character number is refused with no wait, so this check is made on the device.
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        submit(form, "张三", "11010119900101123A");
        // An 18-character number ending in "A" gets past that first check. Its refusal comes
        // later, so the test waits for the toast.
        assertTrue(Screens.waitUntil(() -> "姓名与身份证号不匹配".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals("", server.ledger().wallet(me.uid).idNum);
    }
}
