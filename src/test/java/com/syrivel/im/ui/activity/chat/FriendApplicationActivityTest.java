/*
 * Covers one friend application from 小红 to me, seeded on the test server in setUp. open goes from
 * the contacts tab's new-friends row to the list, taps the application and waits for the
 * applicant's account line. One test accepts the application and checks that a chat with the new
 * friend is started. Another blacklists the sender and then removes the blacklist again. The last
 * removes the blacklist from an application whose status is set to 2 and whose sender is already
 * blacklisted.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.WalletFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One application opened from the new friends list: accepting it opens the chat; its sender can be blacklisted. */
@RunWith(RobolectricTestRunner.class)
public class FriendApplicationActivityTest {
    private ContactsFixture f;

    @Before
    public void setUp() throws Exception {
        f = new ContactsFixture();
        // The application goes from the other account to me and carries the greeting shown in the
        // list.
        f.server.store().addFriendApply(f.other.id, f.me.id, "我是小红");
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    private View open() {
        ContactsFixture.tap(f.contactsTab(), "新朋友");
        View list = Screens.next(NewFriendActivity.class, 5000).getWindow().getDecorView();
        ContactsFixture.await(list, "我是小红");
        ContactsFixture.tap(list, "我是小红");
        View root = Screens.next(FriendApplicationActivity.class, 5000).getWindow().getDecorView();
        ContactsFixture.await(root, "账号：hong2");
        return root;
    }

    @Test
    public void acceptingOpensTheChatWithTheNewFriend() {
        View root = open();
        assertTrue(ContactsFixture.hasText(root, "我是小红"));
        Screens.clickText(root, "通过申请");
        assertTrue(Screens.waitUntil(() -> f.server.store().areFriends(f.me.id, f.other.id), 10000));
        // A 300 ms wait that never succeeds, followed by 500 ms of main-looper time, gives a
        // delayed start of the chat a chance to run.
        Screens.waitUntil(() -> false, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // started only checks the intent, so the chat screen itself is never created.
        Intent chat = ContactsFixture.started(ChatActivity.class);
        assertEquals(f.other.id, ((SessionInfo) chat.getSerializableExtra("sessionInfo")).toId);
    }

    @Test
    public void senderIsBlacklistedAndRemovedAgain() {
        View root = open();
        Screens.clickText(root, "加入黑名单");
        // The button text switches to 移除黑名单 once blacklisting succeeds.
        ContactsFixture.await(root, "移除黑名单");
        assertEquals("添加黑名单成功", WalletFixture.toast());
        assertTrue(f.server.friends.isBlack(f.me.id, f.other.id));

        Screens.clickText(root, "移除黑名单");
        // Removing the sender from the blacklist brings the accept button back.
        ContactsFixture.await(root, "通过申请");
        assertFalse(f.server.friends.isBlack(f.me.id, f.other.id));
    }

    @Test
    public void blacklistedSenderOfAnExpiredApplicationIsRemoved() {
        // Status 2 is set directly on the stored application and the sender is blacklisted before
        // the screen opens, so the screen starts in that state.
        f.server.store().friendApplies().get(0).status = 2;
        f.server.friends.setBlack(f.me.id, f.other.id, true);
        View root = open();
        ContactsFixture.await(root, "移除黑名单");
        Screens.clickText(root, "移除黑名单");
        assertTrue(Screens.waitUntil(() -> !f.server.friends.isBlack(f.me.id, f.other.id), 5000));
    }
}
