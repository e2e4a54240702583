// Stand-in for gen A's backend: contacts (friend search, a scanned code, friend applications and
// their answers, remarks, deleting a friend).
package stub.server.a;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.a.Envelope.Call;
import stub.server.a.Envelope.Reply;
import stub.server.a.Store.Account;

/**
 * Each method answers one NetWrokInterface path after the session check of {@link StartApi#guard}.
 * Friendships, remarks and the blacklist live in the {@link Store}; the applications live here.
 * The privacy switches of {@link CenterApi} decide who may be found and added: contact_mobile /
 * contact_account (search by number / account), is_code (a scanned code), group_chat / is_card
 * (add_type 1 from a group, 2 from a card), is_verify 1 (friends at once, no application).
 * The application frames themselves travel over the WebSocket ({@link WsHub}, type friend).
 */
public final class ContactApi {

    /** Application states, maillist.bean.NewFriendBean.status. */
    public static final int PENDING = 0;
    public static final int AGREED = 1;
    public static final int REFUSED = 2;

    /** One friend application: uid asks fuid. */
    public static final class Application {
        public final int id;
        public final int uid;
        public final int fuid;
        public String content;
        public String addType;
        public int status = PENDING;
        public long time = System.currentTimeMillis() / 1000;

        Application(int id, int uid, int fuid) {
            this.id = id;
            this.uid = uid;
            this.fuid = fuid;
        }
    }

    private final Store store;
    private final CenterApi center;
    private final StartApi session;
    private final Map<Integer, Application> applications = new LinkedHashMap<>();
    private int nextApplication = 1;

    public ContactApi(Store store, CenterApi center) {
        this.store = store;
        this.center = center;
        this.session = new StartApi(store);
    }

    public void register(GenAServer server) {
        server.route("/api/user/search", this::search);
        server.route("/api/user/getcode", this::scanned);
        server.route("/api/chat/apply", this::apply);
        server.route("/api/chat/apply_list", this::applyList);
        server.route("/api/chat/addfriend", this::answer);
        server.route("/api/chat/buddy_nick", this::remark);
        server.route("/api/chat/del_friend", this::delete);
    }

    public List<Application> applications() {
        return new ArrayList<>(applications.values());
    }

    // api/user/search {uid, token, keyword}: the user whose number or account it is
    // (message.bean.AddFriendBean), as far as that user lets itself be found.
    Reply search(Call c) {
        Reply denied = session.guard(c);
        if (denied != null) {
            return denied;
        }
        String keyword = c.get("keyword").trim();
        Account found = store.accountByMobile(keyword);
        if (found != null && center.switchOf(found.uid, "contact_mobile") != 1) {
            found = null;
        }
        if (found == null) {
            found = store.accountByName(keyword);
            if (found != null && center.switchOf(found.uid, "contact_account") != 1) {
                found = null;
            }
        }
        if (found == null || found.state == Store.CANCELLED) {
            return Reply.fail("该用户不存在");
        }
        return Reply.ok("获取成功", userCard(session.me(c), found));
    }

    // api/user/getcode {uid, token, code}: what a scanned code names; "user:N" (the code
    // api/user/setcode gives) is a user card with is_friend; a group's code (GroupBean code, the
    // group QR screen shows it) is message.bean.AddGroupBean with is_group 1 for a member.
    Reply scanned(Call c) {
        Reply denied = session.guard(c);
        if (denied != null) {
            return denied;
        }
        String code = c.get("code").trim();
        for (Groups.Group g : store.groups().all()) {
            if (g.code.equals(code)) {
                JSONObject o = new JSONObject(true);
                o.put("id", String.valueOf(g.id));
                o.put("is_group", g.member(session.me(c).uid) != null ? 1 : 0);
                o.put("head_img", g.headImg);
                o.put("name", g.name);
                o.put("member_num", String.valueOf(g.members.size()));
                return Reply.ok("获取成功", o);
            }
        }
        Account found = null;
        if (code.startsWith("user:")) {
            try {
                found = store.account(Integer.parseInt(code.substring(5)));
            } catch (NumberFormatException e) {
                found = null;
            }
        }
        if (found == null || found.state == Store.CANCELLED) {
            return Reply.fail("无效的二维码");
        }
        if (center.switchOf(found.uid, "is_code") != 1 && found.uid != session.me(c).uid) {
            return Reply.fail("对方已关闭通过二维码添加好友");
        }
        return Reply.ok("获取成功", userCard(session.me(c), found));
    }

    private JSONObject userCard(Account me, Account a) {
        JSONObject o = new JSONObject(true);
        o.put("uid", a.uid);
        o.put("nick", a.nick);
        o.put("account", a.account);
        o.put("head_img", a.headImg);
        o.put("mobile", a.mobile);
        o.put("sex", a.sex);
        o.put("is_friend", store.areFriends(me.uid, a.uid) ? 1 : 0);
        return o;
    }

