// Stand-in for gen A's backend: the groups (owner, admins, members, mutes, red-packet bans, left and
// removed members, join requests, aides, bounty setting and bounty records).
package stub.server.a;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The group tables, reached through {@link Store#groups()} so that every area (group management,
 * group chat relay, red packets) works on the same groups. Member types are the app's user_type:
 * "3" owner, "2" admin, "1" member. Times are epoch milliseconds. Callers hold the store lock (the
 * server runs each request under it), so plain collections are enough.
 */
public final class Groups {

    public static final String OWNER = "3";
    public static final String ADMIN = "2";
    public static final String MEMBER = "1";

    /** A mute of "999999999" minutes: the app's permanent mute. */
    public static final long PERMANENT_MINUTES = 999999999L;

    public static final class Member {
        public final int uid;
        public String type;
        public String groupNick = "";
        public long joinedAt;
        /** Last time the member spoke (or joined); the "inactive for 7 days" list reads it. */
        public long lastActive;
        /** End of the member's own mute, 0 when not muted. */
        public long muteUntil;
        /** When the member was barred from grabbing red packets, 0 when not barred. */
        public long barredSince;

        Member(int uid, String type, long now) {
            this.uid = uid;
            this.type = type;
            this.joinedAt = now;
            this.lastActive = now;
        }
    }

    /** A member who left (removed false) or was removed (removed true). */
    public static final class Departure {
        public final int uid;
        public final boolean removed;
        public final long at;

        Departure(int uid, boolean removed, long at) {
            this.uid = uid;
            this.removed = removed;
            this.at = at;
        }
    }

    /** A join request; status "1" waiting, "2" accepted, "3" refused (the app's audit_status). */
    public static final class Apply {
        public final int uid;
        public String status = "1";
        public long at;

        Apply(int uid, long at) {
            this.uid = uid;
            this.at = at;
        }
    }

    /** An aide added to a group: its own id, the kind from the catalog, and its access token. */
    public static final class GroupAide {
        public final int id;
        public final int aideId;
        public final int groupId;
        public String token;
        public final long addedAt;

        GroupAide(int id, int aideId, int groupId, String token, long addedAt) {
            this.id = id;
            this.aideId = aideId;
            this.groupId = groupId;
            this.token = token;
            this.addedAt = addedAt;
        }
    }

    /** A bounty paid in the group: from a member to the bounty receiver. */
    public static final class Reward {
        public final int id;
        public final int fromUid;
        public final int toUid;
        public final String amount;
        public long at;

        Reward(int id, int fromUid, int toUid, String amount, long at) {
            this.id = id;
            this.fromUid = fromUid;
            this.toUid = toUid;
            this.amount = amount;
            this.at = at;
        }
    }

    public static final class Group {
        public final int id;
        public String name;
        public final String code;
        public int ownerUid;
        public final long createdAt;
        public String headImg = "";
        public String placard = "";
        /** Whole-group mute (only the owner and admins speak). */
        public int isMute;
        public int isPrivacy;
        public int isVerify;
        /** Safe-content interception (no links, numbers or QR images from members). */
        public int isNraq;
        /** Bounty setting: receiver, price and switch; rewardStatus -1 until first set. */
        public int rewardUid;
        public String rewardPrice = "0.00";
        public int rewardStatus = -1;
        public final Map<Integer, Member> members = new LinkedHashMap<>();
        public final List<Departure> departures = new ArrayList<>();
        public final Map<Integer, Apply> applies = new LinkedHashMap<>();
        public final List<Reward> rewards = new ArrayList<>();

        Group(int id, String name, String code, int ownerUid, long createdAt) {
            this.id = id;
            this.name = name;
            this.code = code;
            this.ownerUid = ownerUid;
            this.createdAt = createdAt;
        }

        public Member member(int uid) {
            return members.get(uid);
        }
    }

    /** An aide kind the groups may add (the aide list's rows). */
    public static final class Aide {
        public final int id;
        public final String name;
        public final String img;
        public final String des;

