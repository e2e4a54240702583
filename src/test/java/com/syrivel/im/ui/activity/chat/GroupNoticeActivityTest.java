/*
 * Drives the group notice screen under Robolectric against the test server that ChatTestSupport
 * starts. In one test the owner opens the notice from the group settings, is stopped by the
 * empty-input toast, publishes a notice, and sees the settings show it after a resume. In the
 * other, the server refuses a plain member's notice post but accepts the owner's, and the member
 * opens the notice from the chat's bar to find it read-only. Each test starts its own
 * ChatTestSupport in setUp and stops it in tearDown, so server state does not carry over between
 * tests.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.WalletFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.server.b.Account;
import stub.server.b.Group;

/** The group notice: the owner publishes it from the group settings, a member reads it from the chat's notice bar. */
@RunWith(RobolectricTestRunner.class)
public class GroupNoticeActivityTest {
    /**
     * Per-test harness; both tests use its server and its me and friend accounts.
     */
    private ChatTestSupport t;

    @Before
    public void setUp() throws Exception {
        t = new ChatTestSupport().start();
    }

    @After
    public void tearDown() throws Exception {
        t.stop();
    }

    @Test
    public void ownerPublishesTheNoticeFromTheSettings() {
        // The first account passed is the owner, so here the signed-in user owns the group and the
        // settings offer the editable notice row.
        Group group = t.server.store().createGroup(t.me.id, "周末爬山", t.friend.id);
        SessionInfo session = t.session(group.id, "周末爬山", SessionInfo.GROUP);
        ActivityController<ChatInfoActivity> settings = Robolectric.buildActivity(ChatInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatInfoActivity.class).putExtra("sessionInfo", session)).setup();
        TextView shown = settings.get().findViewById(R.id.group_notice);
        // The settings load the group asynchronously, and the empty-notice placeholder appears
        // only once that load has finished, so the row is not clicked too early.
        assertTrue(Screens.waitUntil(() -> "暂无公告内容".contentEquals(shown.getText()), 8000));
        settings.get().findViewById(R.id.lay_group_notice).performClick();

        GroupNoticeActivity notice = Screens.next(GroupNoticeActivity.class, 5000);
        // Saving with the field still empty must end at the "请输入群公告" toast, and the screen stays
        // open.
        notice.findViewById(R.id.save).performClick();
        assertEquals("请输入群公告", WalletFixture.toast());
        ((EditText) notice.findViewById(R.id.notice)).setText("周六早上八点南门集合");
        Screens.waitUntil(() -> true, 0); // the click gate opens again
        notice.findViewById(R.id.save).performClick();
        // The screen finishes only after a successful save, and that success is what produces the
        // "群公告已发布" toast checked next.
        assertTrue(Screens.waitUntil(notice::isFinishing, 8000));
        assertEquals("群公告已发布", WalletFixture.toast());

        settings.pause().resume(); // back on the settings, which reload the group
        assertTrue(Screens.waitUntil(() -> "周六早上八点南门集合".contentEquals(shown.getText()), 8000));
    }

    @Test
    public void memberReadsTheNoticeFromTheChatBar() throws Exception {
        // A third account that joins the group as a plain member.
        Account other = t.server.store().createUser("13800000003", "123456", "小刚");
        // Here the friend owns the group, so the signed-in user and the third account are both
        // ordinary members.
        Group group = t.server.store().createGroup(t.friend.id, "周末爬山", t.me.id, other.id);
        // The response body doubles as the assertion message, so a failure prints what the server
        // actually answered.
        String refused = t.post(other, "im/group-set/setGroupNotice", "groupId", group.id + "", "notices", "我来发");
        assertTrue(refused, refused.contains("仅群主和管理员可以操作"));
        // The owner's post sets the notice on the server before the chat opens, so the chat has a
        // notice to show in its bar.
        t.post(t.friend, "im/group-set/setGroupNotice", "groupId", group.id + "", "notices", "记得带好雨具");

        ChatActivity chat = Screens.start(ChatActivity.class, t.chatIntent(t.session(group.id, "周末爬山", SessionInfo.GROUP)));
        View bar = chat.findViewById(R.id.layNotice);
        // The bar becomes visible only after the chat has loaded a non-empty notice.
        assertTrue("notice bar", Screens.waitUntil(bar::isShown, 8000));
        bar.performClick();

        GroupNoticeActivity notice = Screens.next(GroupNoticeActivity.class, 5000);
        EditText text = notice.findViewById(R.id.notice);
        assertEquals("记得带好雨具", text.getText().toString());
        // A member's view is read-only: the field is disabled and the save button is gone.
        assertFalse("read only", text.isEnabled());
        assertEquals(View.GONE, notice.findViewById(R.id.save).getVisibility());
    }
}
