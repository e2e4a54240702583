/*
 * Covers WeChat sign-in of an account with no phone and one-click sign-in with the device's
 * number, against a GenAServer that SessionA is pointed at before each test. weChatAnswers starts
 * the login screen and calls its user-info success callback directly with a built bean, so no
 * WeChat SDK call is made. The bind test types a phone, enters the server's SMS code through
 * LoginTest.enterCode, confirms the terms dialog and checks that the Store links the unionid, nick
 * and openid to that phone's account. The one-click test sets the line number on the Robolectric
 * TelephonyManager shadow before each tap.
 */
package com.syrivel.im.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.login.activity.BangDingShouJiHaoActivity;
import com.syrivel.im.login.activity.BenJiHaoMaYiJianLoginActivity;
import com.syrivel.im.login.activity.LogInActivity;
import com.syrivel.im.login.activity.TianXieYanZhengMaActivity;
import com.syrivel.im.personalcenter.bean.WeiXinYongHuUserInfoBean;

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

/**
 * WeChat sign-in of a WeChat account with no number yet: bind a phone by SMS code (type 5), then
 * the bound WeChat account signs in at once. One-click sign-in with the device's number.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatBindTest {
    private GenAServer server;

    @Before
    public void startServer() throws Exception {
        server = new GenAServer().start();
        SessionA.pointAt(server);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** The WeChat user the SDK's user-info call answers with, handed to the login screen. */
    private static LogInActivity weChatAnswers(String unionid) {
        WeiXinYongHuUserInfoBean bean = new WeiXinYongHuUserInfoBean();
        bean.setUnionid(unionid);
        // The openid is built from the unionid, so later asserts can predict it.
        bean.setOpenid("openid-" + unionid);
        bean.setNickname("微信小明");
        bean.setHeadimgurl("");
        bean.setSex("1");
        LogInActivity login = Screens.start(LogInActivity.class, new Intent());
        // Feeds the bean in as if the SDK had answered; what follows depends on whether the server
        // already knows the unionid.
        login.getweuxinuserinfoSuccess(bean);
        return login;
    }

    @Test
    public void unboundWeChatBindsPhoneByCodeThenSignsInDirectly() {
        weChatAnswers("wx-union-1");
        BangDingShouJiHaoActivity bind = Screens.next(BangDingShouJiHaoActivity.class, 8000);
        ((EditText) bind.findViewById(R.id.er_phone)).setText("1390000");
        LoginTest.click(bind, R.id.tv_huoquyanzhengma);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.er_phone)).setText("13900000005");
        LoginTest.click(bind, R.id.tv_huoquyanzhengma);

        TianXieYanZhengMaActivity code = Screens.next(TianXieYanZhengMaActivity.class, 8000);
        // The code is whatever the server last sent to the bound number.
        LoginTest.enterCode(code, server.lastSmsCode("13900000005"));
        assertTrue("terms dialog", Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"), 8000));
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Screens.next(MainActivity.class, 8000);
        Store.Account a = server.store().accountByMobile("13900000005");
        // assertSame checks that the phone and the unionid lead to the same account object in the
        // Store, not two accounts.
        assertSame(a, server.store().accountByUnionid("wx-union-1"));
        assertEquals("微信小明", a.nick);
        assertEquals("openid-wx-union-1", a.openid);

        // The same unionid now goes straight to main, with no bind or code screens.
        weChatAnswers("wx-union-1");
        Screens.next(MainActivity.class, 8000);
        // The saved uid is the bound account's.
        assertEquals(String.valueOf(a.uid), RuntimeEnvironment.getApplication()
                .getSharedPreferences("USER", Context.MODE_PRIVATE).getString("uid", ""));
    }

    /** One-click login: the device's number signs in through connect/token and opens main with that user. */
    @Test
    public void oneClickSignsInWithTheDevicesNumber() {
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // This account is banned before the number is tried, so the one-click path must refuse it.
        Store.Account banned = server.store().createAccount("13900000007", "");
        server.store().setState(banned.uid, Store.BANNED, "", 0);
        LogInActivity login = Screens.start(LogInActivity.class, new Intent());
        LoginTest.click(login, R.id.tv_benjiahaomayijiandenglu);
        BenJiHaoMaYiJianLoginActivity oneClick = Screens.next(BenJiHaoMaYiJianLoginActivity.class, 3000);
        // With no line number the toast comes at once, so it is checked without waiting.
        shadowOf(tm).setLine1Number(null);
        LoginTest.click(oneClick, R.id.tv_querendenglu);
        assertEquals("无法获取本机号码", ShadowToast.getTextOfLatestToast());
        shadowOf(tm).setLine1Number("13900000007");
        LoginTest.click(oneClick, R.id.tv_querendenglu);
        assertTrue(Screens.waitUntil(() -> "账号已被封禁".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // The banned number started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // An unknown number: the server creates its account, and both its uid and token end up in
        // USER.
        shadowOf(tm).setLine1Number("13900000008");
        LoginTest.click(oneClick, R.id.tv_querendenglu);
        Screens.next(MainActivity.class, 8000);
        Store.Account a = server.store().accountByMobile("13900000008");
        SharedPreferences user = RuntimeEnvironment.getApplication().getSharedPreferences("USER", Context.MODE_PRIVATE);
        assertEquals(String.valueOf(a.uid), user.getString("uid", ""));
        assertEquals(a.token, user.getString("token", ""));
    }
}
