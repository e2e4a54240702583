/*
 * Follows one purchase end to end through real screens: goods detail, order confirmation, the
 * address list, the pay-password screen and the purchases screen, each reached with Screens.next
 * after a tap. The Market supplies one goods at 35.00 and two buyer addresses, the first marked
 * default, and the test switches to the second before paying. After six digits are typed it checks
 * the purchases list fragment, then reads the order, wallet and stock straight from the Market.
 * The type and text helpers are package-visible so GouMaiShangPingZhiFuMiMaActivityTest reuses
 * type.
 */
package com.syrivel.im.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.home.Market;
import com.syrivel.im.personalcenter.activity.ShouHuoDiZhiActivity;
import com.syrivel.im.personalcenter.activity.WoMaiDaoDeActivity;
import com.syrivel.im.personalcenter.fragment.WoMaiDaoDeQuanBuFragment;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.a.MarketApi;

/** Buying: goods detail, confirm order with a picked address, pay from the wallet, see the purchase. */
@RunWith(RobolectricTestRunner.class)
public class ZhunBeiXiaDanActivityTest {
    private Market m;

    @Before
    public void setUp() throws Exception {
        m = new Market();
    }

    @After
    public void tearDown() throws Exception {
        m.stop();
    }

    /**
     * Clicks, for each digit in turn, the view in the window that shows that character, so the pay
     * screen's keypad must show its digits as text.
     */
    static void type(android.app.Activity pay, String digits) {
        for (char d : digits.toCharArray()) {
            Screens.clickText(pay.getWindow().getDecorView(), String.valueOf(d));
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void buyerPaysFromWalletAndSeesThePurchase() {
        MarketApi.Goods g = m.goods("旧台灯", "35.00");
        // The true flag makes this the default address, which the order screen shows first; the
        // second address is not default.
        m.market.addAddress(m.buyer.uid, "张三", "13800000202", "解放碑1号", true);
        m.market.addAddress(m.buyer.uid, "李四", "13900000000", "观音桥2号", false);
        m.signIn(m.buyer);

        ShangPingXiangQingActivity detail = Screens.start(ShangPingXiangQingActivity.class, new Intent().putExtra("id", g.id));
        assertTrue(Screens.waitUntil(() -> "￥35.00".equals(text(detail.getWindow().getDecorView(), R.id.tv_price)), 8000));
        assertEquals("旧台灯", text(detail.getWindow().getDecorView(), R.id.tv_shangpinmiaoshu));
        assertEquals("卖家小王", text(detail.getWindow().getDecorView(), R.id.tv_dianjia_name));
        Screens.clickText(detail.getWindow().getDecorView(), "马上购");

        ZhunBeiXiaDanActivity order = Screens.next(ZhunBeiXiaDanActivity.class, 3000);
        View root = order.getWindow().getDecorView();
        assertTrue(Screens.waitUntil(() -> text(root, R.id.tv_xuanzshouhuodizhi).endsWith("解放碑1号"), 8000));
        // Another address from the list.
        root.findViewById(R.id.ll_shouhuodizhi).performClick();
        ShouHuoDiZhiActivity addresses = Screens.next(ShouHuoDiZhiActivity.class, 3000);
        RecyclerView list = addresses.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 2, 8000));
        // Picking the second row finishes the address screen at once and hands that address back
        // to the order screen.
        list.getChildAt(1).findViewById(R.id.ll).performClick();
        assertTrue(addresses.isFinishing());
        assertTrue(Screens.waitUntil(() -> text(root, R.id.tv_xuanzshouhuodizhi).endsWith("观音桥2号"), 3000));

        RecyclerView ways = order.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitUntil(() -> ways.getChildCount() == 2, 3000));
        // Picks the first of the two payment ways; the looper run after it lets the next tap
        // through.
        ways.getChildAt(0).performClick();
        Screens.waitUntil(() -> true, 0);
        Screens.clickText(root, "立即付款");
        GouMaiShangPingZhiFuMiMaActivity pay = Screens.next(GouMaiShangPingZhiFuMiMaActivity.class, 3000);
        // The correct pay password; the pay screen then opens the purchases screen and the order
        // screen finishes.
        type(pay, "135790");

        WoMaiDaoDeActivity bought = Screens.next(WoMaiDaoDeActivity.class, 8000);
        assertTrue(order.isFinishing());
        // A one-element array lets the polling lambda hand the found list out, since a lambda can
        // only capture effectively final locals.
        RecyclerView[] rows = new RecyclerView[1];
        // The fragment's view may exist only after a later pass, so the lookup is repeated inside
        // the poll.
        assertTrue(Screens.waitUntil(() -> {
            for (Fragment f : bought.getSupportFragmentManager().getFragments()) {
                if (f instanceof WoMaiDaoDeQuanBuFragment && f.getView() != null) {
                    rows[0] = f.getView().findViewById(R.id.recyclerview);
                }
            }
            return rows[0] != null && rows[0].getChildCount() == 1;
        }, 8000));
        assertEquals("旧台灯", text(rows[0].getChildAt(0), R.id.tv_context));
        assertEquals(View.VISIBLE, rows[0].getChildAt(0).findViewById(R.id.tv_chuidan).getVisibility());

        MarketApi.Order o = m.market.orders().get(0);
        assertEquals(MarketApi.TO_SHIP, o.status);
        assertEquals("李四", o.username);
        // The 100.00 start minus the 35.00 price leaves 65.00, stock drops from 1 to 0, and the
        // order carries the second address's contact name.
        assertEquals(new BigDecimal("65.00"), m.server.ledger().wallet(m.buyer.uid).balance);
        assertEquals(0, g.stock);
    }
}
