// Stand-in for gen B's backend: one group chat (owner, managers, members) in the in-memory store.
package stub.server.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Group {
    public long id;
    public String name;
    public String headImg;
    public long ownerId;
    public String createTime;
    public final Set<Long> managers = new LinkedHashSet<>();
    public final Set<Long> members = new LinkedHashSet<>();
    // Group management (GroupRoutes): switches by their app names (isForbidden, isVerify, ...),
    // muted members until a time (ms), members barred from red packets, when each member last
    // spoke (ms), who left or was removed, the helpers added, the join requests, steward and VIP.
    public final Map<String, Boolean> switches = new HashMap<>();
    public final Map<Long, Long> mutedUntil = new LinkedHashMap<>();
    public final Set<Long> notRed = new LinkedHashSet<>();
    public final Map<Long, Long> lastSpoke = new HashMap<>();
    public final List<GroupParts.Out> outs = new ArrayList<>();
    public final List<GroupParts.Aide> aides = new ArrayList<>();
    public final List<GroupParts.Apply> applies = new ArrayList<>();
    public long stewardId;
    public boolean vip;
    /** Each member's nickname in this group, when the member has set one. */
    public final Map<Long, String> nickNames = new HashMap<>();

    public String roleOf(long userId) {
        if (userId == ownerId) {
            return "myCreate";
        }
        return managers.contains(userId) ? "myManager" : "general";
    }

    /** The name the group shows for a member: the group nickname, else the account's. */
    public String nameOf(Account a) {
        return nickNames.getOrDefault(a.id, a.nickName);
    }

    public boolean on(String switchName) {
        return Boolean.TRUE.equals(switches.get(switchName));
    }

    public boolean isMuted(long userId) {
        Long until = mutedUntil.get(userId);
        return until != null && until > System.currentTimeMillis();
    }

    /** Whether a member may send to the group: not muted, and the owner or a manager while all are muted. */
    public boolean canSpeak(long userId) {
        return !isMuted(userId) && (!on("isForbidden") || !"general".equals(roleOf(userId)));
    }
}
