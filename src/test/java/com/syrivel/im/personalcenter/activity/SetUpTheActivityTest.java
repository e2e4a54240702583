/*
 * Walks from settings through account security to account cancellation, against a stub server
 * started fresh for each test. openCancelConfirm drives the chain of screens and the confirm
 * dialog. It returns the SMS confirmation page once that page shows the signed-in mobile, and
 * typeCode fills in the code box. One test enters the code the server sent and expects the login
 * screen, a cancelled and removed account, and cleared stored user info. The other enters a code
 * certain to differ and expects the account left as it was.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.login.activity.LogInActivity;
import com.syrivel.im.view.VerifyCodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;
import stub.server.a.Store;

/** Settings: account and security, then cancelling the account with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class SetUpTheActivityTest {
    private GenAServer server;
    private Store.Account me;

    @Before
    public void signIn() throws Exception {
        server = new GenAServer().start();
        me = SessionA.signIn(server, "13800000001");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private ZhuXiaoZhangHaoDuanXinQueRenActivity openCancelConfirm() {
        SetUpTheActivity settings = Screens.start(SetUpTheActivity.class, new Intent());
        settings.findViewById(R.id.rl_zhanghaoyuanquan).performClick();
        AnQuanZhuYeActivity security = Screens.next(AnQuanZhuYeActivity.class, 3000);
        security.findViewById(R.id.tv_zhuxiaozhanghao).performClick();
        ZhuXiaoZhangHaoActivity cancel = Screens.next(ZhuXiaoZhangHaoActivity.class, 3000);
        cancel.findViewById(R.id.tv_shenqingzhuxiao).performClick();
        // The dialog is found by its name. Confirming it leads to the SMS page, and the tests read
        // the sent code only after this point.
        Screens.clickText(Screens.dialog("ZhuXiaoZhangHaoDialog").getWindow().getDecorView(), "确定");
        ZhuXiaoZhangHaoDuanXinQueRenActivity confirm = Screens.next(ZhuXiaoZhangHaoDuanXinQueRenActivity.class, 8000);
        // Checks that the page shows the same mobile the server sends the code to.
        assertEquals(me.mobile, ((TextView) confirm.findViewById(R.id.tv_phone)).getText().toString());
        return confirm;
    }

    private static void typeCode(ZhuXiaoZhangHaoDuanXinQueRenActivity confirm, String code) {
        // Only the last child of the code box is typed into. The tests type nothing more, so the
        // box must accept the whole code there and submit it by itself.
        ViewGroup box = (VerifyCodeView) confirm.findViewById(R.id.verifycodeview);
        ((EditText) box.getChildAt(box.getChildCount() - 1)).setText(code);
    }

    @Test
    public void cancelsAccountWithSmsCodeAndReturnsToLogin() {
        ZhuXiaoZhangHaoDuanXinQueRenActivity confirm = openCancelConfirm();
        typeCode(confirm, server.lastSmsCode(me.mobile));

        Screens.next(LogInActivity.class, 8000);
        // me is the same object the stub store holds, so its state changes in place when the
        // server cancels the account.
        assertEquals(Store.CANCELLED, me.state);
        assertNull(server.store().accountByMobile(me.mobile));
        Context app = RuntimeEnvironment.getApplication();
        // The "userinfo" entry must be empty or absent after cancellation; the "" default covers
        // the absent case.
        assertTrue(app.getSharedPreferences("USER", Context.MODE_PRIVATE).getString("userinfo", "").isEmpty());
    }

    @Test
    public void wrongCodeKeepsAccount() {
        ZhuXiaoZhangHaoDuanXinQueRenActivity confirm = openCancelConfirm();
        String sent = server.lastSmsCode(me.mobile);
        // Picks a code guaranteed to differ from the sent one: "000000", unless that was the code
        // sent, in which case "111111".
        typeCode(confirm, sent.equals("000000") ? "111111" : "000000");

        // A wrong code must both finish the confirmation page and show the error toast, so the two
        // are checked together in one wait.
        assertTrue(Screens.waitUntil(() -> confirm.isFinishing() && "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals(Store.NORMAL, me.state);
    }
}
