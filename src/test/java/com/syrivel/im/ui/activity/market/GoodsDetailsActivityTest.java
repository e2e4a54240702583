/*
 * Checks a seller's view of their own goods and the edit path that follows. The goods first gets a
 * place whose names come from the stub store. GoodsDetailsActivity must then show the owner bar
 * instead of the buy bar. Its release view opens GoodsReleaseActivity prefilled with the name and
 * price, where the old photo is replaced, the name changed and the agreement accepted. Publishing
 * must reach ReleaseSuccessActivity and update the same Goods in place instead of adding a second
 * one.
 */
package com.syrivel.im.ui.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

/** Gen B goods page of the seller's own goods: it offers editing, and an edit is saved to the same goods. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityTest {
    private MarketFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new MarketFixture();
        // Storage permissions are granted before the screens start, for the photo pick done during
        // the edit.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void sellerEditsOwnGoods() throws Exception {
        Account seller = fx.user("13800000093", "卖家阿芳", "111111", "0.00");
        Goods g = fx.goods(seller, "台灯", "20.00");
        // Province, city and area codes are set with names looked up from the stub store, so the
        // edit screen loads goods with a complete place.
        g.provinceId = "440000";
        g.cityId = "440300";
        g.areaId = "440305";
        g.provinceName = fx.server.store().areaName(g.provinceId);
        g.areaName = fx.server.store().areaName(g.areaId);
        fx.signIn(seller);

        GoodsDetailsActivity details = Screens.start(GoodsDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("goodsId", g.id));
        assertTrue(Screens.waitUntil(() -> details.findViewById(R.id.lay_myself).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, details.findViewById(R.id.lay_buy).getVisibility());
        Screens.png(details.getWindow().getDecorView(), "GoodsDetailsActivity");
        details.findViewById(R.id.release).performClick();

        GoodsReleaseActivity edit = Screens.next(GoodsReleaseActivity.class, 5000);
        EditText name = edit.findViewById(R.id.goods_name);
        assertTrue(Screens.waitUntil(() -> "台灯".contentEquals(name.getText()), 5000));
        assertEquals("20.00 包邮", ((TextView) edit.findViewById(R.id.chose_price)).getText().toString());
        RecyclerView images = edit.findViewById(R.id.image_list);
        // Deleting the only photo first means the later count of one proves the old image was
        // replaced, not kept.
        images.getChildAt(0).findViewById(R.id.delete).performClick(); // the old photo goes
        Screens.waitUntil(() -> true, 0);
        // Reuses the picker helper from GoodsReleaseActivityTest, which answers the picker with a
        // temporary file.
        GoodsReleaseActivityTest.pickPhoto(edit);
        name.setText("护眼台灯");
        edit.findViewById(R.id.agreement).performClick();
        edit.findViewById(R.id.release).performClick();

        ReleaseSuccessActivity done = Screens.next(ReleaseSuccessActivity.class, 5000);
        assertEquals("护眼台灯", ((TextView) done.findViewById(R.id.goods_name)).getText().toString());
        // One goods for the seller means the edit updated the existing entry instead of adding
        // one.
        assertEquals(1, fx.server.store().goodsOf(seller.id).size());
        assertEquals("护眼台灯", g.goodsName);
        assertEquals(1, g.goodsImgList.size());
        // The first image must no longer end in none.png; the message shows the URL on failure.
        assertTrue(g.firstImg, !g.firstImg.endsWith("none.png"));
    }
}
