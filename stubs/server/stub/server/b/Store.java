// Stand-in for gen B's backend: the one in-memory store behind the HTTP api and the IM server.
// Every method is synchronized.
package stub.server.b;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** One offline page handed out by /im/offline/message/offlinePage, removed by its delKey. */
    public static class OfflinePage {
        public final String delKey;
        public final List<String> frames;
        public final boolean isNextPage;

        OfflinePage(String delKey, List<String> frames, boolean isNextPage) {
            this.delKey = delKey;
            this.frames = frames;
            this.isNextPage = isNextPage;
        }
    }

    /** A friend request; status 0 waiting, 1 agreed, 2 refused. */
    public static class FriendApply {
        public long id;
        public long fromId;
        public long toId;
        public String content;
        public int status;
        public String createTime;
    }

    /** A region with its children (province, city, area). */
    public static class Area {
        public final String code;
        public final String name;
        public final List<Area> children = new ArrayList<>();

        Area(String code, String name) {
            this.code = code;
            this.name = name;
        }

        Area add(String code, String name) {
            Area child = new Area(code, name);
            children.add(child);
            return child;
        }
    }

    /** A banner or menu entry of the market home page. */
    public static class HomeAd {
        public String name;
        public String imgUrl = "";
        public String jumpType;
        public String pageUrl;
        public String jumpUrl;
        public final Map<String, String> param = new LinkedHashMap<>();
    }

    /** An uploaded file served back under /files/. */
    public static class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 10001;
    private long nextGroupId = 50001;
    /** Friend applications, group invitations, red packets and transfers: a chat message is known by
     *  one of these ids and the app drops a message whose id it has stored, so they share one sequence. */
    private long nextMessageObjectId = 1;
    private int nextGoodsId = 1;
    private int nextFileId = 1;

    private final Map<Long, Account> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> oneClickTokens = new HashMap<>();
    private final Map<Long, Map<Long, String>> friends = new HashMap<>();
    private final List<FriendApply> friendApplies = new ArrayList<>();
    private final Map<Long, Group> groups = new LinkedHashMap<>();
    private final Map<Integer, Goods> goods = new LinkedHashMap<>();
    private final List<ChatMessage> messages = new ArrayList<>();
    private final Map<Long, List<String>> offline = new HashMap<>();
    private final Map<String, List<String>> offlinePages = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();

    public final List<Area> areas = new ArrayList<>();
    public final List<HomeAd> headAds = new ArrayList<>();
    public final List<HomeAd> menus = new ArrayList<>();

    // settings the app reads (app setting, version check, sign-up)
    public volatile boolean registrationOpen = true;
    public volatile String servicePhone = "400-100-2000";
    public volatile int serviceStartHour = 9;
    public volatile int serviceEndHour = 21;
    public volatile int versionCode = 1;
    public volatile String versionNo = "1.0.0";
    public volatile String versionContent = "";
    public volatile String downloadUrl = "";
    public volatile boolean forceUpdate;

    public Store() {
        Area gd = new Area("440000", "广东省");
        Area sz = gd.add("440300", "深圳市");
        sz.add("440304", "福田区");
        sz.add("440305", "南山区");
        gd.add("440100", "广州市").add("440106", "天河区");
        Area bj = new Area("110000", "北京市");
        bj.add("110100", "北京市").add("110105", "朝阳区");
        areas.add(gd);
        areas.add(bj);

        headAds.add(homeAd("帮助中心", "inside", "helpCenter"));
        menus.add(homeAd("我的余额", "inside", "myBalance"));
        menus.add(homeAd("发布闲置", "inside", "saveGoods"));
        menus.add(homeAd("帮助中心", "inside", "helpCenter"));
    }

    private static HomeAd homeAd(String name, String jumpType, String pageUrl) {
        HomeAd ad = new HomeAd();
        ad.name = name;
        ad.jumpType = jumpType;
        ad.pageUrl = pageUrl;
        return ad;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- accounts and tokens ----

    public synchronized Account createUser(String mobile, String pwd, String nickName) {
        Account a = new Account();
        a.id = nextUserId++;
        a.mobile = mobile;
        a.pwd = pwd;
        a.nickName = nickName;
        a.account = "im" + a.id;
        a.createTime = now();
        users.put(a.id, a);
        return a;
    }

    public synchronized Account user(long id) {
        return users.get(id);
    }

    public synchronized List<Account> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized Account userByMobile(String mobile) {
        if (mobile == null) {
            return null;
        }
        for (Account a : users.values()) {
            if (!a.isCancelled() && mobile.equals(a.mobile)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account userByOpenid(String openid) {
        for (Account a : users.values()) {
            if (!a.isCancelled() && openid.equals(a.openid)) {
                return a;
            }
        }
        return null;
    }

    /** The account a token belongs to, or null when the token is unknown, revoked or cancelled. */
    public synchronized Account userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        Account a = id == null ? null : users.get(id);
        return a == null || a.isCancelled() ? null : a;
    }

    /** Signs the account in: one live token per account, so an older device gets a token error. */
    public synchronized String issueToken(Account a) {
        revokeTokens(a.id);
        String token = newId();
        tokens.put(token, a.id);
        a.lastLoginTime = now();
        return token;
    }

    public synchronized String tokenOf(long userId) {
        for (Map.Entry<String, Long> e : tokens.entrySet()) {
            if (e.getValue() == userId) {
                return e.getKey();
            }
        }
        return null;
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    public synchronized void revokeTokens(long userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    /** Drops an account and its tokens (a WeChat-only account merged into a mobile account). */
    public synchronized void removeUser(long userId) {
        revokeTokens(userId);
        users.remove(userId);
    }

    // ---- SMS codes and one-click tokens ----

    public synchronized String sendSmsCode(String mobile) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True when the code is the last one sent to the number; a matched code is used up. */
    public synchronized boolean useSmsCode(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    /** Registers a number sign-in token (what the carrier SDK would hand the app) for a mobile. */
    public synchronized void addOneClickToken(String token, String mobile) {
        oneClickTokens.put(token, mobile);
    }

    public synchronized String mobileOfOneClickToken(String token) {
        return token == null ? null : oneClickTokens.remove(token);
    }

    // ---- friends ----

    public synchronized void makeFriends(long a, long b) {
        friends.computeIfAbsent(a, k -> new LinkedHashMap<>()).put(b, null);
        friends.computeIfAbsent(b, k -> new LinkedHashMap<>()).put(a, null);
    }

    public synchronized void removeFriends(long a, long b) {
        friendMap(a).remove(b);
        friendMap(b).remove(a);
    }

    public synchronized boolean areFriends(long a, long b) {
        return friendMap(a).containsKey(b);
    }

    /** Friend id to remark (null when none) for one user. */
    public synchronized Map<Long, String> friendsOf(long userId) {
        return new LinkedHashMap<>(friendMap(userId));
    }

    public synchronized void setRemark(long userId, long friendId, String remark) {
        Map<Long, String> map = friendMap(userId);
        if (map.containsKey(friendId)) {
            map.put(friendId, remark);
        }
    }

    private Map<Long, String> friendMap(long userId) {
        Map<Long, String> map = friends.get(userId);
        return map == null ? new LinkedHashMap<>() : map;
    }

    public synchronized long nextMessageObjectId() {
        return nextMessageObjectId++;
    }

    public synchronized FriendApply addFriendApply(long fromId, long toId, String content) {
        FriendApply apply = new FriendApply();
        apply.id = nextMessageObjectId();
        apply.fromId = fromId;
        apply.toId = toId;
        apply.content = content;
        apply.createTime = now();
        friendApplies.add(apply);
        return apply;
    }

    public synchronized List<FriendApply> friendApplies() {
        return new ArrayList<>(friendApplies);
    }

    public synchronized int waitingApplyCount(long toId) {
        int n = 0;
        for (FriendApply apply : friendApplies) {
            if (apply.toId == toId && apply.status == 0) {
                n++;
            }
        }
        return n;
    }

    // ---- groups ----

    public synchronized Group createGroup(long ownerId, String name, long... memberIds) {
        Group g = new Group();
        g.id = nextGroupId++;
        g.name = name;
        g.headImg = "";
        g.ownerId = ownerId;
        g.createTime = now();
        g.members.add(ownerId);
        for (long id : memberIds) {
            g.members.add(id);
        }
        groups.put(g.id, g);
        return g;
    }

    public synchronized Group group(long id) {
        return groups.get(id);
    }

    public synchronized void removeGroup(long id) {
        groups.remove(id);
    }

    /** A copy of the member ids, so callers can walk it outside the lock. */
    public synchronized List<Long> groupMembers(long groupId) {
        Group g = groups.get(groupId);
        return g == null ? new ArrayList<>() : new ArrayList<>(g.members);
    }

    public synchronized List<Group> groupsOf(long userId) {
        List<Group> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.members.contains(userId)) {
                list.add(g);
            }
        }
        return list;
    }

    // ---- goods ----

    public synchronized Goods addGoods(Goods item) {
        item.id = nextGoodsId++;
        if (item.createTime == null) {
            item.createTime = now();
        }
        goods.put(item.id, item);
        return item;
    }

    public synchronized Goods goods(int id) {
        return goods.get(id);
    }

    /** Goods on sale, newest first. */
    public synchronized List<Goods> goodsOnSale() {
        List<Goods> list = new ArrayList<>();
        for (Goods item : goods.values()) {
            if ("up".equals(item.goodsStatus)) {
                list.add(0, item);
            }
        }
        return list;
    }

    public synchronized List<Goods> goodsOf(long sellerId) {
        List<Goods> list = new ArrayList<>();
        for (Goods item : goods.values()) {
            if (item.sellerId == sellerId) {
                list.add(item);
            }
        }
        return list;
    }

    // ---- messages and offline queue ----

    public synchronized void saveMessage(ChatMessage message) {
        messages.add(message);
    }

    public synchronized List<ChatMessage> messages() {
        return new ArrayList<>(messages);
    }

    public synchronized void queueOffline(long userId, String frame) {
        offline.computeIfAbsent(userId, k -> new ArrayList<>()).add(frame);
    }

    public synchronized List<String> offlineFrames(long userId) {
        List<String> list = offline.get(userId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * Removes the frames of an earlier page (by its delKey) and hands out the next page of the
     * user's queue under a new delKey.
     */
    public synchronized OfflinePage takeOfflinePage(long userId, String delKey, int size) {
        deleteOfflinePage(userId, delKey);
        List<String> queue = offline.get(userId);
        List<String> page = new ArrayList<>();
        if (queue != null) {
            for (int i = 0; i < queue.size() && i < size; i++) {
                page.add(queue.get(i));
            }
        }
        String key = newId();
        if (!page.isEmpty()) {
            offlinePages.put(userId + ":" + key, page);
        }
        return new OfflinePage(key, page, queue != null && queue.size() > page.size());
    }

    /** Drops the frames of a page the client confirmed; unknown keys do nothing. */
    public synchronized void deleteOfflinePage(long userId, String delKey) {
        if (delKey == null || delKey.isEmpty()) {
            return;
        }
        List<String> page = offlinePages.remove(userId + ":" + delKey);
        List<String> queue = offline.get(userId);
        if (page == null || queue == null) {
            return;
        }
        for (String frame : page) {
            for (Iterator<String> it = queue.iterator(); it.hasNext(); ) {
                if (it.next() == frame) {
                    it.remove();
                    break;
                }
            }
        }
    }

    // ---- uploaded files ----

    public synchronized String putFile(String originalName, String contentType, byte[] bytes) {
        String ext = "";
        int dot = originalName == null ? -1 : originalName.lastIndexOf('.');
        if (dot >= 0) {
            ext = originalName.substring(dot);
        }
        String name = (nextFileId++) + "-" + newId() + ext;
        files.put(name, new StoredFile(contentType, bytes));
        return name;
    }

    public synchronized StoredFile file(String name) {
        return files.get(name);
    }

    // ---- regions ----

    /** The name of a province, city or area code, or "" when unknown. */
    public String areaName(String code) {
        Area area = findArea(areas, code);
        return area == null ? "" : area.name;
    }

    private static Area findArea(List<Area> list, String code) {
        if (code == null) {
            return null;
        }
        for (Area area : list) {
            if (code.equals(area.code)) {
                return area;
            }
            Area found = findArea(area.children, code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
