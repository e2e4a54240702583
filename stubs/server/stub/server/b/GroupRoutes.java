// Stand-in for gen B's backend: group management (managers, steward, muted members, members barred
// from red packets, removing members, inactive and departed members, ownership, helpers, join
// requests, VIP groups), on the store's Group records, checking the caller's role. The group
// details, member list, switches and leaving that the chat screens also use go in front of the
// routes registered for them elsewhere and build on their answers when there are any.
package stub.server.b;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GroupRoutes {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final GenBServer server;
    private final Store store;
    private ApiDispatcher api;
    /** The helpers the platform offers (url: their API page under the H5 domain); an owner adds up to five. */
    public final List<GroupParts.AideKind> aideKinds = new ArrayList<>();

    public GroupRoutes(GenBServer server) {
        this.server = server;
        this.store = server.store();
        aideKinds.add(new GroupParts.AideKind("欢迎助手", "新成员入群时发送欢迎语", "群主设置欢迎语后自动发送", ""));
        aideKinds.add(new GroupParts.AideKind("消息机器人", "通过接口向群里发送消息", "用群号和令牌调用接口发消息",
                "/#/app/aideApi"));
    }

    public void register(ApiDispatcher api) {
        this.api = api;
        shared("GET", "/im/group/queryGroupInfo", this::groupInfo);
        shared("GET", "/im/group-member/index", this::memberIndex);
        shared("POST", "/im/group-set/setGroupSwitch", this::groupSwitch);
        shared("POST", "/im/group-member/getGroupSteward", this::steward);
        shared("POST", "/im/group-member/userOutGroup", this::leave);

        api.signedIn("GET", "/im/group-member/groupManagerList", r -> managers(member(r, "groupId"), r.user.id));
        api.signedIn("POST", "/im/group-member/addGroupManager", this::addManagers);
        api.signedIn("POST", "/im/group-member/removeGroupManager", this::removeManagers);
        api.signedIn("POST", "/im/group-member/tiggerGroupSteward", this::triggerSteward);
        api.signedIn("POST", "/im/group/transferGroup", this::transfer);
        api.signedIn("GET", "/im/group/groupUpGrad", this::upgrade);

        api.signedIn("POST", "/im/group-member/forbiddenLists", this::forbiddenList);
        api.signedIn("POST", "/im/group-member/addForbidden", this::addForbidden);
        api.signedIn("POST", "/im/group-member/delForbidden", r -> {
            Group g = managed(r, "groupId");
            g.mutedUntil.remove(Long.parseLong(r.required("memberId", "请选择成员")));
            return "";
        });

        api.signedIn("GET", "/im/group-member/getGroupNotRed", this::notRedList);
        api.signedIn("POST", "/im/group-member/addGroupNotRed", this::addNotRed);
        api.signedIn("POST", "/im/group-member/delGroupNotRed", r -> {
            Group g = managed(r, "groupId");
            g.notRed.remove(Long.parseLong(r.required("userId", "请选择成员")));
            return "";
        });

        api.signedIn("POST", "/im/group-member/delGroupMember", this::removeMembers);
        api.signedIn("POST", "/im/group-member/groupActiveUserList", this::inactive);
        api.signedIn("GET", "/im/group-member/groupOutLists", this::outList);

        api.signedIn("GET", "/im/groupAide/findGroupAide", this::aideList);
        api.signedIn("GET", "/im/groupAide/details", this::aideDetails);
        api.signedIn("POST", "/im/groupAide/addAide", this::addAide);
        api.signedIn("POST", "/im/groupAide/updateName", r -> {
            aide(owned(r, "groupId"), r).name = r.required("name", "请输入助手名称");
            return "";
        });
        api.signedIn("POST", "/im/groupAide/restKey", r -> {
            aide(owned(r, "groupId"), r).token = Store.newId();
            return "";
        });
        api.signedIn("POST", "/im/groupAide/del", r -> {
            Group g = owned(r, "groupId");
            g.aides.remove(aide(g, r));
            return "";
        });

        api.signedIn("GET", "/im/group-member/inviteGroupDetail", r -> applyDetail(r, "invite"));
        api.signedIn("GET", "/im/group-member/qrGroupApplyDetail", r -> applyDetail(r, "qr"));
        api.signedIn("GET", "/im/group-member/auditJoinGroupApply", this::audit);
    }

    /**
     * Serves a path the chat screens' routes may serve too: this route goes first and gets the
     * other's answer (or null when there is none) to build on.
     */
    private interface Extension {
        Object handle(ApiRequest r, Route other);
    }

    private void shared(String method, String path, Extension extension) {
        Route[] self = new Route[1];
        self[0] = r -> extension.handle(r, api.routeOf(method, path, self[0]));
        api.signedInFirst(method, path, self[0]);
    }

    // ---- roles ----

    private Group group(ApiRequest r, String param) {
        Group g = store.group(Long.parseLong(r.required(param, "请选择群聊")));
        if (g == null) {
            throw new ApiException(1, "群聊不存在");
        }
        return g;
    }

    /** The group, which the caller must be in. */
    private Group member(ApiRequest r, String param) {
        Group g = group(r, param);
        if (!g.members.contains(r.user.id)) {
            throw new ApiException(1, "你已不在该群聊中");
        }
        return g;
    }

    /** The group, which the caller must own or manage. */
    private Group managed(ApiRequest r, String param) {
        Group g = member(r, param);
        if (g.roleOf(r.user.id).equals("general")) {
            throw new ApiException(1, "仅群主和管理员可以操作");
        }
        return g;
    }

    /** The group, which the caller must own. */
    private Group owned(ApiRequest r, String param) {
        Group g = member(r, param);
        if (g.ownerId != r.user.id) {
            throw new ApiException(1, "仅群主可以操作");
        }
        return g;
    }

    private static String userType(Group g, long userId) {
        String role = g.roleOf(userId);
        return role.equals("general") ? "myJoin" : role;
    }

    private static List<Long> ids(String list) {
        List<Long> ids = new ArrayList<>();
        for (String id : list.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(Long.parseLong(id.trim()));
            }
        }
        return ids;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** MembersBean of a user as seen in group g by viewerId. */
    private JsonObject memberBean(Group g, long userId, long viewerId) {
        Account a = store.user(userId);
        JsonObject m = new JsonObject();
        m.addProperty("userId", String.valueOf(userId));
        m.addProperty("nickName", a == null ? "" : g.nameOf(a));
        m.addProperty("headImg", a == null ? "" : a.headImg);
        m.addProperty("sex", a == null ? "" : a.sex);
        m.addProperty("userType", userType(g, userId));
        m.addProperty("createTime", g.createTime);
        m.addProperty("isFriend", store.areFriends(viewerId, userId));
        return m;
    }

    // ---- details, members, switches, leaving (shared with the chat screens) ----

    /** GroupDetailsEntity: the chat screens' answer (or a plain one) with the management fields. */
    private Object groupInfo(ApiRequest r, Route other) {
        Group g = store.group(Long.parseLong(r.required("groupId", "请选择群聊")));
        Object base = other != null ? other.handle(r) : null;
        if (g == null) {
            if (base != null) {
                return base;
            }
            JsonObject gone = new JsonObject();
            gone.addProperty("isDelete", true);
            return gone;
        }
        JsonObject o = base != null ? Envelope.GSON.toJsonTree(base).getAsJsonObject() : plainInfo(r, g);
        for (String name : g.switches.keySet()) {
            o.addProperty(name, g.on(name));
        }
        o.addProperty("isNotGainRed", g.on("isNotGainRed"));
        o.addProperty("adminNum", String.valueOf(g.managers.size()));
        o.addProperty("groupManagerNum", String.valueOf(maxManagers(g)));
        int muted = 0;
        for (long id : g.mutedUntil.keySet()) {
            if (g.members.contains(id) && g.isMuted(id)) {
                muted++;
            }
        }
        o.addProperty("forbiddenNum", String.valueOf(muted));
        o.addProperty("grade", g.vip ? "vip" : "general");
        o.addProperty("groupNum", vipQuota(r.user));
        o.addProperty("vipGroupNum", vipGroups(r.user.id));
        o.addProperty("isOpenGroupAide", !aideKinds.isEmpty());
        if (!o.has("groupRed")) {
            o.addProperty("groupRed", true);
        }
        return o;
    }

    private JsonObject plainInfo(ApiRequest r, Group g) {
        if (!g.members.contains(r.user.id)) {
            throw new ApiException(9, "你已不在该群聊中");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        o.addProperty("groupHeadImg", g.headImg);
        o.addProperty("userType", userType(g, r.user.id));
        o.addProperty("memberNum", String.valueOf(g.members.size()));
        o.addProperty("groupMemberNum", g.members.size());
        o.addProperty("groupCode", String.valueOf(g.id));
        o.addProperty("status", "normal");
        o.addProperty("nickName", g.nickNames.getOrDefault(r.user.id, ""));
        for (String name : new String[]{"isForbidden", "isScreenshot", "isRedPrice", "isAdFilter", "isProtect", "isVerify"}) {
            o.addProperty(name, g.on(name));
        }
        o.add("members", members(g, r.user.id));
        return o;
    }

    private JsonArray members(Group g, long viewerId) {
        JsonArray list = new JsonArray();
        for (long id : g.members) {
            if (store.user(id) != null) {
                list.add(memberBean(g, id, viewerId));
            }
        }
        return list;
    }

    private Object memberIndex(ApiRequest r, Route other) {
        return other != null ? other.handle(r) : members(member(r, "groupId"), r.user.id);
    }

    /** Keeps every switch on the group; the chat screens' route, when there is one, keeps its own copy too. */
    private Object groupSwitch(ApiRequest r, Route other) {
        Group g = managed(r, "id");
        String name = r.required("switchName", "参数错误");
        boolean on = Boolean.parseBoolean(r.param("isOpen"));
        switch (name) {
            case "isForbidden":
            case "isScreenshot":
            case "isRedPrice":
            case "isAdFilter":
            case "isProtect":
            case "isVerify":
                if (other != null) {
                    other.handle(r);
                }
                break;
            case "isNotGainRed":
                break;
            default:
                throw new ApiException(1, "参数错误");
        }
        g.switches.put(name, on);
        return "";
    }

    /** The steward's MembersBean, or null while the group has none. */
    private Object steward(ApiRequest r, Route other) {
        Group g = member(r, "groupId");
        return g.stewardId != 0 && g.members.contains(g.stewardId) ? memberBean(g, g.stewardId, r.user.id) : JsonNull.INSTANCE;
    }

    /** A member leaves; the group keeps the departure for its "self" list. */
    private Object leave(ApiRequest r, Route other) {
        Group g = member(r, "groupId");
        Object answer;
        if (other != null) {
            answer = other.handle(r);
        } else {
            if (g.ownerId == r.user.id) {
                throw new ApiException(1, "群主不能退出群聊");
            }
            answer = "";
        }
        dropMember(g, r.user.id, "self");
        return answer;
    }

    private void dropMember(Group g, long userId, String type) {
        g.members.remove(userId);
        g.managers.remove(userId);
        g.mutedUntil.remove(userId);
        g.notRed.remove(userId);
        if (g.stewardId == userId) {
            g.stewardId = 0;
        }
        GroupParts.Out out = new GroupParts.Out();
        out.userId = userId;
        out.type = type;
        out.time = Store.now();
        g.outs.add(0, out);
    }

    // ---- managers, steward, owner, VIP ----

    private static int maxManagers(Group g) {
        return g.vip ? 10 : 5;
    }

    /** The owner first, then the managers (AddManagerActivity leaves them out of its candidates). */
    private JsonArray managers(Group g, long viewerId) {
        JsonArray list = new JsonArray();
        list.add(memberBean(g, g.ownerId, viewerId));
        for (long id : g.managers) {
            list.add(memberBean(g, id, viewerId));
        }
        return list;
    }

    private Object addManagers(ApiRequest r) {
        Group g = owned(r, "groupId");
        List<Long> ids = ids(r.required("managerUserIds", "请选择成员"));
        for (long id : ids) {
            if (!g.members.contains(id) || id == g.ownerId) {
                throw new ApiException(1, "只能设置群成员为管理员");
            }
        }
        List<Long> after = new ArrayList<>(g.managers);
        for (long id : ids) {
            if (!after.contains(id)) {
                after.add(id);
            }
        }
        if (after.size() > maxManagers(g)) {
            throw new ApiException(1, "管理员不能超过" + maxManagers(g) + "个");
        }
        g.managers.addAll(ids);
        return "";
    }

    private Object removeManagers(ApiRequest r) {
        Group g = owned(r, "groupId");
        for (long id : ids(r.required("managerUserIds", "请选择管理员"))) {
            g.managers.remove(id);
            if (g.stewardId == id) {
                g.stewardId = 0;
            }
        }
        return "";
    }

    /** Makes a manager the group's steward, or takes the role back from the current steward. */
    private Object triggerSteward(ApiRequest r) {
        Group g = owned(r, "groupId");
        long id = Long.parseLong(r.required("stewardUserId", "请选择管理员"));
        if (g.stewardId == id) {
            g.stewardId = 0;
        } else if (g.managers.contains(id)) {
            g.stewardId = id;
        } else {
            throw new ApiException(1, "只能设置管理员为群管家");
        }
        return "";
    }

    private Object transfer(ApiRequest r) {
        Group g = owned(r, "groupId");
        long id = Long.parseLong(r.required("memberUserId", "请选择成员"));
        if (id == g.ownerId || !g.members.contains(id)) {
            throw new ApiException(1, "只能转让给群成员");
        }
        g.managers.remove(id);
        g.mutedUntil.remove(id);
        if (g.stewardId == id) {
            g.stewardId = 0;
        }
        g.ownerId = id;
        return "";
    }

    /** How many groups the user's membership may make VIP. */
    private static int vipQuota(Account a) {
        return "superVip".equals(a.grade) ? 10 : "vip".equals(a.grade) ? 3 : 0;
    }

    private int vipGroups(long userId) {
        int n = 0;
        for (Group g : store.groupsOf(userId)) {
            if (g.vip && g.ownerId == userId) {
                n++;
            }
        }
        return n;
    }

    private Object upgrade(ApiRequest r) {
        Group g = owned(r, "groupId");
        if (g.vip) {
            throw new ApiException(1, "该群已是VIP群");
        }
        if (vipQuota(r.user) == 0) {
            throw new ApiException(1, "升级为VIP群需开通会员服务");
        }
        if (vipGroups(r.user.id) >= vipQuota(r.user)) {
            throw new ApiException(1, "VIP群达到上限");
        }
        g.vip = true;
        return "";
    }

    // ---- muted members, red packet bans, removing, inactive and departed members ----

    /** ForbiddenEntity list of members muted now. */
    private Object forbiddenList(ApiRequest r) {
        Group g = managed(r, "groupId");
        JsonArray list = new JsonArray();
        for (java.util.Map.Entry<Long, Long> e : g.mutedUntil.entrySet()) {
            Account a = store.user(e.getKey());
            if (a == null || !g.members.contains(a.id) || !g.isMuted(a.id)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", String.valueOf(a.id));
            o.addProperty("name", a.nickName);
            o.addProperty("head", a.headImg);
            o.addProperty("expireTime", time(e.getValue()));
            list.add(o);
        }
        return list;
    }

    /** Mutes a member for "time" seconds; managers mute plain members only. */
    private Object addForbidden(ApiRequest r) {
        Group g = managed(r, "groupId");
        int seconds = r.intParam("time", 0);
        if (seconds <= 0) {
            throw new ApiException(1, "请选择禁言时长");
        }
        for (long id : ids(r.required("memberId", "请选择成员"))) {
            checkBelow(g, r.user.id, id);
            g.mutedUntil.put(id, System.currentTimeMillis() + seconds * 1000L);
        }
        return "";
    }

    /** The target must be a member ranked below the caller (the owner is above every manager). */
    private static void checkBelow(Group g, long callerId, long targetId) {
        if (!g.members.contains(targetId)) {
            throw new ApiException(1, "该用户不在群聊中");
        }
        if (targetId == g.ownerId || (g.ownerId != callerId && g.managers.contains(targetId))) {
            throw new ApiException(1, "无权对该成员操作");
        }
    }

    private Object notRedList(ApiRequest r) {
        Group g = managed(r, "groupId");
        JsonArray list = new JsonArray();
        for (long id : g.notRed) {
            if (g.members.contains(id)) {
                list.add(memberBean(g, id, r.user.id));
            }
        }
        return list;
    }

    private Object addNotRed(ApiRequest r) {
        Group g = managed(r, "groupId");
        List<String> userIds = r.params("userIds");
        if (userIds.isEmpty()) {
            throw new ApiException(1, "请选择成员");
        }
        for (String id : userIds) {
            checkBelow(g, r.user.id, Long.parseLong(id));
        }
        for (String id : userIds) {
            g.notRed.add(Long.parseLong(id));
        }
        return "";
    }

    private Object removeMembers(ApiRequest r) {
        Group g = managed(r, "groupId");
        List<Long> ids = ids(r.required("userId", "请选择成员"));
        for (long id : ids) {
            checkBelow(g, r.user.id, id);
        }
        for (long id : ids) {
            dropMember(g, id, "del");
        }
        return "";
    }

    /** GroupMemberEntity list: members (not the owner) silent for three days or more, createTime = last message or the group's start. */
    private Object inactive(ApiRequest r) {
        Group g = managed(r, "groupId");
        long start = parse(g.createTime);
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (long id : g.members) {
            Account a = store.user(id);
            long last = g.lastSpoke.getOrDefault(id, start);
            if (a == null || id == g.ownerId || now - last < 3 * DAY) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", id);
            o.addProperty("nickName", a.nickName);
            o.addProperty("headImg", a.headImg);
            o.addProperty("createTime", time(last));
            list.add(o);
        }
        return list;
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /** MembersBean list of who left ("self") or was removed ("del"), latest first. */
    private Object outList(ApiRequest r) {
        Group g = managed(r, "groupId");
        String type = r.required("outType", "参数错误");
        JsonArray list = new JsonArray();
        for (GroupParts.Out out : g.outs) {
            Account a = store.user(out.userId);
            if (a == null || !out.type.equals(type)) {
                continue;
            }
            JsonObject m = new JsonObject();
            m.addProperty("userId", String.valueOf(a.id));
            m.addProperty("nickName", a.nickName);
            m.addProperty("headImg", a.headImg);
            m.addProperty("userType", "myJoin");
            m.addProperty("createTime", out.time);
            list.add(m);
        }
        return list;
    }

    // ---- helpers ----

    private GroupParts.AideKind kind(int id) {
        for (GroupParts.AideKind k : aideKinds) {
            if (k.id == id) {
                return k;
            }
        }
        throw new ApiException(1, "群助手不存在");
    }

    private static GroupParts.Aide added(Group g, int aideId) {
        for (GroupParts.Aide a : g.aides) {
            if (a.aideId == aideId) {
                return a;
            }
        }
        return null;
    }

    private static GroupParts.Aide aide(Group g, ApiRequest r) {
        String gauId = r.required("gauId", "请选择群助手");
        for (GroupParts.Aide a : g.aides) {
            if (a.gauId.equals(gauId)) {
                return a;
            }
        }
        throw new ApiException(1, "该群未添加此助手");
    }

    /** GroupHelperEntity list: every kind, marked when the group has added it. */
    private Object aideList(ApiRequest r) {
        Group g = owned(r, "groupId");
        JsonArray list = new JsonArray();
        for (GroupParts.AideKind k : aideKinds) {
            JsonObject o = new JsonObject();
            o.addProperty("id", k.id);
            o.addProperty("name", k.name);
            o.addProperty("img", k.img);
            o.addProperty("isAdd", added(g, k.id) != null);
            list.add(o);
        }
        return list;
    }

    private Object addAide(ApiRequest r) {
        Group g = owned(r, "groupId");
        GroupParts.AideKind k = kind(r.intParam("aideId", -1));
        if (added(g, k.id) != null) {
            throw new ApiException(1, "该助手已添加");
        }
        if (g.aides.size() >= 5) {
            throw new ApiException(1, "最多添加5个群助手");
        }
        GroupParts.Aide a = new GroupParts.Aide();
        a.gauId = Store.newId();
        a.aideId = k.id;
        a.name = k.name;
        a.token = Store.newId();
        g.aides.add(a);
        return "";
    }

    /** GroupHelperDetailsEntity: the kind, with the group's copy (id = gauId) once added. */
    private Object aideDetails(ApiRequest r) {
        Group g = owned(r, "groupId");
        GroupParts.AideKind k = kind(r.intParam("aideId", -1));
        GroupParts.Aide a = added(g, k.id);
        JsonObject o = new JsonObject();
        o.addProperty("aideId", k.id);
        o.addProperty("aideName", k.name);
        o.addProperty("img", k.img);
        o.addProperty("des", k.des);
        o.addProperty("introduction", k.introduction);
        o.addProperty("url", k.url.isEmpty() ? "" : server.h5Domain() + k.url);
        o.addProperty("groupNum", String.valueOf(g.id));
        o.addProperty("id", a == null ? "" : a.gauId);
        o.addProperty("name", a == null ? "" : a.name);
        o.addProperty("token", a == null ? "" : a.token);
        return o;
    }

    // ---- join requests ----

    /** The request and its group; the caller must own or manage the group. */
    private Object[] apply(ApiRequest r) {
        int id = r.intParam("applyId", -1);
        for (Group g : store.groupsOf(r.user.id)) {
            for (GroupParts.Apply a : g.applies) {
                if (a.id == id) {
                    if (g.roleOf(r.user.id).equals("general")) {
                        throw new ApiException(1, "仅群主和管理员可以审核");
                    }
                    return new Object[]{g, a};
                }
            }
        }
        throw new ApiException(1, "申请不存在");
    }

    private Object applyDetail(ApiRequest r, String type) {
        Object[] found = apply(r);
        Group g = (Group) found[0];
        GroupParts.Apply a = (GroupParts.Apply) found[1];
        Account from = store.user(a.fromId);
        JsonObject o = new JsonObject();
        boolean gone = a.status.equals("wait") && (from == null || (type.equals("invite") && !g.members.contains(a.fromId)));
        o.addProperty("auditStatus", gone ? "invalid" : a.status);
        o.addProperty("headImg", from == null ? "" : from.headImg);
        o.addProperty("nickName", from == null ? "" : from.nickName);
        Account auditor = store.user(a.auditUserId);
        o.addProperty("auditUserName", auditor == null ? "" : auditor.nickName);
        o.addProperty("userType", auditor == null ? "" : userType(g, auditor.id));
        if (type.equals("invite")) {
            JsonArray users = new JsonArray();
            for (long id : a.userIds) {
                Account u = store.user(id);
                if (u != null) {
                    JsonObject m = new JsonObject();
                    m.addProperty("headImg", u.headImg);
                    m.addProperty("nickName", u.nickName);
                    users.add(m);
                }
            }
            o.addProperty("inviteCount", String.valueOf(users.size()));
            o.add("inviteUsers", users);
        }
        return o;
    }

    private Object audit(ApiRequest r) {
        Object[] found = apply(r);
        Group g = (Group) found[0];
        GroupParts.Apply a = (GroupParts.Apply) found[1];
        if (!a.status.equals("wait")) {
            throw new ApiException(1, "该申请已处理");
        }
        if (a.type.equals("invite") && !g.members.contains(a.fromId)) {
            throw new ApiException(1, "邀请已失效");
        }
        for (long id : a.userIds) {
            if (store.user(id) != null) {
                g.members.add(id);
            }
        }
        a.status = a.type.equals("qr") ? "complate" : "userAgree";
        a.auditUserId = r.user.id;
        return "";
    }
}
