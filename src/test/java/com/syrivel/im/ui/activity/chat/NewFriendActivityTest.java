/*
 * Checks the new-friends list: a friend application made on the server shows its greeting under
 * the contacts tab's "新朋友" row, and accepting it marks the row as added and makes the two accounts
 * friends on the server.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syrivel.im.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Friend applications: listed from the contacts tab's "新朋友" row, accepted from the list. */
@RunWith(RobolectricTestRunner.class)
public class NewFriendActivityTest {
    private ContactsFixture f;

    @Before
    public void setUp() throws Exception {
        f = new ContactsFixture();
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void acceptingAnApplicationMakesFriends() {
        // The application comes from the other account to the signed-in user and carries the
        // greeting the list must show.
        f.server.store().addFriendApply(f.other.id, f.me.id, "我是小红");
        View tab = f.contactsTab();
        ContactsFixture.tap(tab, "新朋友");
        View root = Screens.next(NewFriendActivity.class, 5000).getWindow().getDecorView();
        ContactsFixture.await(root, "我是小红");

        ContactsFixture.tap(root, "接受");
        // The row shows "已添加" once the accept has gone through.
        ContactsFixture.await(root, "已添加");
        assertTrue(f.server.store().areFriends(f.me.id, f.other.id));
    }
}
