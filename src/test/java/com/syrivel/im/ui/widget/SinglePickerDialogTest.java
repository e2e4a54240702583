/*
 * Drives the deliver screen against the market fixture: a seller opens a buyer's paid order, waits
 * for the receiver name to load, opens the courier picker from the logistics field, confirms it
 * unchanged, types a tracking code and confirms shipping. The check ends on the order held by the
 * fixture, so the picked name must travel from the dialog through the screen into the shipping
 * request, not just onto the label.
 */
package com.syrivel.im.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.MarketFixture;
import com.syrivel.im.ui.WalletFixture;
import com.syrivel.im.ui.activity.center.DeliverActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;
import stub.server.b.Market;

/** The courier picker of the deliver page: the pick names the company the order ships with. */
@RunWith(RobolectricTestRunner.class)
public class SinglePickerDialogTest {
    private MarketFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new MarketFixture();
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void thePickedCourierShipsTheOrder() {
        Account seller = fx.user("13800000051", "卖家阿强", "111111", "0.00");
        Account buyer = fx.user("13800000052", "买家阿珍", "123456", "80.00");
        Market.Order o = fx.paidOrder(buyer, fx.goods(seller, "书架", "45.00"), fx.address(buyer, "阿珍"));
        fx.signIn(seller);
        DeliverActivity deliver = Screens.start(DeliverActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeliverActivity.class).putExtra("orderNo", o.orderNo));
        TextView receiver = deliver.findViewById(R.id.receive_name);
        // The receiver's name appearing means the order details have arrived; the logistics field
        // is clicked only after that.
        assertTrue(Screens.waitUntil(() -> "阿珍".contentEquals(receiver.getText()), 5000));

        deliver.findViewById(R.id.logistics).performClick();
        assertTrue("picker shown", Screens.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof SinglePickerDialog, 5000));
        Dialog picker = Screens.dialog("SinglePickerDialog");
        assertEquals("请选择物流", ((TextView) picker.findViewById(R.id.title)).getText().toString());
        // Sure is clicked without touching the list, so the test relies on the picker's starting
        // entry being 顺丰速运.
        picker.findViewById(R.id.sure).performClick();
        TextView logistics = deliver.findViewById(R.id.logistics);
        assertEquals("顺丰速运", logistics.getText().toString());

        ((EditText) deliver.findViewById(R.id.logistics_code)).setText("SF100200");
        Screens.waitUntil(() -> true, 0);
        deliver.findViewById(R.id.confirm).performClick();
        assertTrue(Screens.waitUntil(() -> "发货成功".equals(WalletFixture.toast()), 5000));
        // The fixture's order object carries the company name, so the name reached the server
        // side, not only the screen.
        assertEquals("顺丰速运", o.companyName);
    }
}
