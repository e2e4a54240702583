/*
 * Opens the user's QR code page on a stub server. The invite-code route is wrapped so the server
 * holds its answer until the page has started. Once the code image is loaded, the test opens the
 * share menu and picks the WeChat action. That action dismisses the menu at once, and after the
 * main looper advances by 600 ms the test waits for the toast that WeChat is not installed.
 */
package com.syrivel.im.ui.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;
import com.syrivel.im.ui.WalletFixture;
import com.syrivel.im.ui.activity.center.MyCodeActivity;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.GenBServer;
import stub.server.b.Route;

/** The share menu of my QR code page: its first action renders the code and hands it to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class SharePopWindowTest {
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
    public void firstActionSharesTheCodeToWeChat() {
        SessionB.signIn(server, "13800000001", "小明");
        // the code comes once the page is laid out, as on a device (the page draws its avatar into it)
        CountDownLatch laidOut = new CountDownLatch(1);
        String path = "/im/qrcode/personalInviteQrcode";
        // The existing handler is kept so the wrapper below can still answer with it.
        Route answer = server.api().routeOf("POST", path, null);
        // The wrapper runs on the server's thread and blocks for up to 5 seconds on the latch
        // before delegating, so the code arrives only after the page is up.
        server.api().signedInFirst("POST", path, r -> {
            try {
                laidOut.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the request is still answered.
                Thread.currentThread().interrupt();
            }
            return answer.handle(r);
        });
        MyCodeActivity page = Screens.start(MyCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCodeActivity.class));
        laidOut.countDown();
        ImageView code = page.findViewById(R.id.code);
        // The drawable is set only after the delayed answer arrives and the page draws the code.
        assertTrue("code loaded", Screens.waitUntil(() -> code.getDrawable() != null, 10000));

        page.findViewById(R.id.share).performClick();
        // Idling the looper lets the share click show its popup before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        assertTrue(menu.isShowing());
        Screens.png(menu.getContentView(), "SharePopWindow");
        Screens.clickText(menu.getContentView(), "分享到微信");
        // Picking the action dismisses the menu right away, before the delayed capture runs.
        assertFalse(menu.isShowing());
        // the capture runs 500 ms later; no WeChat app is installed on the test device
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(Screens.waitUntil(() -> "您还没有安装微信".equals(WalletFixture.toast()), 5000));
    }
}
