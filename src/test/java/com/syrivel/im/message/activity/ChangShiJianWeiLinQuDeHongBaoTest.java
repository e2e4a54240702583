/*
 * Checks a group's unclaimed red packets screen. The friend, who owns the group, is credited 20.00
 * on the server's ledger and sends two single-share packets of 5.00 and 3.00 into the group. The
 * screen's title counts both packets. Claiming all of them through the confirm dialog then drops
 * the count from the title, empties the list, shows a toast with the number and the sum, and moves
 * 8.00 into the signed-in user's wallet.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.message.GroupFixture;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.a.Groups;
import stub.server.a.Store;

/** A group's red packets left unclaimed: listed, then all taken at once; the ledger books the shares. */
@RunWith(RobolectricTestRunner.class)
public class ChangShiJianWeiLinQuDeHongBaoTest {
    private GroupFixture f;

    @Before
    public void setUp() throws Exception {
        f = new GroupFixture("13800000001");
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void unclaimedPacketsAreTakenAtOnce() {
        Store.Account friend = f.other("13800000002", "老王");
        Groups.Group g = f.group("周末群", friend.uid, f.me.uid);
        f.server.ledger().credit(friend.uid, "20.00", "充值");
        f.server.ledger().sendRedPacket(friend.uid, 1, g.id, 0, new BigDecimal("5.00"), 1, false);
        f.server.ledger().sendRedPacket(friend.uid, 1, g.id, 0, new BigDecimal("3.00"), 1, false);

        ChangShiJianWeiLinQuDeHongBao screen = Screens.start(ChangShiJianWeiLinQuDeHongBao.class, f.intent(g));
        TextView title = screen.findViewById(R.id.tv_title);
        assertTrue(Screens.waitUntil(() -> "未领取红包（2)".contentEquals(title.getText()), 8000));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Row 0 shows the 5.00 packet, the first one sent.
        assertEquals("￥5.00", GroupFixture.text(list, 0, R.id.tv_money));

        screen.findViewById(R.id.tv_yijianlingqu).performClick();
        // The confirm dialog is found by its name and closed by tapping its button text.
        Screens.clickText(Screens.dialog("unclaimed-confirm").getWindow().getDecorView(), "确定");
        assertTrue(Screens.waitUntil(() -> "未领取红包".contentEquals(title.getText()), 8000));
        assertEquals("领取了2个红包，共8.00元", GroupFixture.toast());
        assertEquals(0, list.getAdapter().getItemCount());
        // 5.00 + 3.00 gives 8.00. BigDecimal.equals also compares scale, so the balance must carry
        // two decimals to match.
        assertEquals(new BigDecimal("8.00"), f.server.ledger().wallet(f.me.uid).balance);
    }
}
