// Stand-in for gen B's backend: what the conversation screen and its settings ask for (a friend's
// details and per-friend chat switches, a group's details, its members and its steward, the
// user's group list, group switches, notice (publish, close), name, the member's group nickname,
// clear timer, leaving and dismissing).
package stub.server.b;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class ChatRoutes {

    /** Chat settings one user keeps for one friend or group (the group ones live on the group key). */
    static class Settings {
        boolean screenshot;
        boolean disturb;
        long cleanTime;
    }

    /** Group settings beyond the store's Group record. */
    static class GroupSettings {
        String notice = "";
        boolean openNotice = true;
        boolean forbidden;
        boolean screenshot;
        boolean redPrice;
        boolean adFilter;
        boolean protect;
        boolean verify;
        long cleanTime;
    }

    private final Store store;
    /** Platform switches of the chat "more" grid (red packets, transfers). */
    public volatile boolean groupRed = true;
    public volatile boolean personalRed = true;
    public volatile boolean personalTransfer = true;
    private final Map<String, Settings> friendSettings = new HashMap<>();
    private final Map<Long, GroupSettings> groupSettings = new HashMap<>();

    public ChatRoutes(GenBServer server) {
        this.store = server.store();
    }

    public void register(ApiDispatcher api) {
        api.signedIn("GET", "/app/trade/setting/switch", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("groupRed", groupRed);
            o.addProperty("personalRed", personalRed);
            o.addProperty("personalTransfer", personalTransfer);
            return o;
        });
        api.signedIn("GET", "/im/friend/details", this::friendDetails);
        api.signedIn("POST", "/im/friend/friendSetSwitch", this::friendSwitch);
        api.signedIn("POST", "/im/friend/msgCleanTime", r -> {
            Settings s = friend(r.user.id, friendId(r));
            s.cleanTime = Long.parseLong(r.required("cleanTime", "请选择时间"));
            return "";
        });
        api.signedIn("GET", "/im/group/newIndex", this::groupIndex);
        api.signedIn("GET", "/im/group/queryGroupInfo", this::groupInfo);
        api.signedIn("GET", "/im/group/queryGroupDetail", this::groupInfo);
        api.signedIn("GET", "/im/group-member/index", r -> members(member(r, "groupId")));
        api.signedIn("POST", "/im/group-member/getGroupSteward", r -> JsonNull.INSTANCE);
        api.signedIn("POST", "/im/group-set/setGroupSwitch", this::groupSwitch);
        api.signedIn("POST", "/im/group-set/closeGroupNotice", r -> {
            settings(owned(r, "groupId").id).openNotice = false;
            return "";
        });
        api.signedIn("POST", "/im/group-set/setGroupNotice", r -> {
            GroupSettings s = settings(owned(r, "groupId").id);
            s.notice = r.required("notices", "请输入群公告");
            s.openNotice = true; // a new notice shows in the chat bar again
            return "";
        });
        api.signedIn("POST", "/im/group-set/groupCleanTime", r -> {
            settings(member(r, "groupId").id).cleanTime = Long.parseLong(r.required("cleanTime", "请选择时间"));
            return "";
        });
        api.signedIn("POST", "/im/group/modifyGroupName", r -> {
            owned(r, "id").name = r.required("name", "请输入群名称");
            return "";
        });
        api.signedIn("POST", "/im/group-member/modifyName", r -> {
            Group g = member(r, "groupId");
            String name = r.param("name");
            if (name == null || name.isEmpty()) {
                g.nickNames.remove(r.user.id);
            } else {
                g.nickNames.put(r.user.id, name);
            }
            return "";
        });
        api.signedIn("POST", "/im/group-member/userOutGroup", r -> {
            Group g = member(r, "groupId");
            if (g.ownerId == r.user.id) {
                throw new ApiException(1, "群主不能退出群聊");
            }
            g.members.remove(r.user.id);
            g.managers.remove(r.user.id);
            return "";
        });
        api.signedIn("GET", "/im/group/dismissGroup", r -> {
            Group g = member(r, "groupId");
            if (g.ownerId != r.user.id) {
                throw new ApiException(1, "只有群主可以解散群聊");
            }
            store.removeGroup(g.id);
            return "";
        });
    }

    private Settings friend(long userId, long friendId) {
        return friendSettings.computeIfAbsent(userId + ":" + friendId, k -> new Settings());
    }

    private GroupSettings settings(long groupId) {
        return groupSettings.computeIfAbsent(groupId, k -> new GroupSettings());
    }

    private static long friendId(ApiRequest r) {
        return Long.parseLong(r.required("friendUserId", "请选择好友"));
    }

    /** ContactsEntity of a friend (or of a fellow member when groupId is given). */
    private Object friendDetails(ApiRequest r) {
        long friendId = friendId(r);
        Account friend = store.user(friendId);
        if (friend == null) {
            throw new ApiException(1, "用户不存在");
        }
        boolean isFriend = store.areFriends(r.user.id, friendId);
        if (!isFriend && r.param("groupId") == null) {
            throw new ApiException(1, "对方还不是你的好友");
        }
        JsonObject o = Shapes.contact(friend, store.friendsOf(r.user.id).get(friendId), r.user.id);
        Settings s = friend(r.user.id, friendId);
        o.addProperty("isFriend", isFriend);
        o.addProperty("screenshot", s.screenshot);
        o.addProperty("cleanTime", s.cleanTime);
        return o;
    }

    private Object friendSwitch(ApiRequest r) {
        long friendId = friendId(r);
        if (!store.areFriends(r.user.id, friendId)) {
            throw new ApiException(1, "对方还不是你的好友");
        }
        Settings s = friend(r.user.id, friendId);
        boolean on = Boolean.parseBoolean(r.param("isOpen"));
        String name = r.required("switchName", "参数错误");
        if (name.equals("isScreenshot")) {
            s.screenshot = on;
        } else if (name.equals("isDisturb")) {
            s.disturb = on;
        } else {
            throw new ApiException(1, "参数错误");
        }
        return "";
    }

    /** List of GroupEntity: the groups the user is in. */
    private Object groupIndex(ApiRequest r) {
        JsonArray list = new JsonArray();
        for (Group g : store.groupsOf(r.user.id)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", g.id);
            o.addProperty("name", g.name);
            o.addProperty("headImg", g.headImg);
            o.addProperty("userType", userType(g, r.user.id));
            o.addProperty("memberNum", String.valueOf(g.members.size()));
            o.addProperty("lastTime", g.createTime);
            list.add(o);
        }
        return list;
    }

    private static String userType(Group g, long userId) {
        String role = g.roleOf(userId);
        return role.equals("general") ? "myJoin" : role;
    }

    /** The group, which the caller must be in. */
    private Group member(ApiRequest r, String param) {
        Group g = store.group(Long.parseLong(r.required(param, "请选择群聊")));
        if (g == null || !g.members.contains(r.user.id)) {
            throw new ApiException(1, "你已不在该群聊中");
        }
        return g;
    }

    /** The group, which the caller must own or manage. */
    private Group owned(ApiRequest r, String param) {
        Group g = member(r, param);
        if (userType(g, r.user.id).equals("myJoin")) {
            throw new ApiException(1, "仅群主和管理员可以操作");
        }
        return g;
    }

    /** GroupDetailsEntity as the member sees it. */
    private Object groupInfo(ApiRequest r) {
        Group g = store.group(Long.parseLong(r.required("groupId", "请选择群聊")));
        if (g == null) {
            JsonObject gone = new JsonObject();
            gone.addProperty("isDelete", true);
            return gone;
        }
        if (!g.members.contains(r.user.id)) {
            throw new ApiException(9, "你已不在该群聊中");
        }
        GroupSettings s = settings(g.id);
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        o.addProperty("groupHeadImg", g.headImg);
        o.addProperty("userType", userType(g, r.user.id));
        o.addProperty("memberNum", String.valueOf(g.members.size()));
        o.addProperty("groupMemberNum", 500); // how many members the group may hold
        o.addProperty("adminNum", String.valueOf(g.managers.size()));
        o.addProperty("groupCode", String.valueOf(g.id));
        o.addProperty("grade", "general");
        o.addProperty("status", "normal");
        o.addProperty("notice", s.notice);
        o.addProperty("isOpenNotice", s.openNotice);
        o.addProperty("isForbidden", s.forbidden);
        o.addProperty("isScreenshot", s.screenshot);
        o.addProperty("isRedPrice", s.redPrice);
        o.addProperty("isAdFilter", s.adFilter);
        o.addProperty("isProtect", s.protect);
        o.addProperty("isVerify", s.verify);
        o.addProperty("cleanTime", s.cleanTime);
        o.addProperty("nickName", g.nickNames.getOrDefault(r.user.id, ""));
        o.add("members", members(g));
        return o;
    }

    /** List of MembersBean. */
    private JsonArray members(Group g) {
        JsonArray list = new JsonArray();
        for (long id : g.members) {
            Account a = store.user(id);
            if (a == null) {
                continue;
            }
            JsonObject m = new JsonObject();
            m.addProperty("userId", String.valueOf(a.id));
            m.addProperty("nickName", g.nameOf(a));
            m.addProperty("headImg", a.headImg);
            m.addProperty("sex", a.sex);
            m.addProperty("userType", userType(g, id));
            m.addProperty("createTime", g.createTime);
            list.add(m);
        }
        return list;
    }

    private Object groupSwitch(ApiRequest r) {
        Group g = owned(r, "id");
        GroupSettings s = settings(g.id);
        boolean on = Boolean.parseBoolean(r.param("isOpen"));
        switch (r.required("switchName", "参数错误")) {
            case "isForbidden": s.forbidden = on; break;
            case "isScreenshot": s.screenshot = on; break;
            case "isRedPrice": s.redPrice = on; break;
            case "isAdFilter": s.adFilter = on; break;
            case "isProtect": s.protect = on; break;
            case "isVerify": s.verify = on; break;
            default: throw new ApiException(1, "参数错误");
        }
        return "";
    }
}