        Aide(int id, String name, String img, String des) {
            this.id = id;
            this.name = name;
            this.img = img;
            this.des = des;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Group> groups = new LinkedHashMap<>();
    private final java.util.Set<Integer> disbanded = new java.util.HashSet<>();
    private final List<Aide> aides = new ArrayList<>();
    private final Map<Integer, GroupAide> groupAides = new LinkedHashMap<>();
    private int nextGroup = 1;
    private int nextGroupAide = 1;
    private int nextReward = 1;

    Groups() {
        aides.add(new Aide(1, "营销助手", "", "自动欢迎新成员，定时发送群公告"));
        aides.add(new Aide(2, "拉新助手", "", "统计成员邀请人数，按邀请发放赏金"));
        aides.add(new Aide(3, "签到助手", "", "成员每日签到，统计活跃度"));
    }

    // ---- groups and members ----

    /** A new group owned by ownerUid with the given members; its code is its number. */
    public Group create(int ownerUid, String name, int... memberUids) {
        long now = System.currentTimeMillis();
        int id = nextGroup++;
        Group g = new Group(id, name == null ? "" : name, String.valueOf(600000 + id), ownerUid, now);
        g.members.put(ownerUid, new Member(ownerUid, OWNER, now));
        for (int uid : memberUids) {
            if (!g.members.containsKey(uid)) {
                g.members.put(uid, new Member(uid, MEMBER, now));
            }
        }
        groups.put(id, g);
        return g;
    }

    public Group group(int id) {
        return groups.get(id);
    }

    /** The owner ends the group: it is gone, and later calls on it are told so. */
    public void disband(int id) {
        if (groups.remove(id) != null) {
            disbanded.add(id);
        }
    }

    public boolean disbanded(int id) {
        return disbanded.contains(id);
    }

    public List<Group> all() {
        return new ArrayList<>(groups.values());
    }

    /** Adds members (an invite, an accepted request); true when someone new joined. */
    public boolean addMembers(int groupId, int... uids) {
        Group g = groups.get(groupId);
        boolean added = false;
        long now = System.currentTimeMillis();
        for (int uid : uids) {
            if (g != null && !g.members.containsKey(uid)) {
                g.members.put(uid, new Member(uid, MEMBER, now));
                added = true;
            }
        }
        return added;
    }

    /** The uids of a group's members, owner first (who receives a group frame). */
    public List<Integer> memberUids(int groupId) {
        Group g = groups.get(groupId);
        return g == null ? new ArrayList<>() : new ArrayList<>(g.members.keySet());
    }

    public boolean isMember(int groupId, int uid) {
        Group g = groups.get(groupId);
        return g != null && g.members.containsKey(uid);
    }

    /** "3", "2", "1", or null for a non-member. */
    public String typeOf(int groupId, int uid) {
        Group g = groups.get(groupId);
        Member m = g == null ? null : g.members.get(uid);
        return m == null ? null : m.type;
    }

    /** Owner or admin. */
    public boolean manages(int groupId, int uid) {
        String t = typeOf(groupId, uid);
        return OWNER.equals(t) || ADMIN.equals(t);
    }

    /** Whether uid may post in the group now: a member, not muted, and not silenced by a whole-group mute. */
    public boolean canSpeak(int groupId, int uid) {
        Group g = groups.get(groupId);
        Member m = g == null ? null : g.members.get(uid);
        if (m == null || m.muteUntil > System.currentTimeMillis()) {
            return false;
        }
        return g.isMute == 0 || !MEMBER.equals(m.type);
    }

    /** Records that uid spoke in the group (the inactive list reads it). */
    public void spoke(int groupId, int uid) {
        Group g = groups.get(groupId);
        Member m = g == null ? null : g.members.get(uid);
        if (m != null) {
            m.lastActive = System.currentTimeMillis();
        }
    }

    /** Whether uid is barred from grabbing this group's red packets. */
    public boolean barredFromRedPackets(int groupId, int uid) {
        Group g = groups.get(groupId);
        Member m = g == null ? null : g.members.get(uid);
        return m != null && m.barredSince > 0;
    }

    /** uid leaves the group of its own accord (the owner cannot). */
    public boolean quit(int groupId, int uid) {
        return depart(groupId, uid, false);
    }

    /** uid is removed from the group. */
    public boolean remove(int groupId, int uid) {
        return depart(groupId, uid, true);
    }

    private boolean depart(int groupId, int uid, boolean removed) {
        Group g = groups.get(groupId);
        Member m = g == null ? null : g.members.get(uid);
        if (m == null || OWNER.equals(m.type)) {
            return false;
        }
        g.members.remove(uid);
        g.departures.add(new Departure(uid, removed, System.currentTimeMillis()));
        return true;
    }

    /**
     * uid asks to join. With join verification off it joins at once (true); otherwise a waiting
     * request is kept for the owner and admins (false).
     */
    public boolean apply(int groupId, int uid) {
        Group g = groups.get(groupId);
        if (g == null || g.members.containsKey(uid)) {
            return false;
        }
        if (g.isVerify == 0) {
            return addMembers(groupId, uid);
        }
        g.applies.put(uid, new Apply(uid, System.currentTimeMillis()));
        return false;
    }

    // ---- bounty ----

    /** A bounty of amount paid by fromUid in the group to its bounty receiver; null when off. */
    public Reward rewarded(int groupId, int fromUid, String amount) {
        Group g = groups.get(groupId);
        if (g == null || g.rewardStatus != 1) {
            return null;
        }
        Reward r = new Reward(nextReward++, fromUid, g.rewardUid, amount, System.currentTimeMillis());
        g.rewards.add(r);
        return r;
    }

    // ---- aides ----

    public List<Aide> aides() {
        return new ArrayList<>(aides);
    }

    public Aide aide(int id) {
        for (Aide a : aides) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    /** The aide of this kind added to the group, or null. */
    public GroupAide groupAide(int groupId, int aideId) {
        for (GroupAide ga : groupAides.values()) {
            if (ga.groupId == groupId && ga.aideId == aideId) {
                return ga;
            }
        }
        return null;
    }

    public GroupAide groupAide(int id) {
        return groupAides.get(id);
    }

    public List<GroupAide> groupAides() {
        return new ArrayList<>(groupAides.values());
    }

    public GroupAide addAide(int groupId, int aideId) {
        GroupAide ga = new GroupAide(nextGroupAide++, aideId, groupId, token(), System.currentTimeMillis());
        groupAides.put(ga.id, ga);
        return ga;
    }

    public void removeAide(int id) {
        groupAides.remove(id);
    }

    public void resetToken(GroupAide ga) {
        ga.token = token();
    }

    private String token() {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
