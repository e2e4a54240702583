/*
 * Covers opening the wallet and setting the pay password on the fixture server. The first test
 * fills in name and ID, requests an SMS code, types back the code the server recorded and
 * confirms. It then checks that both the server's account and the locally cached user show the
 * wallet open. The second test signs in an account whose wallet is already open, sends a code and
 * submits a wrong one, checking that the screen stays open. It then submits the real code and
 * checks that the password was stored.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.WalletFixture;
import com.syrivel.im.util.user.ConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;

/** Gen B: opening the wallet (real name + SMS code), then setting the pay password by SMS. */
@RunWith(RobolectricTestRunner.class)
public class OpenWalletActivityTest {
    private WalletFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new WalletFixture();
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    /**
     * Sets the field's text directly, so no key events or focus changes take place.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void opensTheWalletWithTheSmsCode() {
        Account a = fx.user("13800000002", "小红", null, "0.00");
        fx.signIn(a);
        OpenWalletActivity open = Screens.start(OpenWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenWalletActivity.class));
        type(open, R.id.edit_name, "王小红");
        type(open, R.id.edit_card, "11010519491231002X");
        // the screen drops clicks until its wallet state has come; then wait for the answer to
        // the code request, which would otherwise toast over the confirm's
        assertTrue(Screens.waitUntil(() -> {
            // The click is repeated on each poll until the server has issued a code, since early
            // clicks are ignored. Once a code exists, polling only waits for the code-sent toast.
            if (fx.server.lastSmsCode("13800000002") == null) {
                open.findViewById(R.id.send_code).performClick();
            }
            return "验证码已发送，请注意查收".equals(WalletFixture.toast());
        }, 5000));
        type(open, R.id.edit_code, fx.server.lastSmsCode("13800000002"));
        Screens.png(open.getWindow().getDecorView(), "OpenWalletActivity");
        open.findViewById(R.id.btn_confirm).performClick();

        assertTrue(Screens.waitUntil(() -> open.isFinishing() && "开通成功".equals(WalletFixture.toast()), 10000));
        assertTrue(a.isPayWallet && a.isRealNameAuth);
        assertEquals("王小红", a.realName);
        assertTrue(ConfigManager.currentInstance().getUserInfo().isPayWallet);
    }

    @Test
    public void setsThePayPasswordAndRefusesAWrongCode() {
        Account a = fx.user("13800000003", "小刚", null, "0.00");
        a.isPayWallet = true;
        fx.signIn(a);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindPayPwdActivity.class)
                .putExtra("isSetPayPwd", true);
        FindPayPwdActivity set = Screens.start(FindPayPwdActivity.class, intent);
        set.findViewById(R.id.send_code).performClick();
        assertTrue(Screens.waitUntil(() -> fx.server.lastSmsCode("13800000003") != null, 5000));
        // the stand-in has the code before the app has its answer: the submit comes after that
        assertTrue(Screens.settle(5000));
        type(set, R.id.pwd, "654321");
        // Always picks a code that differs from the server's: if the server sent 000000 the test
        // types 111111, otherwise it types 000000.
        type(set, R.id.code, "000000".equals(fx.server.lastSmsCode("13800000003")) ? "111111" : "000000");
        set.findViewById(R.id.submit).performClick();
        assertTrue(Screens.waitUntil(() -> "验证码错误".equals(WalletFixture.toast()), 5000));
        assertFalse(set.isFinishing());

        type(set, R.id.code, fx.server.lastSmsCode("13800000003"));
        set.findViewById(R.id.submit).performClick();
        assertTrue(Screens.waitUntil(set::isFinishing, 5000));
        assertEquals("654321", a.payPwd);
        assertTrue(ConfigManager.currentInstance().getUserInfo().isSetPayPwd);
    }
}
