// Stand-in for gen B's backend: market orders between a buyer and a seller. Buying creates an
// unpaid order and a WalletLedger trade (paid with /app/trade/pay/dealPay; the other channels
// leave it unpaid); the platform holds the money until the buyer confirms receipt (the seller is
// credited) or a refund is agreed (the buyer is credited). Also the dictionaries the order screens
// read (logistics companies, refund reasons) and /im/friend/isFriend they ask before a chat.
package stub.server.b;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves the market order flow over signed-in routes, keeping orders and refunds in Market, goods
 * stock in Store and money in WalletLedger. createOrder rejects goods that are not "up" or that
 * the buyer is selling, and copies the buyer's address unless delivery is "self". It adds the
 * logistics price for "noFree" delivery and registers a trade whose callback, paid, moves the
 * order to "dfh", or at once refunds it as "ddgb" if the goods sold out meanwhile. ship moves
 * "dfh" to "dsh", and confirmReceipt completes the order to "jycg", crediting the seller what was
 * paid minus any refund. A pending "newCreate" refund blocks shipping and a second request; refund
 * credits the buyer, and a whole refund closes the order as "jygb" and returns one unit to the
 * goods.
 */
public class OrderRoutes {
    private final Store store;
    private final Market market;
    private final WalletLedger ledger;
    private final MarketRoutes goods;

    public OrderRoutes(GenBServer server, Market market, WalletLedger ledger, MarketRoutes goods) {
        this.store = server.store();
        this.market = market;
        this.ledger = ledger;
        this.goods = goods;
    }

    public void register(ApiDispatcher api) {
        api.signedIn("POST", "/app/goods/createOrder", this::createOrder);
        api.signedIn("GET", "/app/trade/order/page", this::page);
        api.signedIn("GET", "/app/trade/order/detail/{orderNo}",
                r -> detail(r.user, market.orderByNo(r.user.id, r.param("orderNo"))));
        api.signedIn("POST", "/app/trade/order/delivery", r -> ship(r, false));
        api.signedIn("POST", "/app/trade/order/deliveryLogistics", r -> ship(r, true));
        api.signedIn("POST", "/app/trade/order/confirmReceipt", this::confirmReceipt);
        api.signedIn("POST", "/app/trade/order/delete/{orderId}", this::delete);
        api.signedIn("POST", "/app/trade/orderRefund/applyRefund", this::applyRefund);
        api.signedIn("POST", "/app/trade/orderRefund/applyService", this::applyService);
        api.signedIn("POST", "/app/trade/orderRefund/sellerCheckRefund", this::sellerRefund);
        api.signedIn("POST", "/app/trade/orderRefund/auditRefund", this::audit);
        api.signedIn("GET", "/app/trade/orderRefund/detail/{orderNo}", this::refundDetail);
        api.signedIn("GET", "/app/common/dict/{key}", this::dict);
        api.signedIn("POST", "/im/friend/isFriend",
                r -> store.areFriends(r.user.id, Long.parseLong(r.required("friendUserId", "用户不存在"))));
    }

    /** Answers the trade number the buyer pays with dealPay. */
    private Object createOrder(ApiRequest r) {
        Goods g = store.goods(r.intParam("goodsId", -1));
        if (g == null || !"up".equals(g.goodsStatus)) {
            throw ApiException.fail("商品已下架");
        }
        if (g.sellerId == r.user.id) {
            throw ApiException.fail("不能购买自己发布的商品");
        }
        Market.Order o = new Market.Order();
        String addressId = r.param("userAddressId");
        if (!"self".equals(g.deliveryType)) {
            if (MarketRoutes.empty(addressId)) {
                throw ApiException.fail("请选择收货地址");
            }
            Market.Address a = market.address(r.user.id, addressId);
            o.address = copy(a);
        }
        o.orderNo = ledger.newOrderNo("GO");
        o.buyerId = r.user.id;
        o.sellerId = g.sellerId;
        o.goodsId = g.id;
        o.goodsName = g.goodsName;
        o.firstImg = g.firstImg;
        o.goodsPrice = g.goodsPrice;
        o.isNew = g.isNew;
        o.deliveryType = g.deliveryType;
        o.logisticsPrice = g.logisticsPrice;
        BigDecimal price = new BigDecimal(g.goodsPrice);
        if ("noFree".equals(g.deliveryType)) {
            price = price.add(new BigDecimal(g.logisticsPrice));
        }
        o.realPayPrice = price;
        market.addOrder(o);
        ledger.addTrade(r.user.id, price, "goodsOrder", "购买商品-" + g.goodsName, o.orderNo, () -> paid(o));
        return o.orderNo;
    }

