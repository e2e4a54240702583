package com.syrivel.im.personalcenter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.AppContent;
import com.syrivel.im.Screens;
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

    /** The user has passed real-name verification as 张三 (the wallet screens then read it from getinfo). */
    public static void verified(GenAServer server, Store.Account me) {
        server.ledger().wallet(me.uid).realName = "张三";
        server.ledger().wallet(me.uid).idNum = "11010119900101123X";
    }

    /** Taps a view and lets the main looper run (ButterKnife lets the next click through then). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a list that shows the text (its item view, where the adapters listen). */
    public static void clickRow(RecyclerView list, String text) {
        Screens.waitUntil(() -> list.getChildCount() > 0, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, text)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Another account (the other side of a red packet or transfer), not signed in in the app. */
    public static Store.Account other(GenAServer server, String mobile) {
        Store.Account a = server.store().createAccount(mobile, "pw123456");
        server.store().login(a);
        return a;
    }
}
