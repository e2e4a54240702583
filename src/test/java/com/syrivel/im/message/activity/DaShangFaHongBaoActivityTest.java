/*
 * Drives the tip red packet flow in Robolectric against an in-process server, starting each screen
 * directly by intent. setUp builds a group of the fixture's own account and one friend, credits
 * the own wallet with 10.00 and sets its pay password. The first two tests check how the amount
 * field reacts with and without the limits fetched from /api/finance/getamount. The third pays
 * through the password screen and follows the packet through the ledger until the named friend
 * claims it. tearDown stops the fixture after every test, so each test starts from a fresh server.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.message.GroupFixture;
import com.syrivel.im.personalcenter.Wallets;

import java.math.BigDecimal;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.Envelope;
import stub.server.a.Groups;
import stub.server.a.Ledger;
import stub.server.a.Store;

/** A tip red packet in a group (both screens are orphans): the amount within the stand-in's limits, then paid to one person. */
@RunWith(RobolectricTestRunner.class)
public class DaShangFaHongBaoActivityTest {
    private GroupFixture f;
    private Store.Account friend;
    private Groups.Group g;

    @Before
    public void setUp() throws Exception {
        f = new GroupFixture("13800000001");
        friend = f.other("13800000002", "老王");
        g = f.group("周末群", f.me.uid, friend.uid);
        // The 10.00 credit is the balance the payment test expects to see on the password screen,
        // and it drops to 8.00 after a 2.00 packet.
        f.server.ledger().credit(f.me.uid, "10.00", "充值");
        // The pay password is written straight into the wallet record so the payment test can tap
        // it digit by digit on the keypad.
        f.server.ledger().wallet(f.me.uid).payPassword = "135790";
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void amountIsCheckedAgainstTheLimits() {
        DaShangFaHongBaoActivity tip = Screens.start(DaShangFaHongBaoActivity.class, new Intent().putExtra("target_id", g.id));
        // The limits arrive from an asynchronous fetch, so the test waits until Screens.loaded
        // reports the screen's getamountBean before typing. Only then is the 250 entry checked
        // against the fetched maximum.
        assertTrue(Screens.waitUntil(() -> Screens.loaded(tip, "getamountBean"), 8000));
        EditText money = tip.findViewById(R.id.et_money);
        // 250 is above the per-packet maximum of 200.0 that the server returns, so the screen
        // answers with a toast quoting that maximum.
        money.setText("250");
        assertEquals("单个红包最高金额200.0", ShadowToast.getTextOfLatestToast());
        // 6.6 is within the limits, so it is mirrored unchanged into the tv_money display.
        money.setText("6.6");
        assertEquals("6.6", ((TextView) tip.findViewById(R.id.tv_money)).getText().toString());
        // Nothing on the screen sets the person to tip, so the send stops there.
        Wallets.tap(tip.findViewById(R.id.tv_saiqianjinhongbao));
        assertEquals("请指定人员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void amountTypedWithoutLimitsIsShown() {
        // Routing getamount to a failure reply leaves the screen without limits. The failure
        // message shows as a toast, which is what the next wait looks for.
        f.server.route("/api/finance/getamount", c -> Envelope.Reply.fail("获取失败"));
        DaShangFaHongBaoActivity tip = Screens.start(DaShangFaHongBaoActivity.class, new Intent().putExtra("target_id", g.id));
        assertTrue(Screens.waitUntil(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast()), 8000));
        ((EditText) tip.findViewById(R.id.et_money)).setText("6.6");
        // With no limits loaded, the typed amount is still mirrored to the display.
        assertEquals("6.6", ((TextView) tip.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void payingSendsThePacketAndClosesBothScreens() {
        DaShangFaHongBaoActivity tip = Screens.start(DaShangFaHongBaoActivity.class, new Intent().putExtra("target_id", g.id));
        // The extras describe one packet of 2.00 for the group as target, with touid naming the
        // friend as its recipient.
        Intent intent = new Intent()
                .putExtra("target_id", g.id)
                .putExtra("target_type", 1)
                .putExtra("red_type", 2)
                .putExtra("red_price", "2.00")
                .putExtra("red_num", "1")
                .putExtra("message", "谢谢")
                .putExtra("touid", String.valueOf(friend.uid));
        // The password screen is started on top of the tip screen, so a successful payment can be
        // seen to finish both.
        DaShangFaHongBaoHuoZhiFuMiMaActivity pay = Screens.start(DaShangFaHongBaoHuoZhiFuMiMaActivity.class, intent);
        TextView balance = pay.findViewById(R.id.tv_yue);
        // The balance loads asynchronously; 10.00 matches the credit made in setUp.
        assertTrue(Screens.waitUntil(() -> "10.00".contentEquals(balance.getText()), 8000));
        assertEquals("2.00", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        // Each digit is tapped by its label on the on-screen keypad. Typing the whole password
        // from setUp submits the payment.
        for (char d : "135790".toCharArray()) {
            Screens.clickText(pay.getWindow().getDecorView(), String.valueOf(d));
        }
        assertTrue(Screens.waitUntil(pay::isFinishing, 8000));
        // Paying finishes the tip screen underneath as well, not only the password screen.
        assertTrue(tip.isFinishing());
        List<Ledger.RedPacket> sent = f.server.ledger().sentBy(f.me.uid);
        assertEquals(1, sent.size());
        assertEquals(g.id, sent.get(0).targetId);
        // 10.00 minus the 2.00 packet leaves 8.00. BigDecimal.equals also compares scale, so the
        // wallet must hold 8.00 and not 8.0.
        assertEquals(new BigDecimal("8.00"), f.server.ledger().wallet(f.me.uid).balance);

        // The tip is for 老王 alone: another member of the group is refused, 老王 takes it.
        open(sent.get(0));
        // While still signed in as the sender, who is not the named recipient, the grab screen
        // refuses the packet with a toast.
        assertTrue(Screens.waitUntil(() -> "个人红包不能领取".equals(ShadowToast.getTextOfLatestToast()), 8000));
        SessionA.signIn(f.server, friend);
        // After signing in as the friend, tapping the claim area opens the details screen, and the
        // 2.00 lands in the friend's wallet, which setUp never credited.
        open(sent.get(0)).findViewById(R.id.ll_linghongbao).performClick();
        Screens.next(HongBaoXiangQingActivity.class, 8000);
        assertEquals(new BigDecimal("2.00"), f.server.ledger().wallet(friend.uid).balance);
    }

    /**
     * red_id carries the ledger packet's id as a string, which ties the grab screen to that entry;
     * the name and note extras fill its display.
     */
    private static QiangHongBaoActivity open(Ledger.RedPacket p) {
        return Screens.start(QiangHongBaoActivity.class, new Intent().putExtra("red_id", String.valueOf(p.id))
                .putExtra("name", "我").putExtra("hongbaoshuoming", "谢谢").putExtra("ctype", 1));
    }
}
