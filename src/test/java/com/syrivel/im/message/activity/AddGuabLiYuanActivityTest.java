/*
 * Tests the admins screen on a four-member group owned by the signed-in user, with Amy already
 * made admin in setUp. The first test checks that Amy is the only listed admin, opens
 * XinZengGuanliYuanActivity to pick Bob and confirm, and then removes Amy. It checks each role
 * change on the server's group. The second test opens the rights popup and closes it with its
 * button. The fixture is rebuilt before each test and stopped after it.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stub.server.a.Groups;
import stub.server.a.Store;

/** The admins list: adding a member as admin, removing an admin, and the rights popup. */
@RunWith(RobolectricTestRunner.class)
public class AddGuabLiYuanActivityTest {
    private GroupFixture fx;
    private Store.Account amy;
    private Store.Account bob;
    private Groups.Group g;

    @Before
    public void setUp() throws Exception {
        fx = new GroupFixture("13800002001");
        amy = fx.other("13800002002", "Amy");
        bob = fx.other("13800002003", "Bob");
        Store.Account cat = fx.other("13800002004", "Cat");
        g = fx.group("读书会", fx.me.uid, amy.uid, bob.uid, cat.uid);
        // Amy's role is set on the server's member record before any screen starts, so the first
        // load lists her.
        g.member(amy.uid).type = Groups.ADMIN;
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void addsAMemberAsAdminAndRemovesAnAdmin() {
        AddGuabLiYuanActivity admins = Screens.start(AddGuabLiYuanActivity.class, fx.intent(g));
        RecyclerView list = admins.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 1, 8000));
        assertEquals("Amy", GroupFixture.text(list, 0, R.id.tv_name));

        admins.findViewById(R.id.tv_xinzengguanliyuan).performClick();
        XinZengGuanliYuanActivity add = Screens.next(XinZengGuanliYuanActivity.class, 8000);
        RecyclerView members = add.findViewById(R.id.group_list);
        // Two rows are expected. Their order is not fixed, so Bob is picked by name: the first row
        // if it is his, otherwise the second.
        assertTrue(Screens.waitUntil(() -> members.getChildCount() == 2, 8000));
        members.getChildAt("Bob".equals(GroupFixture.text(members, 0, R.id.tv_name)) ? 0 : 1).performClick();
        TextView ok = add.findViewById(R.id.tv_queding);
        // The confirm label counts the picked members, which is one here.
        assertEquals("确定(1)", ok.getText().toString());
        ok.performClick();
        assertTrue(Screens.waitUntil(() -> add.isFinishing() && "添加成功".equals(GroupFixture.toast()), 8000));
        assertEquals(Groups.ADMIN, g.member(bob.uid).type);

        list.getChildAt(0).findViewById(R.id.tv_shanchu).performClick();
        // The wait reads the adapter's item count rather than the child count, because child views
        // can still be laid out after their data is gone.
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == 0, 8000));
        assertEquals(Groups.MEMBER, g.member(amy.uid).type);
    }

    @Test
    public void rightsPopupClosesOnGotIt() {
        AddGuabLiYuanActivity admins = Screens.start(AddGuabLiYuanActivity.class, fx.intent(g));
        admins.findViewById(R.id.image_shuoming).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_zhidaolle).performClick();
        assertFalse(popup.isShowing());
    }
}