    /** Paid: waits for shipping; the goods leave the shelf when the last one is sold. */
    private void paid(Market.Order o) {
        Goods g = store.goods(o.goodsId);
        if (g != null && (!"up".equals(g.goodsStatus) || g.goodsNum <= 0)) {
            // sold out between ordering and paying: the money goes back at once
            o.status = "ddgb";
            ledger.book(store.user(o.buyerId), "influx", o.realPayPrice, "goodsRefund", "商品已售出退款",
                    o.orderNo, null);
            return;
        }
        o.status = "dfh";
        o.payTime = Store.now();
        if (g != null) {
            g.goodsNum--;
            g.hotNum++;
            if (g.goodsNum <= 0) {
                g.goodsStatus = "sold";
            }
        }
    }

    /** MyBuyEntity / MySaleEntity: the caller's paid orders as buyer or seller, newest first. */
    private Object page(ApiRequest r) {
        boolean seller = "true".equals(r.param("isSellerData"));
        List<JsonObject> all = new ArrayList<>();
        for (Market.Order o : market.orders.values()) {
            boolean mine = seller ? o.sellerId == r.user.id && !o.sellerDeleted
                    : o.buyerId == r.user.id && !o.buyerDeleted;
            if (mine && !"wzf".equals(o.status)) {
                all.add(0, order(o));
            }
        }
        return Shapes.page(all, r.intParam("current", 1), r.intParam("size", 10));
    }

    /** OrderDetailsEntity. */
    private Object detail(Account caller, Market.Order o) {
        JsonObject d = new JsonObject();
        d.add("orderVo", order(o));
        d.addProperty("isSeller", o.sellerId == caller.id);
        if (o.address != null) {
            JsonObject a = goods.address(o.address);
            a.addProperty("id", o.address.id);
            a.addProperty("orderId", o.id);
            a.addProperty("addressType", "receive");
            d.add("orderAddress", a);
        }
        d.addProperty("companyName", o.companyName);
        d.addProperty("logisticsNo", o.logisticsNo);
        JsonArray trace = new JsonArray();
        if (o.completeTime != null && o.logisticsNo != null) { // newest first, as a courier's trace
            JsonObject t = new JsonObject();
            t.addProperty("context", "已签收");
            t.addProperty("ftime", o.completeTime);
            t.addProperty("status", "签收");
            trace.add(t);
        }
        if (o.deliveryTime != null && o.logisticsNo != null) {
            JsonObject t = new JsonObject();
            t.addProperty("context", o.companyName + " 已揽收，运单号 " + o.logisticsNo);
            t.addProperty("ftime", o.deliveryTime);
            t.addProperty("status", "揽收");
            trace.add(t);
        }
        d.add("logisticsInfoList", trace);
        d.addProperty("autoConfirmTime", "10天");
        return d;
    }

