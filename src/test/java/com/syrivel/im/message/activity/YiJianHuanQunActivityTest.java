/*
 * Follows the group switch from QunGuanLiActivity to YiJianHuanQunActivity and on to
 * FenLiYongHuActivity. It checks that the next button will not move on until a group is picked. A
 * second test only opens YIJianHuanQunYingXiaoZhuShouActivity and checks its label and its back
 * button.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.message.GroupFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.a.Groups;

/** One-click group switch: the hub opens the group picker, which asks for a group, then opens the user picker. */
@RunWith(RobolectricTestRunner.class)
public class YiJianHuanQunActivityTest {
    private GroupFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new GroupFixture("13800010001");
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void pickingAGroupOpensTheUserPicker() {
        // A group with only fx.me in it, enough for the picker to list one row.
        Groups.Group g = fx.group("换群", fx.me.uid);
        QunGuanLiActivity hub = Screens.start(QunGuanLiActivity.class, fx.intent(g));
        hub.findViewById(R.id.rl_yijianhuanqun).performClick();
        YiJianHuanQunActivity groups = Screens.next(YiJianHuanQunActivity.class, 8000);
        // Tapping next before any row is picked must only show a toast and stay on this screen.
        groups.findViewById(R.id.tv_xiayibu).performClick();
        assertEquals("请选择要操作的群", GroupFixture.toast());

        RecyclerView list = groups.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitUntil(() -> list.getChildCount() > 0, 8000));
        // The first row is picked; the picker needs no particular group, just a choice.
        list.getChildAt(0).performClick();
        // The condition never becomes true, so the call lasts its whole 300 ms timeout, letting
        // the row click settle before next is tapped.
        Screens.waitUntil(() -> false, 300);
        groups.findViewById(R.id.tv_xiayibu).performClick();
        FenLiYongHuActivity users = Screens.next(FenLiYongHuActivity.class, 8000);
        // The user picker opens with nobody selected, so its confirm button shows a count of zero.
        assertEquals("确定(0)", ((TextView) users.findViewById(R.id.tv_queding)).getText().toString());
    }

    @Test
    public void marketingAideScreenShowsItsActions() {
        // Started with an empty Intent: the screen needs no extras to show its label and back
        // button.
        YIJianHuanQunYingXiaoZhuShouActivity aide = Screens.start(YIJianHuanQunYingXiaoZhuShouActivity.class, new Intent());
        assertEquals("一键换群", ((TextView) aide.findViewById(R.id.tv_yijianhuanqun)).getText().toString());
        aide.findViewById(R.id.image_fanhui).performClick();
        // The back button must finish the activity at once.
        assertTrue(aide.isFinishing());
    }
}
