/*
 * Covers money transfers with a wallet set up by the Wallets helpers. The two accounts are
 * friends; me starts with 10.00 and the pay password 135790, friend with 20.00. One test sends
 * 4.50 from ZhuanZhuangActiviy through the pay-password screen and checks the success panel and
 * the remaining balance. The other two open QueRenZhuanZhuangActivity on a transfer the friend
 * made in the ledger. They check that confirming books the money and hides the refund notice.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.message.bean.QunLiaoBean;
import com.syrivel.im.message.bean.VerifFriendBean;
import com.syrivel.im.personalcenter.Wallets;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;
import stub.server.a.Ledger;
import stub.server.a.Store;

/** Transfers: sent with the pay password from the transfer screen; a friend's transfer is confirmed and booked. */
@RunWith(RobolectricTestRunner.class)
public class ZhuanZhuangActiviyTest {
    private GenAServer server;
    private Store.Account me;
    private Store.Account friend;

    @Before
    public void signIn() throws Exception {
        server = Wallets.server();
        me = Wallets.signIn(server, "13800000001");
        friend = Wallets.other(server, "13800000002");
        server.store().addFriends(me.uid, friend.uid);
        // Credits go straight into the server ledger, so the pay screen must fetch the balance
        // before it can show 10.00.
        server.ledger().credit(me.uid, "10.00", "充值");
        server.ledger().credit(friend.uid, "20.00", "充值");
        server.ledger().wallet(me.uid).payPassword = "135790";
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void sentWithThePayPassword() {
        // The transfer screen takes its recipient from a VerifFriendBean extra; only uid and nick
        // are set.
        VerifFriendBean to = new VerifFriendBean();
        to.setFuid(friend.uid);
        to.setNick(friend.nick);
        ZhuanZhuangActiviy transfer = Screens.start(ZhuanZhuangActiviy.class, new Intent().putExtra("verifFriendBean", to));
        assertEquals(friend.nick, ((TextView) transfer.findViewById(R.id.tv_user_name)).getText().toString());
        ((EditText) transfer.findViewById(R.id.et_money)).setText("4.50");
        // This button leads to the pay-password screen; nothing is sent before the password is
        // entered.
        transfer.findViewById(R.id.tv_saiqianjinhongbao).performClick();

        FaHongBaoHuoZheZhuanZhangShuZhiFuMiActivity pay = Screens.next(FaHongBaoHuoZheZhuanZhangShuZhiFuMiActivity.class, 8000);
        TextView balance = pay.findViewById(R.id.tv_yue);
        assertTrue(Screens.waitUntil(() -> "10.00".contentEquals(balance.getText()), 8000));
        // Each digit is entered by clicking the on-screen view that shows it; no further tap
        // follows, so the screen is expected to finish after the sixth digit.
        for (char d : "135790".toCharArray()) {
            Screens.clickText(pay.getWindow().getDecorView(), String.valueOf(d));
        }
        assertTrue(Screens.waitUntil(pay::isFinishing, 8000));
        View done = transfer.findViewById(R.id.ll_zhuanzhangchenggong);
        assertTrue(Screens.waitUntil(() -> done.getVisibility() == View.VISIBLE, 8000));
        assertEquals("4.50", ((TextView) transfer.findViewById(R.id.tv_money_number)).getText().toString());
        // 10.00 − 4.50 = 5.50. The values are compared as BigDecimal, where equals also compares
        // scale, so 5.5 would not match.
        assertEquals(new BigDecimal("5.50"), server.ledger().wallet(me.uid).balance);
    }

    @Test
    public void friendsTransferIsConfirmed() {
        // The ledger holds an open transfer of 8.00 from friend to me; the chat message built next
        // carries its id and amount as JSON.
        Ledger.Transfer t = server.ledger().sendTransfer(friend.uid, me.uid, new BigDecimal("8.00"));
        QunLiaoBean message = new QunLiaoBean();
        message.setMessage("{\"tran_id\":\"" + t.id + "\",\"amount\":\"8.00\"}");
        message.setTouid(friend.uid);
        message.setTonick(friend.nick);
        QueRenZhuanZhuangActivity confirm = Screens.start(QueRenZhuanZhuangActivity.class, new Intent().putExtra("qunLiaoBean", message));
        TextView state = confirm.findViewById(R.id.tv_user_name);
        // On this screen tv_user_name shows the transfer state, which reads 待确认收款 once it has
        // loaded.
        assertTrue(Screens.waitUntil(() -> "待确认收款".contentEquals(state.getText()), 8000));
        assertEquals("8.00", ((TextView) confirm.findViewById(R.id.tv_money)).getText().toString());

        confirm.findViewById(R.id.tv_querenshoukuan).performClick();
        assertTrue(Screens.waitUntil(() -> "已收款".contentEquals(state.getText()), 8000));
        assertEquals("收取成功", ShadowToast.getTextOfLatestToast());
        // me had 10.00, and 10.00 + 8.00 = 18.00; the friend's balance is not checked.
        assertEquals(new BigDecimal("18.00"), server.ledger().wallet(me.uid).balance);
    }

    @Test
    public void aReceivedTransferOffersNoRefund() {
        Ledger.Transfer t = server.ledger().sendTransfer(friend.uid, me.uid, new BigDecimal("8.00"));
        QunLiaoBean message = new QunLiaoBean();
        message.setMessage("{\"tran_id\":\"" + t.id + "\",\"amount\":\"8.00\"}");
        message.setTouid(friend.uid);
        QueRenZhuanZhuangActivity confirm = Screens.start(QueRenZhuanZhuangActivity.class, new Intent().putExtra("qunLiaoBean", message));
        View refund = confirm.findViewById(R.id.tv_tuihuan_tishi);
        // The refund notice shows while the transfer is pending and must be GONE, not just
        // invisible, once the money is collected.
        assertTrue(Screens.waitUntil(refund::isShown, 8000));

        confirm.findViewById(R.id.tv_querenshoukuan).performClick();
        assertTrue(Screens.waitUntil(() -> "收取成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals(View.GONE, refund.getVisibility());
    }
}
