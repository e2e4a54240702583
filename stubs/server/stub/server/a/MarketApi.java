// Stand-in for gen A's backend: the market (goods categories, listings, shops, orders between a
// seller and a buyer, shipping addresses, uploaded pictures).
package stub.server.a;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.a.Envelope.Call;
import stub.server.a.Envelope.Reply;
import stub.server.a.Store.Account;

/**
 * The market's own tables live here. It takes over api/goods/index and api/goods from
 * {@link StartApi} (registered after it), so the home tab and the category lists show the goods
 * published here. Order states (order_status): 1 unpaid, 2 paid / to ship, 3 shipped / to
 * receive, 4 done, 5 closed, 6 refund asked, 7 refund refused, 8 refunded. A paid order holds the
 * buyer's money: receipt pays it to the seller, an agreed refund gives it back.
 */
public final class MarketApi {

    public static final int UNPAID = 1;
    public static final int TO_SHIP = 2;
    public static final int TO_RECEIVE = 3;
    public static final int DONE = 4;
    public static final int CLOSED = 5;
    public static final int REFUNDING = 6;
    public static final int REFUSED = 7;
    public static final int REFUNDED = 8;

    public static final class Category {
        public final int id;
        public final int pid;
        public final String name;
        public final String img;

        Category(int id, int pid, String name, String img) {
            this.id = id;
            this.pid = pid;
            this.name = name;
            this.img = img;
        }
    }

    public static final class Goods {
        public final int id;
        public final int uid;
        public final long createdAt;
        public int typeId;
        public String name = "";
        public String content = "";
        public List<String> firstImg = new ArrayList<>();
        public List<String> detailImg = new ArrayList<>();
        public int isNew;
        public String originalPrice = "0";
        public BigDecimal goodsPrice = BigDecimal.ZERO;
        public int deliveryType = 2;
        public int isQuery;
        public String logisticsPrice = "0";
        public int stock;
        public String shipAddress = "";
        public int isSpike;
        /** 1 on sale, 0 off the shelf. */
        public int status = 1;
        public int sold;
        public boolean deleted;

        Goods(int id, int uid, long createdAt) {
            this.id = id;
            this.uid = uid;
            this.createdAt = createdAt;
        }
    }

    public static final class Address {
        public final int id;
        public final int uid;
        public String provinceId = "";
        public String provinceName = "";
        public String cityId = "";
        public String cityName = "";
        public String areaId = "";
        public String areaName = "";
        public String address = "";
        public String name = "";
        public String mobile = "";
        public int isDefault;

        Address(int id, int uid) {
            this.id = id;
            this.uid = uid;
        }
    }

    public static final class Order {
        public final int id;
        public final String orderNo;
        public final int buyer;
        public final int seller;
        public final int gid;
        public final int num;
        public final BigDecimal payPrice;
        public final long createdAt;
        public int status = UNPAID;
        public String address = "";
        public String username = "";
        public String usermobile = "";
        public long payTime;
        public long deliveryTime;
        public int deliveryType;
        public String companyName = "";
        public String logisticsNo = "";
        public int reminders;
        public boolean deletedByBuyer;
        public boolean deletedBySeller;

        Order(int id, String orderNo, int buyer, int seller, int gid, int num, BigDecimal payPrice, long createdAt) {
            this.id = id;
            this.orderNo = orderNo;
            this.buyer = buyer;
            this.seller = seller;
            this.gid = gid;
            this.num = num;
            this.payPrice = payPrice;
            this.createdAt = createdAt;
        }
    }

    private final Store store;
    private final StartApi start;
    private final CenterApi center;
    private final Ledger ledger;
    private final Map<Integer, Category> categories = new LinkedHashMap<>();
    private final Map<Integer, Goods> goods = new LinkedHashMap<>();
    private final Map<Integer, Address> addresses = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private int nextCategory = 1;
    private int nextGoods = 1;
    private int nextAddress = 1;
    private int nextOrder = 1;

    /** center: for the "collected" mark of a goods item (may be null); ledger: for paying. */
    public MarketApi(Store store, CenterApi center, Ledger ledger) {
        this.store = store;
        this.start = new StartApi(store);
        this.center = center;
        this.ledger = ledger;
        int digital = addCategory(0, "数码", "");
        addCategory(digital, "手机", "");
        addCategory(digital, "电脑", "");
        addCategory(digital, "相机", "");
        int home = addCategory(0, "家居", "");
        addCategory(home, "家具", "");
        addCategory(home, "厨具", "");
        int clothes = addCategory(0, "服饰", "");
        addCategory(clothes, "男装", "");
        addCategory(clothes, "女装", "");
        int books = addCategory(0, "图书", "");
        addCategory(books, "教材", "");
        addCategory(books, "小说", "");
    }

