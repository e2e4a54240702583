/*
 * Drives the pay password change sheet opened from the management screen. The same keypad is used
 * three times: first for the old password, which the server checks, then for the new one and its
 * repeat, with the sheet's title showing the current step. One test completes a change and checks
 * the server's stored password. The other checks that a wrong old password and a mismatched repeat
 * are both refused.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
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

/** Gen B pay password management: changing it on the three-step sheet (old, new, new again). */
@RunWith(RobolectricTestRunner.class)
public class PayPwdManageActivityTest {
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
     * Clicks the keypad button labelled with each digit in turn; the tests always pass six digits,
     * one full step of the sheet.
     */
    private static void keys(PopupWindow sheet, String digits) {
        View keyView = sheet.getContentView().findViewById(R.id.key_view);
        for (char c : digits.toCharArray()) {
            Screens.clickText(keyView, String.valueOf(c));
        }
    }

    private static PayPwdManageActivity openSheet() {
        PayPwdManageActivity manage = Screens.start(PayPwdManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayPwdManageActivity.class));
        manage.findViewById(R.id.lay_update).performClick();
        return manage;
    }

    @Test
    public void changesThePayPassword() {
        Account a = fx.user("13800000031", "小周", "123456", "0.00");
        fx.signIn(a);
        PayPwdManageActivity manage = openSheet();
        PopupWindow sheet = WalletFixture.latestPopup();
        TextView title = sheet.getContentView().findViewById(R.id.title);
        keys(sheet, "123456");
        // The old password is checked on the server, so the next title appears only after its
        // answer. The new and repeat steps switch locally, since the next check reads the title at
        // once.
        assertTrue(Screens.waitUntil(() -> "请输入新密码".contentEquals(title.getText()), 10000));
        keys(sheet, "987654");
        assertEquals("请再次输入新密码", title.getText().toString());
        Screens.png(sheet.getContentView(), "UpdatePwdPopWindow");
        keys(sheet, "987654");

        assertTrue(Screens.waitUntil(() -> manage.isFinishing() && "修改成功".equals(WalletFixture.toast()), 10000));
        assertEquals("987654", a.payPwd);
    }

    @Test
    public void refusesAWrongOldPasswordAndAMismatch() {
        Account a = fx.user("13800000032", "小吴", "123456", "0.00");
        fx.signIn(a);
        openSheet();
        PopupWindow sheet = WalletFixture.latestPopup();
        TextView title = sheet.getContentView().findViewById(R.id.title);
        TextView tip = sheet.getContentView().findViewById(R.id.tip);
        keys(sheet, "654321");
        assertTrue(Screens.waitUntil(() -> tip.getVisibility() == View.VISIBLE, 10000));
        assertEquals("原始密码错误，请重新输入", tip.getText().toString());

        keys(sheet, "123456");
        assertTrue(Screens.waitUntil(() -> "请输入新密码".contentEquals(title.getText()), 10000));
        keys(sheet, "111111");
        keys(sheet, "222222");
        // A mismatched repeat sends the sheet back to its first step, asking for the old password
        // again, and the stored password is unchanged.
        assertEquals("两次密码不一致", tip.getText().toString());
        assertEquals("请输入原密码", title.getText().toString());
        assertEquals("123456", a.payPwd);
    }
}
