package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;
import com.syrivel.im.ui.MarketFixture;
import com.syrivel.im.ui.adapter.MyReleaseAdapter;

import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.b.Account;
import stub.server.b.Goods;

/** Gen B "my releases" (the mine tab's row): the seller's goods on sale, each listing a row of its own height; taken off sale, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyReleaseActivityTest {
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
    public void listsTheGoodsOnSaleOnOneScreen() {
        Account seller = fx.user("13800000053", "卖家阿明", "111111", "0.00");
        fx.goods(seller, "台灯", "20.00");
        Goods desk = fx.goods(seller, "书桌", "60.00");
        fx.signIn(seller);
        // the screen asks for the first page twice (set-up, then its refresh on resume): the
        // second answer is held until the first shows, so that none comes after the taps below
        CountDownLatch second = SessionB.holdAnswer(fx.server, "GET", "/app/goods/myPage", 2);

        MyReleaseActivity screen = CenterFixture.open(MyReleaseActivity.class);
        RecyclerView list = screen.findViewById(R.id.goodList);
        MyReleaseAdapter rows = (MyReleaseAdapter) list.getAdapter();
        assertTrue(Screens.waitUntil(() -> rows.getData().size() == 2, 5000));
        Object first = rows.getData();
        second.countDown();
        // both listings show without scrolling (the list lays out only the rows on screen)
        assertTrue(Screens.waitUntil(() -> rows.getData() != first && list.getChildCount() == 2, 5000));
        String[] names = {"书桌", "台灯"}; // newest first
        for (int i = 0; i < 2; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }

        // 下架 on the desk's row takes it off sale; under 已下架 its 删除 deletes it after the dialog
        list.getChildAt(0).findViewById(R.id.shelf).performClick();
        assertTrue(Screens.waitUntil(() -> "down".equals(desk.goodsStatus) && rows.getData().size() == 1, 5000));
        screen.findViewById(R.id.layShelf).performClick();
        assertTrue(Screens.waitUntil(() -> rows.getData().size() == 1 && "down".equals(rows.getData().get(0).goodsStatus)
                && list.findViewHolderForAdapterPosition(0) != null, 5000));
        View delete = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete);
        assertTrue(delete.isShown());
        delete.performClick();
        Screens.dialog("TipDialog").findViewById(R.id.sure).performClick();
        assertTrue(Screens.waitUntil(() -> "deleted".equals(desk.goodsStatus)
                && rows.getData().isEmpty(), 5000));
    }
}
