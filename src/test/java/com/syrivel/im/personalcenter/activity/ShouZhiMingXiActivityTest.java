/*
 * Tests the income and expense records screen, with the ledger seeded by a 20.00 top-up and a 3.00
 * red packet to a friend. The helper tab waits until a fragment of a given class is added and
 * returns its view. The helper rows waits until a list both reports and lays out n rows, so rows
 * can be read by position. The tests walk the three tabs and their detail screens. They also check
 * that a recreated activity shows one fragment in the content container, and that pausing and
 * resuming after a load-more reloads the first page instead of appending to it.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.personalcenter.Wallets;
import com.syrivel.im.personalcenter.fragment.TiXianFragment;
import com.syrivel.im.personalcenter.fragment.ZhiChuFragment;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.server.a.GenAServer;
import stub.server.a.Store;

/** Income and expense records from the wallet: each tab lists the ledger's records, a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class ShouZhiMingXiActivityTest {
    private GenAServer server;
    private Store.Account me;
    private Store.Account friend;

    @Before
    public void signIn() throws Exception {
        server = Wallets.server();
        me = Wallets.signIn(server, "13800000001");
        friend = Wallets.other(server, "13800000002");
        server.ledger().credit(me.uid, "20.00", "充值");
        // This single spend leaves 20.00 − 3.00 = 17.00, the balance that the bill detail expects.
        server.ledger().sendRedPacket(me.uid, 2, friend.uid, 0, new BigDecimal("3.00"), 1, false);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** The tab's list once it holds n rows. */
    private static RecyclerView rows(View tab, int n) {
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        // Both counts must match, because the adapter count alone does not mean the rows are laid
        // out for getChildAt.
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == n && list.getChildCount() == n, 8000));
        return list;
    }

    /** The view of the tab the activity shows, once its fragment is added. */
    private static View tab(ShouZhiMingXiActivity records, Class<?> cls) {
        // A one-element array lets the lambda hand back the view it finds, since captured locals
        // must be effectively final.
        View[] view = new View[1];
        assertTrue(Screens.waitUntil(() -> {
            for (Fragment f : records.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f)) {
                    // The last matching fragment wins. If its view is not yet created, the result
                    // is null and the wait goes on.
                    view[0] = f.getView();
                }
            }
            return view[0] != null;
        }, 8000));
        return view[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsListTheLedgerAndRowsOpenDetails() {
        TheWalletActivity wallet = Screens.start(TheWalletActivity.class, new Intent());
        wallet.findViewById(R.id.ll_shouzhimingxi).performClick();
        ShouZhiMingXiActivity records = Screens.next(ShouZhiMingXiActivity.class, 8000);
        // The first tab's list is found through the container. Later tabs are found by fragment
        // class, because several tab views can sit in that container.
        View content = records.findViewById(R.id.id_content);

        RecyclerView income = rows(content, 1);
        assertEquals("+20.00", text(income.getChildAt(0), R.id.tv_jine_number));
        income.getChildAt(0).performClick();
        ShouZhiMingXiXiangQingActivity detail = Screens.next(ShouZhiMingXiXiangQingActivity.class, 8000);
        assertEquals("【充值】", text(detail.getWindow().getDecorView(), R.id.tv_type));
        assertEquals("20.00", text(detail.getWindow().getDecorView(), R.id.tv_yue));

        records.findViewById(R.id.rb2).performClick();
        RecyclerView expense = rows(tab(records, ZhiChuFragment.class), 1);
        assertEquals("-3.00", text(expense.getChildAt(0), R.id.tv_jine_number));
        assertEquals("【发红包】", text(expense.getChildAt(0), R.id.tv_type));
        assertEquals(friend.nick, text(expense.getChildAt(0), R.id.tv_laiyuan));

        records.findViewById(R.id.rb3).performClick();
        // Both records are listed with the later spend first: -3.00 above +20.00.
        RecyclerView bill = rows(tab(records, TiXianFragment.class), 2);
        assertEquals("-3.00", text(bill.getChildAt(0), R.id.tv_jine_number));
        assertEquals("+20.00", text(bill.getChildAt(1), R.id.tv_jine_number));
        bill.getChildAt(0).performClick();
        ZhangDanMingXiActivity billDetail = Screens.next(ZhangDanMingXiActivity.class, 8000);
        assertEquals("-3.00", text(billDetail.getWindow().getDecorView(), R.id.tv_jine_number));
        // 17.00 is the balance after the spend: 20.00 − 3.00.
        assertEquals("17.00", text(billDetail.getWindow().getDecorView(), R.id.tv_yue));
    }

    @Test
    public void aRecreatedScreenShowsOneTab() {
        ActivityController<ShouZhiMingXiActivity> screen = Robolectric.buildActivity(ShouZhiMingXiActivity.class, new Intent()).setup();
        Screens.waitUntil(() -> true, 0);
        screen.recreate();
        Screens.waitUntil(() -> true, 0);
        int shown = 0;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            // Exactly one visible fragment may remain in the content container after recreation,
            // whether it was restored or newly added.
            if (f.getId() == R.id.id_content && !f.isHidden()) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    @Test
    public void comingBackAfterLoadingMoreListsNoRowTwice() {
        // Twenty more top-ups plus the seeded one make 21 income records, so a first page of 20
        // rows leaves one for load-more.
        for (int i = 0; i < 20; i++) {
            server.ledger().credit(me.uid, "1.00", "充值");
        }
        ActivityController<ShouZhiMingXiActivity> screen = Robolectric.buildActivity(ShouZhiMingXiActivity.class).setup();
        View content = screen.get().findViewById(R.id.id_content);
        RecyclerView income = content.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitUntil(() -> income.getAdapter().getItemCount() == 20, 8000));
        ((SmartRefreshLayout) content.findViewById(R.id.smartfreshlayout)).autoLoadMore();
        // 21 = the first page of 20 plus the one remaining record.
        assertTrue(Screens.waitUntil(() -> income.getAdapter().getItemCount() == 21, 8000));
        // Resuming reloads the list, which must drop back to the first page instead of adding it
        // again to the 21 rows.
        screen.pause().resume();
        // Waits for the count to leave 21 first, so the exact check below only runs after the
        // reload.
        assertTrue(Screens.waitUntil(() -> income.getAdapter().getItemCount() != 21, 8000));
        assertEquals(20, income.getAdapter().getItemCount());
    }
}
