/*
 * Opens the one-to-one chat info screen for a saved session and opens the scheduled-clear picker.
 * The wheel is dragged by one item and the choice is confirmed. The test then checks the row
 * label, the clearTime stored in the local session, and that a fresh start of the same screen
 * shows the interval again. setUp must initialise ChatDatabase before the test saves its session.
 */
package com.syrivel.im.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.activity.chat.SingleChatInfoActivity;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.user.ConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;
import stub.server.b.GenBServer;

/** The one-to-one chat's 定时清除消息 picker: the picked interval is kept on the stand-in and in the session. */
@RunWith(RobolectricTestRunner.class)
public class ScheduledClearWindowTest {
    /**
     * A new server is made for each test, since JUnit builds a new instance for every test method.
     */
    private final GenBServer server = new GenBServer();

    @Before
    public void setUp() throws Exception {
        MApplication.inBackground = false;
        server.start();
        // The database must be ready before saveEntity and findSession are called.
        ChatDatabase.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void pickedIntervalIsKept() {
        Account me = SessionB.signIn(server, "13800000001", "小明");
        Account friend = server.store().createUser("13800000002", "123456", "小红");
        server.store().makeFriends(me.id, friend.id);
        SessionInfo session = new SessionInfo();
        session.toId = friend.id;
        session.name = "小红";
        // The session is stored under the signed-in user's id, so the lookups made while signed in
        // find it.
        session.userId = ConfigManager.currentInstance().getUserInfo().id;
        ChatDatabase.saveEntity(session);
        SingleChatInfoActivity info = Screens.start(SingleChatInfoActivity.class, new android.content.Intent().putExtra("sessionInfo", session));
        TextView clean = info.findViewById(R.id.clean);
        // The row starts out showing the off label, which confirms that the session loaded with no
        // interval.
        assertTrue(Screens.waitUntil(() -> "关闭".contentEquals(clean.getText()), 8000));

        info.findViewById(R.id.lay_scheduled_clear).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View wheel = window.getContentView().findViewById(R.id.wheel);
        // One wheel item is 36 sp, turned into pixels; at a scaledDensity of 2 that is 72 px, so
        // the drag goes from y 200 to y 128.
        float item = 36 * wheel.getResources().getDisplayMetrics().scaledDensity;
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp, so the gesture is a single instant drag upward by
        // one item.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 200 - item, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 200 - item, 0));
        Screens.png(window.getContentView(), "ScheduledClearWindow");
        Screens.waitUntil(() -> true, 0); // the row's debounced click lets the next one through
        window.getContentView().findViewById(R.id.confirm).performClick();
        // One item down from the off entry is the 10-second interval, and the label updates as
        // soon as confirm is clicked.
        assertEquals("10秒", clean.getText().toString());
        // The save is asynchronous, so the local session's clearTime is polled until it is 10.
        assertTrue("saved", Screens.waitUntil(() -> ChatDatabase.findSession(friend.id, SessionInfo.SINGLE).clearTime == 10, 8000));

        // Starting the screen again with the same intent shows whether the interval comes back
        // from storage, not from the first screen's views.
        SingleChatInfoActivity again = Screens.start(SingleChatInfoActivity.class, info.getIntent());
        TextView kept = again.findViewById(R.id.clean);
        assertTrue("kept on the stand-in", Screens.waitUntil(() -> "10秒".contentEquals(kept.getText()), 8000));
    }
}
