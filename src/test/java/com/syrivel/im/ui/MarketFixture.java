package com.syrivel.im.ui;

import com.syrivel.im.entity.DeviceInfo;
import com.syrivel.im.message.MessageProcessor;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.user.ConfigManager;

import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import stub.server.b.Account;
import stub.server.b.Goods;
import stub.server.b.Market;
import stub.server.b.Shapes;
import stub.server.b.Store;

/**
 * Gen B market tests: the wallet fixture plus the regions the start leaves in the prefs, goods a
 * seller put on sale and a buyer's delivery address, set up on the stand-in without the UI.
 */
public class MarketFixture extends WalletFixture {

    public MarketFixture() throws Exception {
        ConfigManager.getPrefs().putString("areas", Shapes.areas(server.store().areas).toString());
    }

    /** Signs in as the wallet fixture does, with the app config the goods pages read h5Domain from. */
    @Override
    public void signIn(Account a) {
        super.signIn(a);
        ConfigManager.currentInstance().setAppConfig(Shapes.appConfig(server.store(), server.h5Domain()).toString());
    }

    /** Goods on sale by the seller, sent free of charge. */
    public Goods goods(Account seller, String name, String price) {
        Goods g = new Goods();
        g.sellerId = seller.id;
        g.goodsName = name;
        g.goodsPrice = price;
        g.originalPrice = "";
        g.firstImg = server.httpUrl() + "files/none.png";
        g.goodsImgList.add(g.firstImg);
        return server.store().addGoods(g);
    }

    /** The buyer's default address in Shenzhen, Nanshan. */
    public Market.Address address(Account buyer, String name) {
        Market.Address a = new Market.Address();
        a.userId = buyer.id;
        a.name = name;
        a.mobile = buyer.mobile;
        a.provinceId = "440000";
        a.cityId = "440300";
        a.areaId = "440305";
        a.address = "科技园1号";
        a.isDefault = true;
        return server.market().addAddress(a);
    }

    /** An order the buyer paid from the balance (the platform holds the money): it waits for shipping. */
    public Market.Order paidOrder(Account buyer, Goods g, Market.Address to) {
        Market.Order o = new Market.Order();
        o.orderNo = "GO" + (100000 + server.market().orders.size());
        o.buyerId = buyer.id;
        o.sellerId = g.sellerId;
        o.goodsId = g.id;
        o.goodsName = g.goodsName;
        o.firstImg = g.firstImg;
        o.goodsPrice = g.goodsPrice;
        o.deliveryType = g.deliveryType;
        o.logisticsPrice = g.logisticsPrice;
        o.realPayPrice = new BigDecimal(g.goodsPrice);
        o.address = to;
        o.status = "dfh";
        o.payTime = Store.now();
        buyer.balance = new BigDecimal(buyer.balance).subtract(o.realPayPrice).toPlainString();
        g.goodsStatus = "sold";
        return server.market().addOrder(o);
    }

    /** Opens the chat store and connects the signed-in user's IM client as MainActivity does. */
    public void connectIm() {
        ChatDatabase.init(RuntimeEnvironment.getApplication());
        DeviceInfo device = new DeviceInfo();
        device.token = ConfigManager.currentInstance().getToken();
        device.deviceId = "test";
        device.version = "1.0";
        // a client left by an earlier test would make init a no-op
        MessageProcessor.getInstance().close();
        MessageProcessor.getInstance().init(device, ConfigManager.getPrefs().getString("imAddress", ""), 1);
    }

    @Override
    public void stop() throws Exception {
        MessageProcessor.getInstance().close();
        super.stop();
    }

    /** The paid order shipped by courier: it waits for the buyer's receipt. */
    public Market.Order shipped(Market.Order o) {
        o.status = "dsh";
        o.companyCode = "SF";
        o.companyName = "顺丰速运";
        o.logisticsNo = "SF1000001";
        o.deliveryTime = Store.now();
        return o;
    }

    /** The buyer's after-sale request on a shipped order, money only, waiting for the seller. */
    public Market.Refund afterSale(Market.Order o, String price, String reason) {
        Market.Refund f = server.market().addRefund(o, "service");
        f.refundPrice = new BigDecimal(price);
        f.reason = reason;
        Market.RefundMessage m = new Market.RefundMessage();
        m.userId = o.buyerId;
        m.userType = 1;
        m.refundStatus = "newCreate";
        m.refundType = f.refundType;
        m.reason = reason;
        m.refundExplain = "";
        m.refundPrice = price;
        m.createTime = Store.now();
        f.messages.add(m);
        return f;
    }
}
