// Stand-in for gen A's backend: the personal center (privacy settings, blacklist, collections,
// complaints and their handling, help articles, phone change, WeChat binding, the user's code).
package stub.server.a;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.a.Envelope.Call;
import stub.server.a.Envelope.Reply;
import stub.server.a.Store.Account;

/**
 * Each method answers one NetWrokInterface path; account calls pass {@link StartApi#guard} first.
 * The center's own tables (privacy switches, collections, complaints, help articles) live here;
 * the blacklist and phone numbers live in the {@link Store}.
 */
public final class CenterApi {

    /** The privacy switches of getinfo (UserInfoBean) and the default of each. */
    static final String[] SWITCHES = {"is_verify", "contact_mobile", "contact_account", "group_chat", "is_card", "is_code"};
    /**
     * Paired by index with SWITCHES, so both arrays must keep the same order and length; a name
     * missing from SWITCHES gives index -1 in switchOf and an ArrayIndexOutOfBoundsException.
     */
    private static final int[] DEFAULTS = {0, 1, 1, 1, 0, 1};

    /** Complaint states: 1 submitted, 2 being handled, 3 closed, 4 revoked. */
    public static final int SUBMITTED = 1;
    public static final int HANDLING = 2;
    public static final int CLOSED = 3;
    /**
     * revoke only moves SUBMITTED or HANDLING to this state; setComplaintState stores whatever
     * status it is given.
     */
    public static final int REVOKED = 4;

    private final Store store;
    private final StartApi start;
    /**
     * Holds only the switches a user has set; any switch not found here falls back to DEFAULTS in
     * switchOf.
     */
    private final Map<Integer, Map<String, Integer>> switches = new HashMap<>();
    /**
     * Keyed by the numeric id; insertion order is kept so that the lists built from it can be
     * reversed to put the newest first.
     */
    private final Map<Integer, JSONObject> collections = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> complaints = new LinkedHashMap<>();
    private final List<JSONObject> complaintTypes = new ArrayList<>();
    private final List<JSONObject> help = new ArrayList<>();
    /**
     * The counters only grow, so a deleted collection's or complaint's id is never handed out
     * again.
     */
    private int nextCollection = 1;
    private int nextComplaint = 1;
    private int nextHelp = 1;

    public CenterApi(Store store) {
        this.store = store;
        // This CenterApi's own StartApi on the same store does every guard, me and userInfo call
        // here.
        this.start = new StartApi(store);
        int id = 1;
        for (String name : Arrays.asList("色情低俗", "欺诈骗钱", "骚扰广告", "违法犯罪", "其他")) {
            JSONObject o = new JSONObject(true);
            // The ids are kept as strings because complain compares them with the raw type
            // parameter; the five types get "1" to "5".
            o.put("id", String.valueOf(id++));
            o.put("name", name);
            complaintTypes.add(o);
        }
        addHelp(2, "如何修改登录密码", "<p>我的 → 设置 → 账号与安全 → 修改登录密码。</p>");
        addHelp(2, "如何注销账号", "<p>账号与安全 → 注销账号，输入短信验证码即可。</p>");
    }

    public void register(GenAServer server) {
        server.route("/api/user/getinfo", this::userInfo);
        for (String name : SWITCHES) {
            // For is_verify the path is user_verify, but setSwitch still reads the parameter named
            // is_verify. Each lambda captures its own name from the loop.
            server.route("/api/user/" + (name.equals("is_verify") ? "user_verify" : name), c -> setSwitch(c, name));
        }
        server.route("/api/user/blacklist", this::blacklist);
        server.route("/api/chat/is_black", this::isBlack);
        server.route("/api/user/getCollection", this::collections);
        server.route("/api/user/addcollection", this::addCollection);
        server.route("/api/user/delcollection", this::delCollection);
        // Needs no token: the type list is the same for every caller.
        server.route("/api/user/complaints_type", c -> Reply.ok("获取成功", complaintTypes));
        server.route("/api/user/complaints", this::complain);
        server.route("/api/user/complaintslist", this::complaintList);
        server.route("/api/user/complaintsinfo", this::complaintInfo);
        server.route("/api/user/complaintsrevoke", this::revoke);
        server.route("/api/help", this::help);
        server.route("/api/user/update_mobile", this::updateMobile);
        server.route("/api/user/bindingwx", this::bindWeChat);
        server.route("/api/user/setcode", this::userCode);
    }

