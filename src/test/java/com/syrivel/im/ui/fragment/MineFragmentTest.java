/*
 * Signs in on a fresh stub server, opens the main screen, and switches to the mine tab. Once the
 * tab shows the user's nickname, it clicks each row by its view id and reads the next started
 * intent from the shadow application. The queue of started activities is drained first, so each
 * read sees only the intent of the latest click. Each row is clicked after a pause longer than the
 * fragment's start debounce.
 */
package com.syrivel.im.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;
import com.syrivel.im.ui.activity.MainActivity;
import com.syrivel.im.ui.activity.WebViewActivity;
import com.syrivel.im.ui.activity.center.AboutActivity;
import com.syrivel.im.ui.activity.center.LifePaymentActivity;
import com.syrivel.im.ui.activity.center.MyBuyActivity;
import com.syrivel.im.ui.activity.center.MyCollectionActivity;
import com.syrivel.im.ui.activity.center.MyReleaseActivity;
import com.syrivel.im.ui.activity.center.MySaleActivity;
import com.syrivel.im.ui.activity.center.SecuritySettingActivity;
import com.syrivel.im.ui.activity.center.SettingActivity;
import com.syrivel.im.ui.activity.center.UserInfoActivity;
import com.syrivel.im.ui.activity.center.WalletActivity;
import com.syrivel.im.ui.activity.chat.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import stub.server.b.GenBServer;

/** The mine tab's rows, wired by MineFragment_ViewBinding's pinned ids, each open their screen. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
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
    public void rowsOpenTheirScreens() {
        // The nickname passed here is the text the tab is awaited on below.
        SessionB.signIn(server, "13800000001", "小明");
        MainActivity main = Screens.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View root = main.getWindow().getDecorView();
        // The tab is selected by its label text, since the main screen opens on another tab.
        Screens.clickText(root, "我的");
        assertTrue("mine loaded", Screens.waitUntil(() -> Screens.shows(root, "小明"), 10000));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Draining the queue makes every later getNextStartedActivity return only the intent that
        // its own click started.
        while (app.getNextStartedActivity() != null) {
            // screens started before the tap (none expected but the first-launch lock)
        }
        // Each entry pairs a clickable view id with the activity it must start; two different ids
        // both lead to SettingActivity.
        Object[][] rows = {
                {R.id.rl_user_info, UserInfoActivity.class}, {R.id.ll_wallet, WalletActivity.class},
                {R.id.lay_release, MyReleaseActivity.class}, {R.id.lay_sell, MySaleActivity.class},
                {R.id.lay_buy, MyBuyActivity.class}, {R.id.lay_collection, MyCollectionActivity.class},
                {R.id.tv_security_settings, SecuritySettingActivity.class}, {R.id.setting, SettingActivity.class},
                {R.id.mine_setting, SettingActivity.class}, {R.id.about, AboutActivity.class},
                {R.id.help, WebViewActivity.class}, {R.id.lay_online_customer_service, ChatActivity.class},
                {R.id.live_payment, LifePaymentActivity.class}};
        for (Object[] row : rows) {
            // The condition is always false, so this only waits the full 520 ms, just past the 500
            // ms window.
            Screens.waitUntil(() -> false, 520); // BaseFragment.startActivity drops a start within 500 ms
            main.findViewById((Integer) row[0]).performClick();
            // Idling runs any click work posted to the main looper before the started intent is
            // read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent started = app.getNextStartedActivity();
            // A click that starts nothing yields null, so the failure shows the expected class
            // against null instead of throwing.
            assertEquals(((Class<?>) row[1]).getName(), started == null ? null : started.getComponent().getClassName());
        }
    }
}
