package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowActivity;

/**
 * Gen B muting: the muted list (B-groups-07), picking a member (B-groups-03), the duration
 * (B-groups-15) and its custom wheel dialog (B-groups-17); the IM relay then refuses the member.
 */
@RunWith(RobolectricTestRunner.class)
public class ForbiddenActivityTest {
    private GroupFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new GroupFixture();
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    /** The group's hub as the signed-in user reaches it: 通讯录, 群聊, the group, its chat's menu, 群管理. */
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
    public void aManagerMutesAMemberForACustomTimeAndLiftsIt() {
        addZhangSanAndLiSi();
        fx.signIn(fx.manager);
        GroupFixture.click(hub().findViewById(R.id.forbidden));
        ForbiddenActivity list = Screens.next(ForbiddenActivity.class, 5000);
        GroupFixture.click(list.findViewById(R.id.add));
        ChoiceForbiddenActivity choice = Screens.next(ChoiceForbiddenActivity.class, 5000);
        RecyclerView members = choice.findViewById(R.id.group_list);
        assertTrue(Screens.waitUntil(() -> members.getChildCount() == 4, 10000));
        search(choice, members, "张三", "张三");
        search(choice, members, "zhangsan", "张三");
        search(choice, members, "ls", "李四");
        search(choice, members, "l", "Alice", "李四");
        GroupFixture.clickRow(members, "Alice");

        SettingForbiddenActivity duration = Screens.next(SettingForbiddenActivity.class, 5000);
        GroupFixture.click(duration.findViewById(R.id.custom_num));
        Screens.clickText(Screens.dialog("ForbiddenPickerDialog").getWindow().getDecorView(), "确定");
        assertEquals("0分", ((TextView) duration.findViewById(R.id.tv_other)).getText().toString());
        GroupFixture.click(duration.findViewById(R.id.img_two_layout));
        GroupFixture.click(duration.findViewById(R.id.submit_forbidden));
        ShadowActivity finished = shadowOf(duration);
        assertTrue(duration.isFinishing());
        shadowOf(choice).receiveResult(shadowOf(choice).getNextStartedActivityForResult().intent,
                finished.getResultCode(), finished.getResultIntent());
        assertTrue(Screens.waitUntil(() -> "禁言成功".equals(GroupFixture.toast()), 10000));
        long left = fx.group.mutedUntil.get(fx.alice.id) - System.currentTimeMillis();
        assertTrue(left > 59 * 60_000 && left <= 60 * 60_000);

        String refused = fx.server.sendAs(fx.alice.id,
                "{\"ht\":1,\"i\":\"m1\",\"m\":{\"tt\":1,\"t\":" + fx.group.id + ",\"c\":\"hi\"}}");
        assertTrue(refused, refused.contains("你已被禁言"));

        list.onResume();
        RecyclerView muted = list.findViewById(R.id.forbidden_list);
        assertTrue(Screens.waitUntil(() -> muted.getChildCount() == 1, 10000));
        Screens.png(list.getWindow().getDecorView(), "ForbiddenActivity");
        Screens.clickText(muted, "解除");
        assertTrue(Screens.waitUntil(() -> muted.getChildCount() == 0, 10000));
        assertFalse(fx.group.isMuted(fx.alice.id));
    }

    @Test
    public void aManagerCannotMuteAnotherManagerNorAPlainMemberAnyone() {
        fx.group.managers.add(fx.bob.id);
        fx.signIn(fx.manager);
        ChoiceForbiddenActivity choice = Screens.start(ChoiceForbiddenActivity.class, fx.intent(ChoiceForbiddenActivity.class));
        choice.getPresenter().addGroupMember(fx.group.id, String.valueOf(fx.bob.id), 600);
        assertTrue(Screens.waitUntil(() -> "无权对该成员操作".equals(GroupFixture.toast()), 10000));
        fx.signIn(fx.alice);
        choice.getPresenter().addGroupMember(fx.group.id, String.valueOf(fx.bob.id), 600);
        assertTrue(Screens.waitUntil(() -> "仅群主和管理员可以操作".equals(GroupFixture.toast()), 10000));
        assertTrue(fx.group.mutedUntil.isEmpty());
    }
}