    /** A help article (type 1 the assistant's answers, 2 the help center). */
    public void addHelp(int type, String title, String content) {
        JSONObject o = new JSONObject(true);
        o.put("id", String.valueOf(nextHelp++));
        o.put("type", type);
        o.put("title", title);
        o.put("content", content);
        help.add(o);
    }

    /** A privacy switch of a user (see {@link #SWITCHES}). */
    public int switchOf(int uid, String name) {
        // Reading also creates an empty map for a uid that has none. Example: uid 7 never set
        // contact_mobile, whose index is 1, so the result is DEFAULTS[1] = 1.
        Integer v = switches.computeIfAbsent(uid, k -> new HashMap<>()).get(name);
        return v != null ? v : DEFAULTS[Arrays.asList(SWITCHES).indexOf(name)];
    }

    /** A complaint's state, as the staff handling it sets it. */
    public void setComplaintState(int id, int status, String handleText) {
        // An unknown id gives null here and a NullPointerException on the put; the status is not
        // checked against the four states.
        JSONObject o = complaints.get(id);
        o.put("status", status);
        o.put("handle_context", handleText);
    }

    public List<JSONObject> complaints() {
        // The list is new, but its rows are the stored objects, so a change to a row changes the
        // stored complaint.
        return new ArrayList<>(complaints.values());
    }

