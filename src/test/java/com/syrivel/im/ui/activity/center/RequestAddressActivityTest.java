/*
 * Exercises the server address screen, opened directly through CenterFixture. setUp saves a local
 * API address and IM address, so the screen has a known current value to show. The test first
 * saves a malformed address, which must be rejected with prefs unchanged. It then saves the stub
 * server's real addresses, which must land on the login screen. Asking for an SMS code there
 * proves the login now reaches the newly saved server.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.activity.LoginActivity;
import com.syrivel.im.util.user.ConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The address screen (an orphan, started directly): saving the stand-in's address signs out onto it. */
@RunWith(RobolectricTestRunner.class)
public class RequestAddressActivityTest {
    private CenterFixture f;

    @Before
    public void setUp() throws Exception {
        f = new CenterFixture();
        // These saved values give the screen a known starting address, checked as its first
        // displayed text.
        ConfigManager.getPrefs().putString("address", "http://127.0.0.1:9/");
        ConfigManager.getPrefs().putString("imAddress", "127.0.0.1:9");
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void savingTheStandInsAddressLeadsTheLoginToIt() {
        RequestAddressActivity screen = CenterFixture.open(RequestAddressActivity.class);
        View root = screen.getWindow().getDecorView();
        assertTrue(Screens.shows(root, "接口地址：http://127.0.0.1:9/"));

        // A bare host with no scheme fails the address check, and the saved address is asserted to
        // be left as it was.
        CenterFixture.type(screen, R.id.address, "127.0.0.1");
        CenterFixture.type(screen, R.id.im_address, f.server.imAddress());
        Screens.clickText(root, "保存");
        assertTrue(CenterFixture.awaitToast("请输入正确的接口请求地址"));
        assertEquals("http://127.0.0.1:9/", ConfigManager.getPrefs().getString("address", ""));

        CenterFixture.type(screen, R.id.address, f.server.httpUrl());
        Screens.clickText(root, "保存");
        LoginActivity login = Screens.next(LoginActivity.class, 5000);
        assertEquals(f.server.imAddress(), ConfigManager.getPrefs().getString("imAddress", ""));
        CenterFixture.type(login, R.id.phone, "13800000002");
        Screens.clickText(login.getWindow().getDecorView(), "获取验证码");
        // The SMS code is recorded only if the login screen's request reached the newly saved
        // server.
        assertTrue(Screens.waitUntil(() -> f.server.lastSmsCode("13800000002") != null, 10000));
    }
}
