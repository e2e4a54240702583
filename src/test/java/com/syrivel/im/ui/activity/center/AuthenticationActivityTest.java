/*
 * Exercises the real-name screen in both modes chosen by the bool extra. In entry mode, a name and
 * ID number submit to the server, mark the account verified there and in the stored user info, and
 * close the screen. A missing ID number is refused locally, and an ID number the server rejects
 * leaves the screen open. In view mode, the screen shows the server's verified name and a masked
 * ID number and hides the submit button.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

/** Gen B real-name verification: submitting name and ID card, and the verified view. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {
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
     * The bool extra picks the mode: false shows the entry form, and true shows the verified
     * details.
     */
    private static AuthenticationActivity open(boolean mask) {
        return Screens.start(AuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)
                        .putExtra("bool", mask));
    }

    @Test
    public void verifiesTheRealName() {
        Account a = fx.user("13800000021", "小林", null, "0.00");
        fx.signIn(a);
        AuthenticationActivity auth = open(false);
        ((EditText) auth.findViewById(R.id.editName)).setText("林小东");
        ((EditText) auth.findViewById(R.id.editCard)).setText("11010519491231002X");
        Screens.png(auth.getWindow().getDecorView(), "AuthenticationActivity");
        auth.findViewById(R.id.auth).performClick();

        assertTrue(Screens.waitUntil(() -> auth.isFinishing() && "认证成功".equals(WalletFixture.toast()), 10000));
        // Both the server account and the app's cached user info must record the verification.
        assertTrue(a.isRealNameAuth);
        assertEquals("林小东", a.realName);
        assertTrue(ConfigManager.currentInstance().getUserInfo().isRealNameAuth);
    }

    @Test
    public void refusesACardVerifiedByAnotherAccount() throws Exception {
        // Creates a second account that is never signed in. The test relies on the server refusing
        // the card as already verified by another account.
        fx.user("13800000022", "老王", "123456", "0.00");
        Account a = fx.user("13800000023", "小李", null, "0.00");
        fx.signIn(a);
        AuthenticationActivity auth = open(false);
        ((EditText) auth.findViewById(R.id.editName)).setText("李四");
        auth.findViewById(R.id.auth).performClick();
        // With the card field empty, the screen refuses before sending anything and shows a toast.
        assertEquals("请输入身份证号码", WalletFixture.toast());

        ((EditText) auth.findViewById(R.id.editCard)).setText("11010519491231002X");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Clears the repeat-click guard so the second tap on the same button is not ignored.
        CenterFixture.unthrottle();
        auth.findViewById(R.id.auth).performClick();
        assertTrue(Screens.waitUntil(() -> "该身份证已被其他账号认证".equals(WalletFixture.toast()), 10000));
        assertFalse(auth.isFinishing());
        assertFalse(a.isRealNameAuth);
    }

    @Test
    public void showsTheVerifiedNameAndMaskedCard() {
        Account a = fx.user("13800000024", "张三", "123456", "0.00");
        fx.signIn(a);
        AuthenticationActivity auth = open(true);
        TextView card = auth.findViewById(R.id.card);
        // The masked form keeps the first six and last four characters with five asterisks
        // between, and it is filled in asynchronously.
        assertTrue(Screens.waitUntil(() -> "110105*****002X".contentEquals(card.getText()), 10000));
        assertEquals("张三", ((TextView) auth.findViewById(R.id.name)).getText().toString());
        assertEquals(View.GONE, auth.findViewById(R.id.auth).getVisibility());
    }
}
