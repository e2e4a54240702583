/*
 * Exercises group management through GroupFixture, which holds a server and a group with an owner,
 * a manager and the members alice and bob. The first test adds Alice as a manager from the hub's
 * list and checks the search on the candidate page. The second calls the picker's presenter
 * directly to hit two refusals: a caller who is not the owner, and a sixth manager. The third
 * hands ownership to Bob through SettingOwnerActivity and its confirm dialog. The assertions read
 * the fixture's in-memory group, so server-side changes are visible without another request.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Gen B managers: the hub's manager row opens the list (GroupSetManagerActivity), whose add button
 * picks members in AddManagerActivity; transferring ownership.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupSetManagerActivityTest {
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
    public void theOwnerAddsAManagerFromTheHub() {
        // Adds the members 张三 and 李四, whose names give the pinyin and initials searches below
        // something to match.
        fx.addZhangSanAndLiSi();
        GroupManageActivity hub = GroupFixture.hub();
        // The hub counts one manager before any is added, and it has to finish loading before its
        // manager row is tapped.
        assertTrue(Screens.waitUntil(() -> "1个".contentEquals(((android.widget.TextView) hub.findViewById(R.id.manager)).getText()), 10000));
        GroupFixture.click(hub.findViewById(R.id.lay_manager));
        GroupSetManagerActivity managers = Screens.next(GroupSetManagerActivity.class, 5000);
        RecyclerView list = managers.findViewById(R.id.user_list);
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 2, 10000));
        GroupFixture.click(managers.findViewById(R.id.add));

        AddManagerActivity add = Screens.next(AddManagerActivity.class, 5000);
        RecyclerView candidates = add.findViewById(R.id.groupList);
        // Waits until all four candidate rows are bound, so that each search below starts from the
        // full list.
        assertTrue(Screens.waitUntil(() -> candidates.getChildCount() == 4, 10000));
        GroupFixture.search(add, candidates, "张三", "张三");
        GroupFixture.search(add, candidates, "zhangsan", "张三");
        GroupFixture.search(add, candidates, "ls", "李四");
        // A single letter keeps Alice, whose Latin name holds "l", and 李四, whose initials begin
        // with L, and drops the rest.
        GroupFixture.search(add, candidates, "l", "Alice", "李四");
        GroupFixture.clickRow(candidates, "Alice");
        GroupFixture.click(add.findViewById(R.id.sure));
        assertTrue(Screens.waitUntil(add::isFinishing, 10000));
        // The presenter's add has reached the server's group object by the time the picker
        // finishes.
        assertTrue(fx.group.managers.contains(fx.alice.id));

        // Calling onResume directly makes the list reload from the server, and it then shows one
        // more row than before.
        managers.onResume();
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 3, 10000));
        Screens.png(managers.getWindow().getDecorView(), "GroupSetManagerActivity");
    }

    @Test
    public void onlyTheOwnerNamesManagersAndNoMoreThanTheLimit() {
        // Signed in as the manager, not the owner, so the server must refuse the request.
        fx.signIn(fx.manager);
        AddManagerActivity add = Screens.start(AddManagerActivity.class, fx.intent(AddManagerActivity.class));
        // The presenter call skips picking rows in the UI; only the server's answer, shown as a
        // toast, is checked.
        add.getPresenter().loadGroupMembers(fx.group.id, String.valueOf(fx.alice.id));
        assertTrue(Screens.waitUntil(() -> "仅群主可以操作".equals(GroupFixture.toast()), 10000));
        fx.signIn(fx.owner);
        // The group already has one manager, so four more reach five, the limit, and naming Alice
        // would make a sixth.
        for (int i = 0; i < 4; i++) {
            stub.server.b.Account a = fx.server.store().createUser("1370000000" + i, "x", "m" + i);
            fx.group.members.add(a.id);
            fx.group.managers.add(a.id);
        }
        add.getPresenter().loadGroupMembers(fx.group.id, String.valueOf(fx.alice.id));
        assertTrue(Screens.waitUntil(() -> "管理员不能超过5个".equals(GroupFixture.toast()), 10000));
        // The refused request leaves the manager set without Alice.
        assertFalse(fx.group.managers.contains(fx.alice.id));
    }

    @Test
    public void theOwnerHandsTheGroupToAMember() {
        fx.addZhangSanAndLiSi();
        GroupFixture.click(GroupFixture.hub().findViewById(R.id.laySettingOwner));
        SettingOwnerActivity owner = Screens.next(SettingOwnerActivity.class, 5000);
        RecyclerView list = owner.findViewById(R.id.group_list);
        // Five rows: every member except the owner, as the empty search at the end lists them.
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 5, 10000));
        // "l" keeps 管理, Alice and 李四 and drops Bob and 张三.
        GroupFixture.search(owner, list, "l", "管理", "Alice", "李四");
        GroupFixture.search(owner, list, "张三", "张三");
        GroupFixture.search(owner, list, "zhangsan", "张三");
        GroupFixture.search(owner, list, "ls", "李四");
        // Clearing the search brings back all five rows in their original order.
        GroupFixture.search(owner, list, "", "管理", "Alice", "Bob", "张三", "李四");
        GroupFixture.clickRow(list, "Bob");
        // The tap on Bob opens a confirm dialog found by its tag, and the transfer goes through
        // only after 确定 is pressed.
        Screens.clickText(Screens.dialog("SettingOwnerConfirm").getWindow().getDecorView(), "确定");
        assertTrue(Screens.waitUntil(owner::isFinishing, 10000));
        assertEquals(fx.bob.id, fx.group.ownerId);
        // The former owner stays in the group with the "general" role.
        assertEquals("general", fx.group.roleOf(fx.owner.id));
    }
}
