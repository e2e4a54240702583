/*
 * Launches StartPageActivity the way the launcher would, with HttpMethods pointed at a GenAServer
 * started for each test. It then follows the splash through the saved config, the terms dialog and
 * the login screen. Each stage is awaited with its own timeout.
 */
package com.syrivel.im.startpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.login.activity.LogInActivity;
import com.syrivel.im.net.subscribers.HttpMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.a.GenAServer;

/** Gen A's launcher: the splash fetches the host config, asks once for the terms, then opens the login. */
@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {
    private GenAServer server;

    @Before
    public void startServer() throws Exception {
        server = new GenAServer().start();
        // Points the app's HTTP client at the local server before the splash starts.
        HttpMethods.getInstance().qiehuanyuming(server.url());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void splashLoadsConfigAsksForTermsThenOpensLogin() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartPageActivity splash = Screens.start(StartPageActivity.class, launch);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.image).getVisibility());

        Context app = RuntimeEnvironment.getApplication();
        // The ip pref is read with an empty default, so a non-empty value means the fetched config
        // was saved.
        assertTrue("config saved", Screens.waitUntil(
                () -> !app.getSharedPreferences("IP", Context.MODE_PRIVATE).getString("ip", "").isEmpty(), 10000));
        // Only a dialog that is currently showing counts; a dialog that was created and already
        // dismissed does not pass.
        assertTrue("terms dialog", Screens.waitUntil(
                () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog terms = Screens.dialog("FuWuXieYiAlertDialog");
        Screens.clickText(terms.getWindow().getDecorView(), "同意");

        Screens.next(LogInActivity.class, 8000);
        // The isfrist flag defaults to true when it is absent, so reading false proves that
        // agreeing to the terms stored it.
        assertTrue(!app.getSharedPreferences("ISFRIST", Context.MODE_PRIVATE).getBoolean("isfrist", true));
    }
}
