// Stand-in for gen B's backend: friends between accounts - search by mobile, account or QR code,
// friend applications (send, list, accept, ignore), remarks, blacklist, deletion, the personal and
// group invite QR codes, and a group made from chosen friends.
package stub.server.b;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FriendRoutes {
    /** An application waits this many days before it expires (status 2). */
    static final int APPLY_DAYS = 7;
    /** Status of an application the receiver ignored (deleted): listed no more. */
    static final int IGNORED = 3;

    /** One blacklist record: owner has put blocked on the blacklist. */
    public static class Black {
        public long id;
        public long ownerId;
        public long blockedId;
    }

    private final Store store;
    private ApiDispatcher api;
    private long nextBlackId = 1;
    private final List<Black> blacks = new ArrayList<>();
    /** Application id to its extra data: how the sender found the user, every message sent. */
    private final Map<Long, String> applyTypes = new HashMap<>();
    private final Map<Long, List<String>> applyContents = new HashMap<>();
    /** "owner:friend" to the remark's phone and description. */
    private final Map<String, String[]> remarkExtras = new HashMap<>();
    /** QR code to user id / group id, and back. */
    private final Map<String, Long> userCodes = new LinkedHashMap<>();
    private final Map<String, Long> groupCodes = new LinkedHashMap<>();

    public FriendRoutes(GenBServer server) {
        this.store = server.store();
    }

    public void register(ApiDispatcher api) {
        this.api = api;
        api.signedIn("GET", "/im/friend/searchFriend", this::search);
        api.signedIn("POST", "/im/friend-apply/sendFriendApply", this::sendApply);
        api.signedIn("POST", "/im/friend-apply/index", r -> applies(r.user.id));
        api.signedIn("POST", "/im/friend-apply/detail", r -> {
            Store.FriendApply a = findApply(r.param("id"), r.user.id);
            return a == null ? JsonNull.INSTANCE : applyJson(a, r.user.id);
        });
        api.signedIn("POST", "/im/friend-apply/agreeFriendApply", this::agree);
        api.signedIn("POST", "/im/friend-apply/delFriendApply", r -> {
            receivedApply(r).status = IGNORED;
            return "";
        });
        api.signedIn("POST", "/im/friend-apply/addOrMoveBlack", r -> {
            setBlack(r.user.id, receivedApply(r).fromId, Boolean.parseBoolean(r.param("isAdd")));
            return "";
        });
        Route[] details = new Route[1];
        details[0] = r -> details(r, api.routeOf("GET", "/im/friend/details", details[0]));
        api.signedInFirst("GET", "/im/friend/details", details[0]);
        api.signedIn("POST", "/im/friend/delFriend", r -> {
            long friendId = friendOf(r);
            store.removeFriends(r.user.id, friendId);
            remarkExtras.remove(r.user.id + ":" + friendId);
            return "";
        });
        api.signedIn("POST", "/im/friend/moveBlack", r -> {
            setBlack(r.user.id, user(r.required("friendUserId", "请选择好友")).id, Boolean.parseBoolean(r.param("isAdd")));
            return "";
        });
        api.signedIn("POST", "/im/friend/setFriendRemark", this::remark);
        api.signedIn("GET", "/im/friend-black/index", this::blackList);
        api.signedIn("GET", "/im/friend-black/delFriendBlack", r -> {
            Black b = blackRecord(r.required("id", "请选择用户"), r.user.id);
            blacks.remove(b);
            return "";
        });
        api.signedIn("POST", "/im/qrcode/personalInviteQrcode", r -> userCode(r.user.id));
        api.signedIn("POST", "/im/qrcode/groupInviteQrcode", r -> {
            Group g = store.group(Long.parseLong(r.required("groupId", "请选择群聊")));
            if (g == null || !g.members.contains(r.user.id)) {
                throw new ApiException(1, "你不在该群聊中");
            }
            return codeOf(groupCodes, g.id);
        });
        api.signedIn("POST", "/im/group/createGroup", this::createGroup);
    }

    // ---- blacklist and codes, for other routes ----

    public synchronized boolean isBlack(long ownerId, long otherId) {
        for (Black b : blacks) {
            if (b.ownerId == ownerId && b.blockedId == otherId) {
                return true;
            }
        }
        return false;
    }

    /** The user's personal invite code (what their QR code holds). */
    public synchronized String userCode(long userId) {
        return codeOf(userCodes, userId);
    }

    /** The group a scanned group code stands for; null when the code is unknown. */
    public synchronized Long groupOfCode(String code) {
        return groupCodes.get(code);
    }

    public synchronized void setBlack(long ownerId, long otherId, boolean add) {
        if (ownerId == otherId) {
            throw new ApiException(1, "不能将自己加入黑名单");
        }
        if (add && !isBlack(ownerId, otherId)) {
            Black b = new Black();
            b.id = nextBlackId++;
            b.ownerId = ownerId;
            b.blockedId = otherId;
            blacks.add(b);
        } else if (!add) {
            blacks.removeIf(b -> b.ownerId == ownerId && b.blockedId == otherId);
        }
    }

    private Black blackRecord(String id, long ownerId) {
        for (Black b : blacks) {
            if (String.valueOf(b.id).equals(id) && b.ownerId == ownerId) {
                return b;
            }
        }
        throw new ApiException(1, "该用户不在黑名单中");
    }

    private Object blackList(ApiRequest r) {
        JsonArray list = new JsonArray();
        for (Black b : blacks) {
            Account other = store.user(b.blockedId);
            if (b.ownerId == r.user.id && other != null) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(b.id));
                o.addProperty("friendUserId", String.valueOf(other.id));
                o.addProperty("headImg", other.headImg);
                o.addProperty("nickName", other.nickName);
                list.add(o);
            }
        }
        return list;
    }

    private static String codeOf(Map<String, Long> codes, long id) {
        for (Map.Entry<String, Long> e : codes.entrySet()) {
            if (e.getValue() == id) {
                return e.getKey();
            }
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, id);
        return code;
    }

    // ---- search ----

    /** AddFriendEntity of the user found by mobile or account ("search") or by personal code ("qr"); null when none. */
    private Object search(ApiRequest r) {
        String key = r.required("search", "请输入手机号或账号");
        boolean byCode = "qr".equals(r.param("addType"));
        Account found = null;
        String addType = byCode ? "qr" : "mobileSearch";
        if (byCode) {
            Long id = userCodes.get(key);
            found = id == null ? null : store.user(id);
        } else {
            for (Account a : store.users()) {
                if (key.equals(a.mobile)) {
                    found = a;
                } else if (found == null && key.equals(a.account)) {
                    found = a;
                    addType = "accountSearch";
                }
            }
        }
        if (found == null || found.isCancelled()) {
            return JsonNull.INSTANCE;
        }
        if (found.id == r.user.id) {
            throw new ApiException(1, "不能添加自己为好友");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(found.id));
        if (store.areFriends(r.user.id, found.id)) {
            o.addProperty("friendId", String.valueOf(found.id));
        }
        o.addProperty("friendAddType", addType);
        o.addProperty("headImg", found.headImg);
        o.addProperty("nickName", found.nickName);
        o.addProperty("sex", found.sex);
        o.addProperty("account", found.account);
        return o;
    }

    // ---- applications ----

    private Object sendApply(ApiRequest r) {
        String friendId = r.param("friendId");
        Account to = friendId != null && !friendId.isEmpty() ? store.user(parseId(friendId)) : null;
        if (to == null && r.param("friendAccount") != null) {
            for (Account a : store.users()) {
                if (r.param("friendAccount").equals(a.account)) {
                    to = a;
                }
            }
        }
        if (to == null || to.isCancelled()) {
            throw new ApiException(1, "用户不存在");
        }
        if (to.id == r.user.id) {
            throw new ApiException(1, "不能添加自己为好友");
        }
        if (store.areFriends(r.user.id, to.id)) {
            throw new ApiException(1, "对方已经是你的好友");
        }
        if (isBlack(to.id, r.user.id)) {
            throw new ApiException(1, "对方拒绝添加你为好友");
        }
        String content = r.param("context") == null ? "" : r.param("context");
        Store.FriendApply apply = null;
        for (Store.FriendApply a : store.friendApplies()) {
            if (a.fromId == r.user.id && a.toId == to.id && status(a) == 0) {
                apply = a;
            }
        }
        if (apply == null) {
            apply = store.addFriendApply(r.user.id, to.id, content);
            applyContents.put(apply.id, new ArrayList<>());
        } else {
            apply.content = content;
        }
        applyContents.get(apply.id).add(content);
        applyTypes.put(apply.id, r.param("addType") == null ? "accountSearch" : r.param("addType"));
        return "";
    }

    private Object agree(ApiRequest r) {
        Store.FriendApply a = receivedApply(r);
        if (status(a) == 2) {
            throw new ApiException(1, "好友申请已过期");
        }
        if (status(a) == 0) {
            a.status = 1;
            store.makeFriends(a.fromId, a.toId);
            setBlack(a.toId, a.fromId, false);
        }
        return "";
    }

    private Object applies(long userId) {
        JsonArray records = new JsonArray();
        List<Store.FriendApply> all = store.friendApplies();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).toId == userId && all.get(i).status != IGNORED && store.user(all.get(i).fromId) != null) {
                records.add(applyJson(all.get(i), userId));
            }
        }
        JsonObject o = new JsonObject();
        o.add("records", records);
        return o;
    }

    /** NewFriendEntity of an application as its receiver sees it. */
    private JsonObject applyJson(Store.FriendApply a, long viewerId) {
        Account from = store.user(a.fromId);
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("userId", a.fromId);
        o.addProperty("friendUserId", a.fromId);
        o.addProperty("status", status(a));
        o.addProperty("createTime", a.createTime);
        o.addProperty("account", from.account);
        o.addProperty("nickName", from.nickName);
        o.addProperty("headImg", from.headImg);
        o.addProperty("sex", from.sex);
        o.addProperty("content", a.content);
        o.addProperty("isBlack", isBlack(viewerId, a.fromId));
        o.addProperty("addType", applyTypes.getOrDefault(a.id, "accountSearch"));
        JsonArray contents = new JsonArray();
        for (String c : applyContents.getOrDefault(a.id, List.of(a.content == null ? "" : a.content))) {
            contents.add(c);
        }
        o.add("contents", contents);
        return o;
    }

    /** 0 waiting, 1 accepted, 2 expired (waited longer than APPLY_DAYS). */
    private static int status(Store.FriendApply a) {
        if (a.status == 0 && daysSince(a.createTime) > APPLY_DAYS) {
            return 2;
        }
        return a.status;
    }

    private static long daysSince(String time) {
        try {
            long then = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
            return (System.currentTimeMillis() - then) / 86_400_000L;
        } catch (ParseException e) {
            return 0;
        }
    }

    private Store.FriendApply findApply(String id, long receiverId) {
        for (Store.FriendApply a : store.friendApplies()) {
            if (String.valueOf(a.id).equals(id) && a.toId == receiverId && a.status != IGNORED) {
                return a;
            }
        }
        return null;
    }

    private Store.FriendApply receivedApply(ApiRequest r) {
        Store.FriendApply a = findApply(r.param("id"), r.user.id);
        if (a == null) {
            throw new ApiException(1, "好友申请不存在");
        }
        return a;
    }

    // ---- friends ----

    /** ContactsEntity of any user: the route registered after this one (if any) or the friend shape, with the blacklist and remark. */
    private Object details(ApiRequest r, Route other) {
        Account a = user(r.required("friendUserId", "请选择用户"));
        JsonObject o;
        if (other != null) {
            JsonElement e = (JsonElement) other.handle(r);
            o = e.getAsJsonObject();
        } else {
            o = Shapes.contact(a, store.friendsOf(r.user.id).get(a.id), r.user.id);
        }
        boolean friend = store.areFriends(r.user.id, a.id);
        o.addProperty("userId", String.valueOf(a.id));
        o.addProperty("isFriend", friend);
        o.addProperty("blackList", isBlack(r.user.id, a.id));
        String[] extras = remarkExtras.get(r.user.id + ":" + a.id);
        if (extras != null) {
            o.addProperty("mobile", extras[0]);
            o.addProperty("des", extras[1]);
        }
        if (!friend) {
            o.addProperty("mobile", "");
        }
        return o;
    }

    private Object remark(ApiRequest r) {
        long friendId = friendOf(r);
        String remark = r.param("remark");
        if (remark != null && remark.length() > 20) {
            throw new ApiException(1, "备注不能超过20个字符");
        }
        store.setRemark(r.user.id, friendId, remark == null || remark.isEmpty() ? null : remark);
        remarkExtras.put(r.user.id + ":" + friendId, new String[]{r.param("mobile"), r.param("des")});
        return "";
    }

    /** A group of the caller and the chosen friends (GroupEntity). */
    private Object createGroup(ApiRequest r) {
        List<Long> ids = new ArrayList<>();
        StringBuilder name = new StringBuilder(r.user.nickName == null ? "" : r.user.nickName);
        for (String s : r.params("userIds")) {
            long id = parseId(s);
            if (id != r.user.id && !ids.contains(id)) {
                if (!store.areFriends(r.user.id, id)) {
                    throw new ApiException(1, "只能邀请好友加入群聊");
                }
                ids.add(id);
                if (name.length() < 15) {
                    name.append("、").append(store.user(id).nickName);
                }
            }
        }
        if (ids.size() < 2) {
            throw new ApiException(1, "请至少选择两位好友");
        }
        long[] members = new long[ids.size()];
        for (int i = 0; i < members.length; i++) {
            members[i] = ids.get(i);
        }
        Group g = store.createGroup(r.user.id, name.toString(), members);
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        o.addProperty("headImg", g.headImg);
        o.addProperty("userType", g.roleOf(r.user.id));
        o.addProperty("memberNum", String.valueOf(g.members.size()));
        o.addProperty("lastTime", g.createTime);
        return o;
    }

    private long friendOf(ApiRequest r) {
        long id = parseId(r.required("friendUserId", "请选择好友"));
        if (!store.areFriends(r.user.id, id)) {
            throw new ApiException(1, "对方还不是你的好友");
        }
        return id;
    }

    private Account user(String id) {
        Account a = store.user(parseId(id));
        if (a == null) {
            throw new ApiException(1, "用户不存在");
        }
        return a;
    }

    private static long parseId(String id) {
        try {
            return Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(1, "用户不存在");
        }
    }
}
