package com.syrivel.im;

import android.content.Context;
import android.content.SharedPreferences;

import com.syrivel.im.db.CardService;
import com.syrivel.im.net.subscribers.HttpMethods;
import com.syrivel.im.utils.Aes.AES;

import org.robolectric.RuntimeEnvironment;

import stub.server.a.GenAServer;
import stub.server.a.StartApi;
import stub.server.a.Store;

/**
 * Signs a gen A user in without the login screens: an account on a running stand-in, and the
 * app's prefs as the splash and a login leave them ("IP"/"ip": the sealed host config; "USER":
 * userinfo, token, uid, mobile, userinfoDetails), the local store the splash opens
 * (AppContent.cardServicel), the app pointed at the stand-in.
 */
public final class SessionA {

    private SessionA() {
    }

    /** A new account for the number with this password, signed in; returns it. */
    public static Store.Account signIn(GenAServer server, String mobile, String password) {
        return signIn(server, server.store().createAccount(mobile, password));
    }

    /** An account already on the stand-in, signed in (another user on the same device). */
    public static Store.Account signIn(GenAServer server, Store.Account a) {
        server.store().login(a);
        Context app = pointAt(server);
        SharedPreferences.Editor user = app.getSharedPreferences("USER", Context.MODE_APPEND).edit();
        user.putString("userinfo", a.userBean().toJSONString());
        user.putString("token", a.token);
        user.putString("uid", String.valueOf(a.uid));
        user.putString("mobile", a.mobile);
        user.putString("userinfoDetails", StartApi.userInfo(a).toJSONString());
        user.commit();
        return a;
    }

    /**
     * No one signed in: the host config as the splash stores it, the splash's local store, the
     * app pointed at the stand-in (for tests that start at a login screen).
     */
    public static Context pointAt(GenAServer server) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("IP", Context.MODE_PRIVATE).edit()
                .putString("ip", AES.getInstance().encrypt(server.configJson())).commit();
        AppContent.cardServicel = new CardService(app);
        HttpMethods.getInstance().qiehuanyuming(server.url());
        return app;
    }

    public static Store.Account signIn(GenAServer server, String mobile) {
        return signIn(server, mobile, "123456");
    }
}
