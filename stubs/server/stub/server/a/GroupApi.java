// Stand-in for gen A's backend: group management calls (group info, members, admins, transfer,
// mutes, red-packet bans, switches, join requests, left/removed members, aides, bounty, my groups).
package stub.server.a;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stub.server.a.Envelope.Call;
import stub.server.a.Envelope.Reply;
import stub.server.a.Groups.Group;
import stub.server.a.Groups.Member;
import stub.server.a.Store.Account;

/**
 * Each method answers one NetWrokInterface path on the {@link Groups} of the store. Every call
 * passes {@link StartApi#guard}, then checks the caller's place in the group: members read, the
 * owner and admins manage members (an admin only ordinary members), only the owner changes admins,
 * ownership and the group switches.
 */
public final class GroupApi {

    private static final long DAY = 24L * 3600 * 1000;

    private final Store store;
    private final StartApi start;

    public GroupApi(Store store) {
        this.store = store;
        this.start = new StartApi(store);
    }

    public void register(GenAServer server) {
        server.route("/api/chat/group", c -> call(c, "id", this::info));
        server.route("/api/chat/my_group", this::myGroups);
        server.route("/api/chat/group_member", c -> call(c, "group_id", this::memberList));
        server.route("/api/chat/group_manage", c -> call(c, "group_id", this::manage));
        server.route("/api/chat/transfer", c -> call(c, "group_id", this::transfer));
        server.route("/api/chat/is_mute", c -> call(c, "group_id", this::setMute));
        server.route("/api/chat/mute", c -> call(c, "group_id", this::muteList));
        server.route("/api/chat/is_take", c -> call(c, "group_id", this::setTake));
        server.route("/api/chat/take", c -> call(c, "group_id", this::takeList));
        server.route("/api/chat/active", c -> call(c, "group_id", this::inactiveList));
        server.route("/api/chat/abort", c -> call(c, "group_id", this::abort));
        server.route("/api/chat/out_list", c -> call(c, "group_id", this::outList));
        server.route("/api/chat/group_privacy", c -> call(c, "group_id", (g, me, x) -> ownerSwitch(g, me, x, "is_privacy")));
        server.route("/api/chat/group_verify", c -> call(c, "group_id", (g, me, x) -> ownerSwitch(g, me, x, "is_verify")));
        server.route("/api/chat/setnraq", c -> call(c, "group_id", (g, me, x) -> ownerSwitch(g, me, x, "is_nraq")));
        server.route("/api/chat/group_apply_list", c -> call(c, "group_id", this::applyList));
        server.route("/api/chat/group_apply_verify", c -> call(c, "group_id", this::applyVerify));
        server.route("/api/chat/group_aide", c -> call(c, "group_id", this::aideList));
        server.route("/api/chat/aide_use", c -> call(c, "group_id", this::aideUse));
        server.route("/api/chat/aideinfo", this::aideInfo);
        server.route("/api/chat/aidereset", this::aideReset);
        server.route("/api/chat/aidedel", this::aideDel);
        server.route("/api/chat/setreward", c -> call(c, "group_id", this::setReward));
        server.route("/api/chat/getreward", c -> call(c, "group_id", this::rewards));
    }

    private interface GroupCall {
        Reply handle(Group g, Account me, Call c);
    }

