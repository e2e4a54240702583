// Stand-in for gen B's backend: the market's state besides the goods the Store keeps (categories,
// delivery addresses, orders and their refunds), shared by MarketRoutes and OrderRoutes.
package stub.server.b;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Market {

    /** A goods category; second-level ones sit in subList. */
    public static class Category {
        public String id;
        public String name;
        public final List<Category> subList = new ArrayList<>();

        Category(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class Address {
        public int id;
        public long userId;
        public String name;
        public String mobile;
        public String provinceId;
        public String cityId;
        public String areaId;
        public String address;
        public boolean isDefault;
    }

    /** One message of a refund's history (the buyer's request, the seller's answer). */
    public static class RefundMessage {
        public long userId;
        public int userType;
        public String refundStatus;
        public String refundType;
        public String reason;
        public String refundExplain;
        public String refundPrice;
        public String createTime;
    }

    public static class Refund {
        public int id;
        /** "refund" (before shipping) or "service" (after-sale, once shipped). */
        public String applyType;
        /** "refundPrice" (money only) or "refundGoods" (goods back, then money). */
        public String refundType = "refundPrice";
        public BigDecimal refundPrice;
        public String reason = "";
        public String refundExplain = "";
        /** newCreate, success, refuse. */
        public String status = "newCreate";
        public final List<RefundMessage> messages = new ArrayList<>();
    }

    public static class Order {
        public int id;
        public String orderNo;
        public long buyerId;
        public long sellerId;
        public int goodsId;
        public String goodsName;
        public String firstImg;
        public String goodsPrice;
        public boolean isNew;
        public String deliveryType;
        public String logisticsPrice;
        public BigDecimal realPayPrice;
        /** wzf unpaid, dfh to ship, dsh shipped, jycg done, jygb closed by refund. */
        public String status = "wzf";
        public String createTime;
        public String payTime;
        public String deliveryTime;
        public String completeTime;
        public String refundSuccessTime;
        public BigDecimal refunded;
        public Address address;
        public String companyCode;
        public String companyName;
        public String logisticsNo;
        public Refund refund;
        public boolean buyerDeleted;
        public boolean sellerDeleted;
    }

    public final List<Category> categories = new ArrayList<>();
    public final Map<Integer, Address> addresses = new LinkedHashMap<>();
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    /** Logistics companies: code, name. */
    public final String[][] companies = {{"SF", "顺丰速运"}, {"ZTO", "中通快递"}, {"YTO", "圆通速递"}};
    /** Refund reasons offered to the buyer. */
    public final String[] reasons = {"不想要了", "商品与描述不符", "质量问题", "未按约定时间发货"};
    private int nextAddressId = 1;
    private int nextOrderId = 1;
    private int nextRefundId = 1;

    public Market() {
        Category digital = category("1", "数码");
        digital.subList.add(new Category("11", "手机"));
        digital.subList.add(new Category("12", "电脑"));
        Category home = category("2", "家居");
        home.subList.add(new Category("21", "家具"));
        home.subList.add(new Category("22", "厨具"));
        Category books = category("3", "图书");
        books.subList.add(new Category("31", "小说"));
    }

    private Category category(String id, String name) {
        Category c = new Category(id, name);
        categories.add(c);
        return c;
    }

    public Category category(String id) {
        for (Category c : categories) {
            if (c.id.equals(id)) {
                return c;
            }
            for (Category sub : c.subList) {
                if (sub.id.equals(id)) {
                    return sub;
                }
            }
        }
        return null;
    }

    public Address addAddress(Address a) {
        a.id = nextAddressId++;
        addresses.put(a.id, a);
        return a;
    }

    public List<Address> addressesOf(long userId) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses.values()) {
            if (a.userId == userId) {
                list.add(a);
            }
        }
        return list;
    }

    public Address address(long userId, String id) {
        Address a = null;
        try {
            a = addresses.get(Integer.parseInt(id));
        } catch (NumberFormatException | NullPointerException ignored) {
            // an id that is no number names no address
        }
        if (a == null || a.userId != userId) {
            throw ApiException.fail("收货地址不存在");
        }
        return a;
    }

    /** Keeps one default address per user: the one just set. */
    public void makeDefault(Address a) {
        if (!a.isDefault) {
            return;
        }
        for (Address other : addressesOf(a.userId)) {
            if (other != a) {
                other.isDefault = false;
            }
        }
    }

    public Order addOrder(Order o) {
        o.id = nextOrderId++;
        o.createTime = Store.now();
        orders.put(o.id, o);
        return o;
    }

    public Refund addRefund(Order o, String applyType) {
        Refund r = new Refund();
        r.id = nextRefundId++;
        r.applyType = applyType;
        o.refund = r;
        return r;
    }

    /** The order by number, for one of its two parties. */
    public Order orderByNo(long userId, String orderNo) {
        for (Order o : orders.values()) {
            if (o.orderNo.equals(orderNo) && (o.buyerId == userId || o.sellerId == userId)) {
                return o;
            }
        }
        throw ApiException.fail("订单不存在");
    }

    /** The order by id, for one of its two parties. */
    public Order orderById(long userId, String id) {
        Order o = null;
        try {
            o = orders.get(Integer.parseInt(id));
        } catch (NumberFormatException | NullPointerException ignored) {
            // an id that is no number names no order
        }
        if (o == null || (o.buyerId != userId && o.sellerId != userId)) {
            throw ApiException.fail("订单不存在");
        }
        return o;
    }
}
