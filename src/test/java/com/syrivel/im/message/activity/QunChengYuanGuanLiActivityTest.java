/*
 * Exercises the group member management screen (QunChengYuanGuanLiActivity) tab by tab: the
 * seven-day inactive list, the mute list and the red-packet ban list, plus the pickers that add
 * mutes and bans. A GroupFixture signs in one account and creates three others. Each test builds a
 * group on the server, seeds member fields such as lastActive, muteUntil or barredSince, starts a
 * screen with the fixture's intent, then checks both the list on screen and the server's group
 * state. Several tests tap two rows before any reply arrives, so that each request must still
 * clear its own member. The fixture is stopped after every test.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.message.GroupFixture;
import com.syrivel.im.message.fragment.JinZhiLinHongBaoFragment;
import com.syrivel.im.message.fragment.JingZhiFaYanFragment;
import com.syrivel.im.message.fragment.QiTianBuhuoYueFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.a.Groups;
import stub.server.a.Store;

/** Member management: inactive members, mutes and red-packet bans, each tab against the stand-in's group. */
@RunWith(RobolectricTestRunner.class)
public class QunChengYuanGuanLiActivityTest {
    private GroupFixture fx;
    private Store.Account amy;
    private Store.Account bob;
    private Store.Account cat;

    @Before
    public void setUp() throws Exception {
        fx = new GroupFixture("13800003001");
        amy = fx.other("13800003002", "Amy");
        bob = fx.other("13800003003", "Bob");
        cat = fx.other("13800003004", "Cat");
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    /**
     * Looks the list up again on every poll, because the tab's fragment and its RecyclerView may
     * not exist yet when the tab opens. It returns once the list has exactly the given number of
     * child views and fails the test after 8 seconds. The one-element array carries the found list
     * out of the lambda, which may only capture effectively final locals.
     */
    private static RecyclerView tab(QunChengYuanGuanLiActivity screen, Class<? extends androidx.fragment.app.Fragment> cls, int rows) {
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(Screens.waitUntil(() -> {
            list[0] = GroupFixture.list(screen, cls, R.id.recyclerview);
            return list[0] != null && list[0].getChildCount() == rows;
        }, 8000));
        return list[0];
    }

    @Test
    public void inactiveTabRemovesAMemberSilentForSevenDays() {
        Groups.Group g = fx.group("车友群", fx.me.uid, bob.uid, cat.uid);
        // Eight days back in milliseconds (8 × 24 × 3600 × 1000 = 691,200,000) puts Cat past the
        // seven-day line, and the tab is expected to list Cat alone.
        g.member(cat.uid).lastActive = System.currentTimeMillis() - 8L * 24 * 3600 * 1000;
        QunChengYuanGuanLiActivity screen = Screens.start(QunChengYuanGuanLiActivity.class, fx.intent(g));
        RecyclerView list = tab(screen, QiTianBuhuoYueFragment.class, 1);
        assertEquals("Cat", GroupFixture.text(list, 0, R.id.tv_name));

        // Deleting from the row must empty the adapter, drop Cat from the server's membership and
        // record the first departure as a removal.
        list.getChildAt(0).findViewById(R.id.tv_shanchu).performClick();
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == 0, 8000));
        assertFalse(fx.groups().isMember(g.id, cat.uid));
        assertTrue(g.departures.get(0).removed);
    }

    @Test
    public void inactiveTabRemovesTwoMembersTappedBeforeTheReplies() {
        Groups.Group g = fx.group("车友群", fx.me.uid, bob.uid, cat.uid);
        g.member(bob.uid).lastActive = System.currentTimeMillis() - 8L * 24 * 3600 * 1000;
        g.member(cat.uid).lastActive = System.currentTimeMillis() - 8L * 24 * 3600 * 1000;
        QunChengYuanGuanLiActivity screen = Screens.start(QunChengYuanGuanLiActivity.class, fx.intent(g));
        RecyclerView list = tab(screen, QiTianBuhuoYueFragment.class, 2);

        // Both rows are tapped back to back before any reply is handled. Whatever order the
        // replies come in, the list must end empty and neither Bob nor Cat may remain a member.
        list.getChildAt(0).findViewById(R.id.tv_shanchu).performClick();
        list.getChildAt(1).findViewById(R.id.tv_shanchu).performClick();
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == 0, 8000));
        assertFalse(fx.groups().isMember(g.id, bob.uid) || fx.groups().isMember(g.id, cat.uid));
    }

    @Test
    public void muteTabLiftsAMute() {
        Groups.Group g = fx.group("车友群", fx.me.uid, bob.uid, cat.uid);
        // 600000 ms is ten minutes ahead, so Cat is muted when the screen opens and shows on the
        // mute tab with a time label starting "禁言到: ".
        g.member(cat.uid).muteUntil = System.currentTimeMillis() + 600000;
        QunChengYuanGuanLiActivity screen = Screens.start(QunChengYuanGuanLiActivity.class, fx.intent(g));
        // rb2 switches to the mute tab; rb3, used further down, switches to the red-packet tab.
        screen.findViewById(R.id.rb2).performClick();
        RecyclerView list = tab(screen, JingZhiFaYanFragment.class, 1);
        assertTrue(GroupFixture.text(list, 0, R.id.tv_time).startsWith("禁言到: "));

        // Lifting the mute must empty the list and let Cat speak again according to the server.
        list.getChildAt(0).findViewById(R.id.tv_jiechu).performClick();
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == 0, 8000));
        assertTrue(fx.groups().canSpeak(g.id, cat.uid));
    }

    @Test
    public void muteTabLiftsTwoMutesTappedBeforeTheReplies() {
        Groups.Group g = fx.group("车友群", fx.me.uid, bob.uid, cat.uid);
        g.member(bob.uid).muteUntil = System.currentTimeMillis() + 600000;
        g.member(cat.uid).muteUntil = System.currentTimeMillis() + 600000;
        QunChengYuanGuanLiActivity screen = Screens.start(QunChengYuanGuanLiActivity.class, fx.intent(g));
        screen.findViewById(R.id.rb2).performClick();
        RecyclerView list = tab(screen, JingZhiFaYanFragment.class, 2);

        list.getChildAt(0).findViewById(R.id.tv_jiechu).performClick();
        list.getChildAt(1).findViewById(R.id.tv_jiechu).performClick();
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == 0, 8000));
        assertTrue(fx.groups().canSpeak(g.id, bob.uid) && fx.groups().canSpeak(g.id, cat.uid));
    }

    @Test
    public void picksAMemberAndMutesHimForTenMinutes() {
        Groups.Group g = fx.group("车友群", fx.me.uid, bob.uid, cat.uid);
        QunChengYuanGuanLiActivity screen = Screens.start(QunChengYuanGuanLiActivity.class, fx.intent(g));
        screen.findViewById(R.id.rb2).performClick();
        // The add button on the mute tab opens the member picker, which is expected to list all
        // three members of this group.
        screen.findViewById(R.id.image_jiaheimingdan).performClick();

        TianJiaJinYanRenYuanActivity pick = Screens.next(TianJiaJinYanRenYuanActivity.class, 8000);
        RecyclerView members = pick.findViewById(R.id.group_list);
        assertTrue(Screens.waitUntil(() -> members.getChildCount() == 3, 8000));
        // The loop finds Bob by name and does not assume a row order.
        for (int i = 0; i < 3; i++) {
            if ("Bob".equals(GroupFixture.text(members, i, R.id.tv_name))) {
                members.getChildAt(i).performClick();
            }
        }
        pick.findViewById(R.id.tv_queding).performClick();

        // After the picker confirms, the duration chooser opens; its first option is expected to
        // read "禁言10分钟".
        JinYanRenYuanShiJianXuanZheActivity time = Screens.next(JinYanRenYuanShiJianXuanZheActivity.class, 8000);
        RecyclerView options = time.findViewById(R.id.group_list);
        assertEquals("禁言10分钟", GroupFixture.text(options, 0, R.id.tv_time));
        options.getChildAt(0).performClick();
        time.findViewById(R.id.tv_queding).performClick();
        assertTrue(Screens.waitUntil(() -> time.isFinishing() && "禁言成功".equals(GroupFixture.toast()), 8000));
        // The remaining mute must fall in (590000, 600000] ms: no more than ten minutes, and at
        // most ten seconds lost between the server setting it and this read.
        long left = g.member(bob.uid).muteUntil - System.currentTimeMillis();
        assertTrue(left > 590000 && left <= 600000);
        assertFalse(fx.groups().canSpeak(g.id, bob.uid));
    }

    @Test
    public void anAdminPicksOnlyMembersAndCannotMuteAnotherAdmin() {
        // Amy is listed first and the signed-in account is made an admin alongside Cat. The picker
        // is then expected to show one row, Bob, so the first-listed member, the other admin and
        // the signed-in admin are all left out.
        Groups.Group g = fx.group("车友群", amy.uid, fx.me.uid, bob.uid, cat.uid);
        g.member(fx.me.uid).type = Groups.ADMIN;
        g.member(cat.uid).type = Groups.ADMIN;
        TianJiaJinYanRenYuanActivity pick = Screens.start(TianJiaJinYanRenYuanActivity.class, fx.intent(g));
        RecyclerView members = pick.findViewById(R.id.group_list);
        assertTrue(Screens.waitUntil(() -> members.getChildCount() == 1, 8000));
        assertEquals("Bob", GroupFixture.text(members, 0, R.id.tv_name));

        // The duration chooser is started directly with Cat in the extras; "fuid" holds a
        // comma-terminated id list.
        Intent intent = fx.intent(g).putExtra("fuid", cat.uid + ",").putExtra("fname", "Cat");
        JinYanRenYuanShiJianXuanZheActivity time = Screens.start(JinYanRenYuanShiJianXuanZheActivity.class, intent);
        ((RecyclerView) time.findViewById(R.id.group_list)).getChildAt(4).performClick();
        time.findViewById(R.id.tv_queding).performClick();
        assertTrue(Screens.waitUntil(() -> "无权对该成员操作".equals(GroupFixture.toast()), 8000));
        assertEquals(0, g.member(cat.uid).muteUntil);
    }

    @Test
    public void redPacketTabLiftsTwoBansTappedBeforeTheReplies() {
        Groups.Group g = fx.group("车友群", fx.me.uid, bob.uid, cat.uid);
        // A barredSince of now marks both Bob and Cat as barred from red packets before the screen
        // opens.
        g.member(bob.uid).barredSince = System.currentTimeMillis();
        g.member(cat.uid).barredSince = System.currentTimeMillis();
        QunChengYuanGuanLiActivity screen = Screens.start(QunChengYuanGuanLiActivity.class, fx.intent(g));
        screen.findViewById(R.id.rb3).performClick();
        RecyclerView list = tab(screen, JinZhiLinHongBaoFragment.class, 2);

        list.getChildAt(0).findViewById(R.id.tv_jiechu).performClick();
        list.getChildAt(1).findViewById(R.id.tv_jiechu).performClick();
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == 0, 8000));
        assertFalse(fx.groups().barredFromRedPackets(g.id, bob.uid) || fx.groups().barredFromRedPackets(g.id, cat.uid));
    }

    @Test
    public void redPacketTabBarsAPickedMemberAndLiftsABan() {
        Groups.Group g = fx.group("车友群", fx.me.uid, bob.uid, cat.uid);
        g.member(cat.uid).barredSince = System.currentTimeMillis();
        QunChengYuanGuanLiActivity screen = Screens.start(QunChengYuanGuanLiActivity.class, fx.intent(g));
        screen.findViewById(R.id.rb3).performClick();
        RecyclerView list = tab(screen, JinZhiLinHongBaoFragment.class, 1);
        assertEquals("Cat", GroupFixture.text(list, 0, R.id.tv_name));
        // Lifting Cat's ban must first empty the list. The same screen's add button then opens the
        // red-packet picker.
        list.getChildAt(0).findViewById(R.id.tv_jiechu).performClick();
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == 0, 8000));
        assertFalse(fx.groups().barredFromRedPackets(g.id, cat.uid));

        screen.findViewById(R.id.image_jiaheimingdan).performClick();
        TianJiaJinZhiLinHongBaoRenYuanActivity pick = Screens.next(TianJiaJinZhiLinHongBaoRenYuanActivity.class, 8000);
        RecyclerView members = pick.findViewById(R.id.group_list);
        assertTrue(Screens.waitUntil(() -> members.getChildCount() == 3, 8000));
        for (int i = 0; i < 3; i++) {
            if ("Bob".equals(GroupFixture.text(members, i, R.id.tv_name))) {
                members.getChildAt(i).performClick();
            }
        }
        // Confirming with Bob selected closes the picker and bars Bob on the server.
        pick.findViewById(R.id.tv_queding).performClick();
        assertTrue(Screens.waitUntil(pick::isFinishing, 8000));
        assertTrue(fx.groups().barredFromRedPackets(g.id, bob.uid));
    }
}
