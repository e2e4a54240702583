/*
 * Covers the publish screen for new and existing goods against a MarketFixture stub server, with a
 * seller signed in and storage permissions granted before each test. The main test drives the
 * whole form. It dismisses the locate prompt, supplies a photo, picks a category in
 * GoodsClassifyActivity whose result is fed back by hand, chooses a region and a price, and
 * publishes without and then with the agreement. pickPhoto answers the picture picker with a small
 * temporary file, and keys calls the price keyboard's action listener by reflection. The other
 * tests check price-field input, a full photo grid and a screen whose goods failed to load.
 */
package com.syrivel.im.ui.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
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

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import stub.server.b.Account;
import stub.server.b.Goods;

/** Gen B publishing: a seller picks a photo, a category, the place and a price, and publishes or edits goods. */
@RunWith(RobolectricTestRunner.class)
public class GoodsReleaseActivityTest {
    private MarketFixture fx;
    private Account seller;

    @Before
    public void setUp() throws Exception {
        fx = new MarketFixture();
        seller = fx.user("13800000091", "卖家小周", "111111", "0.00");
        fx.signIn(seller);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    /** Taps the add tile and answers the picker with a photo file. */
    static void pickPhoto(GoodsReleaseActivity screen) throws Exception {
        RecyclerView images = screen.findViewById(R.id.image_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker's double-tap gate
        // The add tile is the last child of the grid, after any photos already shown.
        images.getChildAt(images.getChildCount() - 1).performClick();
        // The picker intent recorded by the application shadow is the request that the result
        // below answers.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = File.createTempFile("goods", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a few bytes so that the path handed back is an existing, non-empty file.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setMimeType("image/png");
        // PictureSelector.putIntentResult builds the result in the library's own format, so the
        // screen reads the single LocalMedia as if the picker had returned it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        Screens.waitUntil(() -> true, 0);
    }

    /** Presses keys of the price keyboard, as its key view reports them. */
    private static void keys(GoodsReleaseActivity screen, int... codes) throws Exception {
        // KeyboardView's getter for its listener is not public, so it is reached by reflection and
        // made accessible.
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        KeyboardView.OnKeyboardActionListener keys =
                (KeyboardView.OnKeyboardActionListener) listener.invoke(screen.findViewById(R.id.keyboard_real_price));
        for (int code : codes) {
            // Each code is sent as both the primary code and the only entry of the key-code array,
            // as a single key press reports it.
            keys.onKey(code, new int[]{code});
        }
    }

    @Test
    public void publishesGoodsInAPickedCategory() throws Exception {
        GoodsReleaseActivity release = Screens.start(GoodsReleaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsReleaseActivity.class));
        Screens.clickText(Screens.dialog("TipDialog").getWindow().getDecorView(), "取消"); // no locating
        pickPhoto(release);
        ((EditText) release.findViewById(R.id.goods_name)).setText("折叠自行车");

        release.findViewById(R.id.layClassify).performClick();
        GoodsClassifyActivity classify = Screens.next(GoodsClassifyActivity.class, 5000);
        RecyclerView rows = classify.findViewById(R.id.classifyList);
        // Three first-level rows are shown; row 1, 家具/厨具, is the one later stored as first
        // category 2.
        assertTrue(Screens.waitUntil(() -> rows.getChildCount() == 3, 5000));
        assertEquals("家具/厨具", ((TextView) rows.getChildAt(1).findViewById(R.id.content)).getText().toString());
        rows.getChildAt(1).performClick();
        // After the tap, the same list shows the two second-level entries of that category.
        assertTrue(Screens.waitUntil(() -> rows.getChildCount() == 2, 5000));
        Screens.png(classify.getWindow().getDecorView(), "GoodsClassifyActivity");
        assertEquals("家具", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        rows.getChildAt(0).performClick();
        assertTrue(classify.isFinishing());
        // The classify screen's own intent is passed as the request, and its result code and data
        // are delivered to the release screen by hand.
        shadowOf(release).receiveResult(classify.getIntent(), shadowOf(classify).getResultCode(),
                shadowOf(classify).getResultIntent());
        assertEquals("家具", ((TextView) release.findViewById(R.id.classify)).getText().toString());

        Screens.waitUntil(() -> true, 0); // the click gate opens again
        release.findViewById(R.id.layAddress).performClick();
        Screens.waitUntil(() -> true, 0);
        // The area picker's preset region is accepted, and the stored areaName is checked to be
        // non-empty later.
        Screens.clickText(Screens.dialog("AreasPickerDialog").getWindow().getDecorView(), "确定");

        Screens.waitUntil(() -> true, 0);
        release.findViewById(R.id.layPrice).performClick();
        assertEquals(View.VISIBLE, release.findViewById(R.id.layPriceSelect).getVisibility());
        // Types 2, 8, '.', 5 and then code -4, Keyboard's done code, which must close the price
        // panel and leave the label showing 28.5元 自提.
        keys(release, '2', '8', '.', '5', -4);
        assertEquals(View.GONE, release.findViewById(R.id.layPriceSelect).getVisibility());
        assertEquals("28.5元 自提", ((TextView) release.findViewById(R.id.chose_price)).getText().toString());

        Screens.waitUntil(() -> true, 0);
        release.findViewById(R.id.release).performClick();
        // Without the agreement, the first publish only shows this toast and stays on the screen.
        assertEquals("请阅读并同意《闲置商品交易协议》", WalletFixture.toast());
        ((CheckBox) release.findViewById(R.id.agreement)).setChecked(true);
        Screens.png(release.getWindow().getDecorView(), "GoodsReleaseActivity");
        Screens.waitUntil(() -> true, 0);
        release.findViewById(R.id.release).performClick();

        ReleaseSuccessActivity done = Screens.next(ReleaseSuccessActivity.class, 5000);
        assertEquals("折叠自行车", ((TextView) done.findViewById(R.id.goods_name)).getText().toString());
        // The success page shows the typed 28.5 with two decimals, as ¥28.50元.
        assertEquals("¥28.50元", ((TextView) done.findViewById(R.id.price)).getText().toString());
        Goods g = fx.server.store().goodsOf(seller.id).get(0);
        // 家具/厨具 and then 家具 must be stored as category ids 2 and 21, and the 自提 price choice as
        // delivery type self.
        assertEquals("2", g.firstCategoryId);
        assertEquals("21", g.secondCategoryId);
        assertEquals("self", g.deliveryType);
        assertTrue(g.areaName, g.areaName.length() > 0);
        // The photo must have been uploaded under the stub server's files path.
        assertTrue(g.firstImg, g.firstImg.startsWith(fx.server.httpUrl() + "files/"));

        done.findViewById(R.id.details).performClick();
        GoodsDetailsActivity details = Screens.next(GoodsDetailsActivity.class, 5000);
        // The details link must pass the new goods' id as goodsId.
        assertEquals(g.id, details.getIntent().getIntExtra("goodsId", 0));
    }

    @Test
    public void aDotBeforeEightDigitsLeavesTwoDecimals() {
        GoodsReleaseActivity release = Screens.start(GoodsReleaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsReleaseActivity.class));
        Screens.clickText(Screens.dialog("TipDialog").getWindow().getDecorView(), "取消"); // no locating
        // The same input rule is checked on all three money fields.
        for (int id : new int[]{R.id.price, R.id.cost, R.id.freight}) {
            EditText field = release.findViewById(id);
            field.setText("12345678");
            // A dot inserted at the front of 12345678 gives .12345678, which must end as 0.12: a
            // leading dot gains a zero and digits past two decimals are cut.
            field.getText().insert(0, ".");
            assertEquals("0.12", field.getText().toString());
        }
    }

    @Test
    public void editsGoodsWithTenPhotosWithoutAddTile() {
        Goods g = fx.goods(seller, "相机", "800.00");
        // Nine more images join the one the goods already has, making ten; their files need not
        // exist for the count.
        for (int i = 1; i < 10; i++) {
            g.goodsImgList.add(fx.server.httpUrl() + "files/none" + i + ".png");
        }
        // The edit screen takes the goods id under GoodsId, unlike goodsId on the details screen.
        GoodsReleaseActivity edit = Screens.start(GoodsReleaseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsReleaseActivity.class).putExtra("GoodsId", g.id));
        EditText name = edit.findViewById(R.id.goods_name);
        assertTrue(Screens.waitUntil(() -> "相机".contentEquals(name.getText()), 5000));
        RecyclerView images = edit.findViewById(R.id.image_list);
        // Ten items means ten photos, with no add tile appended to the full grid.
        assertEquals(10, images.getAdapter().getItemCount()); // a full grid has no add tile
    }

    @Test
    public void switchesOfGoodsThatFailedToLoad() {
        // 99999 is an id for which the stub store holds no goods, so loading ends with the 商品不存在
        // toast.
        GoodsReleaseActivity edit = Screens.start(GoodsReleaseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsReleaseActivity.class).putExtra("GoodsId", 99999));
        assertTrue(Screens.waitUntil(() -> "商品不存在".equals(WalletFixture.toast()), 5000));
        ((Switch) edit.findViewById(R.id.is_new)).setChecked(true);
        assertTrue(((Switch) edit.findViewById(R.id.is_new)).isChecked());
    }
}
