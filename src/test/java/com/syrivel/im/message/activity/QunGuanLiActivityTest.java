/*
 * Tests the group management hub (QunGuanLiActivity) from three seats. The owner flips join
 * verification and whole-group mute. An admin finds the owner-only section hidden and a switch
 * refused. The owner hands ownership to a member through the transfer picker. In these tests the
 * uid listed first in group() acts as the owner, and roles change by reordering that list and
 * setting a member's type to Groups.ADMIN. Each check looks at both the screen (counts,
 * visibility, toasts) and the server's group fields.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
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
import stub.server.a.Store;

/** The group management hub: the owner's rows and switches, an admin's refusal, and the ownership transfer. */
@RunWith(RobolectricTestRunner.class)
public class QunGuanLiActivityTest {
    private GroupFixture fx;
    private Store.Account admin;
    private Store.Account member;

    @Before
    public void setUp() throws Exception {
        fx = new GroupFixture("13800001001");
        admin = fx.other("13800001002", "Amy");
        member = fx.other("13800001003", "Bob");
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void ownerTurnsOnJoinVerificationAndWholeGroupMute() {
        Groups.Group g = fx.group("户外群", fx.me.uid, admin.uid, member.uid);
        g.member(admin.uid).type = Groups.ADMIN;
        QunGuanLiActivity hub = Screens.start(QunGuanLiActivity.class, fx.intent(g));
        // With one member set to admin, the admin count reads "1", and the owner sees the
        // ll_guanli block.
        assertEquals("1", ((TextView) hub.findViewById(R.id.tv_guanliyuanshuliang)).getText().toString());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.ll_guanli).getVisibility());

        hub.findViewById(R.id.image_jiaqunyanzheng).performClick();
        assertTrue(Screens.waitUntil(() -> "设置成功".equals(GroupFixture.toast()), 8000));
        // Each switch is checked against the server's group field after its toast, so a toast
        // without a stored change would fail.
        assertEquals(1, g.isVerify);
        hub.findViewById(R.id.image_quanyuanjinyan).performClick();
        assertTrue(Screens.waitUntil(() -> "已开启全员禁言".equals(GroupFixture.toast()), 8000));
        assertEquals(1, g.isMute);
        // With whole-group mute on, the admin can still speak while the plain member cannot.
        assertTrue(fx.groups().canSpeak(g.id, admin.uid));
        assertTrue(!fx.groups().canSpeak(g.id, member.uid));
    }

    @Test
    public void adminSeesNoOwnerRowsAndIsRefusedTheOwnerSwitches() {
        Groups.Group g = fx.group("户外群", admin.uid, fx.me.uid, member.uid);
        g.member(fx.me.uid).type = Groups.ADMIN;
        QunGuanLiActivity hub = Screens.start(QunGuanLiActivity.class, fx.intent(g));
        assertEquals(View.GONE, hub.findViewById(R.id.ll_guanli).getVisibility());

        // The risk-control switch is owner-only: the refusal toast must appear and isNraq must
        // stay 0.
        hub.findViewById(R.id.image_fengkonglanjie).performClick();
        assertTrue(Screens.waitUntil(() -> "只有群主才能设置".equals(GroupFixture.toast()), 8000));
        assertEquals(0, g.isNraq);
    }

    @Test
    public void transferHandsOwnershipToThePickedMemberAndClosesTheHub() {
        Groups.Group g = fx.group("户外群", fx.me.uid, admin.uid, member.uid);
        QunGuanLiActivity hub = Screens.start(QunGuanLiActivity.class, fx.intent(g));
        hub.findViewById(R.id.rl_qunzhuguanlizhuanrang).performClick();

        QunGuanLiQuanZhuanRangActivity pick = Screens.next(QunGuanLiQuanZhuanRangActivity.class, 8000);
        RecyclerView list = pick.findViewById(R.id.group_list);
        // The transfer list is expected to hold two rows, Amy and Bob. The row is picked by name
        // since their order is not assumed.
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 2, 8000));
        int row = "Bob".equals(GroupFixture.text(list, 0, R.id.tv_name)) ? 0 : 1;
        list.getChildAt(row).performClick();

        // A transfer closes both the picker and the hub, makes Bob the owner and turns the former
        // owner into a Groups.MEMBER.
        assertTrue(Screens.waitUntil(() -> pick.isFinishing() && hub.isFinishing(), 8000));
        assertEquals("转让成功", GroupFixture.toast());
        assertEquals(member.uid, g.ownerUid);
        assertEquals(Groups.MEMBER, g.member(fx.me.uid).type);
    }
}