    /** The seller ships: by courier with a company and number, or hands over a self-pickup order. */
    private Object ship(ApiRequest r, boolean courier) {
        Market.Order o = market.orderById(r.user.id, r.param("orderId"));
        if (o.sellerId != r.user.id) {
            throw ApiException.fail("只有卖家可以发货");
        }
        if (!"dfh".equals(o.status)) {
            throw ApiException.fail("订单不是待发货状态");
        }
        if (o.refund != null && "newCreate".equals(o.refund.status)) {
            throw ApiException.fail("买家已申请退款，请先处理退款");
        }
        if (courier) {
            String code = r.required("companyCode", "请选择物流公司");
            o.companyName = null;
            for (String[] c : market.companies) {
                if (c[0].equals(code)) {
                    o.companyName = c[1];
                }
            }
            if (o.companyName == null) {
                throw ApiException.fail("物流公司不存在");
            }
            o.companyCode = code;
            o.logisticsNo = r.required("logisticsNo", "请输入物流单号");
        }
        o.status = "dsh";
        o.deliveryTime = Store.now();
        return "发货成功";
    }

    /** The buyer confirms: the seller is paid what was not refunded. */
    private Object confirmReceipt(ApiRequest r) {
        Market.Order o = market.orderById(r.user.id, r.param("orderId"));
        if (o.buyerId != r.user.id) {
            throw ApiException.fail("只有买家可以确认收货");
        }
        if (!"dsh".equals(o.status)) {
            throw ApiException.fail("订单不是待收货状态");
        }
        if (o.refund != null && "newCreate".equals(o.refund.status)) {
            o.refund.status = "lose";
        }
        complete(o);
        return "确认收货成功";
    }

    private void complete(Market.Order o) {
        BigDecimal due = o.realPayPrice.subtract(o.refunded == null ? BigDecimal.ZERO : o.refunded);
        if (due.signum() > 0) {
            ledger.book(store.user(o.sellerId), "influx", due, "goodsIncome", "出售商品-" + o.goodsName,
                    o.orderNo, null);
        }
        o.status = "jycg";
        o.completeTime = Store.now();
    }

    /** Hides a finished order from the caller's list. */
    private Object delete(ApiRequest r) {
        Market.Order o = market.orderById(r.user.id, r.param("orderId"));
        if (!"jycg".equals(o.status) && !"jygb".equals(o.status) && !"ddgb".equals(o.status)) {
            throw ApiException.fail("交易未完成的订单不能删除");
        }
        if (o.buyerId == r.user.id) {
            o.buyerDeleted = true;
        } else {
            o.sellerDeleted = true;
        }
        return "删除成功";
    }

    /** Before shipping: the buyer asks for the whole amount back. */
    private Object applyRefund(ApiRequest r) {
        Market.Order o = buyerOrder(r);
        if (!"dfh".equals(o.status)) {
            throw ApiException.fail("订单已发货，请申请售后");
        }
        Market.Refund f = market.addRefund(o, "refund");
        f.refundPrice = o.realPayPrice;
        f.reason = "未发货申请退款";
        message(f, o.buyerId, 1, "newCreate");
        return null;
    }

    /** After shipping: the buyer asks for money (or goods and money) back, up to what was paid. */
    private Object applyService(ApiRequest r) {
        Market.Order o = buyerOrder(r);
        if (!"dsh".equals(o.status)) {
            throw ApiException.fail("订单当前状态不能申请售后");
        }
        BigDecimal price = WalletLedger.money(r.param("refundPrice"), "请输入正确的退款金额");
        if (price.compareTo(o.realPayPrice) > 0) {
            throw ApiException.fail("退款金额不能大于实付金额");
        }
        String type = r.required("refundType", "请选择退款类型");
        Market.Refund f = market.addRefund(o, "service");
        f.refundType = type;
        f.refundPrice = price;
        f.reason = r.required("reason", "请选择退款原因");
        f.refundExplain = r.param("refundExplain") == null ? "" : r.param("refundExplain");
        message(f, o.buyerId, 1, "newCreate");
        return null;
    }

    private Market.Order buyerOrder(ApiRequest r) {
        Market.Order o = market.orderByNo(r.user.id, r.param("orderNo"));
        if (o.buyerId != r.user.id) {
            throw ApiException.fail("只有买家可以申请退款");
        }
        if (o.refund != null && "newCreate".equals(o.refund.status)) {
            throw ApiException.fail("退款申请处理中");
        }
        return o;
    }

