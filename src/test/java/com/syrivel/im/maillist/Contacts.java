package com.syrivel.im.maillist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.syrivel.im.AppContent;
import com.syrivel.im.MainActivity;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.db.CardService;

import org.robolectric.RuntimeEnvironment;

import stub.server.a.CenterApi;
import stub.server.a.ContactApi;
import stub.server.a.GenAServer;
import stub.server.a.Store;

/**
 * The contacts tests' set-up: a stand-in whose contact and privacy tables the test can reach, the
 * signed-in user "me" with the local chat store, and a second account "other" (not in the app).
 */
public final class Contacts {
    public final GenAServer server;
    public final CenterApi center;
    public final ContactApi contacts;
    public final Store.Account me;
    public final Store.Account other;

    public Contacts() throws Exception {
        server = new GenAServer().start();
        center = new CenterApi(server.store());
        center.register(server);
        contacts = new ContactApi(server.store(), center);
        contacts.register(server);
        me = SessionA.signIn(server, "13800000001");
        AppContent.cardServicel = new CardService(RuntimeEnvironment.getApplication());
        other = server.store().createAccount("13800000002", "pw123456");
        other.nick = "小明";
        server.store().login(other);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The app's main screen with its WebSocket signed in (friend frames travel over it). */
    public MainActivity main() {
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        assertTrue("ws online", Screens.waitUntil(() -> server.ws().isOnline(me.uid), 8000));
        return main;
    }

    public void stop() throws Exception {
        server.stop();
    }
}
