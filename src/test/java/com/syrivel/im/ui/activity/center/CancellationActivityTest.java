/*
 * Drives account cancellation from the security settings to the login screen, and the test
 * server's store decides each outcome. setUp builds a CenterFixture that starts the server and
 * signs one user in, and tearDown stops it, so each test gets a fresh server. The apply helper
 * serves both attempts, so the second attempt goes through the same checkbox, button and
 * confirmation dialog on the same CancellationActivity instance.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.activity.LoginActivity;
import com.syrivel.im.util.user.ConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.b.Group;

/**
 * Account cancellation, from account security: refused while the user owns a group (the failure
 * screen says what to settle), done once it is settled (the account is closed and the login opens).
 */
@RunWith(RobolectricTestRunner.class)
public class CancellationActivityTest {
    private CenterFixture f;

    @Before
    public void setUp() throws Exception {
        f = new CenterFixture();
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    /**
     * Checks the agreement box before pressing the apply button, because without it the screen
     * only shows a reminder toast, as the first press in the test shows. It then confirms in the
     * dialog tagged CancelConfirm.
     */
    private void apply(CancellationActivity screen) {
        ((CheckBox) screen.findViewById(R.id.agreement)).setChecked(true);
        Screens.clickText(screen.getWindow().getDecorView(), "申请注销");
        Screens.dialog("CancelConfirm").findViewById(R.id.sure).performClick();
    }

    @Test
    public void anOwnedGroupBlocksItUntilItIsGone() {
        Group group = f.server.store().createGroup(f.me.id, "同学群");
        View security = CenterFixture.open(SecuritySettingActivity.class).getWindow().getDecorView();
        CenterFixture.tap(security, "注销账号");
        CancellationActivity screen = Screens.next(CancellationActivity.class, 5000);
        // Pressed before the agreement box is checked, so the only expected effect is the reminder
        // toast.
        Screens.clickText(screen.getWindow().getDecorView(), "申请注销");
        assertTrue(CenterFixture.awaitToast("请阅读并同意《账号注销须知》"));

        apply(screen);
        CancellationFailActivity fail = Screens.next(CancellationFailActivity.class, 10000);
        assertEquals(View.VISIBLE, fail.findViewById(R.id.group).getVisibility());
        assertEquals(View.GONE, fail.findViewById(R.id.goods).getVisibility());
        assertFalse(f.me.isCancelled());

        // Removing the group on the server is enough for a retry on the same screen to succeed.
        // The login screen opening and isLogin turning false show that the account was closed and
        // the session ended.
        f.server.store().removeGroup(group.id);
        apply(screen);
        Screens.next(LoginActivity.class, 10000);
        assertTrue(f.me.isCancelled());
        assertFalse(ConfigManager.currentInstance().isLogin());
    }
}
