/*
 * Runs three scenarios against GroupFixture's server, where the owner is signed in. In the first,
 * a helper is added and its token is read on the details page. In the second, an invitation and a
 * code-scan join request reach the owner over IM, are listed under the system messages and are
 * approved one at a time. In the third, MembersSearchActivity is filtered by name. Each test gets
 * a new GroupFixture in setUp, and tearDown stops its server. The helper and search screens are
 * opened directly with intents, while the join flow goes through MainActivity's message tab.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.activity.MainActivity;
import com.syrivel.im.util.ChatDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import stub.server.b.Account;

/**
 * Gen B helpers and one helper's page; join requests by invitation and by the group code, told to
 * the owner over IM and approved from the system messages; searching members (an orphan).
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
        // fx.intent passes the group's id as "groupId".
        GroupHelperActivity helpers = Screens.start(GroupHelperActivity.class, fx.intent(GroupHelperActivity.class));
        RecyclerView all = helpers.findViewById(R.id.all_list);
        // Waits up to 10 s for the list of available helpers to show its two rows.
        assertTrue(Screens.waitUntil(() -> all.getChildCount() == 2, 10000));
        Screens.clickText(all, "添加");
        // Adding goes through a disclaimer dialog; the request is sent only after the user agrees.
        Screens.clickText(Screens.dialog("GroupHelperDisclaimer").getWindow().getDecorView(), "同意并继续");
        TextView added = helpers.findViewById(R.id.tv_add);
        // The counter reads "已添加1/5" once the server has stored the helper.
        assertTrue(Screens.waitUntil(() -> "已添加1/5".contentEquals(added.getText()), 10000));

        GroupFixture.clickRow(all, "欢迎助手");
        GroupHelperDetailsActivity details = Screens.next(GroupHelperDetailsActivity.class, 5000);
        TextView key = details.findViewById(R.id.key);
        // The expected token comes from the server's record of the group's first helper, so the
        // page must show exactly what the server issued.
        String token = fx.group.aides.get(0).token;
        assertTrue(Screens.waitUntil(() -> token.contentEquals(key.getText()), 10000));
    }

    @Test
    public void joinRequestsReachTheOwnerAndAreApprovedFromTheSystemMessages() throws Exception {
        // With isVerify on, an invitation or a code scan becomes a request rather than a join,
        // which the membership check below relies on.
        fx.group.switches.put("isVerify", true);
        // Carol is made Alice's friend so that Alice can invite her; Dan is made nobody's friend
        // and joins only through the code.
        Account carol = fx.server.store().createUser("13900000009", "x", "Carol");
        fx.server.store().makeFriends(fx.alice.id, carol.id);
        Account dan = fx.server.store().createUser("13900000008", "x", "Dan");
        // Kept as a controller so the main screen can be paused and resumed later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        View home = main.get().getWindow().getDecorView();
        Screens.clickText(home, "消息");
        // Waits until the owner is online on IM, so the requests posted next are delivered to the
        // app.
        assertTrue("on IM", Screens.waitUntil(() -> fx.server.im().isOnline(fx.owner.id), 8000));
        // a plain member invites a friend, and a stranger scans the group code the member shares
        String group = String.valueOf(fx.group.id);
        fx.post(fx.alice, "im/group/inviteMemberUser", "groupId", group, "memberUserIds", String.valueOf(carol.id));
        // Alice asks for the group's invite code and Dan posts it back to ask to join.
        String code = fx.post(fx.alice, "im/qrcode/groupInviteQrcode", "groupId", group).getAsString();
        fx.post(dan, "im/group/qrJoinGroup", "code", code);
        // Neither Carol nor Dan is a member yet, because both joins wait for approval.
        assertFalse(fx.group.members.contains(carol.id) || fx.group.members.contains(dan.id));
        // The manager is not signed in, so both notices are stored for them as offline frames;
        // exactly two of those frames contain the "gn" key.
        assertEquals("the manager is told too", 2, fx.server.store().offlineFrames(fx.manager.id).stream()
                .filter(f -> f.contains("\"gn\"")).count());

        // the chat list skips refreshes within 2 s of the last: it shows both once the user comes back to it
        assertTrue("stored", Screens.waitUntil(() -> ChatDatabase.findSession(-2L, SessionInfo.SYSTEM) != null
                && ChatDatabase.findSession(-2L, SessionInfo.SYSTEM).unReadNum == 2, 8000));
        // The wait above confirmed that the system session with id -2 holds two unread messages;
        // pausing and resuming is the user coming back, and that triggers the refresh.
        main.pause().resume();
        assertTrue("system messages", Screens.waitUntil(() -> ChatTestSupport.shows(home, "系统消息"), 8000));
        View row = ChatTestSupport.find(home, "系统消息");
        // Walks up from the matching text view to the view with id content, the row that takes the
        // tap.
        while (row.getId() != R.id.content) {
            row = (View) row.getParent();
        }
        row.performClick();
        SystemMessageActivity system = Screens.next(SystemMessageActivity.class, 5000);
        View list = system.findViewById(R.id.messageList);
        assertTrue("both requests", Screens.waitUntil(() -> ChatTestSupport.shows(list, "Alice邀请1位朋友加入群聊")
                && ChatTestSupport.shows(list, "Dan申请扫码加入群聊"), 8000));
        // Saves a screenshot of the system message list.
        Screens.png(system.getWindow().getDecorView(), "SystemMessageActivity-groups");

        ChatTestSupport.tapRow(list, "Alice邀请1位朋友加入群聊");
        ExamineAddGroupActivity invite = Screens.next(ExamineAddGroupActivity.class, 5000);
        TextView join = invite.findViewById(R.id.join);
        // The button shows "通过审核" once the request's details have loaded.
        assertTrue(Screens.waitUntil(() -> "通过审核".contentEquals(join.getText()), 10000));
        assertEquals("Alice", ((TextView) invite.findViewById(R.id.name)).getText().toString());
        GroupFixture.click(join);
        // Approving finishes the screen; Carol is then a member on the server.
        assertTrue(Screens.waitUntil(invite::isFinishing, 10000));
        assertTrue(fx.group.members.contains(carol.id));

        ChatTestSupport.tapRow(list, "Dan申请扫码加入群聊");
        ExamineCodeAddActivity scan = Screens.next(ExamineCodeAddActivity.class, 5000);
        TextView scanJoin = scan.findViewById(R.id.join);
        // Dan's request needs the same approval, on the screen for code-scan requests.
        assertTrue(Screens.waitUntil(() -> "通过审核".contentEquals(scanJoin.getText()), 10000));
        GroupFixture.click(scanJoin);
        assertTrue(Screens.waitUntil(scan::isFinishing, 10000));
        assertTrue(fx.group.members.contains(dan.id));

        // Reopening the handled invitation shows a button text that starts with the owner's role
        // and name.
        ChatTestSupport.tapRow(list, "Alice邀请1位朋友加入群聊");
        TextView done = Screens.next(ExamineAddGroupActivity.class, 5000).findViewById(R.id.join);
        assertTrue(Screens.waitUntil(() -> done.getText().toString().startsWith("群主\"群主\""), 10000));
    }

    @Test
    public void searchingMembersByName() {
        // Members are built in the app's own entity shape and handed to MembersSearchActivity in
        // its extras.
        ArrayList<GroupDetailsEntity.MembersBean> members = new ArrayList<>();
        for (stub.server.b.Account a : new stub.server.b.Account[]{fx.alice, fx.bob}) {
            GroupDetailsEntity.MembersBean m = new GroupDetailsEntity.MembersBean();
            m.userId = String.valueOf(a.id);
            m.nickName = a.nickName;
            // Alice and Bob go in with userType "myJoin", and the group with "myCreate".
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
        // The search "bob" must find "Bob" despite the different case and must leave that single
        // row.
        assertTrue(Screens.waitUntil(() -> GroupFixture.listShows(list, "Bob"), 5000));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
