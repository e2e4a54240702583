/*
 * Opens the H5 screen on a URL under the test server's H5 domain and checks that the initial load
 * and the title come from the intent. Robolectric has no web engine, so the test downloads the
 * page itself and reports page-finished and the page title through the clients the screen
 * registered. The screen must then load a javascript URL that passes the stored token, hide its
 * empty layout and show the page title. Its menu must copy the URL to the clipboard and show a
 * toast.
 */
package com.syrivel.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;
import com.syrivel.im.ui.WalletFixture;
import com.syrivel.im.util.user.ConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.server.b.GenBServer;

/**
 * B's H5 page: loads the stand-in's /h5 page, hands the page the token when it finishes, takes the
 * page's title, and its menu copies the page link. Robolectric has no web engine, so the test
 * fetches the page itself and reports its end and title to the screen's clients.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private GenBServer server;

    @Before
    public void startServer() throws Exception {
        server = new GenBServer();
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void loadsStandInPageAndCopiesLink() throws Exception {
        SessionB.signIn(server, "13800000022", "Ann");
        // The hash route after the domain is part of the URL, and the same string is expected both
        // as the loaded URL and as the copied link.
        String url = server.h5Domain() + "/#/app/helper";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.H5URL, url).putExtra(WebViewActivity.TITLE, "帮助中心");
        WebViewActivity screen = Screens.start(WebViewActivity.class, intent);
        TextView title = screen.findViewById(R.id.title);
        assertEquals("帮助中心", title.getText().toString());
        WebView web = screen.findViewById(R.id.webView);
        ShadowWebView shadow = Shadows.shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());

        String html;
        // Downloads the real page over HTTP from the test server so the title fed to the screen is
        // the one the page declares.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The non-greedy group captures the text of the first title element. If the page has none,
        // find() fails the assertion.
        Matcher pageTitle = Pattern.compile("<title>(.*?)</title>").matcher(html);
        assertTrue(pageTitle.find());
        // Reporting page-finished makes the screen hand over the token. That javascript load
        // becomes the last loaded URL checked below.
        shadow.getWebViewClient().onPageFinished(web, url);
        shadow.getWebChromeClient().onReceivedTitle(web, pageTitle.group(1));
        assertEquals(View.GONE, screen.findViewById(R.id.layEmpty).getVisibility());
        assertEquals("javascript:saveAuthKey('" + ConfigManager.currentInstance().getToken() + "')",
                shadow.getLastLoadedUrl());
        assertEquals(pageTitle.group(1), title.getText().toString());

        screen.findViewById(R.id.menu).performClick();
        // Runs pending main-looper work so the popup created by the menu click is actually
        // showing.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PopupWindow menu = WalletFixture.latestPopup();
        assertTrue(menu.isShowing());
        Screens.clickText(menu.getContentView(), "复制链接");
        // Choosing the copy item must also dismiss the menu.
        assertFalse(menu.isShowing());
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast is polled for up to 5 seconds because it may not appear in the same pass as
        // the copy.
        assertTrue(Screens.waitUntil(() -> "已复制到粘贴板".equals(WalletFixture.toast()), 5000));
    }
}
