/*
 * Opens the number-binding screen directly for an account created with no mobile number and an
 * openid set. The test requests an SMS code from the test server and enters it, then checks that
 * binding opens the main tabs. Afterwards the server account and the app's stored login must carry
 * the new number and the server's token.
 */
package com.syrivel.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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

import stub.server.b.Account;
import stub.server.b.GenBServer;
import stub.server.b.Shapes;

/** B's number binding after a WeChat sign-in (an orphan, started directly): the SMS code binds the number and opens the tabs. */
@RunWith(RobolectricTestRunner.class)
public class WeChatBindActivityTest {
    /**
     * The GenB server is started fresh for each test and stopped afterwards, so accounts and SMS
     * codes never carry over between tests.
     */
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
    public void codeBindsNumberToWeChatAccount() {
        SessionB.point(server);
        // Creates the account with a null mobile, leaving it with no number until the bind
        // completes.
        Account wx = server.store().createUser(null, null, "微信用户");
        wx.openid = "wx_test";
        String token = server.signIn(wx);
        // Stores the user JSON built by Shapes as the app's user info. The screen reads the
        // nickname from it, as the assertion below shows.
        ConfigManager.currentInstance().setUserInfo(Shapes.user(server.store(), wx, token).toString());

        // The token from signIn is passed as the unionIdToken extra that the screen reads.
        WeChatBindActivity screen = Screens.start(WeChatBindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeChatBindActivity.class).putExtra("unionIdToken", token));
        assertEquals("微信用户", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        ((EditText) screen.findViewById(R.id.phone)).setText("13800000025");
        screen.findViewById(R.id.sendCode).performClick();
        // The send request runs asynchronously, so the test polls the server until it has recorded
        // a code for the number.
        assertTrue(Screens.waitUntil(() -> server.lastSmsCode("13800000025") != null, 10000));
        ((EditText) screen.findViewById(R.id.code)).setText(server.lastSmsCode("13800000025"));
        Screens.clickText(screen.getWindow().getDecorView(), "绑定");

        Screens.next(MainActivity.class, 10000);
        // The server-side account object now holds the bound number, which shows the bind reached
        // the server.
        assertEquals("13800000025", wx.mobile);
        assertTrue(ConfigManager.currentInstance().isLogin());
        assertEquals("13800000025", ConfigManager.currentInstance().getUserInfo().mobile);
        // The app's stored token must match whatever token the server now holds for the account.
        assertEquals(server.store().tokenOf(wx.id), ConfigManager.currentInstance().getToken());
    }
}