    // api/chat/apply {uid, token, touid, add_type (1 group, 2 card, 3 code, 4 search), content}:
    // {applyid} of the pending application; status 1 without data when touid takes friends
    // without verification (they are friends at once).
    Reply apply(Call c) {
        Reply denied = session.guard(c);
        if (denied != null) {
            return denied;
        }
        Account me = session.me(c);
        Account to = store.account(c.getInt("touid", -1));
        if (to == null || to.state == Store.CANCELLED) {
            return Reply.fail("该用户不存在");
        }
        if (to.uid == me.uid) {
            return Reply.fail("不能添加自己为好友");
        }
        if (store.areFriends(me.uid, to.uid)) {
            return Reply.fail("对方已经是你的好友");
        }
        String addType = c.get("add_type");
        String closed = "1".equals(addType) ? "group_chat" : "2".equals(addType) ? "is_card" : "3".equals(addType) ? "is_code" : null;
        if (closed != null && center.switchOf(to.uid, closed) != 1) {
            return Reply.fail("对方已关闭此添加方式");
        }
        if (center.switchOf(to.uid, "is_verify") == 1) {
            store.addFriends(me.uid, to.uid);
            return Reply.ok("添加成功，你们已经是好友了", "");
        }
        Application a = send(me.uid, to.uid, c.get("content"), addType);
        JSONObject o = new JSONObject(true);
        o.put("applyid", a.id);
        return Reply.ok("申请已发送", o);
    }

    /** uid's pending application to fuid (one at a time: asking again renews it). */
    public Application send(int uid, int fuid, String content, String addType) {
        Application a = null;
        for (Application x : applications.values()) {
            if (x.uid == uid && x.fuid == fuid && x.status == PENDING) {
                a = x;
            }
        }
        if (a == null) {
            a = new Application(nextApplication++, uid, fuid);
            applications.put(a.id, a);
        }
        a.content = content;
        a.addType = addType;
        a.time = System.currentTimeMillis() / 1000;
        return a;
    }

    // api/chat/apply_list {uid, token}: the applications the user sent or got, newest first
    // (maillist.bean.NewFriendBean; nick/account/mobile/head are the other side's).
    Reply applyList(Call c) {
        Reply denied = session.guard(c);
        if (denied != null) {
            return denied;
        }
        int me = session.me(c).uid;
        List<JSONObject> list = new ArrayList<>();
        for (Application a : applications.values()) {
            if (a.uid != me && a.fuid != me) {
                continue;
            }
            Account other = store.account(a.uid == me ? a.fuid : a.uid);
            JSONObject o = new JSONObject(true);
            o.put("id", a.id);
            o.put("uid", String.valueOf(a.uid));
            o.put("fuid", a.fuid);
            o.put("status", a.status);
            o.put("nick", other.nick);
            o.put("account", other.account);
            o.put("mobile", other.mobile);
            o.put("head", other.headImg);
            o.put("content", a.content);
            o.put("addtime", a.time);
            list.add(0, o);
        }
        return Reply.ok("获取成功", list);
    }

    // api/chat/addfriend {uid, token, apply_id, status 1 agree / 2 refuse, reason}: the one asked
    // answers a pending application.
    Reply answer(Call c) {
        Reply denied = session.guard(c);
        if (denied != null) {
            return denied;
        }
        Application a = applications.get(c.getInt("apply_id", -1));
        if (a == null || a.fuid != session.me(c).uid) {
            return Reply.fail("申请不存在");
        }
        if (a.status != PENDING) {
            return Reply.fail("该申请已处理");
        }
        int status = c.getInt("status", -1);
        if (status == AGREED) {
            Account from = store.account(a.uid);
            if (from == null || from.state == Store.CANCELLED) {
                return Reply.fail("该用户不存在");
            }
            store.addFriends(a.uid, a.fuid);
        } else if (status != REFUSED) {
            return Reply.fail("参数错误");
        }
        a.status = status;
        return Reply.ok(status == AGREED ? "已同意" : "已拒绝", "");
    }

    // api/chat/buddy_nick {uid, token, fuid, fname}: the remark the user gives a friend.
    Reply remark(Call c) {
        Reply denied = session.guard(c);
        if (denied != null) {
            return denied;
        }
        int me = session.me(c).uid;
        int fuid = c.getInt("fuid", -1);
        if (!store.areFriends(me, fuid)) {
            return Reply.fail("对方不是你的好友");
        }
        store.setRemark(me, fuid, c.get("fname").trim());
        return Reply.ok("备注修改成功", "");
    }

    // api/chat/del_friend {uid, token, fuid}: ends the friendship on both sides.
    Reply delete(Call c) {
        Reply denied = session.guard(c);
        if (denied != null) {
            return denied;
        }
        int me = session.me(c).uid;
        int fuid = c.getInt("fuid", -1);
        if (!store.areFriends(me, fuid)) {
            return Reply.fail("对方不是你的好友");
        }
        store.removeFriends(me, fuid);
        return Reply.ok("删除成功", "");
    }
}
