/*
 * Checks the version-update screens against a GenAServer that each test starts and stops, with one
 * account signed in. The first test publishes release 2.0 on the server, opens the list from
 * settings and compares each row's details screen, where only the newer release shows the update
 * button. The second test opens the details screen directly with a bean whose download cannot
 * succeed, and checks that the progress dialog closes when the failure toast appears.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.personalcenter.bean.BanBeanGengXinBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;

/** Settings, version updates: the releases newest first; a newer one than the app offers the update. */
@RunWith(RobolectricTestRunner.class)
public class BanBeanGengXinActivityTest {
    private GenAServer server;

    @Before
    public void signIn() throws Exception {
        server = new GenAServer().start();
        SessionA.signIn(server, "13800000024");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listsReleasesAndOnlyNewerOneOffersUpdate() {
        // Publishes release 2.0 with its apk served by the same server.
        server.store().setVersion(2.0, "2.0", server.url() + "app-2.0.apk", false, "新增应用锁");
        SetUpTheActivity settings = Screens.start(SetUpTheActivity.class, new Intent());
        settings.findViewById(R.id.rl_banbengengxin).performClick();
        BanBeanGengXinActivity versions = Screens.next(BanBeanGengXinActivity.class, 3000);
        RecyclerView list = versions.findViewById(R.id.recyclerview);
        // Two rows: the new 2.0 and 1.0, newest first.
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 2, 8000));
        // The list row and the details screen format their titles differently; both are checked as
        // exact text.
        assertEquals("小闲闲V2.0更新情况", ((TextView) list.getChildAt(0).findViewById(R.id.tv_banben)).getText().toString());

        list.getChildAt(0).performClick();
        BanBeanGengXinXiangQingActivity newer = Screens.next(BanBeanGengXinXiangQingActivity.class, 3000);
        assertEquals("小闲2.0更新情况", text(newer, R.id.tv_banbenhao));
        assertEquals("新增应用锁", text(newer, R.id.tv_context));
        // The update button shows only for a release newer than the app.
        assertEquals(View.VISIBLE, newer.findViewById(R.id.tv_genxinbanben).getVisibility());

        // Lets the first details screen settle before the second row is tapped.
        Screens.waitUntil(() -> true, 0);
        list.getChildAt(1).performClick();
        BanBeanGengXinXiangQingActivity current = Screens.next(BanBeanGengXinXiangQingActivity.class, 3000);
        assertEquals("小闲1.0更新情况", text(current, R.id.tv_banbenhao));
        assertEquals(View.GONE, current.findViewById(R.id.tv_genxinbanben).getVisibility());
    }

    @Test
    public void failedDownloadClosesProgressAndSaysSo() {
        BanBeanGengXinBean bean = new BanBeanGengXinBean();
        bean.setVersion_code(2.0);
        bean.setVersion_no("2.0");
        // Port 1 on the loopback address, where the download is expected to fail.
        bean.setDownload_url("http://127.0.0.1:1/app-2.0.apk");
        BanBeanGengXinXiangQingActivity details = Screens.start(BanBeanGengXinXiangQingActivity.class,
                new Intent().putExtra("bean", bean));
        details.findViewById(R.id.tv_genxinbanben).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog is shown as soon as the update is tapped.
        assertTrue(progress.isShowing());
        assertTrue(Screens.waitUntil(() -> "下载失败,请稍后重试".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertFalse(progress.isShowing());
    }
}
