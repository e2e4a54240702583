/*
 * Exercises scanning group codes without a camera. Instead of a real scan, the test starts
 * ScanActivity from the captured for-result intent and calls onScanQRCodeSuccess with the group's
 * code. It then feeds the scanner's result intent back to the launching screen with receiveResult.
 * scan() does this from AddFriendActivity and returns the join screen, and chatOpens waits for the
 * group chat's title. A group the user belongs to opens its chat, whether scanned from the message
 * tab's plus menu or from the add-friend screen. Other groups open AddGroupActivity, where joining
 * either adds the member or, for a verifying group, leaves an application.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.maillist.Contacts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.Groups;

/**
 * Scanning a group's code from the add-friend screen opens the join screen; joining makes the user a member.
 * A group the user is in opens its chat, scanned from there or from the message tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AddGroupActivityTest {
    private Contacts c;

    @Before
    public void setUp() throws Exception {
        c = new Contacts();
    }

    @After
    public void tearDown() throws Exception {
        c.stop();
    }

    private AddGroupActivity scan(Groups.Group g) {
        AddFriendActivity add = Screens.start(AddFriendActivity.class, new Intent());
        add.findViewById(R.id.ll_saoyisao).performClick();
        // The captured intent both starts the scanner and identifies the request in receiveResult,
        // which passes the scan's result to add with RESULT_OK.
        ShadowActivity.IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        // The recorded starts are cleared so that the scanner launch does not stay queued among
        // the application's started activities.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ScanActivity scan = Screens.start(ScanActivity.class, started.intent);
        scan.onScanQRCodeSuccess(g.code);
        shadowOf(add).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        return Screens.next(AddGroupActivity.class, 8000);
    }

    /** The chat a scan opened, once its title shows the group's name and member count. */
    private static void chatOpens(Groups.Group g) {
        QunLiaoActivity chat = Screens.next(QunLiaoActivity.class, 8000);
        TextView title = chat.findViewById(R.id.tv_name);
        // The title is the name followed by the member count in parentheses; for example, a group
        // named 读书会 with 3 members gives 读书会(3).
        String expected = g.name + "(" + g.members.size() + ")";
        assertTrue(expected, Screens.waitUntil(() -> expected.contentEquals(title.getText()), 8000));
    }

    private static void plusMenu(MainActivity main, int entry) {
        main.findViewById(R.id.image_jiahao).performClick();
        // Taps the plus image, then the entry with this id in the popup that the tap opened.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    @Test
    public void aGroupOfMineScannedOpensItsChat() {
        // The signed-in user is in both groups, once as a plain member and once as owner, so each
        // scan should open a chat rather than the join screen.
        Groups.Group hiking = c.server.store().groups().create(c.other.uid, "周末爬山群", c.me.uid);
        Groups.Group books = c.server.store().groups().create(c.me.uid, "读书会", c.other.uid);
        MainActivity main = c.main();
        main.findViewById(R.id.rl_xiaoxi).performClick();
        Screens.waitUntil(() -> main.findViewById(R.id.image_jiahao).isShown(), 3000);
        plusMenu(main, R.id.ll_saoyosao);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ScanActivity scan = Screens.start(ScanActivity.class, started.intent);
        scan.onScanQRCodeSuccess(books.code);
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        chatOpens(books);

        // The same main screen is reused, and the second scan goes through the add-friend screen
        // to cover that path as well.
        plusMenu(main, R.id.ll_tianjiapenyou);
        AddFriendActivity add = Screens.next(AddFriendActivity.class, 3000);
        add.findViewById(R.id.ll_saoyisao).performClick();
        started = shadowOf(add).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        scan = Screens.start(ScanActivity.class, started.intent);
        scan.onScanQRCodeSuccess(hiking.code);
        shadowOf(add).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        chatOpens(hiking);
    }

    @Test
    public void scannedGroupIsJoined() {
        // The group is created with only its owner, so the join screen shows 1人 and the signed-in
        // user is not yet a member.
        Groups.Group g = c.server.store().groups().create(c.other.uid, "周末爬山群");
        AddGroupActivity join = scan(g);
        assertEquals("周末爬山群", ((TextView) join.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1人", ((TextView) join.findViewById(R.id.tv_number)).getText().toString());

        join.findViewById(R.id.tv_querenjiaru).performClick();
        assertTrue(Screens.waitUntil(join::isFinishing, 8000));
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(c.server.store().groups().isMember(g.id, c.me.uid));
    }

    @Test
    public void aVerifiedGroupKeepsTheRequestForTheOwner() {
        Groups.Group g = c.server.store().groups().create(c.other.uid, "读书会");
        // isVerify is set on the server's group before the scan, so joining leaves an application
        // instead of adding the member.
        g.isVerify = 1;
        AddGroupActivity join = scan(g);
        join.findViewById(R.id.tv_querenjiaru).performClick();
        assertTrue(Screens.waitUntil(join::isFinishing, 8000));
        assertFalse(c.server.store().groups().isMember(g.id, c.me.uid));
        // The application is kept under the signed-in uid with the status "1".
        assertEquals("1", g.applies.get(c.me.uid).status);
    }
}
