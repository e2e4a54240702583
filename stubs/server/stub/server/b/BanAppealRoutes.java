// Stand-in for gen B's backend: appeals against a ban (of the account, "personal", or of a group),
// kept per user, type and group; the reviewer's answer (refuse / complete) is given by decide().
package stub.server.b;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class BanAppealRoutes {

    /** One appeal; status is "wait", "refuse" or "complete". */
    public static class Appeal {
        public String context;
        public String mobile;
        public String attrs;
        public String createTime;
        public String status = "wait";
        public String handleContext;
    }

    private final Store store;
    private final Map<String, Appeal> appeals = new HashMap<>();

    public BanAppealRoutes(GenBServer server) {
        this.store = server.store();
    }

    public void register(ApiDispatcher api) {
        api.signedIn("POST", "/im/banappeal/banAppeal", this::submit);
        api.signedIn("POST", "/im/banappeal/index", r -> shape(find(r.user.id, r.param("type"), r.param("groupId"))));
    }

    private static String key(long userId, String type, String groupId) {
        return userId + ":" + type + ":" + (groupId == null || groupId.isEmpty() ? "0" : groupId);
    }

    public synchronized Appeal appeal(long userId, String type, String groupId) {
        return appeals.get(key(userId, type, groupId));
    }

    /** The reviewer's answer; a completed personal appeal lifts the user's ban. */
    public synchronized void decide(long userId, String type, String groupId, boolean pass, String reply) {
        Appeal a = appeal(userId, type, groupId);
        a.status = pass ? "complete" : "refuse";
        a.handleContext = reply;
        if (pass && "personal".equals(type)) {
            store.user(userId).userStatus = "normal";
        }
    }

    private synchronized Appeal find(long userId, String type, String groupId) {
        Appeal a = appeal(userId, type, groupId);
        if (a == null) {
            throw ApiException.fail("暂无申诉记录");
        }
        return a;
    }

    private Object submit(ApiRequest r) {
        String type = r.required("type", "参数错误");
        if (!"personal".equals(type) && !"group".equals(type)) {
            throw ApiException.fail("参数错误");
        }
        String context = r.required("context", "请填写申诉内容");
        String mobile = r.required("mobile", "请输入联系电话");
        synchronized (this) {
            Appeal old = appeal(r.user.id, type, r.param("groupId"));
            if (old != null && "wait".equals(old.status)) {
                throw ApiException.fail("申诉正在处理中");
            }
            Appeal a = new Appeal();
            a.context = context;
            a.mobile = mobile;
            a.attrs = r.param("attrs");
            a.createTime = Store.now();
            appeals.put(key(r.user.id, type, r.param("groupId")), a);
            if ("personal".equals(type)) {
                r.user.isAppeal = true;
            }
        }
        return "";
    }

    private static JsonObject shape(Appeal a) {
        JsonObject o = new JsonObject();
        o.addProperty("context", a.context);
        o.addProperty("attrs", a.attrs);
        o.addProperty("createTime", a.createTime);
        o.addProperty("status", a.status);
        o.addProperty("handleContext", a.handleContext);
        return o;
    }
}
