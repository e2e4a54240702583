/*
 * Works the address list and edit screens for a buyer created and signed in through MarketFixture,
 * whose server stores the addresses. The list helper starts a fresh MyAddressActivity each time,
 * so the second list reloads what the save stored. The test first saves without a region to see
 * the refusal, then picks a region and saves, and finally opens the saved row for editing.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.MarketFixture;
import com.syrivel.im.ui.WalletFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;

/** Gen B addresses: a new address is added through the region picker and listed, then opened for editing. */
@RunWith(RobolectricTestRunner.class)
public class MyAddressActivityTest {
    private MarketFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new MarketFixture();
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    private MyAddressActivity list() {
        return Screens.start(MyAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class));
    }

    @Test
    public void addsAnAddressAndListsIt() {
        Account buyer = fx.user("13800000071", "买家阿伟", "123456", "0.00");
        fx.signIn(buyer);
        list().findViewById(R.id.add).performClick();

        AddressActivity add = Screens.next(AddressActivity.class, 5000);
        // Runs queued work so that the dialog shown when the add screen opens is there to be
        // dismissed.
        Screens.waitUntil(() -> true, 0);
        Screens.clickText(Screens.dialog("TipDialog").getWindow().getDecorView(), "取消"); // no locating
        ((EditText) add.findViewById(R.id.name)).setText("阿伟");
        ((EditText) add.findViewById(R.id.phone)).setText("13800000071");
        ((EditText) add.findViewById(R.id.details)).setText("科技园2号");
        add.findViewById(R.id.save).performClick();
        // Name, phone and details alone are not enough: saving without a region is refused with a
        // toast, and the screen stays open.
        assertEquals("请选择收件人地址", WalletFixture.toast());
        Screens.waitUntil(() -> true, 0); // the click gate opens again
        add.findViewById(R.id.region).performClick();
        Screens.waitUntil(() -> true, 0);
        // Confirms the picker's preselected region without choosing one, so the test only requires
        // that some region text was filled in.
        Screens.clickText(Screens.dialog("AreasPickerDialog").getWindow().getDecorView(), "确定");
        String region = ((TextView) add.findViewById(R.id.address)).getText().toString();
        assertTrue(region, region.length() > 0);
        Screens.png(add.getWindow().getDecorView(), "AddressActivity");
        add.findViewById(R.id.save).performClick();
        // The toast text goes into the failure message, so a refused save shows why.
        assertTrue("save " + WalletFixture.toast(), Screens.waitUntil(add::isFinishing, 5000));

        MyAddressActivity addresses = list();
        RecyclerView rows = addresses.findViewById(R.id.addressList);
        // Waits until a row with a phone view is bound, since the list loads from the server after
        // it starts.
        assertTrue(Screens.waitUntil(() -> rows.findViewById(R.id.phone) != null, 5000));
        assertEquals("阿伟", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // The list shows the region text and the details joined with nothing between them.
        assertEquals(region + "科技园2号", ((TextView) rows.getChildAt(0).findViewById(R.id.address)).getText().toString());
        Screens.png(addresses.getWindow().getDecorView(), "MyAddressActivity");

        rows.getChildAt(0).findViewById(R.id.edit).performClick();
        AddressActivity edit = Screens.next(AddressActivity.class, 5000);
        EditText name = edit.findViewById(R.id.name);
        // The edit screen is filled from the row's data, so the name is already entered.
        assertTrue(Screens.waitUntil(() -> "阿伟".contentEquals(name.getText()), 5000));
    }
}