    public void register(GenAServer server) {
        server.route("/api/goods/index", this::home);
        server.route("/api/goods", this::goodsList);
        server.route("/api/goods/category", guarded(this::categoryList));
        server.route("/api/goods/uploadimg", guarded(this::upload));
        server.route("/api/goods/addgoods", guarded(this::addGoods));
        server.route("/api/goods/updategoods", guarded(this::updateGoods));
        server.route("/api/goods/info", this::goodsInfo);
        server.route("/api/goods/goodstatus", guarded(this::goodsStatus));
        server.route("/api/goods/goodsdel", guarded(this::goodsDelete));
        server.route("/api/merchant", this::shop);
        server.route("/api/order/myrelease", guarded(this::myGoods));
        server.route("/api/user/useraddress", guarded(this::addressList));
        server.route("/api/user/addaddress", guarded(c -> saveAddress(c, false)));
        server.route("/api/user/updateaddress", guarded(c -> saveAddress(c, true)));
        server.route("/api/order/verifyorder", guarded(this::confirmPage));
        server.route("/api/order/payOrder", guarded(this::payOrder));
        server.route("/api/order/buyorder", guarded(this::boughtList));
        server.route("/api/order/sellorder", guarded(this::soldList));
        server.route("/api/order/orderinfo", guarded(this::orderInfo));
        server.route("/api/order/orderdelivery", guarded(this::ship));
        server.route("/api/order/reminders", guarded(this::remind));
        server.route("/api/order/confirmorder", guarded(this::receive));
        server.route("/api/order/refundorder", guarded(this::askRefund));
        server.route("/api/order/assentrefund", guarded(this::agreeRefund));
        server.route("/api/order/refusalrefund", guarded(this::refuseRefund));
        server.route("/api/order/delorder", guarded(this::deleteOrder));
    }

    private GenAServer.Route guarded(GenAServer.Route route) {
        return c -> {
            Reply denied = start.guard(c);
            if (denied != null) {
                return denied;
            }
            Reply reply = route.handle(c);
            shareGoods();
            return reply;
        };
    }

