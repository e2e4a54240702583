/*
 * Runs the sign-in screens against a local GenAServer, started and wired to the app through
 * SessionA.pointAt before each test and stopped after it. Tests type into fields, tap through
 * click, follow started screens with Screens.next and wait on toasts or dialogs, then check the
 * server's Store or the uid saved in the USER shared preferences. The click and enterCode helpers
 * are package-visible so WeChatBindTest reuses them.
 */
package com.syrivel.im.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.login.activity.LogInActivity;
import com.syrivel.im.login.activity.LoginChongZhiDengLuMiMaActivity;
import com.syrivel.im.login.activity.PassWordLoginActivity;
import com.syrivel.im.login.activity.TianXieYanZhengMaActivity;
import com.syrivel.im.login.activity.WangJiMiMaActivity;
import com.syrivel.im.view.VerifyCodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;
import stub.server.a.Store;

/** Gen A's sign-in: by SMS code, by password, forgot password, WeChat without the WeChat app. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private GenAServer server;

    @Before
    public void startServer() throws Exception {
        // start returns the server, so it is built and started in one step before the app is
        // pointed at it.
        server = new GenAServer().start();
        SessionA.pointAt(server);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private static String signedInUid() {
        // Reads the uid the app saves after sign-in; the empty default means nothing was saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("USER", Context.MODE_APPEND).getString("uid", "");
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper runs (the bindings' click listeners take one tap a frame). */
    static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        Screens.waitUntil(() -> true, 0);
    }

    /** Types the code into the code boxes, as a user reads it from the SMS. */
    static void enterCode(TianXieYanZhengMaActivity screen, String code) {
        VerifyCodeView boxes = screen.findViewById(R.id.verifycodeview);
        // Every EditText child of the code view gets the whole code; other children are skipped.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                ((EditText) boxes.getChildAt(i)).setText(code);
            }
        }
    }

    @Test
    public void smsCodeSignsUpAndOpensMain() {
        LogInActivity login = Screens.start(LogInActivity.class, new Intent());
        type(login, R.id.er_phone, "13900000001");
        click(login, R.id.tv_huoquyanzhengma);
        // Asking for a code before the agreement box is ticked only shows a toast; once it is
        // ticked the second request opens the code screen.
        assertEquals("请先勾选协议", ShadowToast.getTextOfLatestToast());
        click(login, R.id.image_shifoutongyi);
        click(login, R.id.tv_huoquyanzhengma);

        TianXieYanZhengMaActivity code = Screens.next(TianXieYanZhengMaActivity.class, 8000);
        // A wrong code first, then the code the server last sent to that number.
        enterCode(code, "000000");
        assertTrue("wrong code refused", Screens.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 8000));
        enterCode(code, server.lastSmsCode("13900000001"));
        // A new number ends on a terms dialog, and its confirm button leads to the main screen.
        assertTrue("terms dialog", Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"), 8000));
        Screens.clickText(Screens.dialog("AlertDialog").getWindow().getDecorView(), "确定");
        Screens.next(MainActivity.class, 8000);
        // The server created an account for the number, and its uid is the one saved locally.
        Store.Account a = server.store().accountByMobile("13900000001");
        assertEquals(String.valueOf(a.uid), signedInUid());
    }

    @Test
    public void passwordSignsIn() {
        // The account exists before login so the password form has something to match.
        server.store().createAccount("13900000002", "secret1");
        LogInActivity login = Screens.start(LogInActivity.class, new Intent());
        click(login, R.id.tv_mimadenglu);
        PassWordLoginActivity pwd = Screens.next(PassWordLoginActivity.class, 8000);
        type(pwd, R.id.er_phone, "13900000002");
        type(pwd, R.id.er_password, "wrong12");
        click(pwd, R.id.image_shifoutongyi);
        click(pwd, R.id.tv_login);
        // The wrong password shows a toast and keeps the screen open; the right one then opens
        // main.
        assertTrue(Screens.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 8000));
        type(pwd, R.id.er_password, "secret1");
        click(pwd, R.id.tv_login);
        Screens.next(MainActivity.class, 8000);
        assertEquals(String.valueOf(server.store().accountByMobile("13900000002").uid), signedInUid());
    }

    @Test
    public void forgotPasswordResetsItByCode() {
        Store.Account a = server.store().createAccount("13900000003", "oldpass");
        PassWordLoginActivity pwd = Screens.start(PassWordLoginActivity.class, new Intent());
        click(pwd, R.id.tv_wangjimima);
        WangJiMiMaActivity forgot = Screens.next(WangJiMiMaActivity.class, 8000);
        type(forgot, R.id.er_phone, "13900000003");
        click(forgot, R.id.tv_huoquyanzhengma);
        LoginChongZhiDengLuMiMaActivity reset = Screens.next(LoginChongZhiDengLuMiMaActivity.class, 8000);
        // The reset screen takes the code the server sent plus the new password twice.
        type(reset, R.id.et_yanzhengma, server.lastSmsCode("13900000003"));
        type(reset, R.id.et_xinmima, "newpass123");
        type(reset, R.id.et_querenxinmima, "newpass123");
        click(reset, R.id.tv_querexiugai);
        // Polls the Store's account object itself until the reset has changed its password.
        assertTrue(Screens.waitUntil(() -> "newpass123".equals(a.password), 8000));
    }

    @Test
    public void weChatWithoutTheAppSaysSo() {
        LogInActivity login = Screens.start(LogInActivity.class, new Intent());
        click(login, R.id.image_shifoutongyi);
        click(login, R.id.ll_weixindenglu);
        // No WeChat app is installed on the Robolectric device, so the toast is checked right
        // after the tap without waiting.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeIsSentAgainFromTheCodeScreen() {
        TianXieYanZhengMaActivity code = Screens.start(TianXieYanZhengMaActivity.class,
                new Intent().putExtra("mobile", "13900000004").putExtra("type", 1));
        // Calls onFinish directly instead of waiting out the countdown, before the resend button
        // is tapped.
        code.onFinish();
        click(code, R.id.tv_chognxinhuoquyanzhengma);
        assertTrue(Screens.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()), 8000));
    }
}
