/*
 * Checks the publish screen's add-to-search row. A seller's goods are given a province, city and
 * area, and the screen is opened to edit them. The test opens the explanatory dialog and dismisses
 * it, then turns the switch on. It swaps the placeholder photo for a picked one, accepts the
 * agreement and publishes. The search flag is then read back from the server's goods object, and
 * the seller must still have exactly one goods entry.
 */
package com.syrivel.im.ui.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.MarketFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;
import stub.server.b.Goods;

/** The publish screen's "add to search" row: its dialog explains the switch, which is sent with the goods. */
@RunWith(RobolectricTestRunner.class)
public class AddSearchDialogTest {
    private MarketFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new MarketFixture();
        // Storage permissions are granted up front so that photo picking does not stop on a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void explainsAndSendsTheSearchSwitch() throws Exception {
        Account seller = fx.user("13800000095", "卖家小林", "111111", "0.00");
        Goods g = fx.goods(seller, "吉他", "300.00");
        // The three region codes and the names looked up from the store fill the goods' location
        // before the screen loads it.
        g.provinceId = "440000";
        g.cityId = "440300";
        g.areaId = "440305";
        g.provinceName = fx.server.store().areaName(g.provinceId);
        g.areaName = fx.server.store().areaName(g.areaId);
        fx.signIn(seller);

        // as MyReleaseActivity opens its goods for editing
        GoodsReleaseActivity edit = Screens.start(GoodsReleaseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsReleaseActivity.class).putExtra("GoodsId", g.id).putExtra("isReturn", true));
        // The name field filling in shows that the goods have loaded from the server.
        EditText name = edit.findViewById(R.id.goods_name);
        assertTrue(Screens.waitUntil(() -> "吉他".contentEquals(name.getText()), 5000));
        Switch search = edit.findViewById(R.id.add_search);
        // The goods start with search off, so the later checked state comes from this test.
        assertFalse(search.isChecked());

        // Clicking the row opens the dialog; it does not toggle the switch.
        edit.findViewById(R.id.layAddSearch).performClick();
        // The dialog is looked up by its tag.
        Dialog dialog = Screens.dialog("AddSearchDialog");
        assertTrue(Screens.shows(dialog.getWindow().getDecorView(), "加入搜索"));
        Screens.waitUntil(() -> true, 0); // the click gate opens again
        Screens.clickText(dialog.getWindow().getDecorView(), "我知道了");
        // Dismissing the dialog leaves the switch as it was, so the switch is set on the next
        // line.
        assertFalse(dialog.isShowing());

        // The switch is turned on directly, because the dialog only explains it.
        search.setChecked(true);
        RecyclerView images = edit.findViewById(R.id.image_list);
        images.getChildAt(0).findViewById(R.id.delete).performClick(); // the stand-in's placeholder photo goes
        Screens.waitUntil(() -> true, 0);
        // The photo is picked with the helper from the release screen's own test.
        GoodsReleaseActivityTest.pickPhoto(edit);
        // The agreement is clicked before publishing.
        edit.findViewById(R.id.agreement).performClick();
        edit.findViewById(R.id.release).performClick();

        // Publishing must open the success screen within 5 s.
        Screens.next(ReleaseSuccessActivity.class, 5000);
        // The flag is read from the server's Goods object, so it shows what the request sent.
        assertTrue("sent with the goods", g.isQuery);
        // Only one goods entry for the seller means the edit updated the existing goods and did
        // not create a second one.
        assertEquals(1, fx.server.store().goodsOf(seller.id).size());
    }
}
