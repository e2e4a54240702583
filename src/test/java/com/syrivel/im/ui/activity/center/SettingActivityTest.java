/*
 * Signs out from the settings hub by confirming the logout dialog. It then waits for the login
 * screen and checks that the session ended both on the server and in the app's config.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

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

/** The settings hub: signing out ends the session on the stand-in and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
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
    public void signingOutRevokesTheTokenAndOpensTheLogin() {
        // Read before signing out, because afterwards the config holds an empty token that could
        // not be looked up on the server.
        String token = ConfigManager.currentInstance().getToken();
        View root = CenterFixture.open(SettingActivity.class).getWindow().getDecorView();
        Screens.clickText(root, "退出登录");
        Screens.dialog("Logout").findViewById(R.id.sure).performClick();

        // Waiting for the login screen ensures the sign-out flow has finished before its effects
        // are checked.
        Screens.next(LoginActivity.class, 10000);
        assertNull(f.server.store().userByToken(token));
        assertFalse(ConfigManager.currentInstance().isLogin());
        assertEquals("", ConfigManager.currentInstance().getToken());
    }
}
