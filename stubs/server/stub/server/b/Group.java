// Stand-in for gen B's backend: one group chat (owner, managers, members) in the in-memory store.
package stub.server.b;

import java.util.LinkedHashSet;
import java.util.Set;

public class Group {
    public long id;
    public String name;
    public String headImg;
    public long ownerId;
    public String createTime;
    public final Set<Long> managers = new LinkedHashSet<>();
    public final Set<Long> members = new LinkedHashSet<>();

    public String roleOf(long userId) {
        if (userId == ownerId) {
            return "myCreate";
        }
        return managers.contains(userId) ? "myManager" : "general";
    }
}
