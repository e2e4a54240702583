/*
 * Changes the login password from the account and security screen against a GenAServer started
 * before each test with an account signed in under a known password, and stopped after. A shared
 * helper opens the change screen, fills the old password and a matching new pair, and submits. The
 * tests then check the server account's password field and what the app shows next.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.login.activity.LogInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;
import stub.server.a.Store;

/** Changing the login password from account and security. */
@RunWith(RobolectricTestRunner.class)
public class XiuGaiDengLuMiMaActivityTest {
    private GenAServer server;
    /**
     * The server's account object; its password field shows whether the change reached the server.
     */
    private Store.Account me;

    @Before
    public void signIn() throws Exception {
        server = new GenAServer().start();
        me = SessionA.signIn(server, "13800000007", "abc12345");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Enters the given old password and the same new password twice, so only the old one can make
     * the change fail; returns the screen for later checks.
     */
    private XiuGaiDengLuMiMaActivity submit(String old) {
        AnQuanZhuYeActivity security = Screens.start(AnQuanZhuYeActivity.class, new Intent());
        security.findViewById(R.id.ll_xiugaidenglumima).performClick();
        XiuGaiDengLuMiMaActivity screen = Screens.next(XiuGaiDengLuMiMaActivity.class, 3000);
        ((EditText) screen.findViewById(R.id.et_yuanmima)).setText(old);
        ((EditText) screen.findViewById(R.id.et_xinmima)).setText("new12345");
        ((EditText) screen.findViewById(R.id.et_querenxinmima)).setText("new12345");
        screen.findViewById(R.id.tv_querexiugai).performClick();
        return screen;
    }

    @Test
    public void changesPasswordAndSignsInAgain() {
        submit("abc12345");
        // A successful change sends the user back to the login screen, and the server then holds
        // the new password.
        Screens.next(LogInActivity.class, 8000);
        assertEquals("new12345", me.password);
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        XiuGaiDengLuMiMaActivity screen = submit("abc99999");
        // The refusal comes back asynchronously as a toast; the stored password stays unchanged.
        assertTrue(Screens.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals("abc12345", me.password);
        // The change screen must stay open after the refusal.
        assertTrue(!screen.isFinishing());
    }
}
