package com.syrivel.im;

import com.google.gson.Gson;
import com.syrivel.im.entity.LoginEntity;
import com.syrivel.im.util.user.ConfigManager;

import org.robolectric.shadows.ShadowMediaPlayer;

import stub.server.b.Account;
import stub.server.b.GenBServer;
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
}
