/*
 * Tests the help center and signing out, against a CenterApi registered on a GenAServer, with one
 * account signed in. The help test adds two articles and checks that a row opens the detail screen
 * with the article's HTML loaded into its web view. The sign-out test confirms that cancelling the
 * prompt keeps the saved user, while confirming clears the USER preferences and opens the login
 * screen.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.login.activity.LogInActivity;
import com.syrivel.im.message.activity.BangZhuWenDangXiangQingActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.a.CenterApi;
import stub.server.a.GenAServer;

/** The help center with its articles, and signing out from settings. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndLogoutTest {
    private GenAServer server;
    private CenterApi center;

    @Before
    public void signIn() throws Exception {
        server = new GenAServer().start();
        center = new CenterApi(server.store());
        center.register(server);
        SessionA.signIn(server, "13800000025");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void helpCenterListsArticlesAndOpensOne() {
        // The type-1 article is not meant for the help center.
        center.addHelp(1, "小闲闲助手的回答", "<p>不在帮助中心</p>");
        center.addHelp(2, "如何设置应用锁", "<p>账号与安全 → 应用锁，绘制两次手势。</p>");
        BangZhuActivity help = Screens.start(BangZhuActivity.class, new Intent());
        RecyclerView list = help.findViewById(R.id.recyclerview);
        // The list settles at three child views, the third being the type-2 article.
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 3, 8000));

        list.getChildAt(2).performClick();
        BangZhuWenDangXiangQingActivity article = Screens.next(BangZhuWenDangXiangQingActivity.class, 3000);
        assertEquals("如何设置应用锁", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        WebView page = article.findViewById(R.id.webview);
        // The article's HTML reaches the web view unchanged through loadDataWithBaseURL.
        assertEquals("<p>账号与安全 → 应用锁，绘制两次手势。</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void signOutAsksFirstThenClearsUserAndOpensLogin() {
        AppContent.arrayList = new ArrayList<>(); // as MainActivity leaves the contact cache
        Context app = RuntimeEnvironment.getApplication();
        SetUpTheActivity settings = Screens.start(SetUpTheActivity.class, new Intent());
        settings.findViewById(R.id.tv_tuichudenglu).performClick();
        TuiChuDengLuTiShiKuang ask = Screens.next(TuiChuDengLuTiShiKuang.class, 3000);
        ask.findViewById(R.id.tv_quxiao).performClick();
        assertTrue(ask.isFinishing());
        // Cancelling keeps the saved user's mobile.
        assertEquals("13800000025", app.getSharedPreferences("USER", Context.MODE_PRIVATE).getString("mobile", ""));

        // Lets the closed prompt settle before settings is tapped again.
        Screens.waitUntil(() -> true, 0);
        settings.findViewById(R.id.tv_tuichudenglu).performClick();
        ask = Screens.next(TuiChuDengLuTiShiKuang.class, 3000);
        ask.findViewById(R.id.tv_quding).performClick();
        Screens.next(LogInActivity.class, 3000);
        // Confirming empties every key in the USER preferences.
        assertTrue(app.getSharedPreferences("USER", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
