/*
 * Drives the red-packet records screen end to end against a stub server whose ledger is seeded
 * before each test. The setup credits both accounts. The friend then sends one packet that the
 * signed-in user grabs, and the user sends two packets of their own. The first test opens the
 * screen from the wallet and checks that the received and sent tabs report totals and counts
 * matching that seed. The second test only starts the detail page directly.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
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

/** Red packet records from the wallet: received and sent tabs with their totals from the ledger. */
@RunWith(RobolectricTestRunner.class)
public class HongBaoMingXiActivityTest {
    private GenAServer server;
    private Store.Account me;
    private Store.Account friend;

    @Before
    public void signIn() throws Exception {
        server = Wallets.server();
        me = Wallets.signIn(server, "13800000001");
        friend = Wallets.other(server, "13800000002");
        server.ledger().credit(me.uid, "20.00", "充值");
        server.ledger().credit(friend.uid, "20.00", "充值");
        // The friend's 5.00 packet is the only one the user grabs, so the received tab should
        // total 5.00 with a count of 1.
        Ledger.RedPacket p = server.ledger().sendRedPacket(friend.uid, 2, me.uid, 0, new BigDecimal("5.00"), 1, false);
        server.ledger().grab(me.uid, p.id);
        // These are the user's two sent packets: 1.50 + 2.00 = 3.50 is the sent total, and 2 is
        // the sent count.
        server.ledger().sendRedPacket(me.uid, 2, friend.uid, 0, new BigDecimal("1.50"), 1, false);
        server.ledger().sendRedPacket(me.uid, 2, friend.uid, 0, new BigDecimal("2.00"), 1, false);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void receivedAndSentTabsShowTheLedger() {
        TheWalletActivity wallet = Screens.start(TheWalletActivity.class, new Intent());
        wallet.findViewById(R.id.ll_hongbaomingxi).performClick();
        HongBaoMingXiActivity records = Screens.next(HongBaoMingXiActivity.class, 8000);
        View root = records.getWindow().getDecorView();
        // The total arrives asynchronously, so the test waits up to 8000 ms for it before checking
        // the rest of the tab.
        assertTrue(Screens.waitUntil(() -> "5.00".equals(text(root, R.id.tv_jine_number)), 8000));
        assertEquals("收到的红包总数： 1", text(root, R.id.tv_hongbaozongshu));
        RecyclerView received = records.findViewById(R.id.id_content).findViewById(R.id.recyclerview);
        assertEquals(1, received.getAdapter().getItemCount());

        // Both tabs are read through the same root and the same view IDs, so switching tabs must
        // rewrite the total, label and count in place.
        records.findViewById(R.id.rb2).performClick();
        assertTrue(Screens.waitUntil(() -> "3.50".equals(text(root, R.id.tv_jine_number)), 8000));
        assertEquals("发出红包共计(元)", text(root, R.id.tv_type));
        assertEquals("发出的红包总数： 2", text(root, R.id.tv_hongbaozongshu));
    }

    /** The record detail nothing starts (an orphan): its plain page comes up. */
    @Test
    public void recordDetailPageShows() {
        HongBaoMingXiangQingActivity detail = Screens.start(HongBaoMingXiangQingActivity.class, new Intent());
        // The intent has no extras, so this only checks that the page comes up and shows its title
        // text without any record data.
        Screens.clickText(detail.getWindow().getDecorView(), "红包详情");
    }
}