    /** The goods rows in the shared store (the collections list shows their name, price, picture). */
    private synchronized void shareGoods() {
        List<JSONObject> rows = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (!g.deleted) {
                rows.add(row(g));
            }
        }
        store.setGoods(rows);
    }

    // ---- for tests and the start command ----

    public synchronized int addCategory(int pid, String name, String img) {
        Category c = new Category(nextCategory++, pid, name, img);
        categories.put(c.id, c);
        return c.id;
    }

    public synchronized List<Category> categories(int pid) {
        List<Category> list = new ArrayList<>();
        for (Category c : categories.values()) {
            if (c.pid == pid) {
                list.add(c);
            }
        }
        return list;
    }

    /** Puts a goods item on sale for a seller (as publishing does). */
    public synchronized Goods publish(int uid, int typeId, String name, String price, int stock) {
        Goods g = new Goods(nextGoods++, uid, now());
        g.typeId = typeId;
        g.name = name;
        g.content = name;
        g.goodsPrice = new BigDecimal(price).setScale(2);
        g.originalPrice = price;
        g.stock = stock;
        g.shipAddress = "重庆市 重庆市 渝中区";
        goods.put(g.id, g);
        shareGoods();
        return g;
    }

    public synchronized Goods goods(int id) {
        return goods.get(id);
    }

    public synchronized List<Goods> goodsOf(int uid) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.uid == uid && !g.deleted) {
                list.add(g);
            }
        }
        return list;
    }

    public synchronized Address addAddress(int uid, String name, String mobile, String address, boolean isDefault) {
        Address a = new Address(nextAddress++, uid);
        a.provinceId = "500000";
        a.provinceName = "重庆市";
        a.cityId = "500103";
        a.cityName = "渝中区";
        a.areaId = "500103";
        a.areaName = "";
        a.name = name;
        a.mobile = mobile;
        a.address = address;
        addresses.put(a.id, a);
        if (isDefault || addressesOf(uid).size() == 1) {
            makeDefault(a);
        }
        return a;
    }

    public synchronized List<Address> addressesOf(int uid) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses.values()) {
            if (a.uid == uid) {
                list.add(a);
            }
        }
        return list;
    }

    public synchronized Order order(int id) {
        return orders.get(id);
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    /** A paid order, as a buyer's wallet payment leaves it (money held until receipt). */
    public synchronized Order placeOrder(int buyer, int gid, String address, String username, String usermobile) {
        Goods g = goods.get(gid);
        Order o = newOrder(buyer, g, address, username, usermobile);
        pay(o, g);
        return o;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    private static List<String> split(String joined) {
        List<String> list = new ArrayList<>();
        for (String s : joined.split(",")) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        return list;
    }

    private static BigDecimal price(String text) {
        try {
            BigDecimal m = new BigDecimal(text.trim());
            return m.signum() <= 0 || m.scale() > 2 ? null : m.setScale(2);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String nick(int uid) {
        Account a = store.account(uid);
        return a == null ? "" : a.nick;
    }

    private String head(int uid) {
        Account a = store.account(uid);
        return a == null ? "" : a.headImg;
    }

    // ---- categories and the market home ----

    // api/goods/index {uid, token, limit}: home.bean.MuchBean; the last category cell (id -1) is
    // the app's "all categories".
    Reply home(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        List<JSONObject> cells = new ArrayList<>();
        for (Category k : categories(0)) {
            cells.add(categoryJson(k));
        }
        JSONObject all = new JSONObject(true);
        all.put("id", -1);
        all.put("img", "");
        all.put("name", "全部分类");
        cells.add(all);
        JSONObject o = new JSONObject(true);
        o.put("ban", new ArrayList<>());
        o.put("ad", new ArrayList<>());
        o.put("category", cells);
        return Reply.ok("获取成功", o);
    }

    private static JSONObject categoryJson(Category k) {
        JSONObject o = new JSONObject(true);
        o.put("id", k.id);
        o.put("img", k.img);
        o.put("name", k.name);
        return o;
    }

    // api/goods/category {uid, token, pid}: main categories, or the children of pid.
    Reply categoryList(Call c) {
        List<JSONObject> list = new ArrayList<>();
        for (Category k : categories(c.getInt("pid", 0))) {
            list.add(categoryJson(k));
        }
        return Reply.ok("获取成功", list);
    }

    // ---- goods ----

    /** message.bean.DuoDuoTuiJianBean: a goods row of the lists. */
    private JSONObject row(Goods g) {
        JSONObject o = new JSONObject(true);
        o.put("id", g.id);
        o.put("delivery_type", g.deliveryType);
        o.put("is_new", g.isNew);
        o.put("goods_price", g.goodsPrice.toPlainString());
        o.put("ship_address", g.shipAddress);
        o.put("name", g.name);
        o.put("hot", g.sold + "人付款");
        o.put("first_img", g.firstImg.isEmpty() ? "" : g.firstImg.get(0));
        o.put("stock", String.valueOf(g.stock));
        return o;
    }

    private boolean inCategory(Goods g, int typeId) {
        if (g.typeId == typeId) {
            return true;
        }
        Category k = categories.get(g.typeId);
        return k != null && k.pid == typeId;
    }

    // api/goods {type_id, name, sotr, page, limit}: goods on sale; sotr 1 newest, 2/3 most/least
    // sold, 4/5 dearest/cheapest.
    synchronized Reply goodsList(Call c) {
        int typeId = c.getInt("type_id", -1);
        String name = c.get("name").trim();
        List<Goods> matched = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.deleted || g.status != 1 || g.stock <= 0) {
                continue;
            }
            if (typeId > 0 && !inCategory(g, typeId)) {
                continue;
            }
            if (!name.isEmpty() && !g.name.contains(name) && !g.content.contains(name)) {
                continue;
            }
            matched.add(g);
        }
        Comparator<Goods> order;
        switch (c.getInt("sotr", 1)) {
            case 2:
                order = Comparator.comparingInt((Goods g) -> g.sold).reversed();
                break;
            case 3:
                order = Comparator.comparingInt((Goods g) -> g.sold);
                break;
            case 4:
                order = Comparator.comparing((Goods g) -> g.goodsPrice).reversed();
                break;
            case 5:
                order = Comparator.comparing((Goods g) -> g.goodsPrice);
                break;
            default:
                order = Comparator.comparingInt((Goods g) -> g.id).reversed();
        }
        matched.sort(order);
        return Reply.ok("获取成功", page(matched, c, 10));
    }

    private List<JSONObject> page(List<Goods> list, Call c, int defaultLimit) {
        int page = Math.max(1, c.getInt("page", 1));
        int limit = Math.max(1, c.getInt("limit", defaultLimit));
        List<JSONObject> rows = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(list.size(), page * limit); i++) {
            rows.add(row(list.get(i)));
        }
        return rows;
    }

    // api/goods/uploadimg (multipart: sign, data, file): {url} of the picture, which the server
    // keeps and serves (GenAServer puts the URL in the call's "file" field).
    synchronized Reply upload(Call c) {
        String url = c.get("file");
        if (url.isEmpty()) {
            return Reply.fail("请选择图片");
        }
        JSONObject o = new JSONObject(true);
        o.put("url", url);
        return Reply.ok("上传成功", o);
    }

    /** Reads the publish / edit form into g; null when it is complete, else why not. */
    private String fill(Goods g, Call c) {
        Category k = categories.get(c.getInt("type_id", -1));
        if (k == null || k.pid == 0) {
            return "请选择商品分类";
        }
        if (c.get("name").trim().isEmpty()) {
            return "请填写商品名称";
        }
        if (split(c.get("first_img")).isEmpty()) {
            return "请添加封面滚动图";
        }
        BigDecimal p = price(c.get("goods_price"));
        if (p == null) {
            return "请填写正确的现价";
        }
        int stock = c.getInt("stock", -1);
        if (stock <= 0) {
            return "请输入库存数量";
        }
        int delivery = c.getInt("delivery_type", 0);
        if (delivery < 1 || delivery > 3) {
            return "请选择配送方式";
        }
        if (c.get("ship_address").trim().isEmpty()) {
            return "请选择发货地址";
        }
        g.typeId = k.id;
        g.name = c.get("name").trim();
        g.content = c.get("content").trim();
        g.firstImg = split(c.get("first_img"));
        g.detailImg = split(c.get("detail_img"));
        g.isNew = c.getInt("is_new", 0);
        g.originalPrice = c.get("original_price").trim();
        g.goodsPrice = p;
        g.deliveryType = delivery;
        g.isQuery = c.getInt("is_query", 0);
        g.logisticsPrice = delivery == 3 ? c.get("logistics_price").trim() : "0";
        g.stock = stock;
        g.shipAddress = c.get("ship_address").trim();
        g.isSpike = c.getInt("is_spike", 0);
        return null;
    }

    // api/goods/addgoods {uid, token, type_id, name, content, first_img, detail_img, is_new,
    // original_price, goods_price, delivery_type, is_query, logistics_price, stock, ship_address, is_spike}
    synchronized Reply addGoods(Call c) {
        Goods g = new Goods(nextGoods, start.me(c).uid, now());
        String wrong = fill(g, c);
        if (wrong != null) {
            return Reply.fail(wrong);
        }
        nextGoods++;
        goods.put(g.id, g);
        return Reply.ok("发布成功", "");
    }

    private Goods ownGoods(Call c) {
        Goods g = goods.get(c.getInt(c.fields.containsKey("gid") ? "gid" : "id", -1));
        return g == null || g.deleted || g.uid != start.me(c).uid ? null : g;
    }

    // api/goods/updategoods {id, and the publish fields}
    synchronized Reply updateGoods(Call c) {
        Goods g = ownGoods(c);
        if (g == null) {
            return Reply.fail("商品不存在");
        }
        Goods edited = new Goods(g.id, g.uid, g.createdAt);
        String wrong = fill(edited, c);
        if (wrong != null) {
            return Reply.fail(wrong);
        }
        fill(g, c);
        return Reply.ok("修改成功", "");
    }

    // api/goods/goodstatus {gid, status: 1 on sale, 0 off the shelf}
    synchronized Reply goodsStatus(Call c) {
        Goods g = ownGoods(c);
        if (g == null) {
            return Reply.fail("商品不存在");
        }
        int status = c.getInt("status", -1);
        if (status != 0 && status != 1) {
            return Reply.fail("状态错误");
        }
        g.status = status;
        return Reply.ok(status == 1 ? "上架成功" : "下架成功", "");
    }

    // api/goods/goodsdel {gid}: only goods off the shelf can be deleted.
    synchronized Reply goodsDelete(Call c) {
        Goods g = ownGoods(c);
        if (g == null) {
            return Reply.fail("商品不存在");
        }
        if (g.status == 1) {
            return Reply.fail("请先下架商品");
        }
        g.deleted = true;
        return Reply.ok("删除成功", "");
    }

    // api/order/myrelease {uid, token, status: 1 on sale, 0 off the shelf, page, limit}:
    // personalcenter.bean.ChuShouZhongBean rows, newest first.
    synchronized Reply myGoods(Call c) {
        int status = c.getInt("status", 1);
        List<Goods> list = new ArrayList<>();
        for (Goods g : goodsOf(start.me(c).uid)) {
            if (g.status == status) {
                list.add(0, g);
            }
        }
        return Reply.ok("获取成功", page(list, c, 20));
    }

    private int collectId(int uid, int gid) {
        if (center == null) {
            return 0;
        }
        for (JSONObject o : center.collectionsOf(uid)) {
            if (o.getIntValue("type") == 1 && String.valueOf(gid).equals(o.getString("context"))) {
                return o.getIntValue("id");
            }
        }
        return 0;
    }

    private static List<JSONObject> images(List<String> urls) {
        List<JSONObject> list = new ArrayList<>();
        for (String u : urls) {
            JSONObject o = new JSONObject(true);
            o.put("goods_img", u);
            list.add(o);
        }
        return list;
    }

    private int onSaleCount(int uid) {
        int n = 0;
        for (Goods g : goodsOf(uid)) {
            if (g.status == 1) {
                n++;
            }
        }
        return n;
    }

    // api/goods/info {id, uid (0 when signed out)}: home.bean.ShangPingXiangQingBean, with the
    // seller's other goods on sale as "goods".
    synchronized Reply goodsInfo(Call c) {
        Goods g = goods.get(c.getInt("id", -1));
        if (g == null || g.deleted) {
            return Reply.fail("商品不存在");
        }
        JSONObject o = row(g);
        o.put("uid", g.uid);
        o.put("id", String.valueOf(g.id));
        o.put("first_img", String.join(",", g.firstImg));
        o.put("img", images(g.firstImg));
        o.put("dimg", images(g.detailImg));
        o.put("content", g.content);
        Category k = categories.get(g.typeId);
        o.put("category_name", k == null ? "" : k.name);
        o.put("type_id", g.typeId);
        o.put("original_price", g.originalPrice);
        o.put("logistics_price", g.logisticsPrice);
        o.put("is_query", g.isQuery);
        o.put("is_spike", g.isSpike);
        o.put("head", head(g.uid));
        o.put("nick", nick(g.uid));
        o.put("num", String.valueOf(onSaleCount(g.uid)));
        o.put("collect", collectId(c.getInt("uid", 0), g.id));
        List<JSONObject> others = new ArrayList<>();
        for (Goods other : goodsOf(g.uid)) {
            if (other.id != g.id && other.status == 1 && other.stock > 0) {
                others.add(row(other));
            }
        }
        o.put("goods", others);
        return Reply.ok("获取成功", o);
    }

    // api/merchant {user_id, page, limit}: home.bean.DianPuXiangQingBean, the seller's shop:
    // in_stock the goods on sale, stock all goods published, goods the page of goods on sale.
    synchronized Reply shop(Call c) {
        int uid = c.getInt("user_id", -1);
        if (store.account(uid) == null) {
            return Reply.fail("店铺不存在");
        }
        List<Goods> onSale = new ArrayList<>();
        for (Goods g : goodsOf(uid)) {
            if (g.status == 1) {
                onSale.add(0, g);
            }
        }
        JSONObject user = new JSONObject(true);
        user.put("head", head(uid));
        user.put("nick", nick(uid));
        JSONObject o = new JSONObject(true);
        o.put("goods", page(onSale, c, 20));
        o.put("user", user);
        o.put("in_stock", String.valueOf(onSale.size()));
        o.put("stock", String.valueOf(goodsOf(uid).size()));
        if (ledger != null && !ledger.wallet(uid).realName.isEmpty()) {
            o.put("card", new JSONObject());
        }
        return Reply.ok("获取成功", o);
    }

    // ---- addresses ----

    private static JSONObject addressJson(Address a) {
        JSONObject o = new JSONObject(true);
        o.put("id", String.valueOf(a.id));
        o.put("province_id", a.provinceId);
        o.put("province_name", a.provinceName);
        o.put("city_id", a.cityId);
        o.put("city_name", a.cityName);
        o.put("area_id", a.areaId);
        o.put("area_name", a.areaName);
        o.put("address", a.address);
        o.put("name", a.name);
        o.put("mobile", a.mobile);
        o.put("is_default", a.isDefault);
        return o;
    }

    private void makeDefault(Address a) {
        for (Address other : addressesOf(a.uid)) {
            other.isDefault = other == a ? 1 : 0;
        }
    }

    // api/user/useraddress {uid, token}: personalcenter.bean.ShouHuoDiZhiBean rows, default first.
    synchronized Reply addressList(Call c) {
        List<JSONObject> list = new ArrayList<>();
        for (Address a : addressesOf(start.me(c).uid)) {
            if (a.isDefault == 1) {
                list.add(0, addressJson(a));
            } else {
                list.add(addressJson(a));
            }
        }
        return Reply.ok("获取成功", list);
    }

    // api/user/addaddress and updateaddress (+ id) {province_id, province_name, city_id,
    // city_name, area_id, area_name, address, name, mobile, is_default}
    synchronized Reply saveAddress(Call c, boolean update) {
        int uid = start.me(c).uid;
        Address a;
        if (update) {
            a = addresses.get(c.getInt("id", -1));
            if (a == null || a.uid != uid) {
                return Reply.fail("地址不存在");
            }
        } else {
            a = new Address(nextAddress, uid);
        }
        if (c.get("name").trim().isEmpty()) {
            return Reply.fail("请填写收货人");
        }
        if (!c.get("mobile").trim().matches("1\\d{10}")) {
            return Reply.fail("请填写正确的手机号");
        }
        if (c.get("province_id").isEmpty() || c.get("city_id").isEmpty() || "null".equals(c.get("province_id"))) {
            return Reply.fail("请选择所在地区");
        }
        if (c.get("address").trim().isEmpty()) {
            return Reply.fail("请填写详细地址");
        }
        a.name = c.get("name").trim();
        a.mobile = c.get("mobile").trim();
        a.provinceId = c.get("province_id");
        a.provinceName = c.get("province_name");
        a.cityId = c.get("city_id");
        a.cityName = c.get("city_name");
        a.areaId = c.get("area_id");
        a.areaName = c.get("area_name");
        a.address = c.get("address").trim();
        if (!update) {
            nextAddress++;
            addresses.put(a.id, a);
        }
        if (c.getInt("is_default", 0) == 1 || addressesOf(uid).size() == 1) {
            makeDefault(a);
        } else {
            a.isDefault = 0;
        }
        return Reply.ok(update ? "修改成功" : "添加成功", "");
    }

    // ---- orders ----

    // api/order/verifyorder {gid}: home.bean.ZhunBeiXiaDanBean, the confirm page (default
    // address, goods, wallet balance, bank cards).
    synchronized Reply confirmPage(Call c) {
        int uid = start.me(c).uid;
        Goods g = goods.get(c.getInt("gid", -1));
        String wrong = cannotBuy(uid, g);
        if (wrong != null) {
            return Reply.fail(wrong);
        }
        JSONObject o = new JSONObject(true);
        Address def = null;
        for (Address a : addressesOf(uid)) {
            if (a.isDefault == 1) {
                def = a;
            }
        }
        o.put("address", def == null ? "" : addressJson(def));
        JSONObject gj = new JSONObject(true);
        gj.put("id", String.valueOf(g.id));
        gj.put("goods_price", g.goodsPrice.toPlainString());
        o.put("goods", gj);
        o.put("balance", ledger.wallet(uid).balance.toPlainString());
        List<JSONObject> cards = new ArrayList<>();
        for (Ledger.Card k : ledger.wallet(uid).cards) {
            JSONObject card = new JSONObject(true);
            card.put("id", k.id);
            card.put("bank_name", k.bankName);
            card.put("bank_no", k.cardNo);
            cards.add(card);
        }
        o.put("card", cards);
        return Reply.ok("获取成功", o);
    }

    private static String cannotBuy(int uid, Goods g) {
        if (g == null || g.deleted || g.status != 1) {
            return "商品已下架";
        }
        if (g.uid == uid) {
            return "不能购买自己的商品";
        }
        if (g.stock <= 0) {
            return "商品已售罄";
        }
        return null;
    }

    private Order newOrder(int buyer, Goods g, String address, String username, String usermobile) {
        long t = now();
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(t * 1000)) + String.format("%04d", nextOrder);
        Order o = new Order(nextOrder++, no, buyer, g.uid, g.id, 1, g.goodsPrice, t);
        o.address = address;
        o.username = username;
        o.usermobile = usermobile;
        o.deliveryType = g.deliveryType;
        orders.put(o.id, o);
        return o;
    }

    private void pay(Order o, Goods g) {
        ledger.book(o.buyer, Ledger.EXPENSE, o.payPrice, "购买商品", nick(o.seller), "");
        o.status = TO_SHIP;
        o.payTime = now();
        g.stock -= o.num;
        g.sold += o.num;
    }

    // api/order/payOrder {gid, num, method: 1 wallet, 2 bank card, my_bank_id, address, username,
    // usermobile, key (from verify_pwd), remark}
    synchronized Reply payOrder(Call c) {
        int uid = start.me(c).uid;
        Goods g = goods.get(c.getInt("gid", -1));
        String wrong = cannotBuy(uid, g);
        if (wrong != null) {
            return Reply.fail(wrong);
        }
        if (c.get("address").trim().isEmpty() || c.get("username").trim().isEmpty()) {
            return Reply.fail("请选择收货地址");
        }
        if (!ledger.useKey(uid, c.get("key"))) {
            return Reply.fail("请输入支付密码");
        }
        if (c.getInt("method", 0) != 1) {
            // Bank card payments go through the bank, which this stand-in has not: the order stays unpaid.
            newOrder(uid, g, c.get("address"), c.get("username"), c.get("usermobile"));
            return Reply.fail("银行卡支付未完成，订单未支付");
        }
        if (ledger.wallet(uid).balance.compareTo(g.goodsPrice) < 0) {
            return Reply.fail("余额不足");
        }
        Order o = newOrder(uid, g, c.get("address").trim(), c.get("username").trim(), c.get("usermobile").trim());
        pay(o, g);
        return Reply.ok("支付成功", "");
    }

    /** An order row: WoMaiDaoDeBean for the buyer (uid = the seller), WoDeDingDanBean for the seller. */
    private JSONObject orderRow(Order o, boolean forBuyer) {
        Goods g = goods.get(o.gid);
        int other = forBuyer ? o.seller : o.buyer;
        JSONObject j = new JSONObject(true);
        j.put("id", o.id);
        j.put("uid", String.valueOf(other));
        j.put("order_status", o.status);
        j.put("head", head(other));
        j.put("nick", nick(other));
        j.put("first_img", g.firstImg.isEmpty() ? "" : g.firstImg.get(0));
        j.put("name", g.name);
        j.put("create_time", time(o.createdAt));
        j.put("pay_price", o.payPrice.toPlainString());
        j.put("goods_price", g.goodsPrice.toPlainString());
        j.put("delivery_type", o.deliveryType);
        j.put("stock", String.valueOf(g.stock));
        j.put("is_new", g.isNew);
        j.put("username", o.username);
        j.put("usermobile", o.usermobile);
        j.put("address", o.address);
        return j;
    }

    private static boolean inTab(int status, int tab, boolean forBuyer) {
        if (status == UNPAID) {
            return false;
        }
        if (tab == 1) {
            return forBuyer ? status == TO_SHIP || status == TO_RECEIVE : status == TO_SHIP || status == REFUNDING;
        }
        if (tab == 2) {
            return status == REFUNDING || status == REFUSED || status == REFUNDED;
        }
        return true;
    }

    private Reply orderList(Call c, boolean forBuyer) {
        int uid = start.me(c).uid;
        int tab = c.getInt("status", 0);
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            boolean mine = forBuyer ? o.buyer == uid && !o.deletedByBuyer : o.seller == uid && !o.deletedBySeller;
            if (mine && inTab(o.status, tab, forBuyer)) {
                list.add(0, o);
            }
        }
        int page = Math.max(1, c.getInt("page", 1));
        int limit = Math.max(1, c.getInt("limit", 20));
        List<JSONObject> rows = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(list.size(), page * limit); i++) {
            rows.add(orderRow(list.get(i), forBuyer));
        }
        return Reply.ok("获取成功", rows);
    }

    // api/order/buyorder {status: 0 all, 1 to receive (paid or shipped), 2 refunds, page, limit}
    synchronized Reply boughtList(Call c) {
        return orderList(c, true);
    }

    // api/order/sellorder {status: 0 all, 1 to handle (to ship, refund asked), 2 after-sale, page, limit}
    synchronized Reply soldList(Call c) {
        return orderList(c, false);
    }

    /** The order of the call's order_id when the caller is its buyer (or seller); else null. */
    private Order orderOf(Call c, boolean buyer) {
        Order o = orders.get(c.getInt("order_id", -1));
        int uid = start.me(c).uid;
        return o == null || (buyer ? o.buyer : o.seller) != uid ? null : o;
    }

    // api/order/orderinfo {order_id}: home.bean.DingDanXiangQingBean for the buyer or the seller.
    synchronized Reply orderInfo(Call c) {
        Order o = orderOf(c, true);
        if (o == null) {
            o = orderOf(c, false);
        }
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        Goods g = goods.get(o.gid);
        JSONObject order = new JSONObject(true);
        order.put("uid", o.buyer);
        order.put("order_status", o.status);
        order.put("address", o.address);
        order.put("username", o.username);
        order.put("usermobile", o.usermobile);
        order.put("order_no", o.orderNo);
        order.put("pay_price", o.payPrice.toPlainString());
        order.put("pay_time", o.payTime);
        order.put("delivery_time", o.deliveryTime == 0 ? "" : time(o.deliveryTime));
        JSONObject j = new JSONObject(true);
        j.put("order", order);
        if (o.deliveryTime != 0) {
            JSONObject d = new JSONObject(true);
            d.put("company_name", o.companyName);
            d.put("logistics_no", o.logisticsNo);
            j.put("delivery", d);
        } else {
            j.put("delivery", "");
        }
        JSONObject gj = new JSONObject(true);
        gj.put("first_img", g.firstImg.isEmpty() ? "" : g.firstImg.get(0));
        gj.put("name", g.name);
        j.put("goods", gj);
        JSONObject seller = new JSONObject(true);
        seller.put("nick", nick(o.seller));
        j.put("seller", seller);
        JSONObject user = new JSONObject(true);
        user.put("nick", nick(o.buyer));
        j.put("user", user);
        return Reply.ok("获取成功", j);
    }

    // api/order/orderdelivery {order_id, delivery_type, logistics_no, company_name, remark}: the
    // seller ships a paid order (delivery_type 2 by courier needs company and number, 1 without).
    synchronized Reply ship(Call c) {
        Order o = orderOf(c, false);
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        if (o.status != TO_SHIP) {
            return Reply.fail("订单不是待发货状态");
        }
        if (c.getInt("delivery_type", 2) == 2
                && (c.get("company_name").trim().isEmpty() || c.get("logistics_no").trim().isEmpty())) {
            return Reply.fail("请填写快递公司和快递单号");
        }
        o.companyName = c.get("company_name").trim();
        o.logisticsNo = c.get("logistics_no").trim();
        o.deliveryTime = now();
        o.status = TO_RECEIVE;
        return Reply.ok("发货成功", "");
    }

    // api/order/reminders {order_id}: the buyer reminds the seller to ship.
    synchronized Reply remind(Call c) {
        Order o = orderOf(c, true);
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        if (o.status != TO_SHIP) {
            return Reply.fail("订单已发货");
        }
        o.reminders++;
        return Reply.ok("已提醒卖家发货", "");
    }

    // api/order/confirmorder {order_id}: the buyer has the goods; the held money goes to the seller.
    synchronized Reply receive(Call c) {
        Order o = orderOf(c, true);
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        if (o.status != TO_RECEIVE && o.status != REFUSED) {
            return Reply.fail(o.status == TO_SHIP ? "卖家还未发货" : "订单状态错误");
        }
        o.status = DONE;
        ledger.book(o.seller, Ledger.INCOME, o.payPrice, "出售商品", nick(o.buyer), "");
        return Reply.ok("确认收货成功", "");
    }

    // api/order/refundorder {order_id}: the buyer asks for the money back before receipt.
    synchronized Reply askRefund(Call c) {
        Order o = orderOf(c, true);
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        if (o.status != TO_SHIP && o.status != TO_RECEIVE) {
            return Reply.fail("该订单不能申请退款");
        }
        o.status = REFUNDING;
        return Reply.ok("申请已提交", "");
    }

    // api/order/assentrefund {order_id}: the seller agrees; the buyer gets the money, the stock returns.
    synchronized Reply agreeRefund(Call c) {
        Order o = orderOf(c, false);
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        if (o.status != REFUNDING) {
            return Reply.fail("订单不在退款中");
        }
        o.status = REFUNDED;
        ledger.book(o.buyer, Ledger.INCOME, o.payPrice, "商品退款", nick(o.seller), "");
        Goods g = goods.get(o.gid);
        g.stock += o.num;
        g.sold -= o.num;
        return Reply.ok("已同意退款", "");
    }

    // api/order/refusalrefund {order_id}
    synchronized Reply refuseRefund(Call c) {
        Order o = orderOf(c, false);
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        if (o.status != REFUNDING) {
            return Reply.fail("订单不在退款中");
        }
        o.status = REFUSED;
        return Reply.ok("已拒绝退款", "");
    }

    // api/order/delorder {order_id}: a finished order leaves the caller's lists (either side).
    synchronized Reply deleteOrder(Call c) {
        Order o = orderOf(c, true);
        boolean buyer = o != null;
        if (o == null) {
            o = orderOf(c, false);
        }
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        if (!Arrays.asList(DONE, CLOSED, REFUNDED).contains(o.status)) {
            return Reply.fail("订单未完成，不能删除");
        }
        if (buyer) {
            o.deletedByBuyer = true;
        } else {
            o.deletedBySeller = true;
        }
        return Reply.ok("删除成功", "");
    }
}
