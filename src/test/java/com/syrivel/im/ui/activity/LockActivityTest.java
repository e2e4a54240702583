/*
 * Signs in against a GenBServer, turns on a gesture password in the chat database's settings and
 * starts MainActivity with the app marked as backgrounded. It then waits up to 8 s for
 * LockActivity. The lock is checked by the screen it starts next and by finishing itself. The
 * second test builds LockActivity with nobody signed in.
 */
package com.syrivel.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.SettingInfo;
import com.syrivel.im.ui.activity.center.VerifyGestureActivity;
import com.syrivel.im.util.ChatDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.GenBServer;

/** MApplication's lock: 5 s after the first start LockActivity opens and sends a gesture user to verify. */
@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {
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
    public void firstStartLocksAndGestureUserVerifies() {
        SessionB.signIn(server, "13800000001", "小明");
        // The setting is read from ChatDatabase, changed and saved back before MainActivity
        // starts. The background flag is set in the same window, so both are in place when the app
        // opens.
        SettingInfo setting = ChatDatabase.findSetting();
        setting.gesture = true;
        setting.gesturePwd = "0,1,2,5";
        ChatDatabase.saveEntity(setting);
        MApplication.inBackground = true;

        Screens.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        LockActivity lock = Screens.next(LockActivity.class, 8000);

        // Reads the next recorded start, which should be the gesture verification screen.
        Intent verify = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(verify);
        assertEquals(VerifyGestureActivity.class.getName(), verify.getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void lockClosesAtOnceWhenSignedOut() {
        // setup runs the activity through create, start and resume with no one signed in. The test
        // expects it to be finishing once setup returns.
        LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        assertTrue(lock.isFinishing());
    }
}
