/*
 * Checks the balance record list and the details screen against records booked straight into the
 * WalletFixture ledger before sign-in. The test books one incoming and one outgoing record and
 * opens ChangeDetailsActivity. It then filters by type through the title's classify panel and
 * opens the remaining row. The row helper is needed because clicks are bound to the row views, and
 * it only sees rows that are currently laid out as RecyclerView children.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.WalletFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import stub.server.b.Account;

/** Gen B balance records: the ledger's records, filtered by type, and one record's details. */
@RunWith(RobolectricTestRunner.class)
public class ChangeDetailsActivityTest {
    private WalletFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new WalletFixture();
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    /** The row of a list that shows the text (rows take the clicks, not their texts). */
    private static View row(View list, String text) {
        RecyclerView rows = (RecyclerView) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.shows(rows.getChildAt(i), text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void filtersTheRecordsAndOpensOne() {
        Account a = fx.user("13800000041", "小郑", "123456", "100.00");
        // An incoming 8.80 and an outgoing 20.00 on a 100.00 balance leave 88.80, which is the
        // balance the details screen later shows for the transfer.
        fx.server.ledger().book(a, "influx", new BigDecimal("8.80"), "redOrder", "领取红包", "R1001", "恭喜发财");
        fx.server.ledger().book(a, "outflow", new BigDecimal("20.00"), "transfer", "转账给小王", "T1002", null);
        fx.signIn(a);
        ChangeDetailsActivity records = Screens.start(ChangeDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeDetailsActivity.class));
        View list = records.findViewById(R.id.recordList);
        assertTrue(Screens.waitUntil(() -> Screens.shows(list, "转账给小王") && Screens.shows(list, "+8.80"), 10000));
        Screens.png(records.getWindow().getDecorView(), "ChangeDetailsActivity");

        // Tapping the title opens the classify panel. Choosing a type closes the panel, renames
        // the title and reloads the list with that type only.
        records.findViewById(R.id.layTitle).performClick();
        View panel = records.findViewById(R.id.layClassify);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(Screens.waitUntil(() -> Screens.shows(panel, "转账"), 10000));
        row(records.findViewById(R.id.classifyList), "转账").performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("转账", ((TextView) records.findViewById(R.id.title)).getText().toString());
        // The red packet row disappearing proves that the filter reached the list and not only the
        // title.
        assertTrue(Screens.waitUntil(() -> !Screens.shows(list, "领取红包") && Screens.shows(list, "-20.00"), 10000));

        row(list, "转账给小王").performClick();
        TransactionDetailsActivity details = Screens.next(TransactionDetailsActivity.class, 5000);
        assertEquals("转账给小王", ((TextView) details.findViewById(R.id.name)).getText().toString());
        assertEquals("-20.00", ((TextView) details.findViewById(R.id.price)).getText().toString());
        assertEquals("转账", ((TextView) details.findViewById(R.id.type_name)).getText().toString());
        assertEquals("T1002", ((TextView) details.findViewById(R.id.order)).getText().toString());
        // The transfer was booked with a null remark, which the screen shows as a placeholder, and
        // the extra details block stays hidden for this record.
        assertEquals("¥88.80", ((TextView) details.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("无", ((TextView) details.findViewById(R.id.remark)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.details).getVisibility());
        Screens.png(details.getWindow().getDecorView(), "TransactionDetailsActivity");
    }
}
