// Stand-in for gen A's backend: the one in-memory store behind every endpoint and the WebSocket.
package stub.server.a;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Accounts with their session token, the SMS codes sent, friendships, the app versions, the area
 * tree, goods categories and goods, and the chat/friend frames passed over the WebSocket.
 * Every method locks the store; the server runs each request and each frame under the same lock,
 * so a handler sees and changes the store atomically. Later areas (groups, red packets, wallet
 * ledger, orders ...) add their tables here.
 */
public final class Store {

    /** Account states, the "act" values of a status -2 reply. */
    public static final int NORMAL = 0;
    public static final int BANNED = 3;
    public static final int CANCELLED = 4;
    public static final int RISK_DISABLED = 5;
    public static final int NOT_FOUND = 6;

    public static final class Account {
        public final int uid;
        public String mobile;
        public final String account;
        public final long createdAt;
        public String password = "";
        public String token = "";
        public String nick;
        public String headImg = "";
        public int sex;
        public int state = NORMAL;
        public String reason = "";
        public long banTime;
        public String unionid = "";
        public String openid = "";

        Account(int uid, String mobile) {
            this.uid = uid;
            this.mobile = mobile;
            this.account = "xx" + uid;
            this.createdAt = System.currentTimeMillis() / 1000;
            this.nick = "用户" + (mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile);
        }

        /** login.bean.UserBean: what the login calls return and the app keeps as "userinfo". */
        public JSONObject userBean() {
            JSONObject o = new JSONObject(true);
            o.put("uid", String.valueOf(uid));
            o.put("token", token);
            o.put("mobile", mobile);
            return o;
        }
    }

    /** A chat or friend frame the server relayed; delivered once the receiver acknowledges it. */
    public static final class Message {
        public final long id;
        public final int from;
        public final int to;
        public final int ctype;
        public final JSONObject frame;
        public boolean delivered;

        Message(long id, int from, int to, int ctype, JSONObject frame) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.ctype = ctype;
            this.frame = frame;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Integer> byMobile = new HashMap<>();
    private final Map<String, Integer> byUnionid = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, Set<Integer>> friends = new HashMap<>();
    private final Map<Integer, Set<Integer>> blacked = new HashMap<>();
    private final Map<Integer, Map<Integer, String>> remarks = new HashMap<>();
    private final List<JSONObject> versions = new ArrayList<>();
    private final List<JSONObject> areas = new ArrayList<>();
    private final List<JSONObject> categories = new ArrayList<>();
    private final List<JSONObject> goods = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private int nextUid = 10001;
    private long nextMessageId = 1;

    public Store() {
        setVersion(1.0, "1.0", "", false, "");
        areas.add(area("500000", "重庆市", area("500103", "渝中区"), area("500105", "江北区"), area("500106", "沙坪坝区")));
        areas.add(area("110000", "北京市", area("110101", "东城区"), area("110102", "西城区")));
        areas.add(area("310000", "上海市", area("310101", "黄浦区"), area("310104", "徐汇区")));
        String[] names = {"数码", "服饰", "图书", "家居"};
        for (int i = 0; i < names.length; i++) {
            JSONObject c = new JSONObject(true);
            c.put("id", i + 1);
            c.put("name", names[i]);
            c.put("img", "");
            categories.add(c);
        }
    }

