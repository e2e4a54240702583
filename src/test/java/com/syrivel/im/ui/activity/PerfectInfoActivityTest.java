/*
 * Signs in a fresh account, opens PerfectInfoActivity directly and presses confirm twice. The
 * first press, with an empty nickname, should show a toast. The second comes after a nickname is
 * typed and the woman option is chosen. That second press is checked on the server's account, in
 * the user info saved in ConfigManager, and by the screen finishing once MainActivity opens.
 */
package com.syrivel.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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

import stub.server.b.Account;
import stub.server.b.GenBServer;

/** B's profile completion (an orphan, started directly): the nickname and sex go to the stand-in, then the tabs open. */
@RunWith(RobolectricTestRunner.class)
public class PerfectInfoActivityTest {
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
    public void savesNicknameAndSexThenOpensTabs() {
        Account me = SessionB.signIn(server, "13800000024", "用户0024");
        PerfectInfoActivity screen = Screens.start(PerfectInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PerfectInfoActivity.class));
        screen.findViewById(R.id.confirm).performClick();
        // WalletFixture.toast also finds text in toasts that use a view of their own.
        assertTrue(Screens.waitUntil(() -> "请输入您的昵称".equals(WalletFixture.toast()), 5000));

        ((EditText) screen.findViewById(R.id.nickname)).setText("小红");
        screen.findViewById(R.id.lay_woman).performClick();
        // Runs the main-thread work queued by the option click before confirm is pressed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.confirm).performClick();
        Screens.next(MainActivity.class, 10000);
        // Asserted on the account the server holds, so the nickname and the F sex value reached
        // the server.
        assertEquals("小红", me.nickName);
        assertEquals("F", me.sex);
        assertEquals("小红", ConfigManager.currentInstance().getUserInfo().nickName);
        assertTrue(screen.isFinishing());
    }
}
