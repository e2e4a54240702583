/*
 * Signs a seller in against a local GenAServer with MarketApi registered, and caches the area tree
 * the way the splash does. The test then fills in ChuRangXianWUActivity: pictures are fed in as
 * activity results, the category comes from its picker activity and the area from a dialog. It
 * publishes twice: first without agreeing to the terms, which must store nothing, then after
 * agreeing. Finally it checks the goods as MarketApi holds it.
 */
package com.syrivel.im.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.utils.SPUtilsT;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;
import stub.server.a.MarketApi;
import stub.server.a.Store;

/** Publishing goods: pictures uploaded, category and ship-from area picked, then the goods is on sale. */
@RunWith(RobolectricTestRunner.class)
public class ChuRangXianWUActivityTest {
    private GenAServer server;
    private MarketApi market;
    private Store.Account seller;

    @Before
    public void signIn() throws Exception {
        server = new GenAServer().start();
        market = new MarketApi(server.store(), null, server.ledger());
        market.register(server);
        // Creates a new account with the default password and leaves the app's prefs signed in as
        // that seller.
        seller = SessionA.signIn(server, "13800000101");
        // The splash caches the area tree (api/areas) for the pickers.
        SPUtilsT.putareas(RuntimeEnvironment.getApplication(), JSON.toJSONString(server.store().areas("")));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Writes an 8 × 8 PNG into the cache dir and returns an intent carrying its file URI, as a
     * picker's result would.
     */
    static Intent picked(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(f));
    }

    @Test
    public void publishedGoodsIsOnSale() throws Exception {
        ChuRangXianWUActivity screen = Screens.start(ChuRangXianWUActivity.class, new Intent());
        // The results are delivered straight to the screen, so no real picker is opened.
        screen.onActivityResult(101, Activity.RESULT_OK, picked("cover.png"));
        screen.onActivityResult(103, Activity.RESULT_OK, picked("detail.png"));
        RecyclerView covers = screen.findViewById(R.id.recyclerview);
        RecyclerView details = screen.findViewById(R.id.jieshaotu_recyclerview);
        // Each list must reach 2 items after one picture, while the stored goods ends up with one
        // image of each kind. So one of the two items is not a picture. The upload runs in the
        // background, hence the wait.
        assertTrue(Screens.waitUntil(() -> covers.getAdapter().getItemCount() == 2 && details.getAdapter().getItemCount() == 2, 8000));

        ((EditText) screen.findViewById(R.id.et_shop_name)).setText("二手相机");
        ((EditText) screen.findViewById(R.id.et_shop_miaoshu)).setText("九成新，带镜头");
        ((EditText) screen.findViewById(R.id.et_shoujia)).setText("3000");
        ((EditText) screen.findViewById(R.id.et_danjia)).setText("1200.50");
        ((EditText) screen.findViewById(R.id.et_kucun)).setText("2");

        // The category: main category 数码 (first) and its sub category 相机.
        screen.findViewById(R.id.ll_xuanzefenlei).performClick();
        XuanZheShangPIngFenLeiActivity picker = Screens.next(XuanZheShangPIngFenLeiActivity.class, 3000);
        RecyclerView subs = picker.findViewById(R.id.zifenlei_recyclerview);
        // The sub-category list fills from the server. The third row is tapped, and the assertion
        // below expects 相机.
        assertTrue(Screens.waitUntil(() -> subs.getChildCount() == 3, 8000));
        subs.getChildAt(2).performClick();
        assertTrue(picker.isFinishing());
        // Runs the looper for 300 ms so the picker's result reaches the publishing screen.
        Screens.waitUntil(() -> false, 100);
        assertEquals("相机", ((TextView) screen.findViewById(R.id.tv_fenlei)).getText().toString());

        screen.findViewById(R.id.ll_xuanzefahuodi).performClick();
        // With a condition that already holds, this idles the main looper once and returns at
        // once.
        Screens.waitUntil(() -> true, 0);
        // Confirms the area dialog's preselected area. The label that is set keeps a trailing
        // space after each part.
        Screens.clickText(Screens.dialog("AreasPickerDialog").getWindow().getDecorView(), "确定");
        assertEquals("重庆市 渝中区 ", ((TextView) screen.findViewById(R.id.tv_dizhi)).getText().toString());

        Screens.waitUntil(() -> true, 0);
        screen.findViewById(R.id.tv_fabu).performClick();
        // Without the agreement ticked, publishing is refused with a toast, and the server holds
        // no goods for the seller.
        assertEquals("请同意服务协议", ShadowToast.getTextOfLatestToast());
        assertTrue(market.goodsOf(seller.uid).isEmpty());
        Screens.waitUntil(() -> true, 0);
        screen.findViewById(R.id.ll_xieyi).performClick();
        Screens.waitUntil(() -> true, 0);
        screen.findViewById(R.id.tv_fabu).performClick();
        // Success is the success toast together with the screen finishing, after the request has
        // come back.
        assertTrue(Screens.waitUntil(() -> screen.isFinishing() && "发布成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        MarketApi.Goods g = market.goodsOf(seller.uid).get(0);
        assertEquals("二手相机", g.name);
        // The stored price is 1200.50 from et_danjia, not the 3000 typed into et_shoujia.
        assertEquals("1200.50", g.goodsPrice.toPlainString());
        assertEquals(1, g.firstImg.size());
        assertEquals(1, g.detailImg.size());
        // The uploaded picture is served from the server's files/ path, which shows that the
        // upload reached the server.
        assertTrue(g.firstImg.get(0).startsWith(server.url() + "files/"));
    }
}
