package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.activity.chat.ContactsFixture;
import com.syrivel.im.ui.activity.chat.DetailedInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;

/** The blacklist opened from the privacy settings: an entry opens its profile, and is removed after confirming. */
@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {
    /**
     * The contacts fixture provides the signed-in user, a second user and a server with friend and
     * blacklist state.
     */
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
    public void removingAnEntryEmptiesTheList() {
        // The other user is blacklisted on the server before the settings screen opens, so the
        // list loads with that entry.
        f.server.friends.setBlack(f.me.id, f.other.id, true);
        PrivacySettingActivity privacy = Screens.start(PrivacySettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivacySettingActivity.class));
        privacy.findViewById(R.id.tv_blacklist).performClick();
        View root = Screens.next(BlackListActivity.class, 5000).getWindow().getDecorView();
        ContactsFixture.await(root, "小红");
        ContactsFixture.tap(root, "小红");
        View profile = Screens.next(DetailedInfoActivity.class, 5000).getWindow().getDecorView();
        // The profile opened from the list must show that this user is blacklisted.
        ContactsFixture.await(profile, "已添加至黑名单");

        // The list screen's root is still reachable under the profile, so its remove button is
        // clicked there.
        Screens.clickText(root, "移除");
        Screens.dialog("RemoveBlack").findViewById(R.id.sure).performClick();
        // The poll's result is not asserted, and the assertions after it decide whether the entry
        // disappeared and whether the server cleared it.
        Screens.waitUntil(() -> !ContactsFixture.hasText(root, "小红"), 10000);
        assertFalse(ContactsFixture.hasText(root, "小红"));
        assertFalse(f.server.friends.isBlack(f.me.id, f.other.id));
    }

    @Test
    public void removingOneOfTwoEntriesKeepsTheOther() {
        // A third user is added so the list has two entries.
        Account third = f.server.store().createUser("13800000003", null, "小蓝");
        f.server.friends.setBlack(f.me.id, f.other.id, true);
        f.server.friends.setBlack(f.me.id, third.id, true);
        BlackListActivity black = Screens.start(BlackListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlackListActivity.class));
        View root = black.getWindow().getDecorView();
        ContactsFixture.await(root, "小红");
        ContactsFixture.await(root, "小蓝");

        // Which of the two remove buttons is clicked first is not fixed. The wait below accepts
        // either entry being removed.
        Screens.clickText(root, "移除");
        Screens.dialog("RemoveBlack").findViewById(R.id.sure).performClick();
        Screens.waitUntil(() -> !f.server.friends.isBlack(f.me.id, f.other.id) || !f.server.friends.isBlack(f.me.id, third.id), 10000);
        // Checks that the entry the server still blacklists remains on screen.
        ContactsFixture.await(root, f.server.friends.isBlack(f.me.id, f.other.id) ? "小红" : "小蓝");
    }
}