    private static JSONObject area(String code, String name, JSONObject... children) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("name", name);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : children) {
            list.add(c);
        }
        o.put("children", list);
        return o;
    }

    // ---- accounts and sessions ----

    public synchronized Account account(int uid) {
        return accounts.get(uid);
    }

    public synchronized Account accountByMobile(String mobile) {
        Integer uid = byMobile.get(mobile);
        return uid == null ? null : accounts.get(uid);
    }

    /** The account whose account name (the app's "小闲号") this is, or null. */
    public synchronized Account accountByName(String account) {
        for (Account a : accounts.values()) {
            if (a.account.equals(account)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account accountByUnionid(String unionid) {
        Integer uid = byUnionid.get(unionid);
        return uid == null ? null : accounts.get(uid);
    }

    /** A new account for a mobile number; password may be empty (code or one-click sign-up). */
    public synchronized Account createAccount(String mobile, String password) {
        if (byMobile.containsKey(mobile)) {
            throw new IllegalStateException("mobile already registered: " + mobile);
        }
        Account a = new Account(nextUid++, mobile);
        a.password = password == null ? "" : password;
        accounts.put(a.uid, a);
        byMobile.put(mobile, a.uid);
        return a;
    }

    /** Starts a session: a fresh token replaces the old one, so the old device gets status -1. */
    public synchronized String login(Account a) {
        a.token = hex(16);
        return a.token;
    }

    public synchronized void bindWeChat(Account a, String unionid, String openid) {
        if (!a.unionid.isEmpty()) {
            byUnionid.remove(a.unionid);
        }
        a.unionid = unionid;
        a.openid = openid == null ? "" : openid;
        byUnionid.put(unionid, a.uid);
    }

    /** Sets an account state (NORMAL, BANNED, RISK_DISABLED, CANCELLED) with the reason shown. */
    public synchronized void setState(int uid, int state, String reason, long banTimeSeconds) {
        Account a = accounts.get(uid);
        a.state = state;
        a.reason = reason == null ? "" : reason;
        a.banTime = banTimeSeconds;
        if (state == CANCELLED) {
            // A cancelled account frees its number and WeChat binding; the uid answers act 4.
            a.token = "";
            byMobile.remove(a.mobile);
            byUnionid.remove(a.unionid);
        }
    }

    // ---- SMS codes ----

    /** Records a 6-digit code for the number (what an SMS gateway would send) and returns it. */
    public synchronized String sendSms(String mobile, String type) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** The last code sent to this number and not yet used, or null. */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Checks a code against the last one sent to the number; a matching code is used up. */
    public synchronized boolean useSmsCode(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    // ---- friends ----

    public synchronized void addFriends(int a, int b) {
        friends.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(b);
        friends.computeIfAbsent(b, k -> new LinkedHashSet<>()).add(a);
    }

    public synchronized boolean areFriends(int a, int b) {
        Set<Integer> set = friends.get(a);
        return set != null && set.contains(b);
    }

    /** Ends a friendship on both sides, with the remarks and blacklist entries it carried. */
    public synchronized void removeFriends(int a, int b) {
        for (int[] pair : new int[][]{{a, b}, {b, a}}) {
            Set<Integer> set = friends.get(pair[0]);
            if (set != null) {
                set.remove(pair[1]);
            }
            remarks.computeIfAbsent(pair[0], k -> new HashMap<>()).remove(pair[1]);
            setBlack(pair[0], pair[1], false);
        }
    }

    /** The remark (fname) uid gave its friend fuid, "" when none. */
    public synchronized String remark(int uid, int fuid) {
        String r = remarks.computeIfAbsent(uid, k -> new HashMap<>()).get(fuid);
        return r == null ? "" : r;
    }

    public synchronized void setRemark(int uid, int fuid, String fname) {
        remarks.computeIfAbsent(uid, k -> new HashMap<>()).put(fuid, fname);
    }

    /** uid puts fuid on (or takes it off) its blacklist. */
    public synchronized void setBlack(int uid, int fuid, boolean black) {
        Set<Integer> set = blacked.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        if (black) {
            set.add(fuid);
        } else {
            set.remove(fuid);
        }
    }

    public synchronized boolean isBlack(int uid, int fuid) {
        Set<Integer> set = blacked.get(uid);
        return set != null && set.contains(fuid);
    }

    /** Moves an account to a new number (the old one is freed). */
    public synchronized void changeMobile(Account a, String mobile) {
        byMobile.remove(a.mobile);
        a.mobile = mobile;
        byMobile.put(mobile, a.uid);
    }

    /** The contact list rows (message.bean.MailListBean) of a user. */
    public synchronized List<JSONObject> friendList(int uid) {
        List<JSONObject> list = new ArrayList<>();
        Set<Integer> set = friends.get(uid);
        if (set == null) {
            return list;
        }
        for (int fuid : set) {
            Account f = accounts.get(fuid);
            if (f == null || f.state == CANCELLED) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("id", fuid);
            o.put("uid", uid);
            o.put("fuid", fuid);
            o.put("fname", remark(uid, fuid));
            o.put("nick", f.nick);
            o.put("account", f.account);
            o.put("mobile", f.mobile);
            o.put("head", f.headImg);
            o.put("is_black_list", isBlack(uid, fuid) ? 1 : 0);
            o.put("is_disturb", 0);
            o.put("is_screenshot", 0);
            o.put("is_sort", 0);
            o.put("des", "");
            o.put("clean_time", "");
            list.add(o);
        }
        return list;
    }

    // ---- app versions, areas, goods ----

    /** Puts a release in front of the list the version check returns (the app reads the first). */
    public synchronized void setVersion(double versionCode, String versionNo, String downloadUrl, boolean force, String content) {
        JSONObject o = new JSONObject(true);
        o.put("version_code", versionCode);
        o.put("version_no", versionNo);
        o.put("download_url", downloadUrl);
        o.put("is_force_update", force ? 1 : 0);
        o.put("content", content);
        o.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        versions.add(0, o);
    }

    public synchronized List<JSONObject> versions() {
        return new ArrayList<>(versions);
    }

    /** The area tree (message.bean.AreasEntity); with a code, that area's children. */
    public synchronized List<JSONObject> areas(String code) {
        if (code == null || code.isEmpty()) {
            return new ArrayList<>(areas);
        }
        JSONObject found = findArea(areas, code);
        List<JSONObject> list = new ArrayList<>();
        if (found != null) {
            for (Object c : found.getJSONArray("children")) {
                list.add((JSONObject) c);
            }
        }
        return list;
    }

    private static JSONObject findArea(List<?> list, String code) {
        for (Object item : list) {
            JSONObject o = (JSONObject) item;
            if (code.equals(o.getString("code"))) {
                return o;
            }
            JSONObject inner = findArea(o.getJSONArray("children"), code);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    public synchronized List<JSONObject> categories() {
        return new ArrayList<>(categories);
    }

    public synchronized List<JSONObject> goods() {
        return new ArrayList<>(goods);
    }

    /** The market (MarketApi) keeps this list current: every goods item not deleted, as a list row. */
    public synchronized void setGoods(List<JSONObject> rows) {
        goods.clear();
        goods.addAll(rows);
    }

    // ---- messages passed over the WebSocket ----

    public synchronized Message addMessage(int from, int to, int ctype, JSONObject frame) {
        long id = nextMessageId++;
        frame.put("msgid", id);
        frame.put("smsid", id);
        Message m = new Message(id, from, to, ctype, frame);
        messages.add(m);
        return m;
    }

    /** The receiver acknowledged the frame (its "notice"). */
    public synchronized void markDelivered(int receiver, long id) {
        for (Message m : messages) {
            if (m.id == id && m.ctype != 1 && m.to == receiver) {
                m.delivered = true;
            }
        }
    }

    /** Frames for this user (not group frames) that it has not acknowledged yet, oldest first. */
    public synchronized List<Message> pendingFor(int uid) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.ctype != 1 && m.to == uid && !m.delivered) {
                list.add(m);
            }
        }
        return list;
    }

    public synchronized List<Message> messages() {
        return new ArrayList<>(messages);
    }

    // ---- groups ----

    private Groups groups;

    /** The group tables every area shares (see {@link Groups}). */
    public synchronized Groups groups() {
        if (groups == null) {
            groups = new Groups();
        }
        return groups;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
