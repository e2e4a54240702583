/*
 * Drives GroupFixture's group through member-removal screens, with the owner signed in unless a
 * test signs in as someone else. The screens covered are DeleteMembersActivity with name and
 * pinyin search, GroupWithdrawActivity's tab of removed members, and a manager refused on the
 * owner. Other tests bar a member from red packets and let them back, and check
 * GroupInactiveActivity's week list, including removal by select-all. Each search goes through
 * GroupFixture.search, which compares the adapter's sorted nicknames with the expected ones.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;

import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Gen B members: removing and the departed members' tabs, members barred from red packets
 * (GroupRedManageActivity, ProhibitRedActivity), inactive members.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersManageTest {
    private GroupFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new GroupFixture();
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void theOwnerRemovesAMemberWhoThenShowsAmongTheRemoved() {
        fx.addZhangSanAndLiSi();
        // The member grid comes from the full walk through the main tabs to the group's settings.
        RecyclerView grid = GroupFixture.settings().userList;
        GroupFixture.click(grid.getChildAt(grid.getChildCount() - 1)); // the grid's last cell, 删除
        DeleteMembersActivity delete = Screens.next(DeleteMembersActivity.class, 5000);
        RecyclerView list = delete.findViewById(R.id.group_list);
        // Six rows: the four fixture members plus 张三 and 李四.
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == 6, 10000));
        // "l" matches 管理 and 李四 through their pinyin as well as Alice by name; "ls" below matches
        // 李四 by its initials.
        GroupFixture.search(delete, list, "l", "管理", "Alice", "李四");
        GroupFixture.search(delete, list, "张三", "张三");
        GroupFixture.search(delete, list, "zhangsan", "张三");
        GroupFixture.search(delete, list, "ls", "李四");
        // An empty search restores all six members.
        GroupFixture.search(delete, list, "", "群主", "管理", "Alice", "Bob", "张三", "李四");
        GroupFixture.clickRow(list, "Bob");
        GroupFixture.click(delete.findViewById(R.id.sure));
        assertTrue(Screens.waitUntil(() -> "删除成功".equals(GroupFixture.toast()), 10000));
        assertFalse(fx.group.members.contains(fx.bob.id));

        // the screen opens on those who left: their answer comes before the tap on the removed tab
        CountDownLatch left = SessionB.holdAnswer(fx.server, "GET", "/im/group-member/groupOutLists", 1);
        GroupWithdrawActivity withdraw = Screens.start(GroupWithdrawActivity.class, fx.intent(GroupWithdrawActivity.class));
        RecyclerView out = withdraw.findViewById(R.id.user_list);
        // Keeps a reference to the adapter's current data, so the wait below can see by identity
        // when a new list is set.
        Object before = ((BaseQuickAdapter<?, ?>) out.getAdapter()).getData();
        left.countDown();
        assertTrue(Screens.waitUntil(() -> ((BaseQuickAdapter<?, ?>) out.getAdapter()).getData() != before, 10000));
        // The removed tab is tapped only after the first answer has landed, so that answer cannot
        // overwrite the removed list.
        GroupFixture.click(withdraw.findViewById(R.id.del_tab_view_ll));
        assertTrue(Screens.waitUntil(() -> GroupFixture.listShows(out, "Bob"), 10000));
        Screens.png(withdraw.getWindow().getDecorView(), "GroupWithdrawActivity");
    }

    @Test
    public void aManagerRemovesNoManager() {
        fx.signIn(fx.manager);
        DeleteMembersActivity delete = Screens.start(DeleteMembersActivity.class, fx.intent(DeleteMembersActivity.class));
        // Calls the presenter's joinGroup with the owner's id as the manager; the server answers
        // "无权对该成员操作" and the group keeps its 4 members.
        delete.getPresenter().joinGroup(fx.group.id, String.valueOf(fx.owner.id));
        assertTrue(Screens.waitUntil(() -> "无权对该成员操作".equals(GroupFixture.toast()), 10000));
        assertEquals(4, fx.group.members.size());
    }

    @Test
    public void membersBarredFromRedPacketsAreAddedAndLetBack() {
        fx.addZhangSanAndLiSi();
        GroupFixture.click(GroupFixture.hub().findViewById(R.id.layRedPacket));
        GroupRedManageActivity barred = Screens.next(GroupRedManageActivity.class, 5000);
        GroupFixture.click(barred.findViewById(R.id.add));
        ProhibitRedActivity pick = Screens.next(ProhibitRedActivity.class, 5000);
        RecyclerView members = pick.findViewById(R.id.group_list);
        // Four rows for six members, and "l" below no longer finds 管理, so the owner and the
        // manager are not offered here.
        assertTrue(Screens.waitUntil(() -> members.getChildCount() == 4, 10000));
        GroupFixture.search(pick, members, "张三", "张三");
        GroupFixture.search(pick, members, "zhangsan", "张三");
        GroupFixture.search(pick, members, "ls", "李四");
        GroupFixture.search(pick, members, "l", "Alice", "李四");
        GroupFixture.clickRow(members, "Alice");
        GroupFixture.click(pick.findViewById(R.id.sure));
        assertTrue(Screens.waitUntil(pick::isFinishing, 10000));
        // The server group's notRed set holds the barred members.
        assertTrue(fx.group.notRed.contains(fx.alice.id));

        // Calls onResume directly so the barred list reloads after the picker has finished.
        barred.onResume();
        RecyclerView list = barred.findViewById(R.id.user_list);
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 1, 10000));
        Screens.png(barred.getWindow().getDecorView(), "GroupRedManageActivity");
        // Removing the only row lets Alice back, which empties both the list and notRed.
        Screens.clickText(list, "移除");
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 0, 10000));
        assertTrue(fx.group.notRed.isEmpty());
    }

    @Test
    public void membersSilentForAWeekShowInTheWeekList() {
        // The number of milliseconds in a day.
        long day = 24L * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        fx.group.lastSpoke.put(fx.manager.id, now);
        fx.group.lastSpoke.put(fx.alice.id, now - day);
        // Only Bob, silent for ten days, is past a week; Alice at one day and the manager at zero
        // are not.
        fx.group.lastSpoke.put(fx.bob.id, now - 10 * day);
        GroupInactiveActivity inactive = Screens.start(GroupInactiveActivity.class, fx.intent(GroupInactiveActivity.class));
        RecyclerView week = inactive.findViewById(R.id.weekList);
        assertTrue(Screens.waitUntil(() -> GroupFixture.listShows(week, "Bob"), 10000));
        assertEquals(1, week.getAdapter().getItemCount());
        assertEquals(View.GONE, inactive.findViewById(R.id.lay_day).getVisibility());
        Screens.png(inactive.getWindow().getDecorView(), "GroupInactiveActivity");
    }

    @Test
    public void selectAllInTheWeekListRemovesItsMembers() {
        long day = 24L * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        fx.group.lastSpoke.put(fx.manager.id, now);
        // Alice at eight days and Bob at ten are both past a week, so the week list holds two
        // rows.
        fx.group.lastSpoke.put(fx.alice.id, now - 8 * day);
        fx.group.lastSpoke.put(fx.bob.id, now - 10 * day);
        GroupInactiveActivity inactive = Screens.start(GroupInactiveActivity.class, fx.intent(GroupInactiveActivity.class));
        RecyclerView week = inactive.findViewById(R.id.weekList);
        assertTrue(Screens.waitUntil(() -> week.getChildCount() == 2, 10000));
        // Tapping edit enters selection, weekChoice selects the whole week list, and edit's label
        // then counts the selection as "删除(2)".
        GroupFixture.click(inactive.findViewById(R.id.edit));
        GroupFixture.click(inactive.findViewById(R.id.weekChoice));
        android.widget.TextView edit = inactive.findViewById(R.id.edit);
        assertTrue(Screens.waitUntil(() -> "删除(2)".contentEquals(edit.getText()), 5000));
        GroupFixture.click(edit);
        Screens.clickText(Screens.dialog("GroupInactiveRemove").getWindow().getDecorView(), "确定");
        View weekPart = inactive.findViewById(R.id.lay_week);
        // The week section hides once its members have been removed on the server.
        assertTrue(Screens.waitUntil(() -> weekPart.getVisibility() == View.GONE, 10000));
        assertFalse(fx.group.members.contains(fx.alice.id) || fx.group.members.contains(fx.bob.id));
    }
}
