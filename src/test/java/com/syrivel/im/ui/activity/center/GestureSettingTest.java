/*
 * Drives the gesture unlock screens with synthetic touch events on the pattern view and checks the
 * saved setting in ChatDatabase after each step. Each test signs in on a fresh GenBServer and
 * reopens UnLockSettingActivity between steps, so the switch and the update row reflect the stored
 * setting. The draw helper maps cell numbers to points on the grid and sends a down, moves and an
 * up, each built by touch with one shared down time. The second test stores a gesture directly and
 * turns it off with the pay password instead of a drawing.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.github.ihsg.patternlocker.PatternLockerView;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;
import com.syrivel.im.util.ChatDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stub.server.b.GenBServer;

/**
 * B's gesture unlock: the unlock settings turn the gesture on through SettingGestureActivity
 * (drawn twice), change it through UpdateGestureActivity (old one first) and turn it off through
 * VerifyGestureActivity; each result is what ChatDatabase keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureSettingTest {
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
    public void setChangeAndTurnOffGesture() {
        SessionB.signIn(server, "13800000023", "Ann");
        UnLockSettingActivity unlock = openUnlock();
        Switch gesture = unlock.findViewById(R.id.gesture);
        // With no gesture stored, the switch is off and the update row is hidden.
        assertFalse(gesture.isChecked());
        assertEquals(View.GONE, unlock.findViewById(R.id.lay_update).getVisibility());

        gesture.performClick();
        SettingGestureActivity set = Screens.next(SettingGestureActivity.class, 5000);
        // Three cells are too few. The four-cell drawing then asks for a second drawing, and the
        // matching repeat saves the gesture.
        draw(set, 0, 1, 2);
        assertEquals("至少连接4个点，请重新绘制", tip(set));
        draw(set, 0, 1, 2, 5);
        assertEquals("请再次绘制手势密码", tip(set));
        draw(set, 0, 1, 2, 5);
        assertTrue(set.isFinishing());
        assertTrue(ChatDatabase.findSetting().gesture);
        // The pattern is stored as the list's string form of its cell numbers.
        assertEquals("[0, 1, 2, 5]", ChatDatabase.findSetting().gesturePwd);

        unlock = openUnlock();
        assertTrue(((Switch) unlock.findViewById(R.id.gesture)).isChecked());
        unlock.findViewById(R.id.lay_update).performClick();
        UpdateGestureActivity update = Screens.next(UpdateGestureActivity.class, 5000);
        // The first drawing on the update screen is checked against the stored gesture. A wrong
        // drawing and a short one are both refused before the stored one is accepted.
        draw(update, 0, 3, 6, 7, 8);
        assertEquals("原手势密码不正确，请重新绘制", tip(update));
        draw(update, 0, 1, 2);
        assertEquals("至少连接4个点，请重新绘制", tip(update));
        draw(update, 0, 1, 2, 5); // four points, as the setting screen allows
        assertEquals("请绘制新的手势密码", tip(update));
        // The new gesture is drawn twice, as on the setting screen, before it replaces the old
        // one.
        draw(update, 2, 4, 6, 7);
        draw(update, 2, 4, 6, 7);
        assertTrue(update.isFinishing());
        assertEquals("[2, 4, 6, 7]", ChatDatabase.findSetting().gesturePwd);

        unlock = openUnlock();
        // With the gesture on, the switch opens verification instead of turning the gesture off.
        // Only the current gesture is accepted, not the earlier one.
        unlock.findViewById(R.id.gesture).performClick();
        VerifyGestureActivity verify = Screens.next(VerifyGestureActivity.class, 5000);
        draw(verify, 0, 1, 2, 5);
        assertEquals("手势密码错误", tip(verify));
        draw(verify, 2, 4, 6, 7);
        assertTrue(verify.isFinishing());
        assertFalse(ChatDatabase.findSetting().gesture);
    }

    @Test
    public void payPasswordTurnsOffGestureWithoutPuttingItInTheUrl() {
        // Sets the pay password that the verify screen's password option is checked against, on
        // the signed-in account.
        SessionB.signIn(server, "13800000024", "Bea").payPwd = "246810";
        com.syrivel.im.entity.SettingInfo setting = ChatDatabase.findSetting();
        setting.gesture = true;
        setting.gesturePwd = "[0, 1, 2, 5]";
        // Saving this setting before opening the screen makes the switch start on, so the click
        // goes to verification.
        ChatDatabase.saveEntity(setting);

        openUnlock().findViewById(R.id.gesture).performClick();
        VerifyGestureActivity verify = Screens.next(VerifyGestureActivity.class, 5000);
        verify.findViewById(R.id.pwd).performClick();
        com.syrivel.im.ui.WalletFixture.enterPayPwd("246810");
        // the stand-in reads the pay password from the form body only
        assertTrue(Screens.waitUntil(verify::isFinishing, 10000));
        assertFalse(ChatDatabase.findSetting().gesture);
    }

    private static UnLockSettingActivity openUnlock() {
        // Runs work queued by the previous step before a new unlock screen is started.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Screens.start(UnLockSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnLockSettingActivity.class));
    }

    private static String tip(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tip)).getText().toString();
    }

    /** Drags a finger over the cells (0..8, row by row) of the screen's 3x3 pattern grid. */
    private static void draw(Activity screen, int... cells) {
        PatternLockerView lock = screen.findViewById(R.id.lockView);
        // The grid is a square on the shorter side, centred in the view, and each cell is a third
        // of it. For a 300 by 300 view a cell is 100, so cell 5 (column 2, row 1) lands at x 250,
        // y 150.
        float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        // A zero size means the view was not laid out, and every point would fall on the same
        // spot.
        assertTrue("pattern grid laid out", cell > 0);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (lock.getWidth() - cell * 3) / 2f + cell * (cells[i] % 3 + 0.5f);
            float y = (lock.getHeight() - cell * 3) / 2f + cell * (cells[i] / 3 + 0.5f);
            // The first point is the press and the rest are moves, all sharing one down time so
            // they form one gesture. An up at the last point ends it.
            touch(lock, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
            if (i == cells.length - 1) {
                touch(lock, t, MotionEvent.ACTION_UP, x, y);
            }
        }
        // Lets the view's result handling run before the caller reads the tip or the finishing
        // state.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event from obtain is recycled once it has been dispatched.
        event.recycle();
    }
}
