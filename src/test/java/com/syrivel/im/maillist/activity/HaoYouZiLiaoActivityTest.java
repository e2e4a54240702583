/*
 * Drives the friend profile screen end to end: the test makes the two accounts friends on the
 * server, opens the profile from the contacts tab, then sets a remark, blacklists the friend and
 * deletes them. After each step it checks both the screen and the server's store. Every step first
 * waits on the UI with Screens.waitUntil and only then reads the store, because the app's requests
 * finish asynchronously. A fresh Contacts set-up is built before each test and stopped after it,
 * so no server state carries over.
 */
package com.syrivel.im.maillist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.maillist.Contacts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Contacts tab -> a friend's profile: remark, blacklist, delete. */
@RunWith(RobolectricTestRunner.class)
public class HaoYouZiLiaoActivityTest {
    private Contacts c;

    @Before
    public void setUp() throws Exception {
        c = new Contacts();
    }

    @After
    public void tearDown() throws Exception {
        c.stop();
    }

    @Test
    public void remarkBlacklistAndDelete() {
        // The friendship exists on the server before the main screen opens, so the contacts list
        // can include the friend when it first loads.
        c.server.store().addFriends(c.me.uid, c.other.uid);
        MainActivity main = c.main();
        main.findViewById(R.id.rl_tongxunlu).performClick();
        RecyclerView list = main.findViewById(R.id.group_list);
        // The list is awaited until it has two children, and the friend is taken to be the second
        // one, at index 1.
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 2, 8000));
        list.getChildAt(1).performClick();
        HaoYouZiLiaoActivity profile = Screens.next(HaoYouZiLiaoActivity.class, 3000);
        TextView name = profile.findViewById(R.id.tv_name);
        assertEquals("昵称：小明", name.getText().toString());

        profile.findViewById(R.id.ll_shezhibeizhu).performClick();
        Dialog remark = Screens.dialog("xiugaihaoyoubeizhu_dialog");
        ((EditText) remark.findViewById(R.id.tv_nick_name)).setText("老同学");
        remark.findViewById(R.id.tv_wancheng).performClick();
        // contentEquals compares against the CharSequence the view holds, so the check does not
        // depend on the text being a plain String.
        assertTrue(Screens.waitUntil(() -> "备注：老同学(昵称：小明)".contentEquals(name.getText()), 8000));
        assertEquals("老同学", c.server.store().remark(c.me.uid, c.other.uid));

        // The same tv_queding button opens the operations dialog for both blacklisting and
        // deleting, and the dialog is looked up again by name each time.
        profile.findViewById(R.id.tv_queding).performClick();
        Screens.dialog("gezhongcaozuo_dialog").findViewById(R.id.tv_jiaruheimingdan).performClick();
        View blacked = profile.findViewById(R.id.tv_yijiaruheimigndan);
        assertTrue(Screens.waitUntil(() -> blacked.getVisibility() == View.VISIBLE, 8000));
        assertTrue(c.server.store().isBlack(c.me.uid, c.other.uid));

        profile.findViewById(R.id.tv_queding).performClick();
        Screens.dialog("gezhongcaozuo_dialog").findViewById(R.id.tv_shanchuhaoyou).performClick();
        // Finishing and the toast are checked in one wait, so the test passes only once both have
        // happened.
        assertTrue(Screens.waitUntil(() -> profile.isFinishing() && "删除成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // The deletion is checked in both directions, so a one-sided removal fails the test.
        assertFalse(c.server.store().areFriends(c.me.uid, c.other.uid));
        assertFalse(c.server.store().areFriends(c.other.uid, c.me.uid));
    }
}
