/*
 * Drives the account-security screens under Robolectric against a GenAServer that each test starts
 * in signIn and stops in stopServer, so every test begins with one signed-in account. Both flows
 * follow the same order: reach a screen from the security hub, ask for a code, wait for the sent
 * toast, read that code back from the server's SMS record, type it and confirm. Results are
 * checked on the screen and on me, the server's own account object, which the server changes in
 * place.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;
import stub.server.a.Store;

/** Account and security: the login password reset by SMS code, and moving the account to a new number. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {
    private GenAServer server;
    private Store.Account me;

    @Before
    public void signIn() throws Exception {
        server = new GenAServer().start();
        me = SessionA.signIn(server, "13800000022", "old12345");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Starts the security hub, taps the given row and returns the activity of class cls once it
     * appears, waiting at most 3 s.
     */
    private <T extends Activity> T open(int row, Class<T> cls) {
        AnQuanZhuYeActivity security = Screens.start(AnQuanZhuYeActivity.class, new Intent());
        security.findViewById(row).performClick();
        return Screens.next(cls, 3000);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // A zero-timeout wait on an always-true condition, run after each click before the caller
        // reads the screen.
        Screens.waitUntil(() -> true, 0);
    }

    private static boolean toasted(String text) {
        // Polls for up to 8 s and returns true once the latest toast equals text exactly.
        return Screens.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 8000);
    }

    @Test
    public void resetsLoginPasswordWithCodeSentToOwnNumber() {
        CHongZhiDengLuMiMaActivity reset = open(R.id.ll_wangjidenglumima, CHongZhiDengLuMiMaActivity.class);
        assertEquals(me.mobile, ((TextView) reset.findViewById(R.id.tv_phone)).getText().toString());
        click(reset, R.id.tv_getcode);
        assertTrue(toasted("验证码已发送"));
        type(reset, R.id.et_yanzhengma, server.lastSmsCode(me.mobile));
        type(reset, R.id.et_xinmima, "new12345");
        type(reset, R.id.et_querenxinmima, "new12346");
        click(reset, R.id.tv_querexiugai);
        // Checked without polling, so the mismatch toast must already be the latest one when the
        // click returns.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_querenxinmima, "new12345");
        click(reset, R.id.tv_querexiugai);

        assertTrue(toasted("密码重置成功"));
        assertTrue(reset.isFinishing());
        // me is the store's own account object, so the new password is read straight from the
        // server's record.
        assertEquals("new12345", me.password);
    }

    @Test
    public void movesAccountToNewNumberButNotToATakenOne() {
        // Another account already owns this number, so the first move must be refused.
        server.store().createAccount("13900000099", "x1234567");
        GengHuanShouJiHaoActivity current = open(R.id.ll_genghuanshoujihao, GengHuanShouJiHaoActivity.class);
        // The middle four digits are masked: 13800000022 shows as 138****0022.
        assertEquals("138****0022", ((TextView) current.findViewById(R.id.tv_phone)).getText().toString());
        click(current, R.id.tv_genghuanshoujihao);
        GengHuanBangDingShouJiActivity bind = Screens.next(GengHuanBangDingShouJiActivity.class, 3000);

        type(bind, R.id.et_nee_phone, "13900000099");
        click(bind, R.id.tv_getcode);
        assertTrue(toasted("验证码已发送"));
        type(bind, R.id.et_code, server.lastSmsCode("13900000099"));
        click(bind, R.id.tv_querengenghuan);
        assertTrue(toasted("该手机号已被绑定"));
        assertEquals("13800000022", me.mobile);

        // The second attempt starts the bind screen directly instead of going back through the
        // hub.
        bind = Screens.start(GengHuanBangDingShouJiActivity.class, new Intent());
        type(bind, R.id.et_nee_phone, "13900000088");
        click(bind, R.id.tv_getcode);
        assertTrue(toasted("验证码已发送"));
        type(bind, R.id.et_code, server.lastSmsCode("13900000088"));
        click(bind, R.id.tv_querengenghuan);
        assertTrue(toasted("更换成功"));
        assertTrue(bind.isFinishing());
        // assertSame shows the existing account now answers to the new number, rather than a
        // second account being created for it.
        assertSame(me, server.store().accountByMobile("13900000088"));
    }
}
