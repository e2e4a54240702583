/*
 * Opens the grab screen for a 5.00 one-to-one packet sent by a friend who was funded with 20.00.
 * The test then taps open and checks the detail screen and both wallets. open builds the grab
 * screen's intent from a ledger packet, passing its id as red_id. The friend's name and the
 * message are passed as extras, not fetched.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.personalcenter.Wallets;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.a.GenAServer;
import stub.server.a.Ledger;
import stub.server.a.Store;

/** Opening a red packet a friend sent: the share is taken, the detail shows it, the ledger books it. */
@RunWith(RobolectricTestRunner.class)
public class QiangHongBaoActivityTest {
    private GenAServer server;
    private Store.Account me;
    private Store.Account friend;

    @Before
    public void signIn() throws Exception {
        server = Wallets.server();
        me = Wallets.signIn(server, "13800000001");
        friend = Wallets.other(server, "13800000002");
        // Only the friend is funded, and that balance pays for the packet.
        server.ledger().credit(friend.uid, "20.00", "充值");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /**
     * The red_id extra carries the ledger packet's id as a string.
     */
    private QiangHongBaoActivity open(Ledger.RedPacket p) {
        Intent intent = new Intent()
                .putExtra("red_id", String.valueOf(p.id))
                .putExtra("touxiang", "")
                .putExtra("name", friend.nick)
                .putExtra("hongbaoshuoming", "恭喜发财，大吉大利！")
                .putExtra("ctype", 0)
                .putExtra("position", 0)
                .putExtra("type", 0);
        return Screens.start(QiangHongBaoActivity.class, intent);
    }

    @Test
    public void grabOpensDetailWithTheShare() {
        // 5.00 for the user as a single share, so one grab takes the whole amount.
        Ledger.RedPacket p = server.ledger().sendRedPacket(friend.uid, 2, me.uid, 0, new BigDecimal("5.00"), 1, false);
        QiangHongBaoActivity grab = open(p);
        TextView message = grab.findViewById(R.id.tv_message);
        // The passed message showing means the screen is up before the tap.
        assertTrue(Screens.waitUntil(() -> "恭喜发财，大吉大利！".contentEquals(message.getText()), 8000));
        grab.findViewById(R.id.ll_linghongbao).performClick();

        HongBaoXiangQingActivity detail = Screens.next(HongBaoXiangQingActivity.class, 8000);
        TextView money = detail.findViewById(R.id.tv_money);
        assertTrue(Screens.waitUntil(() -> "5.00".contentEquals(money.getText()), 8000));
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        // One row: the user is the only taker.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(new BigDecimal("5.00"), server.ledger().wallet(me.uid).balance);
        // The friend's 20.00 less the 5.00 packet leaves 15.00, while the user's wallet shows the
        // 5.00 taken.
        assertEquals(new BigDecimal("15.00"), server.ledger().wallet(friend.uid).balance);
    }
}
