/*
 * Drives the group red packet compose screen under Robolectric against the server held by a
 * GroupFixture. setUp builds a three-member group and gives the signed-in user 10.00 and a pay
 * password. compose opens the screen as the group chat would and waits for its getamount load. pay
 * taps send, types the password on the next screen and returns the one packet the ledger booked.
 * Each test then checks that packet and the debited balance, or checks that sending stays off when
 * the amount limits never load.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.message.GroupFixture;
import com.syrivel.im.personalcenter.Wallets;

import java.math.BigDecimal;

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

/** A group red packet composed, (for a designated member, picked from the group) and paid. */
@RunWith(RobolectricTestRunner.class)
public class FaHongBaoActivityTest {
    /**
     * Holds the server and the signed-in account (me); stopped after each test.
     */
    private GroupFixture f;
    private Store.Account wang;
    private Groups.Group g;

    @Before
    public void setUp() throws Exception {
        f = new GroupFixture("13800000001");
        wang = f.other("13800000002", "老王");
        Store.Account li = f.other("13800000003", "小李");
        // The group holds the user and both other accounts, so the screen counts 3 members and the
        // member picker lists the other 2.
        g = f.group("周末群", f.me.uid, wang.uid, li.uid);
        // 10.00 is the balance the pay screen must show, and each expected balance below is taken
        // from it.
        f.server.ledger().credit(f.me.uid, "10.00", "充值");
        // The six digits typed in pay must match this password for the ledger to accept the
        // payment.
        f.server.ledger().wallet(f.me.uid).payPassword = "135790";
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    /** As the group chat's function panel starts it. */
    private FaHongBaoActivity compose() {
        // renshu 3 matches the group's size, and the screen shows it as the member count checked
        // in the first test.
        Intent intent = new Intent().putExtra("type", 1).putExtra("target_id", g.id).putExtra("renshu", 3);
        FaHongBaoActivity screen = Screens.start(FaHongBaoActivity.class, intent);
        // Waits until the getamount request has loaded, so the limits are in place before any
        // typing; without them sending stays off (see the second test).
        assertTrue(Screens.waitUntil(() -> Screens.loaded(screen, "getamountBean"), 8000));
        return screen;
    }

    private Ledger.RedPacket pay(FaHongBaoActivity compose) {
        Wallets.tap(compose.findViewById(R.id.tv_saiqianjinhongbao));
        // Tapping send must open the password screen within 8 seconds.
        FaHongBaoHuoZhiFuMiMaActivity pay = Screens.next(FaHongBaoHuoZhiFuMiMaActivity.class, 8000);
        TextView balance = pay.findViewById(R.id.tv_yue);
        // Waiting for the balance to show means the wallet request has returned, so the digits go
        // to a ready screen.
        assertTrue(Screens.waitUntil(() -> "10.00".contentEquals(balance.getText()), 8000));
        // Each digit is clicked by its label on the on-screen keypad, and six clicks complete the
        // password.
        for (char d : "135790".toCharArray()) {
            Screens.clickText(pay.getWindow().getDecorView(), String.valueOf(d));
        }
        // A successful payment closes the password screen, and the next check shows it closes the
        // compose screen too.
        assertTrue(Screens.waitUntil(pay::isFinishing, 8000));
        assertTrue(compose.isFinishing());
        // Exactly one packet must exist for the sender, so get(0) is the one just paid.
        assertEquals(1, f.server.ledger().sentBy(f.me.uid).size());
        return f.server.ledger().sentBy(f.me.uid).get(0);
    }

    @Test
    public void groupPacketIsPaid() {
        FaHongBaoActivity compose = compose();
        assertEquals("本群共3人", ((TextView) compose.findViewById(R.id.tv_qunrenshu)).getText().toString());
        ((EditText) compose.findViewById(R.id.et_qunhongbaogeshu)).setText("2");
        ((EditText) compose.findViewById(R.id.et_qunhongbao_money)).setText("1.50");
        // The total is the count times the amount: 2 × 1.50 = 3.00.
        assertEquals("3.00", ((TextView) compose.findViewById(R.id.tv_money)).getText().toString());

        Ledger.RedPacket p = pay(compose);
        assertEquals(g.id, p.targetId);
        assertEquals(2, p.count);
        // 10.00 − 3.00 = 7.00.
        assertEquals(new BigDecimal("7.00"), f.server.ledger().wallet(f.me.uid).balance);
    }

    @Test
    public void amountAndCountTypedWithoutLimitsKeepSendingOff() {
        // With the limits route failing, the screen toasts the server's message and its limits
        // stay unloaded.
        f.server.route("/api/finance/getamount", c -> Envelope.Reply.fail("获取失败"));
        Intent intent = new Intent().putExtra("type", 1).putExtra("target_id", g.id).putExtra("renshu", 3);
        FaHongBaoActivity compose = Screens.start(FaHongBaoActivity.class, intent);
        assertTrue(Screens.waitUntil(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast()), 8000));
        ((EditText) compose.findViewById(R.id.et_qunhongbao_money)).setText("1.50");
        ((EditText) compose.findViewById(R.id.et_qunhongbaogeshu)).setText("2");
        Wallets.tap(compose.findViewById(R.id.tv_saiqianjinhongbao));
        // No started activity means the send tap never reached the password screen.
        assertNull(shadowOf(compose).getNextStartedActivity());
    }

    @Test
    public void designatedPacketGoesToThePickedMember() {
        FaHongBaoActivity compose = compose();
        // rb3 switches the screen to a packet for one designated member.
        Wallets.tap(compose.findViewById(R.id.rb3));
        ((EditText) compose.findViewById(R.id.et_zhiding_mongey)).setText("2.00");
        Wallets.tap(compose.findViewById(R.id.tv_saiqianjinhongbao));
        // Sending before anyone is picked is refused with a toast.
        assertEquals("请选择指定人员", ShadowToast.getTextOfLatestToast());

        Wallets.tap(compose.findViewById(R.id.ll_zhidinglingquren));
        ZhiDingRenYuanActivity pick = Screens.next(ZhiDingRenYuanActivity.class, 8000);
        RecyclerView list = pick.findViewById(R.id.group_list);
        // Two rows: the group's three members less the user.
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 2, 8000));
        Wallets.tap(pick.findViewById(R.id.tv_queding));
        // Confirming with nothing selected is refused as well.
        assertEquals("请先选择人员", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are matched by their shown name rather than by position.
            if ("老王".equals(GroupFixture.text(list, i, R.id.tv_name))) {
                Wallets.tap(list.getChildAt(i).findViewById(R.id.ll));
            }
        }
        Wallets.tap(pick.findViewById(R.id.tv_queding));
        assertTrue(pick.isFinishing());
        // The picked member's name is carried back to the compose screen.
        assertEquals("老王", ((TextView) compose.findViewById(R.id.tv_zhidinglingquren)).getText().toString());

        Ledger.RedPacket p = pay(compose);
        assertEquals(wang.uid, p.touid);
        // 10.00 − 2.00 = 8.00.
        assertEquals(new BigDecimal("8.00"), f.server.ledger().wallet(f.me.uid).balance);
    }
}
