package com.syrivel.im.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.MarketFixture;
import com.syrivel.im.ui.activity.center.CenterFixture;
import com.syrivel.im.ui.activity.chat.ChoiceGoodsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;
import stub.server.b.Goods;

/** The goods picker's price editor: a new price is saved on the stand-in, shown in the row and ticks it. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePriceDialogTest {
    private MarketFixture f;

    @Before
    public void setUp() throws Exception {
        f = new MarketFixture();
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void newPriceIsSavedAndShownInTheRow() {
        Account me = f.user("13800000001", "小明", null, "0");
        Goods lamp = f.goods(me, "旧台灯", "50");
        f.signIn(me);

        ChoiceGoodsActivity choice = Screens.start(ChoiceGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChoiceGoodsActivity.class));
        View root = choice.getWindow().getDecorView();
        assertTrue(CenterFixture.await(root, "旧台灯"));
        // the list loads as the screen is made and again as it resumes: an answer that came after
        // the new price would put the old one back
        assertTrue(Screens.settle(10000));
        RecyclerView list = choice.findViewById(R.id.goods_list);
        list.getChildAt(0).findViewById(R.id.update_price).performClick();

        Dialog dialog = Screens.dialog("UpdatePriceDialog");
        EditText edit = dialog.findViewById(R.id.edit);
        assertEquals("当前售价：¥50", edit.getHint().toString());
        edit.setText("45.5");
        // ButterKnife lets the next click through once the main looper has run
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.confirm).performClick();

        assertTrue(CenterFixture.await(list, "¥45.5"));
        assertEquals("45.50", lamp.goodsPrice);
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        assertTrue(!dialog.isShowing());
    }
}
