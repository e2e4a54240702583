package com.syrivel.im.personalcenter;

import com.syrivel.im.AppContent;
import com.syrivel.im.SessionA;
import com.syrivel.im.db.CardService;

import org.robolectric.RuntimeEnvironment;

import stub.server.a.GenAServer;
import stub.server.a.Store;

/** The wallet tests' set-up: a signed-in user on the stand-in and the other side of a payment. */
public final class Wallets {

    private Wallets() {
    }

    public static GenAServer server() throws Exception {
        return new GenAServer().start();
    }

    /** SessionA's sign-in, and the local chat store the splash opens, which the red packet screens mark. */
    public static Store.Account signIn(GenAServer server, String mobile) {
        Store.Account me = SessionA.signIn(server, mobile);
        AppContent.cardServicel = new CardService(RuntimeEnvironment.getApplication());
        return me;
    }

    /** Another account (the other side of a red packet or transfer), not signed in in the app. */
    public static Store.Account other(GenAServer server, String mobile) {
        Store.Account a = server.store().createAccount(mobile, "pw123456");
        server.store().login(a);
        return a;
    }
}
