package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;
import com.syrivel.im.ui.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stub.server.b.Account;
import stub.server.b.GenBServer;

/** Gen B contacts tests: the stand-in, the signed-in user "me" and a second account, and taps on rows by their text. */
public class ContactsFixture {
    public final GenBServer server = new GenBServer();
    public final Account me;
    public final Account other;

    public ContactsFixture() throws Exception {
        server.start();
        me = SessionB.signIn(server, "13800000001", "小明");
        other = server.store().createUser("13800000002", null, "小红");
        other.account = "hong2";
    }

    /** The tab host with the contacts tab shown. */
    public View contactsTab() {
        MainActivity main = Screens.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View root = main.getWindow().getDecorView();
        Screens.clickText(root, "通讯录");
        assertTrue(Screens.waitUntil(() -> hasText(root, "新朋友"), 10000));
        return root;
    }

    /** The next activity the app starts, checked but not brought up (its screen is another area's). */
    public static Intent started(Class<?> cls) {
        Intent[] next = new Intent[1];
        Screens.waitUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        assertNotNull("no activity started, expected " + cls.getSimpleName(), next[0]);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Waits until a shown view under root holds the text. */
    public static void await(View root, String text) {
        assertTrue("shows " + text, Screens.waitUntil(() -> hasText(root, text), 10000));
    }

    /** Taps the nearest clickable view around the text, as a finger on a list row does. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows \"" + text + "\"", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean hasText(View root, String text) {
        return find(root, text) != null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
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

    public void stop() throws Exception {
        server.stop();
    }
}
