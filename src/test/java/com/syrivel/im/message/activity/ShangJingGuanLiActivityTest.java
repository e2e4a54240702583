/*
 * Tests the group bounty screens through GroupFixture. The group has the signed-in user as owner
 * and two others, one of them made an admin. The first test seeds two reward records, one dated
 * ten days back. It checks total, count and list for the default period and again for the rb2
 * period, then opens settings and turns the bounty off. The other two tests drive the settings
 * screen directly. A valid amount is confirmed and stored with two decimals, while a lone point is
 * refused with a prompt and leaves the status unchanged.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.message.GroupFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.a.Groups;
import stub.server.a.Store;

/** The bounty: the records of the chosen period with their count and total, and the bounty settings. */
@RunWith(RobolectricTestRunner.class)
public class ShangJingGuanLiActivityTest {
    private GroupFixture fx;
    private Store.Account amy;
    private Store.Account bob;
    private Groups.Group g;

    @Before
    public void setUp() throws Exception {
        fx = new GroupFixture("13800009001");
        amy = fx.other("13800009002", "Amy");
        bob = fx.other("13800009003", "Bob");
        g = fx.group("赏金群", fx.me.uid, amy.uid, bob.uid);
        // The member type is changed on the server's own group object, so the screens see the
        // second user as an admin.
        g.member(amy.uid).type = Groups.ADMIN;
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void recordsOfTheMonthAndOfTheWeekThenTheBountyIsTurnedOff() {
        // The bounty is preset on the server as on, paid by Amy at 2.00. The settings screen later
        // has to show this price.
        g.rewardStatus = 1;
        g.rewardUid = amy.uid;
        g.rewardPrice = "2.00";
        fx.groups().rewarded(g.id, bob.uid, "2.00");
        // The second record's time is moved back by 10 × 24 × 3600 × 1000 = 864,000,000 ms. The
        // first view therefore counts both records (2.00 + 3.50 = 5.50, count 2), and the rb2 view
        // counts only the recent 2.00.
        fx.groups().rewarded(g.id, bob.uid, "3.50").at -= 10L * 24 * 3600 * 1000;

        ShangJingGuanLiActivity screen = Screens.start(ShangJingGuanLiActivity.class, fx.intent(g));
        TextView total = screen.findViewById(R.id.tv_zongjine);
        TextView count = screen.findViewById(R.id.tv_numebei);
        assertTrue(Screens.waitUntil(() -> "5.50".contentEquals(total.getText()), 8000));
        assertEquals("2", count.getText().toString());
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Both records are listed, and the first row is labelled as Bob's reward.
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 2, 8000));
        assertEquals("Bob打赏", GroupFixture.text(list, 0, R.id.tv_name));
        screen.findViewById(R.id.rb2).performClick();
        assertTrue(Screens.waitUntil(() -> "2.00".contentEquals(total.getText()), 8000));
        assertEquals("1", count.getText().toString());

        screen.findViewById(R.id.tv_shezhi).performClick();
        ShangJingGuanLiSheZhiActivity settings = Screens.next(ShangJingGuanLiSheZhiActivity.class, 8000);
        EditText price = settings.findViewById(R.id.et_money);
        assertTrue(Screens.waitUntil(() -> "2.00".contentEquals(price.getText()), 8000));
        // Tapping the switch image turns the bounty off, and the server's status must drop to 0.
        settings.findViewById(R.id.image).performClick();
        assertTrue(Screens.waitUntil(() -> "赏金已关闭".equals(GroupFixture.toast()), 8000));
        assertEquals(0, g.rewardStatus);
    }

    @Test
    public void settingsOfferOwnerAndAdminsAndSetTheBounty() {
        ShangJingGuanLiSheZhiActivity settings = Screens.start(ShangJingGuanLiSheZhiActivity.class, fx.intent(g));
        RecyclerView list = settings.findViewById(R.id.recyclerview);
        // The list must first show the two candidates, owner and admin, so the screen has loaded
        // before the amount is typed.
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 2, 8000));
        ((EditText) settings.findViewById(R.id.et_money)).setText("5");
        settings.findViewById(R.id.tv_queding).performClick();
        // Confirming takes a second step in a named dialog before the request is sent.
        Screens.clickText(Screens.dialog("ShangJingSheZhiDialog").getWindow().getDecorView(), "确定");

        assertTrue(Screens.waitUntil(() -> "设置成功".equals(GroupFixture.toast()), 8000));
        assertEquals(1, g.rewardStatus);
        assertEquals(fx.me.uid, g.rewardUid);
        // The typed "5" is stored as "5.00", and the payer becomes the signed-in user.
        assertEquals("5.00", g.rewardPrice);
    }

    @Test
    public void aLonePointIsNoAmount() {
        int status = g.rewardStatus;
        ShangJingGuanLiSheZhiActivity settings = Screens.start(ShangJingGuanLiSheZhiActivity.class, fx.intent(g));
        RecyclerView list = settings.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 2, 8000));
        ((EditText) settings.findViewById(R.id.et_money)).setText(".");
        // The toast is read without waiting, so the amount is checked on the spot and no request
        // reaches the server.
        settings.findViewById(R.id.image).performClick();

        assertEquals("请输入赏金", GroupFixture.toast());
        assertEquals(status, g.rewardStatus);
    }
}
