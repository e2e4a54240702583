/*
 * Tests muting group members, using GroupFixture's group and accounts. The first test goes from
 * the group hub to the muted list, then into the member picker and its pinyin search. From there
 * it reaches the duration screen and its custom wheel dialog. It replays the result into the
 * picker, checks the server's mute deadline, confirms that a message sent as the muted member is
 * refused, and lifts the mute from the list. The second test calls the picker's presenter directly
 * to check the server's refusals, once for a manager as target and once for a plain member as
 * caller.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Gen B muting: the muted list, picking a member, the duration and its custom wheel dialog; the IM
 * relay then refuses the member.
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

    @Test
    public void aManagerMutesAMemberForACustomTimeAndLiftsIt() {
        // Adds the two members whose names the searches below look for.
        fx.addZhangSanAndLiSi();
        fx.signIn(fx.manager);
        GroupFixture.click(GroupFixture.hub().findViewById(R.id.forbidden));
        ForbiddenActivity list = Screens.next(ForbiddenActivity.class, 5000);
        GroupFixture.click(list.findViewById(R.id.add));
        ChoiceForbiddenActivity choice = Screens.next(ChoiceForbiddenActivity.class, 5000);
        RecyclerView members = choice.findViewById(R.id.group_list);
        assertTrue(Screens.waitUntil(() -> members.getChildCount() == 4, 10000));
        GroupFixture.search(choice, members, "张三", "张三");
        GroupFixture.search(choice, members, "zhangsan", "张三");
        GroupFixture.search(choice, members, "ls", "李四");
        // A single l matches both Alice and 李四 (li si), so both must be listed.
        GroupFixture.search(choice, members, "l", "Alice", "李四");
        GroupFixture.clickRow(members, "Alice");

        SettingForbiddenActivity duration = Screens.next(SettingForbiddenActivity.class, 5000);
        GroupFixture.click(duration.findViewById(R.id.custom_num));
        // Confirming the wheel dialog without turning it leaves zero minutes.
        Screens.clickText(Screens.dialog("ForbiddenPickerDialog").getWindow().getDecorView(), "确定");
        assertEquals("0分", ((TextView) duration.findViewById(R.id.tv_other)).getText().toString());
        // The preset layout is chosen next, and the deadline check below puts its length at one
        // hour.
        GroupFixture.click(duration.findViewById(R.id.img_two_layout));
        GroupFixture.click(duration.findViewById(R.id.submit_forbidden));
        ShadowActivity finished = shadowOf(duration);
        assertTrue(duration.isFinishing());
        // Robolectric does not pass results back by itself, so the duration screen's result is fed
        // to the picker by hand.
        shadowOf(choice).receiveResult(shadowOf(choice).getNextStartedActivityForResult().intent,
                finished.getResultCode(), finished.getResultIntent());
        assertTrue(Screens.waitUntil(() -> "禁言成功".equals(GroupFixture.toast()), 10000));
        // mutedUntil holds an absolute time in milliseconds, so the time left must sit between 59
        // and 60 minutes, which allows for the time spent since submit.
        long left = fx.group.mutedUntil.get(fx.alice.id) - System.currentTimeMillis();
        assertTrue(left > 59 * 60_000 && left <= 60 * 60_000);

        // The frame is written by hand with the group id as its target, and the server's reply
        // text doubles as the assertion message.
        String refused = fx.server.sendAs(fx.alice.id,
                "{\"ht\":1,\"i\":\"m1\",\"m\":{\"tt\":1,\"t\":" + fx.group.id + ",\"c\":\"hi\"}}");
        assertTrue(refused, refused.contains("你已被禁言"));

        // onResume is called by hand so the list reloads now that the mute exists.
        list.onResume();
        RecyclerView muted = list.findViewById(R.id.forbidden_list);
        assertTrue(Screens.waitUntil(() -> muted.getChildCount() == 1, 10000));
        Screens.png(list.getWindow().getDecorView(), "ForbiddenActivity");
        Screens.clickText(muted, "解除");
        assertTrue(Screens.waitUntil(() -> muted.getChildCount() == 0, 10000));
        // Lifting the mute from the list must also clear it on the server.
        assertFalse(fx.group.isMuted(fx.alice.id));
    }

    @Test
    public void aManagerCannotMuteAnotherManagerNorAPlainMemberAnyone() {
        // Bob is made a manager so that the first call targets a fellow manager.
        fx.group.managers.add(fx.bob.id);
        fx.signIn(fx.manager);
        ChoiceForbiddenActivity choice = Screens.start(ChoiceForbiddenActivity.class, fx.intent(ChoiceForbiddenActivity.class));
        choice.getPresenter().addGroupMember(fx.group.id, String.valueOf(fx.bob.id), 600);
        assertTrue(Screens.waitUntil(() -> "无权对该成员操作".equals(GroupFixture.toast()), 10000));
        // Signing in as alice turns the caller into a plain member while the same screen stays
        // open.
        fx.signIn(fx.alice);
        choice.getPresenter().addGroupMember(fx.group.id, String.valueOf(fx.bob.id), 600);
        assertTrue(Screens.waitUntil(() -> "仅群主和管理员可以操作".equals(GroupFixture.toast()), 10000));
        // Neither attempt may leave a mute on the server.
        assertTrue(fx.group.mutedUntil.isEmpty());
    }
}