    public List<JSONObject> collectionsOf(int uid) {
        // A linear scan over every user's collections, in the order they were added, oldest first.
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : collections.values()) {
            if (o.getIntValue("uid") == uid) {
                list.add(o);
            }
        }
        return list;
    }

    /** Adds a collection of a user: type 1 goods (context = goods id), 2 text, 3 image. */
    public JSONObject collect(int uid, int type, String context) {
        JSONObject o = new JSONObject(true);
        o.put("id", String.valueOf(nextCollection++));
        o.put("uid", uid);
        o.put("type", type);
        o.put("context", context);
        o.put("time", now());
        // The string id is read back as an int for the key, so delCollection's numeric id finds
        // the row.
        collections.put(o.getIntValue("id"), o);
        return o;
    }

    private static String now() {
        // A new formatter on each call, so no SimpleDateFormat instance is shared between threads;
        // times are to the minute.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    // api/user/getinfo: StartApi's UserInfoBean with this user's privacy switches.
    Reply userInfo(Call c) {
        Reply r = start.userInfo(c);
        // Any status other than 1 is StartApi's failure, for example a bad token, and it is passed
        // on unchanged.
        if (r.status != 1) {
            return r;
        }
        JSONObject o = JSON.parseObject(r.data);
        for (String name : SWITCHES) {
            // The switches are looked up for the uid carried in the reply's data.
            o.put(name, switchOf(o.getIntValue("uid"), name));
        }
        return Reply.ok(r.msg, o);
    }

    // api/user/{user_verify, contact_mobile, contact_account, group_chat, is_card, is_code} {uid, token, <name>: 0|1}
    Reply setSwitch(Call c, String name) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        // The fallback of -1 fails the 0/1 check, so a request that leaves out the value is
        // refused.
        int v = c.getInt(name, -1);
        if (v != 0 && v != 1) {
            return Reply.fail("参数错误");
        }
        switches.computeIfAbsent(start.me(c).uid, k -> new HashMap<>()).put(name, v);
        return Reply.ok("设置成功", "");
    }

    // api/user/blacklist {uid, token}: the friends this user blocked (HeiMingDanBean rows).
    Reply blacklist(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject f : store.friendList(start.me(c).uid)) {
            if (f.getIntValue("is_black_list") == 1) {
                // The row's head is renamed head_img for HeiMingDanBean. addtime is the current
                // time in seconds, not the moment the friend was blocked.
                f.put("head_img", f.remove("head"));
                f.put("addtime", System.currentTimeMillis() / 1000);
                list.add(f);
            }
        }
        return Reply.ok("获取成功", list);
    }

    // api/chat/is_black {uid, token, fuid, is_black: 1 block, 0 unblock}
    Reply isBlack(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        int uid = start.me(c).uid;
        int fuid = c.getInt("fuid", -1);
        // Only a friend can be blocked or unblocked; a missing fuid becomes -1 and fails this
        // check.
        if (!store.areFriends(uid, fuid)) {
            return Reply.fail("对方不是你的好友");
        }
        // Any is_black value other than 1 unblocks.
        boolean black = c.getInt("is_black", 0) == 1;
        store.setBlack(uid, fuid, black);
        return Reply.ok(black ? "已加入黑名单" : "已移出黑名单", "");
    }

    // api/user/addcollection {uid, token, type: 1 goods, 2 text, 3 image, context, source_id, source_type}
    Reply addCollection(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        int type = c.getInt("type", 0);
        // A type outside 1 to 3 and an empty context give the same message.
        if (type < 1 || type > 3 || c.get("context").isEmpty()) {
            return Reply.fail("收藏内容不能为空");
        }
        JSONObject o = collect(start.me(c).uid, type, c.get("context"));
        // The source fields are set on the stored row after collect has returned it.
        o.put("source_id", c.get("source_id"));
        o.put("source_type", c.get("source_type"));
        return Reply.ok("收藏成功", "");
    }

    // api/user/getCollection {uid, token, type}: the user's collections of that type, newest first;
    // goods rows carry the goods' name, price and picture.
    Reply collections(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        int type = c.getInt("type", 0);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : collectionsOf(start.me(c).uid)) {
            if (o.getIntValue("type") != type) {
                continue;
            }
            // Works on a clone, so the goods fields added below never reach the stored collection.
            JSONObject row = o.clone();
            if (type == 1) {
                for (JSONObject g : store.goods()) {
                    // The goods' id is matched as a string against context. When several goods
                    // match, the last one wins; when none does, the row has no name, price or
                    // picture.
                    if (String.valueOf(g.get("id")).equals(o.getString("context"))) {
                        row.put("name", g.getString("name"));
                        row.put("goods_price", g.getString("goods_price"));
                        row.put("first_img", g.getString("first_img"));
                    }
                }
            }
            // Inserting at the front reverses the insertion order: collections 1, 2 and 3 come out
            // as [3, 2, 1].
            list.add(0, row);
        }
        return Reply.ok("获取成功", list);
    }

    // api/user/delcollection {uid, token, id}
    Reply delCollection(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        JSONObject o = collections.get(c.getInt("id", -1));
        // A collection owned by someone else is refused with the same message as a missing one.
        if (o == null || o.getIntValue("uid") != start.me(c).uid) {
            return Reply.fail("收藏不存在");
        }
        collections.remove(o.getIntValue("id"));
        return Reply.ok("删除成功", "");
    }

    // api/user/complaints {uid, token, type, targer_type friend|group, targer_id, context, attrs, mobile}
    Reply complain(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        JSONObject type = null;
        for (JSONObject t : complaintTypes) {
            // The type ids are unique, so at most one type matches, even though the loop does not
            // stop early.
            if (t.getString("id").equals(c.get("type"))) {
                type = t;
            }
        }
        String target = c.get("targer_type");
        if (type == null || !(target.equals("friend") || target.equals("group"))) {
            return Reply.fail("请选择投诉类型");
        }
        if (c.get("context").trim().isEmpty() || c.get("mobile").trim().isEmpty()) {
            return Reply.fail("请填写投诉内容和联系电话");
        }
        // This name is kept when the target cannot be found; for example, an unknown targer_id 42
        // is stored as "#42".
        String targetName = "#" + c.get("targer_id");
        // A friend target is looked up only for its nick; nothing checks that the two users are
        // friends.
        Account who = target.equals("friend") ? store.account(c.getInt("targer_id", -1)) : null;
        Groups.Group group = target.equals("group") ? store.groups().group(c.getInt("targer_id", -1)) : null;
        if (who != null) {
            targetName = who.nick;
        } else if (group != null) {
            targetName = group.name;
        }
        List<String> imgs = new ArrayList<>();
        // attrs is a comma-separated list of images with the blanks dropped: "a.jpg, ,b.jpg" gives
        // [a.jpg, b.jpg].
        for (String s : c.get("attrs").split(",")) {
            if (!s.trim().isEmpty()) {
                imgs.add(s.trim());
            }
        }
        JSONObject o = new JSONObject(true);
        // The id is stored as an int here, while collections and help articles store theirs as
        // strings.
        o.put("id", nextComplaint++);
        o.put("uid", start.me(c).uid);
        o.put("status", SUBMITTED);
        o.put("targer_type", target);
        o.put("targer_id", c.get("targer_id"));
        o.put("targer_name", targetName);
        o.put("type_name", type.getString("name"));
        o.put("context", c.get("context").trim());
        o.put("mobile", c.get("mobile").trim());
        o.put("handle_context", "");
        o.put("img", imgs);
        o.put("create_time", now());
        complaints.put(o.getIntValue("id"), o);
        return Reply.ok("投诉成功，我们会尽快处理", "");
    }

    // api/user/complaintslist {uid, token}: the user's complaints, newest first (WoDeFanKuiBean).
    Reply complaintList(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : complaints.values()) {
            if (o.getIntValue("uid") == start.me(c).uid) {
                // Adding at the front puts the newest complaint first.
                list.add(0, o);
            }
        }
        return Reply.ok("获取成功", list);
    }

    private JSONObject ownComplaint(Call c) {
        JSONObject o = complaints.get(c.getInt("id", -1));
        // Gives null both for a missing id and for another user's complaint, so callers cannot
        // tell the two apart.
        return o != null && o.getIntValue("uid") == start.me(c).uid ? o : null;
    }

    // api/user/complaintsinfo {uid, token, id} (WoDeFanKuiXiangQingTuPianBean)
    Reply complaintInfo(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        JSONObject o = ownComplaint(c);
        return o == null ? Reply.fail("投诉不存在") : Reply.ok("获取成功", o);
    }

    // api/user/complaintsrevoke {uid, token, id}: only an open complaint can be revoked.
    Reply revoke(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        JSONObject o = ownComplaint(c);
        if (o == null) {
            return Reply.fail("投诉不存在");
        }
        int status = o.getIntValue("status");
        // CLOSED and REVOKED complaints are refused, so a second revoke of the same complaint
        // fails.
        if (status != SUBMITTED && status != HANDLING) {
            return Reply.fail("该投诉已结束，无法撤销");
        }
        o.put("status", REVOKED);
        return Reply.ok("撤销成功", "");
    }

    // api/help {title, type}: the articles of a type whose title contains the words.
    Reply help(Call c) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : help) {
            // type is compared as a string, and an empty title matches every article of that type.
            // Example: type 2 with the title "注销" returns article 2 only.
            if (String.valueOf(o.get("type")).equals(c.get("type")) && o.getString("title").contains(c.get("title"))) {
                list.add(o);
            }
        }
        return Reply.ok("获取成功", list);
    }

    // api/user/update_mobile {uid, mobile, code}: the app sends no token here; the code sent to
    // the new number proves it.
    Reply updateMobile(Call c) {
        Account a = store.account(c.getInt("uid", -1));
        // Without a token, the account only has to exist and be in the NORMAL state.
        if (a == null || a.state != Store.NORMAL) {
            return Reply.fail("账号不存在");
        }
        String mobile = c.get("mobile").trim();
        if (store.accountByMobile(mobile) != null) {
            return Reply.fail("该手机号已被绑定");
        }
        // The code is checked only after the number is known to be free, so a request for a taken
        // number returns before the code is tried.
        if (!store.useSmsCode(mobile, c.get("code").trim())) {
            return Reply.fail("验证码错误");
        }
        store.changeMobile(a, mobile);
        return Reply.ok("更换成功", "");
    }

    // /api/user/bindingwx {uid, token, unionid, openid}
    Reply bindWeChat(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        Account other = store.accountByUnionid(c.get("unionid"));
        // An empty unionid is refused with the same message. Binding a unionid that already
        // belongs to this user is allowed again.
        if (c.get("unionid").isEmpty() || (other != null && other != start.me(c))) {
            return Reply.fail("该微信已绑定其他账号");
        }
        store.bindWeChat(start.me(c), c.get("unionid"), c.get("openid"));
        return Reply.ok("绑定成功", "");
    }

    // api/user/setcode {uid, token}: the text of the user's QR code.
    Reply userCode(Call c) {
        Reply denied = start.guard(c);
        if (denied != null) {
            return denied;
        }
        JSONObject o = new JSONObject(true);
        // The text is "user:" followed by the uid, for example "user:15" for uid 15.
        o.put("code", "user:" + start.me(c).uid);
        return Reply.ok("获取成功", o);
    }
}
