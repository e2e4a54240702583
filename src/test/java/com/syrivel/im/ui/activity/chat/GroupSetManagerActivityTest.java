package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.activity.MainActivity;
import com.syrivel.im.ui.adapter.ChoiceUserAdapter;

import java.util.Arrays;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Gen B managers: the hub's manager row opens the list (GroupSetManagerActivity), whose add button
 * picks members in AddManagerActivity (B-groups-02); transferring ownership (B-groups-16).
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

    /** The group's hub as the signed-in owner reaches it: 通讯录, 群聊, the group, its chat's menu, 群管理. */
    private static GroupManageActivity hub() {
        View tabs = Screens.start(MainActivity.class, new Intent()).getWindow().getDecorView();
        Screens.clickText(tabs, "通讯录");
        ContactsFixture.await(tabs, "群聊");
        ContactsFixture.tap(tabs, "群聊");
        View groups = Screens.next(GroupChatActivity.class, 5000).getWindow().getDecorView();
        ContactsFixture.await(groups, "测试群");
        ChatTestSupport.tapRow(groups, "测试群");
        ChatActivity chat = Screens.next(ChatActivity.class, 5000);
        assertTrue(Screens.waitUntil(() -> chat.groupDetails != null, 10000));
        GroupFixture.click(chat.findViewById(R.id.menu));
        ChatInfoActivity info = Screens.next(ChatInfoActivity.class, 5000);
        assertTrue(Screens.waitUntil(() -> Screens.loaded(info, "groupDetails"), 10000));
        GroupFixture.click(info.findViewById(R.id.lay_group_manage));
        GroupManageActivity hub = Screens.next(GroupManageActivity.class, 5000);
        assertTrue(Screens.waitUntil(() -> Screens.loaded(hub, "groupDetails"), 10000));
        return hub;
    }

    /** Types into the screen's search box; waits until its list holds just these members. */
    private static void search(Activity screen, RecyclerView list, String text, String... members) {
        ((EditText) screen.findViewById(R.id.search)).setText(text);
        Supplier<String> listed = () -> ((ChoiceUserAdapter) list.getAdapter()).getData().stream()
                .map(c -> c.friendNickName).sorted().collect(Collectors.toList()).toString();
        Arrays.sort(members);
        Screens.waitUntil(() -> listed.get().equals(Arrays.toString(members)), 3000);
        assertEquals("\"" + text + "\"", Arrays.toString(members), listed.get());
    }

    /** Two more members, so that "l" finds 李四 and not 张三. */
    private void addZhangSanAndLiSi() {
        fx.group.members.add(fx.server.store().createUser("13900000005", "x", "张三").id);
        fx.group.members.add(fx.server.store().createUser("13900000006", "x", "李四").id);
    }

    @Test
    public void theOwnerAddsAManagerFromTheHub() {
        addZhangSanAndLiSi();
        GroupManageActivity hub = hub();
        assertTrue(Screens.waitUntil(() -> "1个".contentEquals(((android.widget.TextView) hub.findViewById(R.id.manager)).getText()), 10000));
        GroupFixture.click(hub.findViewById(R.id.lay_manager));
        GroupSetManagerActivity managers = Screens.next(GroupSetManagerActivity.class, 5000);
        RecyclerView list = managers.findViewById(R.id.user_list);
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 2, 10000));
        GroupFixture.click(managers.findViewById(R.id.add));

        AddManagerActivity add = Screens.next(AddManagerActivity.class, 5000);
        RecyclerView candidates = add.findViewById(R.id.groupList);
        assertTrue(Screens.waitUntil(() -> candidates.getChildCount() == 4, 10000));
        search(add, candidates, "张三", "张三");
        search(add, candidates, "zhangsan", "张三");
        search(add, candidates, "ls", "李四");
        search(add, candidates, "l", "Alice", "李四");
        GroupFixture.clickRow(candidates, "Alice");
        GroupFixture.click(add.findViewById(R.id.sure));
        assertTrue(Screens.waitUntil(add::isFinishing, 10000));
        assertTrue(fx.group.managers.contains(fx.alice.id));

        managers.onResume();
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 3, 10000));
        Screens.png(managers.getWindow().getDecorView(), "GroupSetManagerActivity");
    }

    @Test
    public void onlyTheOwnerNamesManagersAndNoMoreThanTheLimit() {
        fx.signIn(fx.manager);
        AddManagerActivity add = Screens.start(AddManagerActivity.class, fx.intent(AddManagerActivity.class));
        add.getPresenter().loadGroupMembers(fx.group.id, String.valueOf(fx.alice.id));
        assertTrue(Screens.waitUntil(() -> "仅群主可以操作".equals(GroupFixture.toast()), 10000));
        fx.signIn(fx.owner);
        for (int i = 0; i < 4; i++) {
            stub.server.b.Account a = fx.server.store().createUser("1370000000" + i, "x", "m" + i);
            fx.group.members.add(a.id);
            fx.group.managers.add(a.id);
        }
        add.getPresenter().loadGroupMembers(fx.group.id, String.valueOf(fx.alice.id));
        assertTrue(Screens.waitUntil(() -> "管理员不能超过5个".equals(GroupFixture.toast()), 10000));
        assertFalse(fx.group.managers.contains(fx.alice.id));
    }

    @Test
    public void theOwnerHandsTheGroupToAMember() {
        addZhangSanAndLiSi();
        GroupFixture.click(hub().findViewById(R.id.laySettingOwner));
        SettingOwnerActivity owner = Screens.next(SettingOwnerActivity.class, 5000);
        RecyclerView list = owner.findViewById(R.id.group_list);
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 5, 10000));
        search(owner, list, "l", "管理", "Alice", "李四");
        search(owner, list, "张三", "张三");
        search(owner, list, "zhangsan", "张三");
        search(owner, list, "ls", "李四");
        search(owner, list, "", "管理", "Alice", "Bob", "张三", "李四");
        GroupFixture.clickRow(list, "Bob");
        Screens.clickText(Screens.dialog("SettingOwnerConfirm").getWindow().getDecorView(), "确定");
        assertTrue(Screens.waitUntil(owner::isFinishing, 10000));
        assertEquals(fx.bob.id, fx.group.ownerId);
        assertEquals("general", fx.group.roleOf(fx.owner.id));
    }
}
