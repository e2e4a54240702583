/*
 * Covers the login password row of the account security screen, reached through the settings hub.
 * The helper opens the hub, taps the account-and-security entry and returns the next screen's root
 * view. One test changes an existing password: first a wrong old password must leave the server
 * copy unchanged, then the right one must succeed. The other test clears the password and checks
 * that the row leads to the screen that sets a new one.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syrivel.im.R;
import com.syrivel.im.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Account security, reached from the settings hub: the login password row shows it is set and
 * changes it on the stand-in; without one, it opens the screen that sets it.
 */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingActivityTest {
    private CenterFixture f;

    @Before
    public void setUp() throws Exception {
        f = new CenterFixture();
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    /**
     * Waits up to five seconds for the security screen to start after the tap.
     */
    private View security() {
        View hub = CenterFixture.open(SettingActivity.class).getWindow().getDecorView();
        Screens.clickText(hub, "账号与安全");
        return Screens.next(SecuritySettingActivity.class, 5000).getWindow().getDecorView();
    }

    @Test
    public void changingThePasswordNeedsTheOldOne() {
        View root = security();
        assertEquals("已设置", ((android.widget.TextView) root.findViewById(R.id.pwd)).getText().toString());
        CenterFixture.tap(root, "登录密码");
        UpdatePwdActivity update = Screens.next(UpdatePwdActivity.class, 5000);

        // The fixture user's password is 123456, as asserted below, so 000000 must be rejected as
        // the old password.
        CenterFixture.type(update, R.id.old_pwd, "000000");
        CenterFixture.type(update, R.id.pwd, "abc12345");
        CenterFixture.unthrottle();
        update.findViewById(R.id.submit).performClick();
        assertTrue(CenterFixture.awaitToast("原密码错误"));
        assertEquals("123456", f.me.pwd);

        // The new password stays typed, and only the old-password field is corrected before
        // resubmitting.
        CenterFixture.unthrottle();
        CenterFixture.type(update, R.id.old_pwd, "123456");
        update.findViewById(R.id.submit).performClick();
        assertTrue(CenterFixture.awaitToast("密码修改成功"));
        assertTrue(update.isFinishing());
        assertEquals("abc12345", f.me.pwd);
    }

    @Test
    public void withoutAPasswordTheRowSetsOne() {
        // Besides clearing the password on the server, the app's saved user info is rebuilt from
        // the changed account with the current token. This way the app's copy also shows no
        // password when the security screen opens.
        f.me.pwd = null;
        com.syrivel.im.util.user.ConfigManager.currentInstance().setUserInfo(
                stub.server.b.Shapes.user(f.server.store(), f.me,
                        com.syrivel.im.util.user.ConfigManager.currentInstance().getToken()).toString());
        View root = security();
        CenterFixture.tap(root, "登录密码");
        SettingPwdActivity set = Screens.next(SettingPwdActivity.class, 5000);
        CenterFixture.type(set, R.id.et_pwd, "pw6789");
        set.findViewById(R.id.sure).performClick();
        assertTrue(CenterFixture.awaitToast("密码设置成功"));
        assertEquals("pw6789", f.me.pwd);
    }
}
