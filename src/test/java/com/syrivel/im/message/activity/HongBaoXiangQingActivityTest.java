/*
 * Checks that taking a packet in a one-to-one chat changes only that chat's bubble. Another
 * account sends a 6.00 packet into a group whose chat is open. A one-to-one chat is then opened
 * over it with a 2.00 packet the user has already grabbed. Opening that packet's details must show
 * it taken, and after a short pause the group bubble must keep its original background. packet
 * returns the first shown left-side packet bubble in a list.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.db.BaseDatasource;
import com.syrivel.im.db.CardService;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.a.GenAServer;
import stub.server.a.Groups;
import stub.server.a.Ledger;
import stub.server.a.Store;

/** A packet's details tell the chat screen they were opened from, and no other, what became of it. */
@RunWith(RobolectricTestRunner.class)
public class HongBaoXiangQingActivityTest {
    private GenAServer server;
    /**
     * The other account's socket connection; stopServer closes it only if a test opened one.
     */
    private Peer friend;

    @Before
    public void startServer() throws Exception {
        server = new GenAServer().start();
        AppContent.cardServicel = new CardService(RuntimeEnvironment.getApplication());
        BaseDatasource.writeDB.delete("chat", null, null);
    }

    @After
    public void stopServer() throws Exception {
        if (friend != null) {
            friend.close();
        }
        server.stop();
    }

    @Test
    public void aTakenPacketOfTheSingleChatLeavesTheGroupChatsPacketUntaken() throws Exception {
        Store.Account me = SessionA.signIn(server, "13800000001");
        Store.Account other = server.store().createAccount("13800000002", "");
        server.store().login(other);
        server.store().addFriends(me.uid, other.uid);
        // The group is owned by the other account and has the user as a member.
        Groups.Group g = server.store().groups().create(other.uid, "周末群", me.uid);
        friend = Peer.connect(server, other);
        QunLiaoActivity group = QunLiaoActivityTest.openGroup(server, me, g);
        Ledger.RedPacket inGroup = server.ledger().sendRedPacket(other.uid, 1, g.id, 0, new BigDecimal("6.00"), 3, false);
        // A mtype 3 frame whose pipe-separated fields carry the ledger packet's id and amount, so
        // the bubble refers to that packet.
        friend.sayKindInGroup(g.id, 3, "0|" + inGroup.id + "|6.00|周末快乐|0");
        RecyclerView groupList = group.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitUntil(() -> packet(groupList) != null, 8000));

        // In the single chat (opened over the group chat) a packet the user has already taken.
        Ledger.RedPacket single = server.ledger().sendRedPacket(other.uid, 2, me.uid, 0, new BigDecimal("2.00"), 1, false);
        // Grabbed before the chat opens, so the details report the packet as already taken.
        server.ledger().grab(me.uid, single.id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DanLiaoActivity.class);
        intent.putExtra("touid", other.uid);
        intent.putExtra("ctype", "0");
        // Started after the group chat, so it sits over it and both screens stay alive.
        DanLiaoActivity chat = Screens.start(DanLiaoActivity.class, intent);
        friend.sayKind(me.uid, 3, "0|" + single.id + "|2.00|谢谢|0");
        RecyclerView chatList = chat.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitUntil(() -> packet(chatList) != null, 8000));
        packet(chatList).performClick();
        HongBaoXiangQingActivity detail = Screens.next(HongBaoXiangQingActivity.class, 8000);
        TextView state = detail.findViewById(R.id.tv_lingquzhuangtai);
        // The details must report the packet as taken (已领取).
        assertTrue(Screens.waitUntil(() -> state.getText().toString().startsWith("已领取"), 8000));

        // The condition never holds, so this only waits 500 ms, giving any stray update time to
        // reach the group chat before the check below; its result is ignored.
        Screens.waitUntil(() -> false, 500);
        // The group bubble must still be drawn from its original background resource.
        assertEquals(R.drawable.rl_hongbao_zuoshape, shadowOf(packet(groupList).getBackground()).getCreatedFromResId());
    }

    /** The bubble of a packet a member sent, shown in the list. */
    private static View packet(RecyclerView list) {
        // Returns null while no bubble is bound, so callers poll on it.
        for (int i = 0; i < list.getChildCount(); i++) {
            View bubble = list.getChildAt(i).findViewById(R.id.rl_dianji_hongbao_zuobian);
            // Rows whose bubble view exists but is hidden are skipped.
            if (bubble != null && bubble.isShown()) {
                return bubble;
            }
        }
        return null;
    }
}
