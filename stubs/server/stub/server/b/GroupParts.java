// Stand-in for gen B's backend: records a group keeps for its management (GroupRoutes): members
// who left or were removed, helpers (aides) added to it, and requests to join it.
package stub.server.b;

import java.util.ArrayList;
import java.util.List;

public final class GroupParts {
    private static int nextApplyId = 1;
    private static int nextAideId = 1;

    private GroupParts() {
    }

    /** A member who left ("self") or was removed ("del"). */
    public static class Out {
        public long userId;
        public String type;
        public String time;
    }

    /** A helper added to a group from the catalogue (GroupRoutes.aideKinds). */
    public static class Aide {
        public String gauId;
        public int aideId;
        public String name;
        public String token;
    }

    /** One kind of helper the platform offers. */
    public static class AideKind {
        public int id;
        public String name;
        public String img = "";
        public String des;
        public String introduction;
        public String url;

        public AideKind(String name, String des, String introduction, String url) {
            synchronized (GroupParts.class) {
                this.id = nextAideId++;
            }
            this.name = name;
            this.des = des;
            this.introduction = introduction;
            this.url = url;
        }
    }

    /**
     * A request to join: "invite" (fromId invited userIds, waiting for approval while the group
     * verifies invitations) or "qr" (fromId scanned the group code). Status "wait", then
     * "userAgree" (invite) or "complate" (qr) once an owner or manager approves it.
     */
    public static class Apply {
        public int id;
        public String type;
        public long fromId;
        public final List<Long> userIds = new ArrayList<>();
        public String status = "wait";
        public long auditUserId;
    }

    /** Adds a waiting join request to the group; returns it (its id is the app's "applyId"). */
    public static Apply addApply(Group g, String type, long fromId, long... userIds) {
        Apply a = new Apply();
        synchronized (GroupParts.class) {
            a.id = nextApplyId++;
        }
        a.type = type;
        a.fromId = fromId;
        for (long id : userIds) {
            a.userIds.add(id);
        }
        g.applies.add(a);
        return a;
    }
}
