/*
 * Reaches the About screen through the settings hub and tests its check-for-update row. The tap
 * starts CheckUpdateService, which the test runs by hand. The service's result depends on the
 * version data held by the test server's store. A newer version must show the update dialog, and
 * an unchanged one must show the "already latest" toast.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.service.CheckUpdateService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** About, from the settings hub: "check for update" runs CheckUpdateService against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    /**
     * The fixture owns the test server and the signed-in user, and tearDown stops it after each
     * test.
     */
    private CenterFixture f;

    @Before
    public void setUp() throws Exception {
        f = new CenterFixture();
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    /** Taps the update row and runs the service it starts, as the system would. */
    private void checkUpdate(View about) {
        // the push services that JPushInterface.init started with the app come first
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
        }
        // Any services started earlier have been drained, so the next started service must be the
        // one this tap launched.
        CenterFixture.tap(about, "检查更新");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(CheckUpdateService.class.getName(), started.getComponent().getClassName());
        // Runs the service synchronously with flags 0 and start id 1, since Robolectric only
        // records a started service and never runs it.
        Robolectric.buildService(CheckUpdateService.class, started).create().startCommand(0, 1);
    }

    /**
     * Opens About the way a user does, from the settings hub, and returns the About screen's root
     * view.
     */
    private View about() {
        View hub = CenterFixture.open(SettingActivity.class).getWindow().getDecorView();
        Screens.clickText(hub, "关于我们");
        return Screens.next(AboutActivity.class, 5000).getWindow().getDecorView();
    }

    @Test
    public void aNewerVersionOnTheStandInShowsTheUpdateDialog() {
        // A version code of 2, with its version name and notes, is what this test treats as newer
        // than the app.
        f.server.store().versionCode = 2;
        f.server.store().versionNo = "1.1.0";
        f.server.store().versionContent = "修复了已知问题";
        checkUpdate(about());

        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog dialog = Screens.dialog("UpdateDialog");
        // The dialog shows the version name with a V prefix, so 1.1.0 is displayed as V1.1.0.
        assertEquals("V1.1.0", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
        assertEquals("修复了已知问题", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
    }

    @Test
    public void theSameVersionSaysItIsTheLatest() {
        View about = about();
        // The About screen also shows the service phone number, which it takes from the server's
        // store.
        assertEquals(f.server.store().servicePhone,
                ((TextView) about.findViewById(R.id.phone)).getText().toString());
        checkUpdate(about);
        // The store's version fields are left as the fixture set them, which the test expects to
        // count as the latest version.
        assertTrue(CenterFixture.awaitToast("已是最新版本"));
    }
}
