// Stand-in for gen B's backend: the market's goods (categories, search, detail, publishing, the
// seller's listings, shelf state, price), the seller's store page data and the buyer's delivery
// addresses. Goods live in the Store (HomeRoutes lists those on sale); the rest in Market.
package stub.server.b;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MarketRoutes {
    private final Store store;
    private final Market market;

    public MarketRoutes(GenBServer server, Market market) {
        this.store = server.store();
        this.market = market;
    }

    public void register(ApiDispatcher api) {
        api.open("GET", "/app/goods/goodsCategoryList", r -> categories());
        api.open("GET", "/app/goods/goodsPage", this::goodsPage);
        api.signedIn("GET", "/app/goods/detail/{id}", this::detail);
        api.signedIn("POST", "/app/goods/save", r -> save(r, null));
        api.signedIn("POST", "/app/goods/update", this::update);
        api.signedIn("GET", "/app/goods/myPage", this::myPage);
        api.signedIn("POST", "/app/goods/upDown", this::upDown);
        api.signedIn("POST", "/app/goods/delete/{id}", this::delete);
        api.signedIn("POST", "/app/goods/updatePrice", this::updatePrice);
        api.signedIn("GET", "/app/goods/storeDetail/{userId}", this::storeDetail);
        api.open("GET", "/app/common/areas/getAreaCode", this::areaCode);

        api.signedIn("GET", "/app/user/userAddress/list", this::addressList);
        api.signedIn("GET", "/app/user/userAddress/get/{id}", r -> address(market.address(r.user.id, r.param("id"))));
        api.signedIn("POST", "/app/user/userAddress/save", r -> saveAddress(r, new Market.Address()));
        api.signedIn("POST", "/app/user/userAddress/update",
                r -> saveAddress(r, market.address(r.user.id, r.param("id"))));
        api.signedIn("POST", "/app/user/userAddress/delete/{id}", this::deleteAddress);
    }

    // ---- goods ----

    /** GoodsClassifyEntity list. */
    private Object categories() {
        JsonArray list = new JsonArray();
        for (Market.Category c : market.categories) {
            JsonObject o = category(c);
            JsonArray subs = new JsonArray();
            for (Market.Category sub : c.subList) {
                subs.add(category(sub));
            }
            o.add("subList", subs);
            list.add(o);
        }
        return list;
    }

    private static JsonObject category(Market.Category c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("logo", "");
        return o;
    }

    /** GoodsListEntity: goods on sale matching the name and categories, sorted by asc or desc column. */
    private Object goodsPage(ApiRequest r) {
        String name = r.param("goodsName");
        String first = r.param("firstCategoryId");
        String second = r.param("secondCategoryId");
        List<Goods> found = new ArrayList<>();
        for (Goods g : store.goodsOnSale()) {
            if ((empty(name) || g.goodsName.contains(name.trim()))
                    && (empty(first) || first.equals(g.firstCategoryId))
                    && (empty(second) || second.equals(g.secondCategoryId))) {
                found.add(g);
            }
        }
        String asc = r.param("asc");
        String desc = r.param("desc");
        Comparator<Goods> order = sortOrder(empty(asc) ? desc : asc);
        if (order != null) {
            found.sort(empty(asc) ? order.reversed() : order);
        }
        List<JsonObject> all = new ArrayList<>();
        for (Goods g : found) {
            all.add(Shapes.goods(g));
        }
        return Shapes.page(all, r.intParam("current", 1), r.intParam("size", 10));
    }

    private static Comparator<Goods> sortOrder(String column) {
        if ("goods_price".equals(column)) {
            return Comparator.comparing(g -> new BigDecimal(g.goodsPrice));
        }
        if ("hot_num".equals(column)) {
            return Comparator.comparingInt(g -> g.hotNum);
        }
        return null;
    }

    /** GoodsDetailsEntity (the buyer's view) and GoodsReleaseInfo (the seller's edit form) in one. */
    private Object detail(ApiRequest r) {
        Goods g = goods(r.intParam("id", -1));
        Account seller = store.user(g.sellerId);
        boolean mine = g.sellerId == r.user.id;
        if (!mine) {
            g.hotNum++;
        }
        JsonObject o = Shapes.goods(g);
        JsonObject sell = new JsonObject();
        sell.addProperty("id", seller.id);
        sell.addProperty("nickName", seller.nickName);
        sell.addProperty("headImg", seller.headImg);
        o.add("sellUser", sell);
        o.addProperty("isMySelf", mine);
        o.addProperty("isFriend", store.areFriends(r.user.id, g.sellerId));
        o.addProperty("isCollection", false);
        boolean hasDefault = false;
        for (Market.Address a : market.addressesOf(r.user.id)) {
            hasDefault |= a.isDefault;
        }
        o.addProperty("isAddDefaultAddress", hasDefault);
        o.addProperty("content", g.content);
        o.add("goodsImgList", Envelope.GSON.toJsonTree(g.goodsImgList));
        o.addProperty("isQuery", g.isQuery);
        o.addProperty("provinceId", g.provinceId);
        o.addProperty("cityId", g.cityId);
        o.addProperty("areaId", g.areaId);
        o.addProperty("firstCategoryId", g.firstCategoryId);
        o.addProperty("secondCategoryId", g.secondCategoryId);
        Market.Category first = g.firstCategoryId == null ? null : market.category(g.firstCategoryId);
        Market.Category second = g.secondCategoryId == null ? null : market.category(g.secondCategoryId);
        o.addProperty("firstCategoryName", first == null ? "" : first.name);
        o.addProperty("secondCategoryName", second == null ? "" : second.name);
        return o;
    }

    /** Publishes (g null) or rewrites the caller's goods from a GoodsReleaseInfo body. */
    private Object save(ApiRequest r, Goods g) {
        JsonObject body = body(r);
        String name = text(body, "goodsName");
        if (empty(name)) {
            throw ApiException.fail("请输入商品名称");
        }
        String price = WalletLedger.money(text(body, "goodsPrice"), "请输入商品价格").toPlainString();
        String deliveryType = text(body, "deliveryType");
        if (!"free".equals(deliveryType) && !"self".equals(deliveryType) && !"noFree".equals(deliveryType)) {
            throw ApiException.fail("请选择邮寄方式");
        }
        List<String> images = new ArrayList<>();
        JsonElement list = body.get("goodsImgList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (!"add".equals(e.getAsString())) {
                    images.add(e.getAsString());
                }
            }
        }
        if (images.isEmpty()) {
            throw ApiException.fail("请选择商品图片");
        }
        boolean created = g == null;
        if (created) {
            g = new Goods();
            g.sellerId = r.user.id;
        }
        g.goodsName = name.trim();
        g.goodsPrice = price;
        g.originalPrice = empty(text(body, "originalPrice")) ? "" : text(body, "originalPrice");
        g.deliveryType = deliveryType;
        g.logisticsPrice = "noFree".equals(deliveryType)
                ? WalletLedger.money(text(body, "logisticsPrice"), "请输入邮费").toPlainString() : "0.00";
        g.goodsImgList = images;
        g.firstImg = images.get(0);
        g.content = empty(text(body, "content")) ? "" : text(body, "content");
        String num = text(body, "goodsNum");
        g.goodsNum = empty(num) ? 1 : Math.max(1, Integer.parseInt(num.trim()));
        g.isNew = body.has("isNew") && body.get("isNew").getAsBoolean();
        g.isQuery = body.has("isQuery") && body.get("isQuery").getAsBoolean();
        g.firstCategoryId = text(body, "firstCategoryId");
        g.secondCategoryId = text(body, "secondCategoryId");
        g.provinceId = text(body, "provinceId");
        g.cityId = text(body, "cityId");
        g.areaId = text(body, "areaId");
        g.provinceName = store.areaName(g.provinceId);
        g.cityName = store.areaName(g.cityId);
        g.areaName = store.areaName(g.areaId);
        g.goodsStatus = "up";
        if (created) {
            store.addGoods(g);
        }
        return Shapes.goods(g);
    }

    /** The form carries no goods id: the body's id when a client sends one. */
    private Object update(ApiRequest r) {
        JsonObject body = body(r);
        String id = text(body, "id");
        if (empty(id)) {
            throw ApiException.fail("商品不存在");
        }
        return save(r, own(r, Integer.parseInt(id)));
    }

    /** MyReleaseEntity: the caller's goods, newest first, optionally by status (up, down, sold). */
    private Object myPage(ApiRequest r) {
        String status = r.param("goodsStatus");
        List<JsonObject> all = new ArrayList<>();
        for (Goods g : store.goodsOf(r.user.id)) {
            if (!"deleted".equals(g.goodsStatus) && (empty(status) || status.equals(g.goodsStatus))) {
                all.add(0, Shapes.goods(g));
            }
        }
        JsonObject page = Shapes.page(all, r.intParam("current", 1), r.intParam("size", 10));
        page.addProperty("searchCount", true);
        return page;
    }

    private Object upDown(ApiRequest r) {
        Goods g = own(r, r.intParam("id", -1));
        String status = r.required("goodsStatus", "请选择上下架");
        if (!"up".equals(status) && !"down".equals(status)) {
            throw ApiException.fail("商品状态不正确");
        }
        if ("up".equals(status) && g.goodsNum <= 0) {
            throw ApiException.fail("商品库存不足，无法上架");
        }
        g.goodsStatus = status;
        return "up".equals(status) ? "上架成功" : "下架成功";
    }

    private Object delete(ApiRequest r) {
        Goods g = own(r, r.intParam("id", -1));
        for (Market.Order o : market.orders.values()) {
            if (o.goodsId == g.id && ("dfh".equals(o.status) || "dsh".equals(o.status))) {
                throw ApiException.fail("商品有进行中的订单，不能删除");
            }
        }
        g.goodsStatus = "deleted";
        return "删除成功";
    }

    private Object updatePrice(ApiRequest r) {
        Goods g = own(r, r.intParam("goodsId", -1));
        g.goodsPrice = WalletLedger.money(r.param("price"), "请输入正确的价格").toPlainString();
        return Shapes.goods(g);
    }

    /** ShopDetailsEntity: the seller, whether a friend of the caller, goods on sale and sold. */
    private Object storeDetail(ApiRequest r) {
        Account seller;
        try {
            seller = store.user(Long.parseLong(r.param("userId")));
        } catch (NumberFormatException e) {
            seller = null;
        }
        if (seller == null) {
            throw ApiException.fail("店铺不存在");
        }
        int onSale = 0;
        for (Goods g : store.goodsOf(seller.id)) {
            if ("up".equals(g.goodsStatus)) {
                onSale++;
            }
        }
        int sold = 0;
        for (Market.Order o : market.orders.values()) {
            if (o.sellerId == seller.id && "jycg".equals(o.status)) {
                sold++;
            }
        }
        JsonObject o = new JsonObject();
        o.add("userVo", Shapes.user(store, seller, null));
        o.addProperty("isFriend", store.areFriends(r.user.id, seller.id));
        o.addProperty("releaseNum", onSale);
        o.addProperty("sellNum", sold);
        return o;
    }

    /** AddressEntity of the province, city and area an area (or city) code lies in. */
    private Object areaCode(ApiRequest r) {
        String code = r.required("code", "请传入区域编码");
        for (Store.Area p : store.areas) {
            for (Store.Area c : p.children) {
                if (c.code.equals(code)) {
                    return region(p, c, c.children.isEmpty() ? null : c.children.get(0));
                }
                for (Store.Area a : c.children) {
                    if (a.code.equals(code)) {
                        return region(p, c, a);
                    }
                }
            }
        }
        throw ApiException.fail("未找到该区域");
    }

    private static JsonObject region(Store.Area p, Store.Area c, Store.Area a) {
        JsonObject o = new JsonObject();
        o.addProperty("provinceId", p.code);
        o.addProperty("provinceName", p.name);
        o.addProperty("cityId", c.code);
        o.addProperty("cityName", c.name);
        o.addProperty("areaId", a == null ? "" : a.code);
        o.addProperty("areaName", a == null ? "" : a.name);
        return o;
    }

    // ---- addresses ----

    /** AddressEntity list, the default first. */
    private Object addressList(ApiRequest r) {
        JsonArray list = new JsonArray();
        for (Market.Address a : market.addressesOf(r.user.id)) {
            if (a.isDefault) {
                list.add(address(a));
            }
        }
        for (Market.Address a : market.addressesOf(r.user.id)) {
            if (!a.isDefault) {
                list.add(address(a));
            }
        }
        return list;
    }

    JsonObject address(Market.Address a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(a.id));
        o.addProperty("name", a.name);
        o.addProperty("mobile", a.mobile);
        o.addProperty("provinceId", a.provinceId);
        o.addProperty("cityId", a.cityId);
        o.addProperty("areaId", a.areaId);
        o.addProperty("provinceName", store.areaName(a.provinceId));
        o.addProperty("cityName", store.areaName(a.cityId));
        o.addProperty("areaName", store.areaName(a.areaId));
        o.addProperty("address", a.address);
        o.addProperty("isDefault", a.isDefault);
        return o;
    }

    private Object saveAddress(ApiRequest r, Market.Address a) {
        String name = r.required("name", "请输入收货人名字");
        String mobile = r.required("mobile", "请输入收货人电话");
        if (!mobile.matches("1\\d{10}")) {
            throw ApiException.fail("请输入正确的手机号");
        }
        String areaId = r.required("areaId", "请选择收件人地址");
        if (store.areaName(areaId).isEmpty()) {
            throw ApiException.fail("请选择收件人地址");
        }
        a.address = r.required("address", "请输入详细地址");
        a.name = name;
        a.mobile = mobile;
        a.provinceId = r.param("provinceId");
        a.cityId = r.param("cityId");
        a.areaId = areaId;
        boolean first = a.id == 0 && market.addressesOf(r.user.id).isEmpty();
        a.isDefault = first || "true".equals(r.param("isDefault"));
        if (a.id == 0) {
            a.userId = r.user.id;
            market.addAddress(a);
        }
        market.makeDefault(a);
        return String.valueOf(a.id);
    }

    private Object deleteAddress(ApiRequest r) {
        Market.Address a = market.address(r.user.id, r.param("id"));
        market.addresses.remove(a.id);
        List<Market.Address> rest = market.addressesOf(r.user.id);
        if (a.isDefault && !rest.isEmpty()) {
            rest.get(0).isDefault = true;
        }
        return "删除成功";
    }

    // ---- helpers ----

    private Goods goods(int id) {
        Goods g = store.goods(id);
        if (g == null || "deleted".equals(g.goodsStatus)) {
            throw ApiException.fail("商品不存在");
        }
        return g;
    }

    private Goods own(ApiRequest r, int id) {
        Goods g = goods(id);
        if (g.sellerId != r.user.id) {
            throw ApiException.fail("不是您发布的商品");
        }
        return g;
    }

    private static JsonObject body(ApiRequest r) {
        try {
            return JsonParser.parseString(r.json == null ? "{}" : r.json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw ApiException.fail("商品信息无法读取");
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
