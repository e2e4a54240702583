package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.GroupDetailsEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import stub.server.b.GroupParts;

/**
 * Gen B helpers (B-groups-08) and one helper's page (B-groups-09); join requests by invitation
 * (B-groups-05) and by the group code (B-groups-06); searching members (B-groups-13, an orphan).
 */
@RunWith(RobolectricTestRunner.class)
public class GroupHelperActivityTest {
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
    public void theOwnerAddsAHelperAndSeesItsToken() {
        GroupHelperActivity helpers = Screens.start(GroupHelperActivity.class, fx.intent(GroupHelperActivity.class));
        RecyclerView all = helpers.findViewById(R.id.all_list);
        assertTrue(Screens.waitUntil(() -> all.getChildCount() == 2, 10000));
        Screens.clickText(all, "添加");
        Screens.clickText(Screens.dialog("GroupHelperDisclaimer").getWindow().getDecorView(), "同意并继续");
        TextView added = helpers.findViewById(R.id.tv_add);
        assertTrue(Screens.waitUntil(() -> "已添加1/5".contentEquals(added.getText()), 10000));

        GroupFixture.clickRow(all, "欢迎助手");
        GroupHelperDetailsActivity details = Screens.next(GroupHelperDetailsActivity.class, 5000);
        TextView key = details.findViewById(R.id.key);
        String token = fx.group.aides.get(0).token;
        assertTrue(Screens.waitUntil(() -> token.contentEquals(key.getText()), 10000));
    }

    @Test
    public void anInvitationWaitsForTheOwnerAndIsThenDone() {
        stub.server.b.Account carol = fx.server.store().createUser("13900000009", "x", "Carol");
        GroupParts.Apply apply = GroupParts.addApply(fx.group, "invite", fx.alice.id, carol.id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamineAddGroupActivity.class).putExtra("applyId", apply.id);
        ExamineAddGroupActivity examine = Screens.start(ExamineAddGroupActivity.class, intent);
        TextView join = examine.findViewById(R.id.join);
        assertTrue(Screens.waitUntil(() -> "通过审核".contentEquals(join.getText()), 10000));
        assertEquals("Alice", ((TextView) examine.findViewById(R.id.name)).getText().toString());
        GroupFixture.click(join);
        assertTrue(Screens.waitUntil(examine::isFinishing, 10000));
        assertTrue(fx.group.members.contains(carol.id));

        ExamineAddGroupActivity again = Screens.start(ExamineAddGroupActivity.class, intent);
        TextView done = again.findViewById(R.id.join);
        assertTrue(Screens.waitUntil(() -> done.getText().toString().startsWith("群主\"群主\""), 10000));
    }

    @Test
    public void aCodeRequestNeedsAnOwnerOrManager() {
        stub.server.b.Account dan = fx.server.store().createUser("13900000008", "x", "Dan");
        GroupParts.Apply apply = GroupParts.addApply(fx.group, "qr", dan.id, dan.id);
        fx.signIn(fx.alice);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamineCodeAddActivity.class).putExtra("applyId", apply.id);
        Screens.start(ExamineCodeAddActivity.class, intent);
        assertTrue(Screens.waitUntil(() -> "仅群主和管理员可以审核".equals(GroupFixture.toast()), 10000));
        fx.signIn(fx.manager);
        ExamineCodeAddActivity examine = Screens.start(ExamineCodeAddActivity.class, intent);
        TextView join = examine.findViewById(R.id.join);
        assertTrue(Screens.waitUntil(() -> "通过审核".contentEquals(join.getText()), 10000));
        GroupFixture.click(join);
        assertTrue(Screens.waitUntil(examine::isFinishing, 10000));
        assertTrue(fx.group.members.contains(dan.id));
        assertEquals("complate", apply.status);
    }

    @Test
    public void searchingMembersByName() {
        ArrayList<GroupDetailsEntity.MembersBean> members = new ArrayList<>();
        for (stub.server.b.Account a : new stub.server.b.Account[]{fx.alice, fx.bob}) {
            GroupDetailsEntity.MembersBean m = new GroupDetailsEntity.MembersBean();
            m.userId = String.valueOf(a.id);
            m.nickName = a.nickName;
            m.userType = "myJoin";
            members.add(m);
        }
        GroupDetailsEntity group = new GroupDetailsEntity();
        group.id = fx.group.id;
        group.userType = "myCreate";
        MembersSearchActivity search = Screens.start(MembersSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MembersSearchActivity.class)
                        .putExtra("members", members).putExtra("groupEntity", group));
        ((TextView) search.findViewById(R.id.search)).setText("bob");
        RecyclerView list = search.findViewById(R.id.user_list);
        assertTrue(Screens.waitUntil(() -> GroupFixture.listShows(list, "Bob"), 5000));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
