/*
 * Runs the password reset flow against its own GenBServer, started before and stopped after each
 * test, with a user signed in through SessionB. The reset screen is reached from
 * UpdatePwdActivity's forget link and shows the signed-in phone number. The server records each
 * SMS code it sends. That lets the test submit a code it knows is wrong, then the real one, and
 * read the new password back from the account.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;
import com.syrivel.im.ui.WalletFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;
import stub.server.b.GenBServer;

/** B's password reset, opened from the change-password screen: a wrong code is refused, the sent code sets the new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {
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
    public void sentCodeResetsPassword() {
        Account me = SessionB.signIn(server, "13800000021", "Ann");
        UpdatePwdActivity update = Screens.start(UpdatePwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpdatePwdActivity.class));
        update.findViewById(R.id.forget_pwd).performClick();
        ForgetPwdActivity forget = Screens.next(ForgetPwdActivity.class, 5000);
        assertEquals("13800000021", ((TextView) forget.findViewById(R.id.tv_phone)).getText().toString());

        forget.findViewById(R.id.send_code).performClick();
        // Waits for the server to record a code before reading it. The toast and the resend label
        // then show that the send was handled on screen.
        assertTrue(Screens.waitUntil(() -> server.lastSmsCode("13800000021") != null, 10000));
        assertTrue(Screens.waitUntil(() -> "验证码已发送，请注意查收".equals(WalletFixture.toast()), 5000));
        assertTrue(((TextView) forget.findViewById(R.id.send_code)).getText().toString().startsWith("重新获取"));

        String code = server.lastSmsCode("13800000021");
        ((EditText) forget.findViewById(R.id.code)).setText(code.equals("000000") ? "111111" : "000000");
        ((EditText) forget.findViewById(R.id.pwd)).setText("newpass1");
        forget.findViewById(R.id.submit).performClick();
        assertTrue(Screens.waitUntil(() -> "验证码错误".equals(WalletFixture.toast()), 10000));

        ((EditText) forget.findViewById(R.id.code)).setText(code);
        forget.findViewById(R.id.submit).performClick();
        // Resubmitting with the right code and the same password field closes the screen and
        // stores newpass1 on the account.
        assertTrue(Screens.waitUntil(forget::isFinishing, 10000));
        assertEquals("newpass1", me.pwd);
    }
}
