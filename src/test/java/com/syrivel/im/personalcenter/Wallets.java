package com.syrivel.im.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.syrivel.im.AppContent;
import com.syrivel.im.Screens;
import com.syrivel.im.db.CardService;
import com.syrivel.im.net.subscribers.HttpMethods;
import com.syrivel.im.ui.activity.LockActivity;

import org.robolectric.RuntimeEnvironment;

import stub.server.a.Crypto;
import stub.server.a.GenAServer;
import stub.server.a.Store;

/** The wallet tests' set-up: a signed-in user on the stand-in, with its wallet opened as asked. */
public final class Wallets {

    private Wallets() {
    }

    public static GenAServer server() throws Exception {
        GenAServer server = new GenAServer().start();
        HttpMethods.getInstance().qiehuanyuming(server.url());
        RuntimeEnvironment.getApplication().getSharedPreferences("IP", 0).edit()
                .putString("ip", Crypto.encryptConfig(server.configJson())).commit();
        return server;
    }

    /** A new account signed in on the server and in the app's prefs, as the login leaves them. */
    public static Store.Account signIn(GenAServer server, String mobile) {
        Store.Account me = server.store().createAccount(mobile, "pw123456");
        server.store().login(me);
        JSONObject details = new JSONObject();
        details.put("uid", me.uid);
        details.put("mobile", me.mobile);
        details.put("nick", me.nick);
        details.put("balance", "0.00");
        RuntimeEnvironment.getApplication().getSharedPreferences("USER", Context.MODE_PRIVATE).edit()
                .putString("userinfo", me.userBean().toJSONString())
                .putString("userinfoDetails", details.toJSONString()).commit();
        // What the splash sets up at the start: the local chat store the red packet screens mark.
        AppContent.cardServicel = new CardService(RuntimeEnvironment.getApplication());
        return me;
    }

    /** As Screens.next, passing over the lock screen that gen B's set-up starts 5 s after launch. */
    public static <T extends Activity> T next(Class<T> cls, long timeoutMillis) {
        Intent[] started = new Intent[1];
        Screens.waitUntil(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (!i.getComponent().getClassName().equals(LockActivity.class.getName())) {
                    started[0] = i;
                    return true;
                }
            }
            return false;
        }, timeoutMillis);
        assertNotNull("no activity started, expected " + cls.getSimpleName(), started[0]);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return Screens.start(cls, started[0]);
    }

    /** Another account (the other side of a red packet or transfer), not signed in in the app. */
    public static Store.Account other(GenAServer server, String mobile) {
        Store.Account a = server.store().createAccount(mobile, "pw123456");
        server.store().login(a);
        return a;
    }
}