    /** The seller refunds an order not yet shipped, whether or not the buyer asked. */
    private Object sellerRefund(ApiRequest r) {
        Market.Order o = sellerOrder(r);
        if (!"dfh".equals(o.status)) {
            throw ApiException.fail("订单当前状态不能退款");
        }
        Market.Refund f = o.refund != null && "newCreate".equals(o.refund.status) ? o.refund : market.addRefund(o, "refund");
        f.refundPrice = o.realPayPrice;
        refund(o, f);
        return null;
    }

    /** The seller agrees (the buyer is refunded) or refuses (with a message) a pending refund. */
    private Object audit(ApiRequest r) {
        Market.Order o = sellerOrder(r);
        Market.Refund f = o.refund;
        if (f == null || !"newCreate".equals(f.status)) {
            throw ApiException.fail("没有待处理的退款申请");
        }
        if ("true".equals(r.param("isAudit"))) {
            refund(o, f);
        } else {
            String msg = r.required("msg", "请输入拒绝理由");
            f.status = "refuse";
            message(f, o.sellerId, 2, "refuse").refundExplain = msg;
        }
        return "处理成功";
    }

    private Market.Order sellerOrder(ApiRequest r) {
        Market.Order o = market.orderByNo(r.user.id, r.param("orderNo"));
        if (o.sellerId != r.user.id) {
            throw ApiException.fail("只有卖家可以处理退款");
        }
        return o;
    }

    /** Pays the refund back to the buyer; a whole refund closes the order, a part completes it. */
    private void refund(Market.Order o, Market.Refund f) {
        ledger.book(store.user(o.buyerId), "influx", f.refundPrice, "goodsRefund", "商品退款-" + o.goodsName,
                o.orderNo, null);
        f.status = "success";
        message(f, o.sellerId, 2, "success");
        o.refunded = f.refundPrice;
        o.refundSuccessTime = Store.now();
        if (f.refundPrice.compareTo(o.realPayPrice) >= 0) {
            o.status = "jygb";
            Goods g = store.goods(o.goodsId);
            if (g != null && "sold".equals(g.goodsStatus)) {
                g.goodsStatus = "down";
            }
            if (g != null) {
                g.goodsNum++;
            }
        } else {
            complete(o);
        }
    }

    private static Market.RefundMessage message(Market.Refund f, long userId, int userType, String status) {
        Market.RefundMessage m = new Market.RefundMessage();
        m.userId = userId;
        m.userType = userType;
        m.refundStatus = status;
        m.refundType = f.refundType;
        m.reason = f.reason;
        m.refundExplain = f.refundExplain;
        m.refundPrice = f.refundPrice.toPlainString();
        m.createTime = Store.now();
        f.messages.add(m);
        return m;
    }

    /** SaleDetailsEntity. */
    private Object refundDetail(ApiRequest r) {
        Market.Order o = market.orderByNo(r.user.id, r.param("orderNo"));
        Market.Refund f = o.refund;
        if (f == null) {
            throw ApiException.fail("没有退款记录");
        }
        JsonObject d = new JsonObject();
        d.add("orderVo", order(o));
        d.addProperty("id", f.id);
        d.addProperty("applyType", f.applyType);
        d.addProperty("refundPrice", f.refundPrice.toPlainString());
        d.addProperty("reason", f.reason);
        d.addProperty("refundType", f.refundType);
        d.addProperty("status", f.status);
        d.addProperty("autoHandleTime", deadline(f.messages.get(f.messages.size() - 1).createTime));
        d.addProperty("autoHandleType", "agree");
        d.addProperty("refundExplain", f.refundExplain);
        d.addProperty("isBuyerId", o.buyerId == r.user.id);
        JsonArray list = new JsonArray();
        for (Market.RefundMessage m : f.messages) { // oldest first, as a chat: the screen scrolls to the last
            Account who = store.user(m.userId);
            JsonObject j = Envelope.GSON.toJsonTree(m).getAsJsonObject();
            j.addProperty("refundId", f.id);
            j.addProperty("isSysProcess", false);
            j.addProperty("nickName", who.nickName);
            j.addProperty("headImg", who.headImg);
            list.add(j);
        }
        d.add("refundMessageList", list);
        return d;
    }

