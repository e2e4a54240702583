/*
 * Runs gen A's first launch end to end against a local GenAServer that is started first and
 * stopped in the finally block, so its port is freed even when an assertion fails. Screens.start
 * opens the launcher, Screens.next follows each activity the app starts, and the private tap
 * helper clicks a view and then keeps the main looper running so the server's answers can arrive.
 * The steps must run in this order, because each screen is reached only through the one before it.
 */
package com.syrivel.im;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.syrivel.im.login.activity.LogInActivity;
import com.syrivel.im.login.activity.TianXieYanZhengMaActivity;
import com.syrivel.im.net.subscribers.HttpMethods;
import com.syrivel.im.startpage.StartPageActivity;
import com.syrivel.im.view.VerifyCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stub.server.a.GenAServer;

/**
 * Gen A's start, run by the README's start command (not by plain mvn test):
 * mvn -B -ntp test -Dtest=StartA -Dscreens.dir=target/screens
 * The stand-in starts, the launcher fetches its config, the terms are accepted, a new user signs up
 * by SMS code, and the main screen opens with its tabs; each screen is saved as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartA {

    @Test
    public void start() throws Exception {
        GenAServer server = new GenAServer().start();
        try {
            // The app is pointed at the local server before the launcher opens, so the launcher's
            // first config request goes there.
            HttpMethods.getInstance().qiehuanyuming(server.url());
            Screens.start(StartPageActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
            // The terms dialog comes only after the config answer. waitUntil allows three times
            // the given time, so the hard limit here is 30 s.
            assertTrue("terms", Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing(), 10000));
            // Screens.dialog saves the dialog's PNG and asserts that one is shown. Tapping "同意"
            // then leads the app to start LogInActivity.
            Screens.clickText(Screens.dialog("FuWuXieYiAlertDialog").getWindow().getDecorView(), "同意");

            LogInActivity login = Screens.next(LogInActivity.class, 8000);
            ((EditText) login.findViewById(R.id.er_phone)).setText("13912345678");
            // The consent box is ticked before the code is requested, as a user would do it.
            tap(login, R.id.image_shifoutongyi);
            Screens.png(login.getWindow().getDecorView(), "LogInActivity");
            // Asking for a code makes the server record an SMS code for the number, which is read
            // back on the next screen.
            tap(login, R.id.tv_huoquyanzhengma);

            TianXieYanZhengMaActivity code = Screens.next(TianXieYanZhengMaActivity.class, 8000);
            VerifyCodeView boxes = code.findViewById(R.id.verifycodeview);
            // The whole code is written into every EditText box of VerifyCodeView. Only the
            // EditText children are filled; any other child is skipped.
            for (int i = 0; i < boxes.getChildCount(); i++) {
                if (boxes.getChildAt(i) instanceof EditText) {
                    ((EditText) boxes.getChildAt(i)).setText(server.lastSmsCode("13912345678"));
                }
            }
            // A welcome dialog follows sign-up, and MainActivity is started only after "确定" is
            // tapped on it.
            assertTrue("welcome", Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing(), 8000));
            Screens.clickText(Screens.dialog("AlertDialog").getWindow().getDecorView(), "确定");

            MainActivity main = Screens.next(MainActivity.class, 8000);
            View root = main.getWindow().getDecorView();
            // Waits until the server's socket sees the new user online, so the main screen's
            // picture shows the connected state. The result is not asserted.
            Screens.waitUntil(() -> server.ws().isOnline(server.store().accountByMobile("13912345678").uid), 8000);
            Screens.png(root, "MainActivity");
            tap(main, R.id.rl_xiaoxi);
            Screens.png(root, "MessageFragment");
            tap(main, R.id.rl_tongxunlu);
            Screens.png(root, "MailListFragment");
            tap(main, R.id.rl_my);
            // With a condition that never holds, this keeps the looper running for the full 3 ×
            // 1500 = 4.5 s, so the personal tab's data can load before its PNG.
            Screens.waitUntil(() -> false, 1500);
            Screens.png(root, "PersonaCenterFragment");
        } finally {
            server.stop();
        }
    }

    /**
     * Clicks the view and then runs the looper for 3 × 800 = 2.4 s, because waitUntil never sees
     * the condition hold.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.waitUntil(() -> false, 800);
    }
}
