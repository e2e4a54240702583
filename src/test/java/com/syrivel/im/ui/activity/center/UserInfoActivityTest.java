/*
 * Tests the profile screen against the fixture's signed-in user. Fields of that user changed on
 * the server before the screen opens, such as an account name or a removed mobile, are what the
 * screen then loads and shows. One test opens the profile from the settings hub and saves a sex
 * through the picker. The other opens it directly with no phone number and binds one through the
 * SMS flow.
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

/** The profile, from the settings hub: it shows the stand-in's account and the sex wheel changes it. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private CenterFixture f;

    @Before
    public void setUp() throws Exception {
        f = new CenterFixture();
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void theSexWheelSavesOnTheStandIn() {
        f.me.account = "xm2024";
        View hub = CenterFixture.open(SettingActivity.class).getWindow().getDecorView();
        Screens.clickText(hub, "个人资料");
        View root = Screens.next(UserInfoActivity.class, 5000).getWindow().getDecorView();
        assertTrue(CenterFixture.await(root, "xm2024"));
        assertTrue(Screens.shows(root, "小明"));
        assertTrue(Screens.shows(root, "13800000001"));

        CenterFixture.tap(root, "性别");
        // Confirming without moving the wheel is expected to save 男, stored on the server as "M".
        Screens.dialog("SexPicker").findViewById(R.id.sure).performClick();
        assertTrue(CenterFixture.await(root, "男"));
        assertEquals("M", f.me.sex);
    }

    @Test
    public void withoutANumberThePhoneRowBindsOne() {
        f.me.mobile = null;
        View root = CenterFixture.open(UserInfoActivity.class).getWindow().getDecorView();
        assertTrue(CenterFixture.await(root, "未设置"));
        CenterFixture.tap(root, "手机号");
        PhoneSettingActivity bind = Screens.next(PhoneSettingActivity.class, 5000);
        View screen = bind.getWindow().getDecorView();
        CenterFixture.type(bind, R.id.phone, "13900000003");
        Screens.clickText(screen, "获取验证码");
        assertTrue(CenterFixture.awaitToast("验证码已发送，请注意查收"));

        // Picks a code sure to differ from the real one: 000000, or 111111 if 000000 happens to be
        // the code that was sent.
        CenterFixture.type(bind, R.id.code, "000000".equals(f.server.lastSmsCode("13900000003")) ? "111111" : "000000");
        Screens.clickText(screen, "确定");
        assertTrue(CenterFixture.awaitToast("验证码错误"));
        // The code last sent to the number makes the bind succeed and close the screen.
        CenterFixture.type(bind, R.id.code, f.server.lastSmsCode("13900000003"));
        Screens.clickText(screen, "确定");
        assertTrue(Screens.waitUntil(bind::isFinishing, 10000));
        assertEquals("13900000003", f.me.mobile);
    }
}
