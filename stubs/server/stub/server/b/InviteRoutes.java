// Stand-in for gen B's backend: group invitations. A member invites friends into a group; each
// invitee gets an invitation message (IM frame ht 9, bean "gi") in the chat with the inviter,
// opens its details and joins the group by it. While the group verifies new members, a plain
// member's invitation waits instead for the owner or a manager to approve it.
package stub.server.b;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class InviteRoutes {

    /** One invitation of one user into a group ("wait" until used, then "join"). */
    static class Invite {
        int id;
        long groupId;
        long fromId;
        long userId;
        String status = "wait";
    }

    private final Store store;
    private final ImServer im;
    private final List<Invite> invites = new ArrayList<>();

    public InviteRoutes(GenBServer server) {
        this.store = server.store();
        this.im = server.im();
    }

    public void register(ApiDispatcher api) {
        api.signedIn("POST", "/im/group/inviteMemberUser", this::invite);
        api.signedIn("GET", "/im/group-member/queryUserInviteDetail", r -> detail(find(r), r.user.id));
        api.signedIn("POST", "/im/group-member/joinGroupByInvite", this::join);
    }

    private Object invite(ApiRequest r) {
        Group g = store.group(Long.parseLong(r.required("groupId", "请选择群聊")));
        if (g == null || !g.members.contains(r.user.id)) {
            throw new ApiException(1, "你已不在该群聊中");
        }
        List<String> ids = r.params("memberUserIds");
        if (ids.isEmpty()) {
            throw new ApiException(1, "请选择好友");
        }
        Account from = store.user(r.user.id);
        boolean verify = g.on("isVerify") && g.roleOf(from.id).equals("general");
        List<Long> waiting = new ArrayList<>();
        for (String id : ids) {
            long userId = Long.parseLong(id.trim());
            if (g.members.contains(userId) || !store.areFriends(r.user.id, userId)) {
                continue;
            }
            if (verify) {
                waiting.add(userId);
                continue;
            }
            Invite invite = new Invite();
            synchronized (this) {
                invite.id = (int) store.nextMessageObjectId();
                invites.add(invite);
            }
            invite.groupId = g.id;
            invite.fromId = from.id;
            invite.userId = userId;
            JsonObject gi = new JsonObject();
            gi.addProperty("a", invite.id);
            gi.addProperty("f", from.id);
            gi.addProperty("fn", from.nickName);
            gi.addProperty("fh", from.headImg);
            gi.addProperty("gi", g.id);
            gi.addProperty("gn", g.name);
            gi.addProperty("gh", g.headImg);
            gi.addProperty("it", Store.now());
            String frameId = Store.newId();
            im.deliver(userId, frameId, Frames.push(9, frameId, "gi", gi));
        }
        if (!waiting.isEmpty()) {
            GroupParts.Apply apply = GroupParts.addApply(g, "invite", from.id,
                    waiting.stream().mapToLong(Long::longValue).toArray());
            SystemNotices.joinRequest(im, g, apply, from, 2, "邀请" + waiting.size() + "位朋友加入群聊");
        }
        return "邀请已发送";
    }

    private synchronized Invite find(ApiRequest r) {
        int id = r.intParam("applyId", -1);
        for (Invite invite : invites) {
            if (invite.id == id && invite.userId == r.user.id) {
                return invite;
            }
        }
        throw new ApiException(1, "邀请不存在");
    }

    private Object detail(Invite invite, long userId) {
        Group g = store.group(invite.groupId);
        JsonObject o = new JsonObject();
        o.addProperty("groupId", invite.groupId);
        Account from = store.user(invite.fromId);
        o.addProperty("inviteNickName", from == null ? "" : from.nickName);
        // gone when the group was dismissed or the inviter left it before the invitee joined
        boolean gone = g == null || (invite.status.equals("wait") && !g.members.contains(invite.fromId));
        o.addProperty("auditStatus", gone ? "invalid" : "pass");
        o.addProperty("status", invite.status);
        if (g != null) {
            o.addProperty("groupName", g.name);
            o.addProperty("headImg", g.headImg);
            o.addProperty("groupHead", g.headImg);
            o.addProperty("memberCount", String.valueOf(g.members.size()));
            o.addProperty("isJoin", g.members.contains(userId));
        }
        return o;
    }

    private Object join(ApiRequest r) {
        Invite invite = find(r);
        JsonObject d = (JsonObject) detail(invite, r.user.id);
        if (d.get("auditStatus").getAsString().equals("invalid") || !invite.status.equals("wait")) {
            throw new ApiException(1, "邀请已失效");
        }
        Group g = store.group(invite.groupId);
        synchronized (store) {
            g.members.add(r.user.id);
        }
        invite.status = "join";
        return "";
    }
}
