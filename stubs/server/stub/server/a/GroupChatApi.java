// Stand-in for gen A's backend: the group calls of the chat screens (group profile: name, own
// nickname in the group, head picture, leave, disband; the group notice; a new group of friends).
package stub.server.a;

import java.util.Base64;

import stub.server.a.Envelope.Call;
import stub.server.a.Envelope.Reply;
import stub.server.a.Groups.Group;
import stub.server.a.Groups.Member;
import stub.server.a.Store.Account;

/**
 * Each method answers one NetWrokInterface path on the store's {@link Groups}, after the session
 * check of {@link StartApi#guard} and a check that the caller is in the group: any member sets
 * the nickname others see in the group and may leave (the owner may not); only the owner renames
 * the group, changes its picture and disbands it.
 */
public final class GroupChatApi {

    private final Store store;
    private final StartApi start;
    private GenAServer server;
    private int placards;

    public GroupChatApi(Store store) {
        this.store = store;
        this.start = new StartApi(store);
    }

    public void register(GenAServer server) {
        this.server = server;
        server.route("/api/chat/group_name", c -> call(c, this::rename));
        server.route("/api/chat/group_nick", c -> call(c, this::nick));
        server.route("/api/chat/group_head", c -> call(c, this::head));
        server.route("/api/chat/group_out", c -> call(c, this::leave));
        server.route("/api/chat/disband", c -> call(c, this::disband));
        server.route("/api/chat/group_placard", c -> call(c, this::placard));
        server.route("/api/chat/add_group", this::create);
    }

    private interface GroupCall {
        Reply handle(Group g, Account me, Call c);
    }

    /** Signed in, the group (group_id) exists and the caller is in it. */
    private Reply call(Call c, GroupCall body) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        int id = c.getInt("group_id", -1);
        Group g = store.groups().group(id);
        if (g == null) {
            return store.groups().disbanded(id) ? Reply.fail("该群已被解散").withAct(1) : Reply.fail("群聊不存在");
        }
        Account me = start.me(c);
        if (g.member(me.uid) == null) {
            return Reply.fail("你不是该群成员");
        }
        return body.handle(g, me, c);
    }

    // api/chat/group_name {uid, token, group_id, name}
    private Reply rename(Group g, Account me, Call c) {
        if (g.ownerUid != me.uid) {
            return Reply.fail("只有群主可以修改群名称");
        }
        String name = c.get("name").trim();
        if (name.isEmpty()) {
            return Reply.fail("请输入群名称");
        }
        g.name = name;
        return Reply.ok("修改成功", "");
    }

    // api/chat/group_nick {uid, token, group_id, nick}: the caller's name in this group.
    private Reply nick(Group g, Account me, Call c) {
        String nick = c.get("nick").trim();
        if (nick.isEmpty()) {
            return Reply.fail("请输入昵称");
        }
        g.member(me.uid).groupNick = nick;
        return Reply.ok("修改成功", "");
    }

    // api/chat/group_head {uid, token, group_id, name, file: data:image/<ext>;base64,<bytes>}
    private Reply head(Group g, Account me, Call c) {
        if (g.ownerUid != me.uid) {
            return Reply.fail("只有群主可以修改群头像");
        }
        String file = c.get("file");
        int comma = file.indexOf(";base64,");
        byte[] bytes;
        try {
            bytes = comma < 0 || !file.startsWith("data:image/") ? new byte[0]
                    : Base64.getMimeDecoder().decode(file.substring(comma + 8));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            return Reply.fail("请上传图片");
        }
        g.headImg = server.keep("group" + g.id + "_" + c.get("name"), bytes);
        return Reply.ok("群头像修改成功", "");
    }

    // api/chat/group_out {uid, token, group_id}: the caller leaves.
    private Reply leave(Group g, Account me, Call c) {
        Member m = g.member(me.uid);
        if (Groups.OWNER.equals(m.type)) {
            return Reply.fail("群主不能退出群聊，请解散该群");
        }
        store.groups().quit(g.id, me.uid);
        return Reply.ok("已退出群聊", "");
    }

    // api/chat/disband {uid, token, group_id}
    private Reply disband(Group g, Account me, Call c) {
        if (g.ownerUid != me.uid) {
            return Reply.fail("只有群主可以解散该群");
        }
        store.groups().disband(g.id);
        return Reply.ok("该群已解散", "");
    }

    // api/chat/group_placard {uid, token, group_id, placard}: the owner or an admin sets the
    // notice; data is the notice's id, which the app sends as the msgid of its mtype 22 frame.
    private Reply placard(Group g, Account me, Call c) {
        if (!store.groups().manages(g.id, me.uid)) {
            return Reply.fail("只有群主和管理员可以发布群公告");
        }
        String text = c.get("placard").trim();
        if (text.isEmpty()) {
            return Reply.fail("请输入公告内容");
        }
        g.placard = text;
        return Reply.ok("发布成功", "placard" + g.id + "-" + ++placards);
    }

    // api/chat/add_group {uid, token, fuid: "me,f1,f2"}: a new group of the caller (owner) and the
    // listed friends, named after its first members; data {group_id, head_img, name}.
    private Reply create(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        Account me = start.me(c);
        java.util.List<Integer> others = new java.util.ArrayList<>();
        StringBuilder name = new StringBuilder(me.nick);
        for (String part : c.get("fuid").split(",")) {
            int uid;
            try {
                uid = Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                continue;
            }
            if (uid == me.uid || others.contains(uid)) {
                continue;
            }
            if (!store.areFriends(me.uid, uid)) {
                return Reply.fail("只能邀请好友加入群聊");
            }
            if (others.size() < 2) {
                name.append("、").append(store.account(uid).nick);
            }
            others.add(uid);
        }
        if (others.isEmpty()) {
            return Reply.fail("请选择好友");
        }
        int[] uids = others.stream().mapToInt(Integer::intValue).toArray();
        Group g = store.groups().create(me.uid, name.toString(), uids);
        com.alibaba.fastjson.JSONObject o = new com.alibaba.fastjson.JSONObject(true);
        o.put("group_id", String.valueOf(g.id));
        o.put("head_img", g.headImg);
        o.put("name", g.name);
        return Reply.ok("创建成功", o);
    }
}
