/*
 * Covers the withdrawal records list and its detail screen. The setup credits 10.00 and books two
 * withdrawals of 4.00 and 1.00, each with its transaction number. The first test opens the list
 * from the wallet, checks a row's time text, and opens the 4.00 row. That row's detail must show
 * the amount, balance, number, type and the same time. The second test starts the detail with a
 * bean holding only a number and checks that the copy action puts the number on the clipboard.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.personalcenter.Wallets;
import com.syrivel.im.personalcenter.bean.TiXianMingXiBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.a.GenAServer;
import stub.server.a.Ledger;
import stub.server.a.Store;

/** Withdrawals the bank has paid out (booked on the ledger), opened from the wallet's withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class TiXianMingXiXiangQingActivityTest {
    private GenAServer server;
    private Store.Account me;

    @Before
    public void signIn() throws Exception {
        server = Wallets.server();
        me = Wallets.signIn(server, "13800000001");
        server.ledger().credit(me.uid, "10.00", "充值");
        // After this booking the balance is 10.00 − 4.00 = 6.00, which the detail shows. The next
        // booking leaves 5.00.
        server.ledger().book(me.uid, Ledger.WITHDRAWAL, new BigDecimal("4.00"), "提现", "", "W20260101001");
        server.ledger().book(me.uid, Ledger.WITHDRAWAL, new BigDecimal("1.00"), "提现", "", "W20260101002");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void recordOpensItsDetail() {
        TheWalletActivity wallet = Screens.start(TheWalletActivity.class, new Intent());
        Wallets.tap(wallet.findViewById(R.id.ll_tixianmingxi));
        TiXianMingXiActivity records = Screens.next(TiXianMingXiActivity.class, 8000);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        // The time shows as the date text of the booking, in the list and the detail.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(server.ledger().wallet(me.uid).records.get(1).time * 1000));
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 2, 8000));
        // The list holds only the two withdrawals, with the 4.00 one as the second row.
        assertEquals(time, ((TextView) list.getChildAt(1).findViewById(R.id.tv_time)).getText().toString());
        // The row is picked by its amount text, so the test does not depend on row order to open
        // the right detail.
        Wallets.clickRow(list, "-4.00");

        TiXianMingXiXiangQingActivity detail = Screens.next(TiXianMingXiXiangQingActivity.class, 8000);
        assertEquals("-4.00", text(detail, R.id.tv_jine_number));
        // 6.00 is the balance right after this withdrawal, not the final 5.00.
        assertEquals("6.00", text(detail, R.id.tv_yue));
        assertEquals("W20260101001", text(detail, R.id.tv_jiaoyidanhao));
        assertEquals("提现", text(detail, R.id.tv_type));
        assertEquals(time, text(detail, R.id.tv_time));
    }

    @Test
    public void copyPutsTheTransactionNumberOnTheClipboard() {
        // Only the transaction number is set, which is all the copy action needs.
        TiXianMingXiBean bean = new TiXianMingXiBean();
        bean.setPaynum("W20260101001");
        TiXianMingXiXiangQingActivity detail = Screens.start(TiXianMingXiXiangQingActivity.class,
                new Intent().putExtra("bean", bean));
        Wallets.tap(detail.findViewById(R.id.tv_fuzhi));
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // String.valueOf turns the clip item's CharSequence into a String for the comparison.
        assertEquals("W20260101001", String.valueOf(cm.getPrimaryClip().getItemAt(0).getText()));
    }

    private static String text(TiXianMingXiXiangQingActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
