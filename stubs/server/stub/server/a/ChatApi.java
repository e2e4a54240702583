// Stand-in for gen A's backend: the chat area (the friend check the chat screens make when they
// open, the "may I send" check before every message, system messages pushed to a user).
package stub.server.a;

import com.alibaba.fastjson.JSONObject;

import stub.server.a.Envelope.Call;
import stub.server.a.Envelope.Reply;
import stub.server.a.Store.Account;

/**
 * Each method answers one NetWrokInterface path with a ResJson after the session check of
 * {@link StartApi#guard}; the server runs it under the store's lock.
 */
public final class ChatApi {

    private final Store store;
    private final StartApi session;
    private GenAServer server;

    public ChatApi(Store store) {
        this.store = store;
        this.session = new StartApi(store);
    }

    public void register(GenAServer server) {
        this.server = server;
        server.route("/api/chat/verif_friend", this::verifFriend);
        server.route("/api/chat/verify_chat", this::verifyChat);
        server.route("/api/chat/upload", this::upload);
    }

    // api/chat/verif_friend {uid, token, fuid, group_id}: message.bean.VerifFriendBean of fuid
    // as the caller sees it (is_friend 1 when they are friends).
    Reply verifFriend(Call c) {
        Reply refused = session.guard(c);
        if (refused != null) {
            return refused;
        }
        Account me = session.me(c);
        Account other = store.account(c.getInt("fuid", -1));
        if (other == null || other.state == Store.CANCELLED) {
            return Reply.fail("用户不存在");
        }
        JSONObject o = new JSONObject(true);
        o.put("uid", String.valueOf(me.uid));
        o.put("fuid", other.uid);
        o.put("nick", other.nick);
        o.put("head", other.headImg);
        o.put("fname", "");
        o.put("mobile", other.mobile);
        o.put("account", other.account);
        o.put("sex", String.valueOf(other.sex));
        o.put("is_friend", store.areFriends(me.uid, other.uid) ? 1 : 0);
        o.put("is_black_list", store.isBlack(me.uid, other.uid) ? 1 : 0);
        return Reply.ok("获取成功", o);
    }

    // api/chat/verify_chat {type 1, uid, fuid, token}: status 1 when the user may message fuid
    // (they are friends); otherwise the reason the chat screen shows under the kept message.
    // With type 2, fuid is a group: status 1 when the user is a member allowed to speak there.
    Reply verifyChat(Call c) {
        Reply refused = session.guard(c);
        if (refused != null) {
            return refused;
        }
        Account me = session.me(c);
        if ("2".equals(c.get("type"))) {
            int gid = c.getInt("fuid", -1);
            if (!store.groups().isMember(gid, me.uid)) {
                return Reply.fail("你已不在该群聊中");
            }
            return store.groups().canSpeak(gid, me.uid) ? Reply.ok("可以发送", "") : Reply.fail("你已被禁言");
        }
        Account other = store.account(c.getInt("fuid", -1));
        if (other == null || other.state != Store.NORMAL) {
            return Reply.fail("对方账号异常，消息无法送达");
        }
        if (!store.areFriends(me.uid, other.uid)) {
            return Reply.fail("对方还不是你的好友，请先添加好友");
        }
        return Reply.ok("可以发送", "");
    }

    // api/chat/upload multipart {sign, data: uid, token, name, type (pic, voice, video); file}: the
    // file is kept and served; data {url} is its address, which the chat then sends.
    Reply upload(Call c) {
        Reply refused = session.guard(c);
        if (refused != null) {
            return refused;
        }
        if (c.get("file").isEmpty()) {
            return Reply.fail("请选择文件");
        }
        JSONObject o = new JSONObject(true);
        o.put("url", c.get("file"));
        return Reply.ok("上传成功", o);
    }

    /**
     * Sends a system message (ctype 2, kept for the user until acknowledged, shown in
     * XiTongXiaoXiActivitny): mtype 30..35 wallet, 36/37 feedback, 38, 39/40 orders; body is
     * message.bean.XiTongXiaoXiYeMianBean (title, remark, amount, mode, time, sendtime, id,
     * order_id). Returns the server id.
     */
    public long systemMessage(int uid, int mtype, JSONObject body) {
        synchronized (store) {
            JSONObject frame = new JSONObject(true);
            frame.put("type", "chat");
            frame.put("uid", "0");
            frame.put("touid", String.valueOf(uid));
            frame.put("gid", "0");
            frame.put("ctype", 2);
            frame.put("mtype", mtype);
            frame.put("message", body.toJSONString());
            frame.put("uhead", "");
            frame.put("tohead", "");
            frame.put("unick", "系统消息");
            frame.put("tonick", "系统消息");
            frame.put("ghead", "");
            frame.put("gname", "系统消息");
            frame.put("time", System.currentTimeMillis() / 1000);
            Store.Message m = store.addMessage(0, uid, 2, frame);
            server.sendToUser(uid, frame.toJSONString());
            return m.id;
        }
    }
}
