package com.syrivel.im;

import com.google.gson.Gson;
import com.syrivel.im.entity.LoginEntity;
import com.syrivel.im.util.user.ConfigManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.shadows.ShadowMediaPlayer;

import stub.server.b.Account;
import stub.server.b.GenBServer;
import stub.server.b.Route;
import stub.server.b.Shapes;

/**
 * Gen B session for tests: points the app at a running GenBServer and signs an account in on the
 * stand-in and in ConfigManager, as LoginActivity.onLoginSuccess leaves it, without the UI.
 */
public final class SessionB {

    private SessionB() {
    }

    /**
     * Sets ConfigManager's "address" and "imAddress" to the stand-in; lets Robolectric's media
     * player take the tip sound that an incoming message plays.
     */
    public static void point(GenBServer server) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ConfigManager.getPrefs().putString("address", server.httpUrl());
        ConfigManager.getPrefs().putString("imAddress", server.imAddress());
    }

    /** Creates an account for the number and signs it in; returns the account. */
    public static Account signIn(GenBServer server, String mobile, String nickName) {
        point(server);
        Account account = server.store().createUser(mobile, "123456", nickName);
        String token = server.signIn(account);
        LoginEntity login = new Gson().fromJson(
                Shapes.login(server.store(), account, token, server.h5Domain()), LoginEntity.class);
        ConfigManager.currentInstance().setToken(login.user.token);
        ConfigManager.currentInstance().setAppConfig(new Gson().toJson(login.appConfig));
        ConfigManager.currentInstance().setUserInfo(new Gson().toJson(login.user));
        ConfigManager.currentInstance().setLogin(true);
        return account;
    }

    /** Posts a form to the stand-in as the account does from its own phone; returns the answer's body. */
    public static String post(GenBServer server, Account user, String path, String... pairs) throws java.io.IOException {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.httpUrl() + path)
                .header("authKey", server.signIn(user)).post(form.build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /**
     * Holds the stand-in's n-th answer on the route until the returned latch is counted down, so a
     * test can see a screen take one answer before the next one comes.
     */
    public static CountDownLatch holdAnswer(GenBServer server, String method, String path, int n) {
        Route route = server.api().routeOf(method, path, null);
        AtomicInteger asked = new AtomicInteger();
        CountDownLatch held = new CountDownLatch(1);
        server.api().signedInFirst(method, path, r -> {
            if (asked.incrementAndGet() == n) {
                try {
                    held.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return route.handle(r);
        });
        return held;
    }
}
