// Stand-in for gen B's backend: the personal center's own records - privacy switches, collections
// (saved messages and goods), the help centre, complaints and their reasons.
package stub.server.b;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CenterRoutes {

    /** One saved item: type 0 goods (context = goods JSON), 1 text, 2 image URL. */
    public static class Collection {
        public long id;
        public long userId;
        public int type;
        public String targerId;
        public String context;
        /** Where it came from: the friend's nickname or the group's name. */
        public String name;
        public String createTime;
    }

    /** A complaint as filed. */
    public static class Complaint {
        public long userId;
        public String type;
        public String targerType;
        public String targerId;
        public String context;
        public String mobile;
        public String attrs;
    }

    public static final List<String> PRIVACY_SWITCHES = Arrays.asList(
            "friengVerify", "idSearch", "mobileSearch", "qrAdd", "groupAdd", "groupVerify", "businessCardAdd");

    private final Store store;
    private final Map<Long, Map<String, Boolean>> privacy = new HashMap<>();
    private final List<Collection> collections = new ArrayList<>();
    private long nextCollectionId = 1;
    public final List<Complaint> complaints = new ArrayList<>();
    /** Help centre articles: title -> content. */
    public final Map<String, String> help = new LinkedHashMap<>();
    /** Complaint reasons: key -> name. */
    public final Map<String, String> reasons = new LinkedHashMap<>();

    public CenterRoutes(GenBServer server) {
        this.store = server.store();
        help.put("如何添加好友？", "在通讯录点右上角的加号，按账号或手机号搜索后发送好友申请。");
        help.put("忘记密码怎么办？", "在登录页点“忘记密码”，用绑定的手机号接收验证码后重设。");
        reasons.put("fraud", "诈骗");
        reasons.put("porn", "色情低俗");
        reasons.put("harass", "骚扰");
        reasons.put("other", "其他");
    }

    public void register(ApiDispatcher api) {
        api.signedIn("GET", "/im/user-privacy/index", r -> privacyOf(r.user.id));
        api.signedIn("POST", "/im/user-privacy/userPrivacySwitch", this::setPrivacy);
        api.signedIn("POST", "/app/user/collection/save", this::saveCollection);
        api.signedIn("GET", "/app/user/collection/page", this::collectionPage);
        api.signedIn("POST", "/app/user/collection/delete", this::deleteCollections);
        api.signedIn("POST", "/app/user/collection/cancel", this::cancelCollection);
        api.open("GET", "/app/common/news/helpCenter", r -> helpList());
        api.signedIn("POST", "/im/user-complaints/complaitntReson", r -> reasonList());
        api.signedIn("POST", "/im/user-complaints/save", this::saveComplaint);
    }

    /** A privacy switch of the user; friend verification and being found by number or ID start on. */
    public synchronized boolean privacy(long userId, String name) {
        Boolean on = privacy.computeIfAbsent(userId, k -> new HashMap<>()).get(name);
        return on != null ? on : !"groupVerify".equals(name) && !"businessCardAdd".equals(name);
    }

    public synchronized void setPrivacy(long userId, String name, boolean on) {
        privacy.computeIfAbsent(userId, k -> new HashMap<>()).put(name, on);
    }

    private JsonObject privacyOf(long userId) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        for (String name : PRIVACY_SWITCHES) {
            o.addProperty(name, privacy(userId, name));
        }
        return o;
    }

    private Object setPrivacy(ApiRequest r) {
        String name = r.required("switchName", "参数错误");
        if (!PRIVACY_SWITCHES.contains(name)) {
            throw ApiException.fail("参数错误");
        }
        setPrivacy(r.user.id, name, Boolean.parseBoolean(r.param("isOpen")));
        return "";
    }

    /** The user's collections, newest first. */
    public synchronized List<Collection> collectionsOf(long userId) {
        List<Collection> list = new ArrayList<>();
        for (int i = collections.size() - 1; i >= 0; i--) {
            if (collections.get(i).userId == userId) {
                list.add(collections.get(i));
            }
        }
        return list;
    }

    /** Saves an item for the user as the app's collect action does (sourceType 2: a group). */
    public synchronized Collection collect(long userId, int type, String targerId, String context, int sourceType, String sourceId) {
        if (context == null || context.isEmpty()) {
            throw ApiException.fail("收藏内容不能为空");
        }
        Collection c = new Collection();
        c.id = nextCollectionId++;
        c.userId = userId;
        c.type = type;
        c.targerId = targerId;
        c.context = context;
        c.name = sourceName(sourceType, sourceId);
        c.createTime = Store.now();
        collections.add(c);
        return c;
    }

    private String sourceName(int sourceType, String sourceId) {
        try {
            long id = Long.parseLong(sourceId);
            if (sourceType == 2) {
                Group g = store.group(id);
                return g == null ? "" : g.name;
            }
            Account a = store.user(id);
            return a == null ? "" : a.nickName;
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    private Object saveCollection(ApiRequest r) {
        int type = r.intParam("type", -1);
        if (type < 0 || type > 2) {
            throw ApiException.fail("不支持收藏该内容");
        }
        collect(r.user.id, type, r.param("targerId"), r.param("context"), r.intParam("sourceType", 1), r.param("sourceId"));
        return "";
    }

    /** MyCollectionEntity: a page of the user's collections of one type ("" = all). */
    private Object collectionPage(ApiRequest r) {
        int current = Math.max(1, r.intParam("current", 1));
        int size = Math.max(1, r.intParam("size", 10));
        String type = r.param("type");
        List<Collection> all = new ArrayList<>();
        for (Collection c : collectionsOf(r.user.id)) {
            if (type == null || type.isEmpty() || type.equals(String.valueOf(c.type))) {
                all.add(c);
            }
        }
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            Collection c = all.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(c.id));
            o.addProperty("name", c.name);
            o.addProperty("userId", c.userId);
            o.addProperty("context", c.context);
            o.addProperty("targerId", c.targerId);
            o.addProperty("type", c.type);
            o.addProperty("createTime", c.createTime);
            records.add(o);
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", all.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (all.size() + size - 1) / size);
        page.addProperty("searchCount", true);
        page.add("orders", new JsonArray());
        page.add("records", records);
        return page;
    }

    private Object deleteCollections(ApiRequest r) {
        List<String> ids = r.params("id");
        if (ids.isEmpty()) {
            throw ApiException.fail("请选择需要删除的收藏");
        }
        synchronized (this) {
            collections.removeIf(c -> c.userId == r.user.id && ids.contains(String.valueOf(c.id)));
        }
        return "";
    }

    /** Un-collects by record id, or a goods item by its goods id. */
    private Object cancelCollection(ApiRequest r) {
        String id = r.required("id", "参数错误");
        synchronized (this) {
            collections.removeIf(c -> c.userId == r.user.id
                    && (id.equals(String.valueOf(c.id)) || c.type == 0 && id.equals(c.targerId)));
        }
        return "";
    }

    private JsonArray helpList() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : help.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("title", e.getKey());
            o.addProperty("content", e.getValue());
            list.add(o);
        }
        return list;
    }

    private JsonArray reasonList() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : reasons.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("key", e.getKey());
            o.addProperty("name", e.getValue());
            list.add(o);
        }
        return list;
    }

    private Object saveComplaint(ApiRequest r) {
        Complaint c = new Complaint();
        c.userId = r.user.id;
        c.type = r.required("type", "请选择投诉原因");
        if (!reasons.containsKey(c.type)) {
            throw ApiException.fail("请选择投诉原因");
        }
        c.targerType = r.param("targerType");
        c.targerId = r.required("targerId", "投诉对象不存在");
        c.context = r.param("context");
        c.mobile = r.param("mobile");
        c.attrs = r.param("attrs");
        synchronized (this) {
            complaints.add(c);
        }
        return "";
    }
}
