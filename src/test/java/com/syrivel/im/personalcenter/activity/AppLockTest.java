/*
 * Tests the gesture lock, whose state lives in the logintext preferences as the yingyongsuo flag
 * and the psdtype gesture, with a copy of the gesture kept in the server's profile. draw turns a
 * string of digits into touch events on the nine-point grid, and tip reads the screen's hint.
 * lockWith writes the preferences directly so the launch tests need not set a gesture first.
 * nextStarted pops one started-activity intent per call, so each call consumes what it reports.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrivel.im.AppContent;
import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.startpage.StartPageActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;
import stub.server.a.Store;

/** Gen A's app lock: the gesture set from account and security, and the screens that ask for it. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    private GenAServer server;
    private Store.Account me;
    private Context app;

    @Before
    public void signIn() throws Exception {
        server = new GenAServer().start();
        me = SessionA.signIn(server, "13800000021");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Draws through the points of the nine-point grid ("1".."9") in the screen's gesture box. */
    private static void draw(Activity screen, String code) {
        // The grid is the first child of the first child of the gesture container.
        ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.gesture_container)).getChildAt(0);
        View grid = content.getChildAt(0);
        // Each cell is a third of the grid's shorter side; the assertion fails if layout has not
        // given the grid a size, since every touch would then land at 0,0.
        float block = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        assertTrue("gesture grid laid out", block > 0);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < code.length(); i++) {
            // Digits 1..9 map to p = 0..8, column p % 3 and row p / 3, and each touch hits the
            // cell's centre. For 5, p = 4, so column 1 and row 1, at 1.5 blocks on each axis.
            int p = code.charAt(i) - '1';
            // The first point is a press and the rest are moves, all stamped with the same time t.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    block * (p % 3) + block / 2, block * (p / 3) + block / 2, 0));
        }
        // Releasing at 0,0 ends the gesture.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        Screens.waitUntil(() -> true, 0);
    }

    private static String tip(Activity screen) {
        return ((TextView) screen.findViewById(R.id.text_tip)).getText().toString();
    }

    private boolean lockOn() {
        return app.getSharedPreferences("logintext", Context.MODE_PRIVATE).getBoolean("yingyongsuo", false);
    }

    private void lockWith(String gesture) {
        // commit writes synchronously, so the flag and gesture are in place before any screen
        // starts.
        app.getSharedPreferences("logintext", Context.MODE_PRIVATE).edit().putString("psdtype", gesture).putBoolean("yingyongsuo", true).commit();
    }

    private static String nextStarted() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void setsGestureTwiceFromSecurityAndServerKeepsIt() {
        AnQuanZhuYeActivity security = Screens.start(AnQuanZhuYeActivity.class, new Intent());
        security.findViewById(R.id.check_box_yingyongsuo).performClick();
        SheZhiYingYongSuoActivity set = Screens.next(SheZhiYingYongSuoActivity.class, 3000);

        draw(set, "123");
        // Three points are too few; four or more are required.
        assertEquals("最少链接4个点, 请重新输入", tip(set));
        draw(set, "1235");
        assertEquals("重新设置手势密码", ((TextView) set.findViewById(R.id.text_reset)).getText().toString());
        draw(set, "1236");
        assertEquals("与上一次绘制不一致，请重新绘制", tip(set));
        // Runs whatever the screen scheduled within the next 1.5 s before drawing again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        draw(set, "1235");

        assertTrue(Screens.waitUntil(set::isFinishing, 8000));
        assertTrue(ShadowToast.showedToast("设置成功"));
        assertEquals("1235", server.profile().gestureOf(me.uid));
        assertTrue(lockOn());
        assertEquals("1235", app.getSharedPreferences("logintext", Context.MODE_PRIVATE).getString("psdtype", ""));

        // Back on the security screen, the ticked box turns the lock off on the server too.
        security = Screens.start(AnQuanZhuYeActivity.class, new Intent());
        security.findViewById(R.id.check_box_yingyongsuo).performClick();
        assertTrue(Screens.waitUntil(() -> !lockOn(), 8000));
        assertNull(server.profile().gestureOf(me.uid));
    }

    @Test
    public void lockAsksOnLaunchAndAfterFiveMinutesAwayOnly() throws Exception {
        lockWith("7415");
        // Set before setup so that the screen created next is treated as returning from the
        // background.
        AppContent.isRunInBackground = true;
        ActivityController<JieSuoJieMianActivity> front = Robolectric.buildActivity(JieSuoJieMianActivity.class).setup();
        Screens.png(front.get().getWindow().getDecorView(), "JieSuoJieMianActivity");
        // The first started activity must be the gesture check.
        assertEquals(YanZhengShouShiMiMaActivity.class.getName(), nextStarted());

        front.pause().stop();
        front.restart().resume();
        // Stopping and restarting with the clock unchanged must not ask again.
        assertNull("back within five minutes: no lock", nextStarted());

        front.pause().stop();
        // The background timestamp on AppContent is moved back 6 minutes, 360,000 ms, so this
        // resume counts as more than five minutes away.
        Field away = AppContent.class.getDeclaredField("runInBackgroundTime");
        away.setAccessible(true);
        away.setLong(app, away.getLong(app) - 6 * 60 * 1000);
        front.restart().resume();
        YanZhengShouShiMiMaActivity lock = Screens.next(YanZhengShouShiMiMaActivity.class, 3000);

        draw(lock, "7412");
        assertEquals("密码错误", tip(lock));
        // A wrong gesture shows an error hint and the lock stays open.
        assertFalse(lock.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        draw(lock, "7415");
        assertTrue(ShadowToast.showedToast("密码正确"));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void splashOfSignedInUserOpensMainThenLock() {
        lockWith("1598");
        app.getSharedPreferences("ISFRIST", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false).commit();
        // Here the lock must come from the splash path, not from a return from the background.
        AppContent.isRunInBackground = false;
        Screens.start(StartPageActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        String[] seen = new String[2];
        // Each poll takes at most one started activity: the first goes into seen[0], any later one
        // into seen[1], and polling stops once seen[1] is filled, within 10 s.
        assertTrue(Screens.waitUntil(() -> {
            String next = nextStarted();
            if (next != null) {
                seen[seen[0] == null ? 0 : 1] = next;
            }
            return seen[1] != null;
        }, 10000));
        assertEquals(MainActivity.class.getName(), seen[0]);
        assertEquals(YanZhengShouShiMiMaActivity.class.getName(), seen[1]);
    }
}
