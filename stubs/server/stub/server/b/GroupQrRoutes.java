// Stand-in for gen B's backend: joining a group by its scanned group code (the code the group's
// QR picture holds, handed out by FriendRoutes). The details say whether the caller is in the
// group already; joining adds the caller, or files a join request for the owner and managers
// while the group verifies new members.
package stub.server.b;

import com.google.gson.JsonObject;

public class GroupQrRoutes {
    private final GenBServer server;
    private final Store store;

    public GroupQrRoutes(GenBServer server) {
        this.server = server;
        this.store = server.store();
    }

    public void register(ApiDispatcher api) {
        api.signedIn("GET", "/im/group/qrCodeGroupDetail", this::detail);
        api.signedIn("POST", "/im/group/qrJoinGroup", this::join);
    }

    private Group group(ApiRequest r) {
        Long id = server.friends.groupOfCode(r.required("code", "无效的二维码"));
        Group g = id == null ? null : store.group(id);
        if (g == null) {
            throw new ApiException(1, "该群二维码已失效");
        }
        return g;
    }

    /** AddGroupEntity. */
    private Object detail(ApiRequest r) {
        Group g = group(r);
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("headImg", g.headImg);
        o.addProperty("name", g.name);
        o.addProperty("memberNum", String.valueOf(g.members.size()));
        o.addProperty("isJoin", g.members.contains(r.user.id));
        return o;
    }

    /** JoinGroupEntity: the text the app shows. */
    private Object join(ApiRequest r) {
        Group g = group(r);
        long userId = r.user.id;
        JsonObject o = new JsonObject();
        synchronized (store) {
            if (g.members.contains(userId)) {
                throw new ApiException(1, "你已在该群聊中");
            }
            if (g.on("isVerify")) {
                for (GroupParts.Apply a : g.applies) {
                    if (a.type.equals("qr") && a.status.equals("wait") && a.userIds.contains(userId)) {
                        throw new ApiException(1, "已申请，请等待审核");
                    }
                }
                SystemNotices.joinRequest(server.im(), g, GroupParts.addApply(g, "qr", userId, userId), r.user, 4,
                        "申请扫码加入群聊");
                o.addProperty("context", "已申请加入，等待群主或管理员审核");
            } else {
                g.members.add(userId);
                o.addProperty("context", "已加入该群聊");
            }
        }
        return o;
    }
}
