/*
 * Exercises category browsing and goods search against a MarketFixture's stub server. The first
 * test seeds three goods from one seller under first-level categories 2 and 1 and opens
 * ClassifyActivity for category 2. Tapping its first second-level row must make the search screen
 * list only the category 21 goods, and a typed name must then match goods across categories. The
 * second test checks that a search key containing an ASCII comma is stored as a single history
 * entry with a full-width comma. The names helper reads the visible rows.
 */
package com.syrivel.im.ui.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

import java.time.Duration;

import stub.server.b.Account;
import stub.server.b.Goods;

/** Gen B categories and search: a second-level category lists its goods; a typed name finds goods of any category. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyActivityTest {
    private MarketFixture fx;

    @Before
    public void setUp() throws Exception {
        // A new fixture per test keeps the seeded goods and accounts of one test away from the
        // next.
        fx = new MarketFixture();
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    /**
     * Creates goods priced 10.00 through the fixture, then sets its first- and second-level
     * category ids on the returned object.
     */
    private Goods goods(Account seller, String name, String first, String second) {
        Goods g = fx.goods(seller, name, "10.00");
        g.firstCategoryId = first;
        g.secondCategoryId = second;
        return g;
    }

    /**
     * Joins the name text of each attached row, each followed by ';', so a single row named X
     * gives "X;". A row without a name_text view adds an empty entry. Only laid-out children
     * count, not every adapter item.
     */
    private static String names(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name_text);
            s.append(name == null ? "" : name.getText()).append(';');
        }
        return s.toString();
    }

    @Test
    public void categoryListsItsGoodsAndSearchFindsByName() {
        Account seller = fx.user("13800000081", "卖家小周", "111111", "0.00");
        goods(seller, "实木书桌", "2", "21");
        goods(seller, "铁锅", "2", "22");
        goods(seller, "旧书桌灯", "1", "12");
        fx.signIn(fx.user("13800000082", "买家小吴", "123456", "0.00"));

        ClassifyActivity classify = Screens.start(ClassifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassifyActivity.class).putExtra("classifyId", "2"));
        RecyclerView seconds = classify.findViewById(R.id.classifyList);
        // Two children means category 2 shows both of its seeded second-level entries.
        assertTrue(Screens.waitUntil(() -> seconds.getChildCount() == 2, 5000));
        assertEquals("家具", ((TextView) seconds.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        Screens.png(classify.getWindow().getDecorView(), "ClassifyActivity");
        // The first row is the category holding only the desk goods, so the exact string 实木书桌;
        // below proves the list is filtered to that category.
        seconds.getChildAt(0).performClick();

        GoodsSearchActivity search = Screens.next(GoodsSearchActivity.class, 5000);
        RecyclerView list = search.findViewById(R.id.goodsList);
        assertTrue(names(list), Screens.waitUntil(() -> "实木书桌;".equals(names(list)), 5000));
        Screens.png(search.getWindow().getDecorView(), "GoodsSearchActivity");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the refresh header settles
        ((EditText) search.findViewById(R.id.search)).setText("书桌");
        search.findViewById(R.id.tv_search).performClick();
        // Both names contain 书桌, so the search must also return the category 1 goods; contains is
        // used so row order does not matter.
        assertTrue(names(list), Screens.waitUntil(() -> names(list).contains("旧书桌灯") && names(list).contains("实木书桌"), 5000));
        assertEquals(View.VISIBLE, search.findViewById(R.id.clear).getVisibility());
    }

    @Test
    public void aSearchWithACommaIsOneHistoryEntry() {
        fx.signIn(fx.user("13800000083", "买家小郑", "123456", "0.00"));
        // History is cleared first, so the single-entry list compared below holds only this
        // search's key.
        com.syrivel.im.util.user.ConfigManager.currentInstance().clearSearchKeys();
        GoodsSearchActivity search = Screens.start(GoodsSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) search.findViewById(R.id.search)).setText("书桌,台灯");
        search.findViewById(R.id.tv_search).performClick();
        // The typed ASCII comma must come back as a full-width comma inside one entry, not split
        // into two keys.
        assertEquals(java.util.Collections.singletonList("书桌，台灯"),
                com.syrivel.im.util.user.ConfigManager.currentInstance().getSearchKeys());
    }
}
