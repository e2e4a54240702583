// Stand-in for gen A's backend: joining a group (a scanned group's "join" button) and inviting
// friends into a group (the group profile's "+" row).
package stub.server.a;

import java.util.ArrayList;
import java.util.List;

import stub.server.a.Envelope.Call;
import stub.server.a.Envelope.Reply;
import stub.server.a.Groups.Group;
import stub.server.a.Store.Account;

/**
 * api/chat/group_apply {uid, token, group_id, fuid: "a,b,", type}: type "2" the caller asks to
 * join (fuid is the caller); type "1" a member invites friends. With join verification on, a
 * request of anyone but the owner or an admin waits for their approval (the group's apply list);
 * otherwise the people join at once.
 */
public final class GroupJoinApi {

    private final Store store;
    private final StartApi start;

    public GroupJoinApi(Store store) {
        this.store = store;
        this.start = new StartApi(store);
    }

    public void register(GenAServer server) {
        server.route("/api/chat/group_apply", this::apply);
    }

    private Reply apply(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        Account me = start.me(c);
        int id = c.getInt("group_id", -1);
        Group g = store.groups().group(id);
        if (g == null) {
            return Reply.fail(store.groups().disbanded(id) ? "该群已被解散" : "群聊不存在");
        }
        if (c.get("type").equals("2")) {
            if (g.member(me.uid) != null) {
                return Reply.fail("你已是该群成员");
            }
            boolean joined = store.groups().apply(g.id, me.uid);
            return Reply.ok(joined ? "已加入群聊" : "已申请，等待群主审核", "");
        }
        if (!c.get("type").equals("1")) {
            return Reply.fail("参数错误");
        }
        if (g.member(me.uid) == null) {
            return Reply.fail("你不是该群成员");
        }
        List<Integer> invited = new ArrayList<>();
        for (String part : c.get("fuid").split(",")) {
            int uid;
            try {
                uid = Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                continue;
            }
            if (!store.areFriends(me.uid, uid)) {
                return Reply.fail("只能邀请好友加入群聊");
            }
            if (g.member(uid) == null && !invited.contains(uid)) {
                invited.add(uid);
            }
        }
        if (invited.isEmpty()) {
            return Reply.fail("请选择要邀请的好友");
        }
        boolean direct = g.isVerify == 0 || store.groups().manages(g.id, me.uid);
        for (int uid : invited) {
            if (direct) {
                store.groups().addMembers(g.id, uid);
            } else {
                store.groups().apply(g.id, uid);
            }
        }
        return Reply.ok(direct ? "邀请成功" : "已邀请，等待群主审核", "");
    }
}
