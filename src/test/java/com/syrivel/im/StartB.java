/*
 * Runs gen B's first launch against a local GenBServer and stops the server in the finally block.
 * SessionB.point must come before the launcher so that ConfigManager already holds the server's
 * addresses. The login steps run in order: the terms, the code login, waiting for the server's SMS
 * code, then signing in. After that the loop opens each tab of MainActivity.
 */
package com.syrivel.im;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.syrivel.im.ui.activity.HomePageActivity;
import com.syrivel.im.ui.activity.LoginActivity;
import com.syrivel.im.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stub.server.b.GenBServer;

/**
 * Gen B's start for the README's start command: runs the gen B server stand-in, opens the privacy
 * splash, agrees, signs in and reaches the tab host, saving a PNG of each screen (-Dscreens.dir).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartB {

    @Test
    public void splashLoginMain() throws Exception {
        GenBServer server = new GenBServer();
        server.start();
        try {
            SessionB.point(server);
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Screens.start(HomePageActivity.class, launch);
            // Screens.dialog does not wait, so the terms dialog must already be showing once
            // Screens.start has idled the looper.
            Dialog terms = Screens.dialog("HomePageAgreement");
            Screens.clickText(terms.getWindow().getDecorView(), "同意");
            LoginActivity login = Screens.next(LoginActivity.class, 5000);
            View root = login.getWindow().getDecorView();
            Screens.clickText(root, "本机号码一键登录");
            ((EditText) login.findViewById(R.id.phone)).setText("13800000001");
            Screens.clickText(root, "获取验证码");
            // The code request runs off the main thread, so the test waits until the server has
            // recorded a code for the number before reading it.
            assertTrue(Screens.waitUntil(() -> server.lastSmsCode("13800000001") != null, 10000));
            ((EditText) login.findViewById(R.id.code)).setText(server.lastSmsCode("13800000001"));
            Screens.clickText(root, "验证码登录");
            // Allows up to 30 s, because sign-in involves several server answers before
            // MainActivity is started.
            MainActivity main = Screens.next(MainActivity.class, 10000);
            View tabs = main.getWindow().getDecorView();
            // Each tab label is matched by index with the file name its picture is saved under, so
            // the two arrays must stay the same length.
            String[] names = {"首页", "消息", "通讯录", "攻略", "我的"};
            String[] files = {"HomeFragment", "MessageFragment", "ContactsFragment", "StrategyFragment", "MineFragment"};
            for (int i = 0; i < names.length; i++) {
                Screens.clickText(tabs, names[i]);
                // Keeps the looper running for the full 4.5 s, so the tab's loads can end before
                // its PNG is saved.
                Screens.waitUntil(() -> false, 1500);
                Screens.png(tabs, files[i]);
            }
        } finally {
            server.stop();
        }
    }
}
