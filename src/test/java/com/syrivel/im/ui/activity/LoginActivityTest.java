/*
 * Starts LoginActivity against a GenBServer for each test and first presses the one-click button.
 * That press should show a progress dialog and close it again after failing. The test then enters
 * a phone number, requests an SMS code, types the code the server recorded and signs in with it.
 * Sign-in is checked in the ConfigManager prefs against the server's store.
 */
package com.syrivel.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;
import com.syrivel.im.util.user.ConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.b.GenBServer;

/** B's login: the one-click sign-in is not available here; the SMS code signs in and opens the tabs. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private GenBServer server;

    @Before
    public void startServer() throws Exception {
        server = new GenBServer();
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void oneClickFailsThenCodeSignsIn() {
        // Points the app at the server without signing in, because this test signs in through the
        // screen.
        SessionB.point(server);
        LoginActivity login = Screens.start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        View root = login.getWindow().getDecorView();
        Screens.clickText(root, "本机号码一键登录");
        // The dialog is read right after the tap. The isShowing check below expects the failed
        // attempt to have closed it already.
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof com.syrivel.im.ui.widget.ProgressDialog);
        assertEquals("正在登录", ((android.widget.TextView) progress.findViewById(R.id.content)).getText().toString());
        assertFalse("progress closed after the failure", progress.isShowing());

        ((EditText) login.findViewById(R.id.phone)).setText("13800000009");
        Screens.clickText(root, "获取验证码");
        // The server records the last code sent to each number; the value is null until the
        // request arrives.
        assertTrue(Screens.waitUntil(() -> server.lastSmsCode("13800000009") != null, 10000));
        ((EditText) login.findViewById(R.id.code)).setText(server.lastSmsCode("13800000009"));
        Screens.clickText(root, "验证码登录");

        Screens.next(MainActivity.class, 10000);
        ConfigManager config = ConfigManager.currentInstance();
        assertTrue(config.isLogin());
        assertEquals("13800000009", config.getUserInfo().mobile);
        // The saved token must equal the one the server issued to the user it created for this
        // number.
        assertEquals(server.store().tokenOf(server.store().userByMobile("13800000009").id), config.getToken());
    }
}