    /** Signed in, the group exists and the caller is in it. */
    private Reply call(Call c, String idField, GroupCall body) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        Group g = groups().group(c.getInt(idField, -1));
        if (g == null && groups().disbanded(c.getInt(idField, -1))) {
            return Reply.fail("该群已被解散").withAct(1);
        }
        if (g == null) {
            return Reply.fail("群聊不存在");
        }
        Account me = start.me(c);
        if (g.member(me.uid) == null) {
            return Reply.fail("你不是该群成员");
        }
        return body.handle(g, me, c);
    }

    private Groups groups() {
        return store.groups();
    }

    // ---- group info and my groups ----

    /** message.bean.GroupBean of the group as the caller sees it. */
    public JSONObject groupBean(Group g, int uid) {
        JSONObject group = new JSONObject(true);
        group.put("id", g.id);
        group.put("name", g.name);
        group.put("is_nraq", g.isNraq);
        group.put("head_img", g.headImg);
        group.put("is_privacy", g.isPrivacy);
        group.put("is_verify", g.isVerify);
        group.put("placard", g.placard);
        group.put("is_mute", g.isMute);
        group.put("group_user_id", String.valueOf(g.ownerUid));
        group.put("code", g.code);
        group.put("member_num", String.valueOf(g.members.size()));
        group.put("group_code", g.code);
        Member m = g.member(uid);
        JSONObject user = new JSONObject(true);
        user.put("uid", uid);
        user.put("nick_name", nick(m));
        user.put("user_type", m.type);
        user.put("mute_time", m.muteUntil > System.currentTimeMillis() ? time(m.muteUntil) : "");
        List<JSONObject> list = new ArrayList<>();
        for (Member x : g.members.values()) {
            list.add(memberRow(x));
        }
        JSONObject o = new JSONObject(true);
        o.put("group", group);
        o.put("user", user);
        o.put("list", list);
        if (g.rewardStatus < 0) {
            o.put("reward", "");
        } else {
            JSONObject reward = new JSONObject(true);
            reward.put("uid", g.rewardUid);
            reward.put("price", g.rewardPrice);
            reward.put("status", g.rewardStatus);
            o.put("reward", reward);
        }
        return o;
    }

    private Reply info(Group g, Account me, Call c) {
        return Reply.ok("获取成功", groupBean(g, me.uid));
    }

    /** type 0: every group the caller is in; 2: where an admin; 3: created (owned). */
    private Reply myGroups(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        int uid = c.getInt("uid", -1);
        String type = c.get("type");
        List<JSONObject> list = new ArrayList<>();
        for (Group g : groups().all()) {
            Member m = g.member(uid);
            if (m == null || (type.equals("2") || type.equals("3")) && !type.equals(m.type)) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("id", String.valueOf(g.id));
            o.put("name", g.name);
            o.put("head_img", g.headImg);
            o.put("group_code", g.code);
            o.put("create_time", time(g.createdAt));
            o.put("member_num", String.valueOf(g.members.size()));
            o.put("nick_name", nick(g.member(g.ownerUid)));
            list.add(o);
        }
        return Reply.ok("获取成功", list);
    }

    // ---- members, admins, ownership ----

    /** user_type 0 (or none): everyone; 1: ordinary members; 2: admins. */
    private Reply memberList(Group g, Account me, Call c) {
        String type = c.get("user_type");
        List<JSONObject> list = new ArrayList<>();
        for (Member m : g.members.values()) {
            if (type.equals("1") || type.equals("2")) {
                if (!type.equals(m.type)) {
                    continue;
                }
            }
            list.add(memberRow(m));
        }
        return Reply.ok("获取成功", list);
    }

    /** Owner only: user_type 2 makes the muid members admins, 1 makes admins members again. */
    private Reply manage(Group g, Account me, Call c) {
        if (g.ownerUid != me.uid) {
            return Reply.fail("只有群主才能设置管理员");
        }
        String type = c.get("user_type");
        if (!type.equals(Groups.ADMIN) && !type.equals(Groups.MEMBER)) {
            return Reply.fail("参数错误");
        }
        List<Member> targets = new ArrayList<>();
        for (int uid : uids(c.get("muid"))) {
            Member m = g.member(uid);
            if (m == null || Groups.OWNER.equals(m.type)) {
                return Reply.fail("只能设置群成员");
            }
            targets.add(m);
        }
        if (targets.isEmpty()) {
            return Reply.fail("请选择群成员");
        }
        for (Member m : targets) {
            m.type = type;
        }
        return Reply.ok("设置成功", "");
    }

    /** Owner only: fuid becomes the owner, the old owner an ordinary member. */
    private Reply transfer(Group g, Account me, Call c) {
        if (g.ownerUid != me.uid) {
            return Reply.fail("只有群主才能转让群");
        }
        Member to = g.member(c.getInt("fuid", -1));
        if (to == null || to.uid == me.uid) {
            return Reply.fail("只能转让给群成员");
        }
        to.type = Groups.OWNER;
        g.member(me.uid).type = Groups.MEMBER;
        g.ownerUid = to.uid;
        return Reply.ok("转让成功", "");
    }

    /** The owner can act on anyone but himself; an admin only on ordinary members. */
    private static String mayActOn(Group g, Account me, List<Integer> uids) {
        if (uids.isEmpty()) {
            return "请选择群成员";
        }
        boolean owner = g.ownerUid == me.uid;
        for (int uid : uids) {
            Member m = g.member(uid);
            if (m == null) {
                return "该用户不是群成员";
            }
            if (Groups.OWNER.equals(m.type) || !owner && !Groups.MEMBER.equals(m.type)) {
                return "无权对该成员操作";
            }
        }
        return null;
    }

    // ---- mutes ----

    /**
     * fuid -1: the owner turns the whole-group mute on (is_mute 3) or off (0). Otherwise the owner
     * or an admin mutes the fuid members for "time" minutes (999999999 for ever) or, with time 0,
     * lifts their mute.
     */
    private Reply setMute(Group g, Account me, Call c) {
        if (!groups().manages(g.id, me.uid)) {
            return Reply.fail("只有群主和管理员才能禁言");
        }
        if (c.get("fuid").equals("-1")) {
            if (g.ownerUid != me.uid) {
                return Reply.fail("只有群主才能全员禁言");
            }
            g.isMute = c.get("is_mute").equals("3") ? 1 : 0;
            return Reply.ok(g.isMute == 1 ? "已开启全员禁言" : "已解除全员禁言", "");
        }
        List<Integer> uids = uids(c.get("fuid"));
        String refused = mayActOn(g, me, uids);
        if (refused != null) {
            return Reply.fail(refused);
        }
        long minutes = c.getInt("time", -1);
        if (minutes < 0) {
            return Reply.fail("请选择禁言时长");
        }
        long until = minutes == 0 ? 0 : System.currentTimeMillis() + minutes * 60000L;
        for (int uid : uids) {
            g.member(uid).muteUntil = until;
        }
        return Reply.ok(until == 0 ? "已解除禁言" : "禁言成功", "");
    }

    /** The members muted now, with the end of their mute. */
    private Reply muteList(Group g, Account me, Call c) {
        if (!groups().manages(g.id, me.uid)) {
            return Reply.fail("无权查看");
        }
        long now = System.currentTimeMillis();
        List<JSONObject> list = new ArrayList<>();
        for (Member m : g.members.values()) {
            if (m.muteUntil > now) {
                JSONObject o = shortRow(m);
                o.put("mute_time", time(m.muteUntil));
                list.add(o);
            }
        }
        return Reply.ok("获取成功", list);
    }

    // ---- red-packet bans ----

    /** is_take 1 bars the fuid members from grabbing red packets, 0 lets them again. */
    private Reply setTake(Group g, Account me, Call c) {
        if (!groups().manages(g.id, me.uid)) {
            return Reply.fail("只有群主和管理员才能设置");
        }
        List<Integer> uids = uids(c.get("fuid"));
        String refused = mayActOn(g, me, uids);
        if (refused != null) {
            return Reply.fail(refused);
        }
        boolean bar = c.get("is_take").equals("1");
        long now = System.currentTimeMillis();
        for (int uid : uids) {
            g.member(uid).barredSince = bar ? now : 0;
        }
        return Reply.ok(bar ? "设置成功" : "已解除", "");
    }

    private Reply takeList(Group g, Account me, Call c) {
        if (!groups().manages(g.id, me.uid)) {
            return Reply.fail("无权查看");
        }
        List<JSONObject> list = new ArrayList<>();
        for (Member m : g.members.values()) {
            if (m.barredSince > 0) {
                JSONObject o = shortRow(m);
                o.put("take_time", time(m.barredSince));
                list.add(o);
            }
        }
        return Reply.ok("获取成功", list);
    }

    // ---- inactive, removed and left members ----

    /** Ordinary members who have not spoken for 7 days. */
    private Reply inactiveList(Group g, Account me, Call c) {
        if (!groups().manages(g.id, me.uid)) {
            return Reply.fail("无权查看");
        }
        long limit = System.currentTimeMillis() - 7 * DAY;
        List<JSONObject> list = new ArrayList<>();
        for (Member m : g.members.values()) {
            if (Groups.MEMBER.equals(m.type) && m.lastActive < limit) {
                JSONObject o = shortRow(m);
                o.put("last_time", time(m.lastActive));
                list.add(o);
            }
        }
        return Reply.ok("获取成功", list);
    }

    /** The owner or an admin removes the out_uid members. */
    private Reply abort(Group g, Account me, Call c) {
        if (!groups().manages(g.id, me.uid)) {
            return Reply.fail("只有群主和管理员才能移除成员");
        }
        List<Integer> uids = uids(c.get("out_uid"));
        String refused = mayActOn(g, me, uids);
        if (refused != null) {
            return Reply.fail(refused);
        }
        for (int uid : uids) {
            groups().remove(g.id, uid);
        }
        return Reply.ok("移除成功", "");
    }

    /** type 0: members who left; 1: members removed. */
    private Reply outList(Group g, Account me, Call c) {
        if (!groups().manages(g.id, me.uid)) {
            return Reply.fail("无权查看");
        }
        boolean removed = c.get("type").equals("1");
        List<JSONObject> list = new ArrayList<>();
        for (Groups.Departure d : g.departures) {
            if (d.removed == removed) {
                Account a = store.account(d.uid);
                JSONObject o = new JSONObject(true);
                o.put("nick", a == null ? "" : a.nick);
                o.put("head_img", a == null ? "" : a.headImg);
                o.put("mobile", a == null ? "" : a.mobile);
                o.put("create_time", time(d.at));
                list.add(0, o);
            }
        }
        return Reply.ok("获取成功", list);
    }

    // ---- switches ----

    private Reply ownerSwitch(Group g, Account me, Call c, String name) {
        if (g.ownerUid != me.uid) {
            return Reply.fail("只有群主才能设置");
        }
        int v = c.get(name).equals("1") ? 1 : 0;
        if (name.equals("is_privacy")) {
            g.isPrivacy = v;
        } else if (name.equals("is_verify")) {
            g.isVerify = v;
        } else {
            g.isNraq = v;
        }
        return Reply.ok("设置成功", "");
    }

    // ---- join requests ----

    private Reply applyList(Group g, Account me, Call c) {
        if (!groups().manages(g.id, me.uid)) {
            return Reply.fail("无权查看");
        }
        List<JSONObject> list = new ArrayList<>();
        for (Groups.Apply a : g.applies.values()) {
            Account u = store.account(a.uid);
            JSONObject o = new JSONObject(true);
            o.put("audit_status", a.status);
            o.put("uid", String.valueOf(a.uid));
            o.put("nick", u == null ? "" : u.nick);
            o.put("mobile", u == null ? "" : u.mobile);
            o.put("head", u == null ? "" : u.headImg);
            o.put("create_time", time(a.at));
            list.add(0, o);
        }
        return Reply.ok("获取成功", list);
    }

    /** status 2 lets the applicant in, 3 refuses; only a waiting request can be decided. */
    private Reply applyVerify(Group g, Account me, Call c) {
        if (!groups().manages(g.id, me.uid)) {
            return Reply.fail("只有群主和管理员才能审核");
        }
        Groups.Apply a = g.applies.get(c.getInt("fuid", -1));
        String status = c.get("status");
        if (a == null || !a.status.equals("1")) {
            return Reply.fail("该申请已处理");
        }
        if (!status.equals("2") && !status.equals("3")) {
            return Reply.fail("参数错误");
        }
        a.status = status;
        if (status.equals("2")) {
            groups().addMembers(g.id, a.uid);
        }
        return Reply.ok(status.equals("2") ? "已同意" : "已拒绝", "");
    }

    // ---- aides ----

    /** The aide catalog; "group" is the id of the aide added to this group, 0 when not added. */
    private Reply aideList(Group g, Account me, Call c) {
        if (!groups().manages(g.id, me.uid)) {
            return Reply.fail("无权查看");
        }
        List<JSONObject> list = new ArrayList<>();
        for (Groups.Aide a : groups().aides()) {
            Groups.GroupAide ga = groups().groupAide(g.id, a.id);
            JSONObject o = new JSONObject(true);
            o.put("id", String.valueOf(a.id));
            o.put("name", a.name);
            o.put("img", a.img);
            o.put("des", a.des);
            o.put("group", ga == null ? 0 : ga.id);
            list.add(o);
        }
        return Reply.ok("获取成功", list);
    }

    private Reply aideUse(Group g, Account me, Call c) {
        if (!groups().manages(g.id, me.uid)) {
            return Reply.fail("只有群主和管理员才能添加助手");
        }
        Groups.Aide a = groups().aide(c.getInt("aide_id", -1));
        if (a == null) {
            return Reply.fail("助手不存在");
        }
        if (groups().groupAide(g.id, a.id) != null) {
            return Reply.fail("该助手已添加");
        }
        groups().addAide(g.id, a.id);
        return Reply.ok("添加成功", "");
    }

    /** aideinfo/aidedel: id is the added aide's id; the caller must manage its group. */
    private Groups.GroupAide managedAide(Call c, int id) {
        Groups.GroupAide ga = groups().groupAide(id);
        return ga != null && groups().manages(ga.groupId, c.getInt("uid", -1)) ? ga : null;
    }

    private JSONObject aideBean(Groups.GroupAide ga) {
        JSONObject o = new JSONObject(true);
        o.put("group_code", groups().group(ga.groupId).code);
        o.put("token", ga.token);
        o.put("name", groups().aide(ga.aideId).name);
        return o;
    }

    private Reply aideInfo(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        Groups.GroupAide ga = managedAide(c, c.getInt("id", -1));
        return ga == null ? Reply.fail("助手不存在") : Reply.ok("获取成功", aideBean(ga));
    }

    private Reply aideDel(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        Groups.GroupAide ga = managedAide(c, c.getInt("id", -1));
        if (ga == null) {
            return Reply.fail("助手不存在");
        }
        groups().removeAide(ga.id);
        return Reply.ok("删除成功", "");
    }

    /**
     * The detail screen sends the aide kind's id here (not the added aide's): the newest aide of
     * that kind in a group the caller manages gets a new token.
     */
    private Reply aideReset(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        int kind = c.getInt("id", -1);
        Groups.GroupAide found = null;
        for (Groups.GroupAide ga : groups().groupAides()) {
            if (ga.aideId == kind && groups().manages(ga.groupId, c.getInt("uid", -1))) {
                found = ga;
            }
        }
        if (found == null) {
            return Reply.fail("助手不存在");
        }
        groups().resetToken(found);
        return Reply.ok("重置成功", aideBean(found));
    }

    // ---- bounty ----

    /** status 1 names the receiver (owner or admin) and price; status 0 turns the bounty off. */
    private Reply setReward(Group g, Account me, Call c) {
        if (!groups().manages(g.id, me.uid)) {
            return Reply.fail("只有群主和管理员才能设置赏金");
        }
        if (c.get("status").equals("0")) {
            g.rewardStatus = 0;
            g.rewardUid = 0;
            g.rewardPrice = "0.00";
            return Reply.ok("赏金已关闭", "");
        }
        Member to = g.member(c.getInt("ruid", -1));
        if (to == null || Groups.MEMBER.equals(to.type)) {
            return Reply.fail("请选择打赏人员");
        }
        BigDecimal price;
        try {
            price = new BigDecimal(c.get("price").trim()).setScale(2, BigDecimal.ROUND_DOWN);
        } catch (NumberFormatException e) {
            return Reply.fail("请输入赏金");
        }
        if (price.signum() <= 0) {
            return Reply.fail("请输入赏金");
        }
        g.rewardStatus = 1;
        g.rewardUid = to.uid;
        g.rewardPrice = price.toPlainString();
        return Reply.ok("设置成功", "");
    }

    /** The bounties of the last day, week or month (time), newest first, paged; count and total. */
    private Reply rewards(Group g, Account me, Call c) {
        if (!groups().manages(g.id, me.uid)) {
            return Reply.fail("无权查看");
        }
        String period = c.get("time");
        long since = System.currentTimeMillis() - (period.equals("day") ? DAY : period.equals("week") ? 7 * DAY : 30 * DAY);
        int page = Math.max(1, c.getInt("page", 1));
        int limit = Math.max(1, c.getInt("limit", 20));
        List<Groups.Reward> found = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (Groups.Reward r : g.rewards) {
            if (r.at >= since) {
                found.add(0, r);
                total = total.add(new BigDecimal(r.amount));
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (int i = (page - 1) * limit; i < found.size() && i < page * limit; i++) {
            Groups.Reward r = found.get(i);
            Account from = store.account(r.fromUid);
            JSONObject o = new JSONObject(true);
            o.put("id", r.id);
            o.put("uid", r.fromUid);
            o.put("touid", r.toUid);
            o.put("target_id", g.id);
            o.put("target_name", from == null ? "" : from.nick);
            o.put("red_total_price", r.amount);
            o.put("gain_price", r.amount);
            o.put("robbed_time", (int) (r.at / 1000));
            o.put("head", from == null ? "" : from.headImg);
            list.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("count", found.size());
        o.put("total", total.toPlainString());
        o.put("page", page);
        o.put("limit", limit);
        o.put("list", list);
        return Reply.ok("获取成功", o);
    }

    // ---- rows ----

    private String nick(Member m) {
        if (m == null) {
            return "";
        }
        if (!m.groupNick.isEmpty()) {
            return m.groupNick;
        }
        Account a = store.account(m.uid);
        return a == null ? "" : a.nick;
    }

    /** uid, nick_name, user_type, head: the member lists' rows. */
    private JSONObject memberRow(Member m) {
        JSONObject o = new JSONObject(true);
        o.put("uid", m.uid);
        o.put("nick_name", nick(m));
        o.put("user_type", m.type);
        Account a = store.account(m.uid);
        o.put("head", a == null ? "" : a.headImg);
        return o;
    }

    private JSONObject shortRow(Member m) {
        JSONObject o = new JSONObject(true);
        o.put("uid", String.valueOf(m.uid));
        o.put("nick_name", nick(m));
        Account a = store.account(m.uid);
        o.put("head", a == null ? "" : a.headImg);
        return o;
    }

    /** "a,b," (the app's lists end with a comma) as uids. */
    private static List<Integer> uids(String text) {
        List<Integer> list = new ArrayList<>();
        for (String part : text.split(",")) {
            try {
                if (!part.trim().isEmpty()) {
                    list.add(Integer.parseInt(part.trim()));
                }
            } catch (NumberFormatException e) {
                list.add(-1);
            }
        }
        return list;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
