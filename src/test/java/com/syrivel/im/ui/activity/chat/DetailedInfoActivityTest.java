/*
 * Covers a friend's profile screen reached from the contacts tab, with the friendship made on the
 * test server beforehand. open taps the friend and waits for the account line. menu opens the more
 * popup and taps one item. The two tests use these helpers, one to save a remark through
 * MarkActivity and the other to blacklist and then delete the friend, each checking the server's
 * store afterwards.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.WalletFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A friend's profile from the contacts tab: remark, blacklist and deletion through its menu. */
@RunWith(RobolectricTestRunner.class)
public class DetailedInfoActivityTest {
    private ContactsFixture f;

    @Before
    public void setUp() throws Exception {
        f = new ContactsFixture();
        f.server.store().makeFriends(f.me.id, f.other.id);
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    private DetailedInfoActivity open() {
        View tab = f.contactsTab();
        ContactsFixture.await(tab, "小红");
        ContactsFixture.tap(tab, "小红");
        DetailedInfoActivity profile = Screens.next(DetailedInfoActivity.class, 5000);
        // The account line appears once the profile data has arrived, so later taps act on a
        // loaded screen.
        ContactsFixture.await(profile.getWindow().getDecorView(), "账号：hong2");
        return profile;
    }

    /** Taps a word of the profile's more menu. */
    private static void menu(DetailedInfoActivity profile, String item) {
        profile.findViewById(R.id.more).performClick();
        // Idling the main looper lets the popup appear before its items are searched.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.clickText(WalletFixture.latestPopup().getContentView(), item);
    }

    @Test
    public void remarkIsSavedAndShown() {
        DetailedInfoActivity profile = open();
        ContactsFixture.tap(profile.getWindow().getDecorView(), "设置备注和描述");
        MarkActivity mark = Screens.next(MarkActivity.class, 5000);
        ((EditText) mark.findViewById(R.id.mark)).setText("红 红");
        ((EditText) mark.findViewById(R.id.des)).setText("同事");
        Screens.clickText(mark.getWindow().getDecorView(), "完成");
        assertTrue(Screens.waitUntil(() -> mark.isFinishing() && "修改成功".equals(WalletFixture.toast()), 10000));
        // The remark was typed with a space, yet the server ends up holding 红红 for this friend.
        assertEquals("红红", f.server.store().friendsOf(f.me.id).get(f.other.id));
    }

    @Test
    public void blacklistAndDeleteFromTheMenu() {
        DetailedInfoActivity first = open();
        menu(first, "加入黑名单");
        // Blacklisting closes the profile and shows a success toast.
        assertTrue(Screens.waitUntil(() -> first.isFinishing() && "添加黑名单成功".equals(WalletFixture.toast()), 10000));
        assertTrue(f.server.friends.isBlack(f.me.id, f.other.id));

        // A fresh profile is opened for the same friend, and it must now show the blacklist note.
        DetailedInfoActivity profile = open();
        assertTrue(ContactsFixture.hasText(profile.getWindow().getDecorView(), "已添加至黑名单"));
        menu(profile, "删除好友");
        // Deletion asks for confirmation in a dialog before anything is sent.
        Screens.dialog("DeleteFriend").findViewById(R.id.sure).performClick();
        assertTrue(Screens.waitUntil(profile::isFinishing, 10000));
        assertFalse(f.server.store().areFriends(f.me.id, f.other.id));
    }
}
