/*
 * Checks the group red packet screen. The first test sends a fixed packet of 2 at 2.5 each from a
 * 50.00 balance, confirms it with the pay password, and then checks the balance, the ledger entry
 * and the one frame each account receives. The other two tests only check input handling: a random
 * packet over the 100 cap shows a tip that clears once the count is lowered, and a dot typed
 * before ten digits turns into a value with two decimals. Each test signs in a fresh account from
 * WalletFixture.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import stub.server.b.Account;
import stub.server.b.Group;
import stub.server.b.WalletLedger;

/** Gen B group red packet: a fixed packet (amount each x count) paid from the balance reaches the group's chat. */
@RunWith(RobolectricTestRunner.class)
public class SendRedPacketActivityTest {
    private WalletFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new WalletFixture();
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void sendsAFixedGroupPacketFromTheBalance() {
        // The arguments give a pay password and a starting balance; "123456" is what enterPayPwd
        // types below, and 50.00 is the balance to spend from.
        Account owner = fx.user("13800000071", "老刘", "123456", "50.00");
        Account friend = fx.user("13800000072", "小何", "654321", "0.00");
        fx.server.store().makeFriends(owner.id, friend.id);
        // The owner's group has one other member, the friend, which matches the member count of 2
        // passed in the intent.
        Group group = fx.server.store().createGroup(owner.id, "同学群", friend.id);
        fx.signIn(owner);
        SessionInfo session = new SessionInfo();
        session.toId = group.id;
        session.sessionType = SessionInfo.GROUP;
        session.name = "同学群";
        SendRedPacketActivity send = Screens.start(SendRedPacketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendRedPacketActivity.class)
                        .putExtra("sessionInfo", session).putExtra("memberNum", 2));
        // Switches to the fixed-amount tab, whose fields are filled next.
        send.findViewById(R.id.lay_tab_ordinary).performClick();
        ((EditText) send.findViewById(R.id.ordinary_num)).setText("2");
        ((EditText) send.findViewById(R.id.ordinary_amount)).setText("2.5");
        TextView total = send.findViewById(R.id.amount);
        // The total is count times amount: 2 × 2.5 = 5.00.
        assertTrue(Screens.waitUntil(() -> "5.00".contentEquals(total.getText()), 5000));
        assertEquals("本群共2人", ((TextView) send.findViewById(R.id.ordinary_group_user)).getText().toString());
        Screens.png(send.getWindow().getDecorView(), "SendRedPacketActivity");
        // Runs the main-thread tasks still pending before send is tapped.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        send.findViewById(R.id.send).performClick();
        assertTrue("pay sheet", Screens.waitUntil(() -> WalletFixture.latestPopup() != null, 5000));
        WalletFixture.enterPayPwd("123456");

        assertTrue(Screens.waitUntil(send::isFinishing, 10000));
        // The balance drops by the packet's total: 50.00 − 5.00 = 45.00.
        assertEquals("45.00", owner.balance);
        // The ledger holds this test's packet only, so its first value is the one just sent.
        WalletLedger.RedPacket red = fx.server.ledger().reds.values().iterator().next();
        assertEquals("fixed", red.redType);
        assertEquals(2, red.num);
        // compareTo ignores scale, so 5.00 and 5 compare as equal.
        assertEquals(0, new BigDecimal("5.00").compareTo(red.total));
        assertTrue(red.paid);
        // the group's chat gets the packet once, from the stand-in: the member's and the sender's own
        for (Account member : new Account[]{friend, owner}) {
            // Exactly one frame per account that is marked "rp" and addressed to this group.
            assertEquals(1, fx.server.store().offlineFrames(member.id).stream()
                    .filter(f -> f.contains("\"rp\"") && f.contains("\"t\":" + group.id)).count());
        }
    }

    @Test
    public void tooManyRandomPacketsAreFlaggedBeforeTheAmountIsTyped() {
        Account owner = fx.user("13800000073", "老刘", "123456", "50.00");
        fx.signIn(owner);
        SessionInfo session = new SessionInfo();
        // No group is created; the id is only carried in the session for the screen to start with.
        session.toId = owner.id + 1;
        session.sessionType = SessionInfo.GROUP;
        SendRedPacketActivity send = Screens.start(SendRedPacketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendRedPacketActivity.class).putExtra("sessionInfo", session));
        TextView tip = send.findViewById(R.id.random_num_tip);
        ((EditText) send.findViewById(R.id.random_num)).setText("150");
        // 150 is over the cap of 100, so the tip shows; lowering the count to 15 clears it.
        assertTrue(Screens.waitUntil(() -> "每次最多可发100个红包".contentEquals(tip.getText()), 5000));
        ((EditText) send.findViewById(R.id.random_num)).setText("15");
        assertEquals("", tip.getText().toString());
    }

    @Test
    public void aDotBeforeTenDigitsLeavesTwoDecimals() {
        Account owner = fx.user("13800000074", "老刘", "123456", "50.00");
        fx.signIn(owner);
        SessionInfo session = new SessionInfo();
        session.toId = owner.id + 1;
        session.sessionType = SessionInfo.GROUP;
        SendRedPacketActivity send = Screens.start(SendRedPacketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendRedPacketActivity.class).putExtra("sessionInfo", session));
        EditText random = send.findViewById(R.id.random_amount);
        // Typing into this field brings up the limit tip, which shows once the limits have loaded.
        random.setText("1234567890");
        TextView tip = send.findViewById(R.id.random_amount_tip);
        assertTrue(Screens.waitUntil(() -> tip.getText().toString().startsWith("单次支付总额不可超过"), 5000)); // limits loaded
        for (int id : new int[]{R.id.random_amount, R.id.ordinary_amount}) {
            EditText field = send.findViewById(id);
            field.setText("1234567890");
            // Inserting "." in front makes ".1234567890"; the field adds a leading 0 and keeps two
            // decimals, which gives "0.12" in both amount fields.
            field.getText().insert(0, ".");
            assertEquals("0.12", field.getText().toString());
        }
    }
}
