package com.syrivel.im.personalcenter.activity;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.syrivel.im.net.subscribers.HttpMethods;

import org.robolectric.RuntimeEnvironment;

import stub.server.a.Crypto;
import stub.server.a.GenAServer;
import stub.server.a.Store;

/** Signs a user in on the stand-in and in the app's "USER" prefs, without the login screens. */
final class CenterSession {
    private CenterSession() {
    }

    static Store.Account signIn(GenAServer server, String mobile) {
        HttpMethods.getInstance().qiehuanyuming(server.url());
        Store.Account a = server.store().createAccount(mobile, "abc12345");
        server.store().login(a);
        JSONObject info = new JSONObject();
        info.put("uid", a.uid);
        info.put("mobile", a.mobile);
        info.put("nick", a.nick);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("IP", 0).edit().putString("ip", Crypto.encryptConfig(server.configJson())).commit();
        app.getSharedPreferences("USER", Context.MODE_PRIVATE).edit()
                .putString("userinfo", a.userBean().toJSONString())
                .putString("userinfoDetails", info.toJSONString()).commit();
        return a;
    }
}
