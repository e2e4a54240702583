/*
 * Drives the pay-password screen directly with a hand-built order bean, then checks the market and
 * ledger afterwards. setUp creates a Market with one goods priced 35.00 and signs the buyer in.
 * open builds the extras the screen reads (goods id and price, a 100.00 balance, an address, the
 * pay method and an optional card) and starts it through Screens.start. Each test types six digits
 * with ZhunBeiXiaDanActivityTest.type, waits up to 8000 ms for a toast, and reads orders, wallet
 * balance and stock from the same Market.
 */
package com.syrivel.im.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.syrivel.im.Screens;
import com.syrivel.im.home.Market;
import com.syrivel.im.home.bean.ZhunBeiXiaDanBean;
import com.syrivel.im.personalcenter.bean.ShouHuoDiZhiBean;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.Ledger;
import stub.server.a.MarketApi;

/** Paying rules: a wrong pay password buys nothing; a bank card payment leaves the order unpaid. */
@RunWith(RobolectricTestRunner.class)
public class GouMaiShangPingZhiFuMiMaActivityTest {
    private Market m;
    private MarketApi.Goods g;

    @Before
    public void setUp() throws Exception {
        m = new Market();
        // g is kept so open can put its id into the order bean and a test can later read its
        // stock.
        g = m.goods("旧台灯", "35.00");
        m.signIn(m.buyer);
    }

    @After
    public void tearDown() throws Exception {
        m.stop();
    }

    /** As ZhunBeiXiaDanActivity starts it. */
    /** The buyer's bank card on the ledger, as the order screen hands it on. */
    private ZhunBeiXiaDanBean.CardBean bankCard() {
        // The card is first registered for the buyer on the server ledger, so the bean carries the
        // ledger's own id, bank name and number rather than invented ones.
        Ledger.Card k = m.server.ledger().addCard(m.buyer.uid, "6222020200001234", "工商银行", "13800000202");
        ZhunBeiXiaDanBean.CardBean card = new ZhunBeiXiaDanBean.CardBean();
        card.setId(k.id);
        card.setBank_name(k.bankName);
        card.setBank_no(k.cardNo);
        return card;
    }

    /**
     * The tests pass method 1 with no card and method 2 with a bank card; the extra names match
     * what the screen is started with by the order screen.
     */
    private GouMaiShangPingZhiFuMiMaActivity open(int method, ZhunBeiXiaDanBean.CardBean card) {
        ZhunBeiXiaDanBean bean = new ZhunBeiXiaDanBean();
        ZhunBeiXiaDanBean.GoodsBean goods = new ZhunBeiXiaDanBean.GoodsBean();
        goods.setId(String.valueOf(g.id));
        goods.setGoods_price("35.00");
        bean.setGoods(goods);
        bean.setBalance("100.00");
        ShouHuoDiZhiBean address = new ShouHuoDiZhiBean();
        address.setName("张三");
        address.setMobile("13800000202");
        return Screens.start(GouMaiShangPingZhiFuMiMaActivity.class, new Intent()
                .putExtra("shouHuoDiZhiBean", address).putExtra("bean", bean).putExtra("method", method)
                .putExtra("cardBean", card).putExtra("address", "重庆市渝中区解放碑1号"));
    }

    @Test
    public void wrongPasswordBuysNothing() {
        GouMaiShangPingZhiFuMiMaActivity pay = open(1, null);
        ZhunBeiXiaDanActivityTest.type(pay, "111111");
        // The screen stays open and no order exists, so a wrong password stops the purchase before
        // any order is placed or money moves.
        assertTrue(Screens.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertFalse(pay.isFinishing());
        assertTrue(m.market.orders().isEmpty());
        assertEquals(new BigDecimal("100.00"), m.server.ledger().wallet(m.buyer.uid).balance);
    }

    @Test
    public void bankCardLeavesTheOrderUnpaid() {
        GouMaiShangPingZhiFuMiMaActivity pay = open(2, bankCard());
        ZhunBeiXiaDanActivityTest.type(pay, "135790");
        assertTrue(Screens.waitUntil(() -> "银行卡支付未完成，订单未支付".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // The bank card route still creates an order but leaves it UNPAID, while the wallet keeps
        // 100.00 and stock stays at 1.
        assertEquals(MarketApi.UNPAID, m.market.orders().get(0).status);
        assertEquals(new BigDecimal("100.00"), m.server.ledger().wallet(m.buyer.uid).balance);
        assertEquals(1, g.stock);
    }

    @Test
    public void bankCardIsTriedEvenWhenTheBalanceIsShort() {
        // Cuts the buyer's wallet to 10.00, below the 35.00 price, before the screen opens.
        m.server.ledger().wallet(m.buyer.uid).balance = new BigDecimal("10.00");
        m.signIn(m.buyer);
        GouMaiShangPingZhiFuMiMaActivity pay = open(2, bankCard());
        ZhunBeiXiaDanActivityTest.type(pay, "135790");
        assertTrue(Screens.waitUntil(() -> "银行卡支付未完成，订单未支付".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // One order exists even though the wallet cannot cover 35.00, so a short balance does not
        // block the bank card route.
        assertEquals(1, m.market.orders().size());
    }
}
