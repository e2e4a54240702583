package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;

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

/** A withdrawal the bank has paid out (booked on the ledger), opened from the withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class TiXianMingXiXiangQingActivityTest {
    private GenAServer server;
    private Store.Account me;

    @Before
    public void signIn() throws Exception {
        server = Wallets.server();
        me = Wallets.signIn(server, "13800000001");
        server.ledger().credit(me.uid, "10.00", "充值");
        server.ledger().book(me.uid, Ledger.WITHDRAWAL, new BigDecimal("4.00"), "提现", "", "W20260101001");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void recordOpensItsDetail() {
        TiXianMingXiActivity records = Screens.start(TiXianMingXiActivity.class, new Intent());
        RecyclerView list = records.findViewById(R.id.recyclerview);
        Wallets.clickRow(list, "-4.00");

        TiXianMingXiXiangQingActivity detail = Screens.next(TiXianMingXiXiangQingActivity.class, 8000);
        assertEquals("-4.00", text(detail, R.id.tv_jine_number));
        assertEquals("6.00", text(detail, R.id.tv_yue));
        assertEquals("W20260101001", text(detail, R.id.tv_jiaoyidanhao));
        assertEquals("提现", text(detail, R.id.tv_type));
    }

    private static String text(TiXianMingXiXiangQingActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
