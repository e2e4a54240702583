// Stand-in for gen B's backend: the JSON shapes of the app's entity classes (UserEntity,
// LoginEntity, AppConfig, BalanceEntity, ContactsEntity, GoodsEntity, HomeEntity, UpdateEntity,
// AreasEntity), with field names as the app's callers read them.
package stub.server.b;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Builds the JSON objects the app's screens read from Account, Goods and Store values, as static
 * methods that share no state. Ids go out as strings in some shapes and as numbers in others.
 * Several fields are fixed here: isBlack, isBindCard and blackList are false, and sellerNum,
 * buyNum and collNum are "0". page clamps current and size to at least 1 and takes the ceiling for
 * the page count, so 25 records at size 10 give pages 3 and page 3 holds 5 records.
 */
public final class Shapes {

    private Shapes() {
    }

    /** UserEntity. */
    public static JsonObject user(Store store, Account a, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(a.id));
        o.addProperty("account", a.account);
        o.addProperty("nickName", a.nickName);
        o.addProperty("headImg", a.headImg);
        o.addProperty("mobile", a.mobile);
        o.addProperty("openid", a.openid);
        o.addProperty("unionid", a.unionid);
        o.addProperty("sex", a.sex);
        o.addProperty("birthday", a.birthday);
        o.addProperty("provinceId", a.provinceId);
        o.addProperty("cityId", a.cityId);
        o.addProperty("areaId", a.areaId);
        o.addProperty("provinceName", store.areaName(a.provinceId));
        o.addProperty("cityName", store.areaName(a.cityId));
        o.addProperty("areaName", store.areaName(a.areaId));
        o.addProperty("token", token);
        o.addProperty("isPwd", a.pwd != null && !a.pwd.isEmpty());
        o.addProperty("isRealNameAuth", a.isRealNameAuth);
        o.addProperty("isUpdateAccount", a.isUpdateAccount);
        o.addProperty("isSetPayPwd", a.payPwd != null && !a.payPwd.isEmpty());
        o.addProperty("isWxNewUser", a.isWxNewUser);
        o.addProperty("isPayWallet", a.isPayWallet);
        o.addProperty("isBlack", false);
        o.addProperty("isAppeal", a.isAppeal);
        o.addProperty("banTime", a.banTime);
        o.addProperty("reason", a.reason);
        o.addProperty("userType", a.userType);
        o.addProperty("grade", a.grade);
        o.addProperty("createType", a.createType);
        o.addProperty("userStatus", a.userStatus);
        o.addProperty("createTime", a.createTime);
        o.addProperty("lastLoginTime", a.lastLoginTime);
        o.addProperty("balance", a.balance);
        o.addProperty("friendAddType", a.friendAddType);
        o.addProperty("releaseNum", String.valueOf(store.goodsOf(a.id).size()));
        o.addProperty("sellerNum", "0");
        o.addProperty("buyNum", "0");
        o.addProperty("collNum", "0");
        return o;
    }

    /** AppConfig; h5Domain is this server's /h5 page root. */
    public static JsonObject appConfig(Store store, String h5Domain) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        JsonObject o = new JsonObject();
        o.addProperty("h5Domain", h5Domain);
        o.addProperty("servicePhone", store.servicePhone);
        o.addProperty("isServiceTime", hour >= store.serviceStartHour && hour < store.serviceEndHour);
        o.addProperty("servicePhoneMsg", "客服工作时间 " + store.serviceStartHour + ":00-" + store.serviceEndHour + ":00");
        return o;
    }

    /** LoginEntity{user, appConfig}. */
    public static JsonObject login(Store store, Account a, String token, String h5Domain) {
        JsonObject o = new JsonObject();
        o.add("user", user(store, a, token));
        o.add("appConfig", appConfig(store, h5Domain));
        return o;
    }

    /** BalanceEntity. */
    public static JsonObject balance(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("balance", a.balance);
        o.addProperty("isRealNameAuth", a.isRealNameAuth);
        o.addProperty("realName", a.realName);
        o.addProperty("idCard", a.idCard);
        o.addProperty("isPayWallet", a.isPayWallet);
        o.addProperty("isSetPayPwd", a.payPwd != null && !a.payPwd.isEmpty());
        o.addProperty("isBindCard", false);
        o.addProperty("rechargeOpen", true);
        o.addProperty("txOpen", true);
        o.addProperty("redRecordOpen", true);
        return o;
    }

    /** ContactsEntity for one friend of ownerId; friendName is the owner's remark. */
    public static JsonObject contact(Account friend, String remark, long ownerId) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", String.valueOf(ownerId));
        o.addProperty("friendUserId", friend.id);
        o.addProperty("friendNickName", friend.nickName);
        o.addProperty("friendName", remark);
        o.addProperty("friendHead", friend.headImg);
        o.addProperty("account", friend.account);
        o.addProperty("mobile", friend.mobile);
        o.addProperty("sex", friend.sex);
        o.addProperty("userStatus", friend.userStatus);
        o.addProperty("isFriend", true);
        o.addProperty("canCheck", true);
        o.addProperty("blackList", false);
        o.addProperty("screenshot", false);
        o.addProperty("cleanTime", 0);
        return o;
    }

    /** GoodsEntity. */
    public static JsonObject goods(Goods g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("userId", String.valueOf(g.sellerId));
        o.addProperty("goodsName", g.goodsName);
        o.addProperty("goodsPrice", g.goodsPrice);
        o.addProperty("originalPrice", g.originalPrice);
        o.addProperty("logisticsPrice", g.logisticsPrice);
        o.addProperty("firstImg", g.firstImg);
        o.addProperty("deliveryType", g.deliveryType);
        o.addProperty("isNew", g.isNew);
        o.addProperty("goodsStatus", g.goodsStatus);
        o.addProperty("goodsNum", String.valueOf(g.goodsNum));
        o.addProperty("hotNum", String.valueOf(g.hotNum));
        o.addProperty("provinceName", g.provinceName);
        o.addProperty("cityName", g.cityName);
        o.addProperty("areaName", g.areaName);
        o.addProperty("createTime", g.createTime);
        return o;
    }

    /** A page {records, total, size, current, pages} of already shaped records. */
    public static JsonObject page(List<JsonObject> all, int current, int size) {
        int page = Math.max(current, 1);
        int per = Math.max(size, 1);
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * per; i < all.size() && i < page * per; i++) {
            records.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", all.size());
        o.addProperty("size", per);
        o.addProperty("current", page);
        o.addProperty("pages", (all.size() + per - 1) / per);
        return o;
    }

    /** HomeEntity.HomeAdBean. */
    public static JsonObject homeAd(Store.HomeAd ad) {
        JsonObject o = new JsonObject();
        o.addProperty("name", ad.name);
        o.addProperty("imgUrl", ad.imgUrl);
        o.addProperty("jumpType", ad.jumpType);
        o.addProperty("pageUrl", ad.pageUrl);
        o.addProperty("jumpUrl", ad.jumpUrl);
        JsonObject param = new JsonObject();
        for (Map.Entry<String, String> e : ad.param.entrySet()) {
            param.addProperty(e.getKey(), e.getValue());
        }
        o.add("param", param);
        return o;
    }

    /** AreasEntity tree. */
    public static JsonArray areas(List<Store.Area> list) {
        JsonArray array = new JsonArray();
        for (Store.Area area : list) {
            JsonObject o = new JsonObject();
            o.addProperty("code", area.code);
            o.addProperty("name", area.name);
            o.add("children", areas(area.children));
            array.add(o);
        }
        return array;
    }

    /** UpdateEntity for a client at clientVersionCode. */
    public static JsonObject update(Store store, int clientVersionCode) {
        boolean newer = store.versionCode > clientVersionCode;
        JsonObject o = new JsonObject();
        o.addProperty("isUpdate", newer);
        o.addProperty("isForceUpdate", newer && store.forceUpdate);
        o.addProperty("updateType", newer && store.forceUpdate);
        o.addProperty("versionCode", String.valueOf(store.versionCode));
        o.addProperty("versionNo", store.versionNo);
        o.addProperty("downloadUrl", store.downloadUrl);
        o.addProperty("content", store.versionContent);
        o.addProperty("isDelData", false);
        return o;
    }
}