    /** The time a refund step is settled by itself: 7 days after the last message. */
    private static String deadline(String since) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        try {
            return format.format(new java.util.Date(format.parse(since).getTime() + 7L * 24 * 3600 * 1000));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** LogisticsEntity / RefundReasonEntity: one group whose children are the entries. */
    private Object dict(ApiRequest r) {
        String key = r.param("key");
        JsonArray children = new JsonArray();
        if ("logisticsCompany".equals(key)) {
            for (String[] c : market.companies) {
                JsonObject o = new JsonObject();
                o.addProperty("key", c[0]);
                o.addProperty("name", c[1]);
                o.addProperty("value", c[1]);
                children.add(o);
            }
        } else if ("refundReason".equals(key)) {
            int i = 1;
            for (String reason : market.reasons) {
                JsonObject o = new JsonObject();
                o.addProperty("key", "reason" + i++);
                o.addProperty("name", reason);
                o.addProperty("value", reason);
                children.add(o);
            }
        } else {
            throw ApiException.fail("字典不存在");
        }
        JsonObject group = new JsonObject();
        group.addProperty("key", key);
        group.addProperty("name", key);
        group.add("children", children);
        JsonArray list = new JsonArray();
        list.add(group);
        return list;
    }

    /** OrderEntity / the records of the order lists and the orderVo of the details. */
    private JsonObject order(Market.Order o) {
        Account buyer = store.user(o.buyerId);
        Account seller = store.user(o.sellerId);
        JsonObject j = new JsonObject();
        j.addProperty("id", String.valueOf(o.id));
        j.addProperty("orderNo", o.orderNo);
        j.addProperty("buyerId", buyer.id);
        j.addProperty("buyerAccount", buyer.account);
        j.addProperty("buyerHeadImg", buyer.headImg);
        j.addProperty("buyerNickName", buyer.nickName);
        j.addProperty("sellerId", seller.id);
        j.addProperty("sellerAccount", seller.account);
        j.addProperty("sellerHeadImg", seller.headImg);
        j.addProperty("sellerNickName", seller.nickName);
        j.addProperty("orderStatus", o.status);
        j.addProperty("isPay", o.payTime != null);
        j.addProperty("payType", o.payTime != null ? "balance" : null);
        j.addProperty("payTime", o.payTime);
        j.addProperty("realPayPrice", o.realPayPrice.toPlainString());
        j.addProperty("logisticsPrice", o.logisticsPrice);
        j.addProperty("deliveryType", o.deliveryType);
        j.addProperty("createTime", o.createTime);
        j.addProperty("deliveryTime", o.deliveryTime);
        j.addProperty("completeTime", o.completeTime);
        j.addProperty("refundSuccessTime", o.refundSuccessTime);
        j.addProperty("refundPrice", o.refunded == null ? null : o.refunded.toPlainString());
        if (o.refund != null) {
            j.addProperty("refundApplyType", o.refund.applyType);
            j.addProperty("refundStatus", o.refund.status);
            j.addProperty("refundMsg", o.refund.reason);
        }
        JsonObject g = new JsonObject();
        g.addProperty("id", o.id);
        g.addProperty("orderId", String.valueOf(o.id));
        g.addProperty("goodsId", o.goodsId);
        g.addProperty("goodsName", o.goodsName);
        g.addProperty("firstImg", o.firstImg);
        g.addProperty("goodsPrice", o.goodsPrice);
        g.addProperty("isNew", o.isNew);
        j.add("orderGoods", g);
        return j;
    }

    private static Market.Address copy(Market.Address a) {
        Market.Address c = new Market.Address();
        c.id = a.id;
        c.userId = a.userId;
        c.name = a.name;
        c.mobile = a.mobile;
        c.provinceId = a.provinceId;
        c.cityId = a.cityId;
        c.areaId = a.areaId;
        c.address = a.address;
        return c;
    }
}
