package com.syrivel.im.ui.activity.center;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;
import com.syrivel.im.ui.WalletFixture;

import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;
import stub.server.b.GenBServer;

/** Gen B personal center tests: the stand-in with one signed-in user; stops it after the test. */
public class CenterFixture {
    public final GenBServer server = new GenBServer();
    public final Account me;

    public CenterFixture() throws Exception {
        server.start();
        me = SessionB.signIn(server, "13800000001", "小明");
        unthrottle();
    }

    /** Starts a center screen directly (the way its host would). */
    public static <T extends Activity> T open(Class<T> cls) {
        return Screens.start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Lets the next click through AppUtils' one-second click throttle. */
    public static void unthrottle() {
        try {
            java.lang.reflect.Field f = com.syrivel.im.util.AppUtils.class.getDeclaredField("lastCallTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the row that shows the text: the nearest clickable view holding it. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        Screens.waitUntil(() -> true, 0);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Waits until a view under root shows the text; true when it does. */
    public static boolean await(View root, String text) {
        return Screens.waitUntil(() -> Screens.shows(root, text), 10000);
    }

    /** Waits for the last toast to read the text; true when it does. */
    public static boolean awaitToast(String text) {
        boolean shown = Screens.waitUntil(() -> text.equals(WalletFixture.toast()), 10000);
        if (!shown) {
            System.out.println("TOAST expected " + text + ", last " + WalletFixture.toast());
        }
        return shown;
    }

    public void stop() throws Exception {
        server.stop();
    }
}
