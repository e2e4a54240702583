// Stand-in for gen B's backend: the system notices the IM server pushes. A friend application
// (sendFriendApply, answered by the route registered for it elsewhere) reaches the applicant's
// target as a "fa" frame (ht 8), shown in the target's system messages. A request to join a
// group reaches its owner and managers as a group notice (ht 10), which the app also files under
// the system messages.
package stub.server.b;

import com.google.gson.JsonObject;

public class SystemNotices {
    private final GenBServer server;
    private final Store store;

    public SystemNotices(GenBServer server) {
        this.server = server;
        this.store = server.store();
    }

    public void register(ApiDispatcher api) {
        String path = "/im/friend-apply/sendFriendApply";
        Route[] self = new Route[1];
        self[0] = r -> {
            Object answer = api.routeOf("POST", path, self[0]).handle(r);
            Store.FriendApply apply = null;
            for (Store.FriendApply a : store.friendApplies()) {
                if (a.fromId == r.user.id && a.status == 0) {
                    apply = a;
                }
            }
            if (apply != null) {
                JsonObject fa = new JsonObject();
                fa.addProperty("i", r.user.id);
                fa.addProperty("nk", r.user.nickName);
                fa.addProperty("h", r.user.headImg);
                fa.addProperty("c", apply.content);
                fa.addProperty("it", Store.now());
                JsonObject frame = new JsonObject();
                frame.addProperty("ht", 8);
                frame.addProperty("i", Store.newId());
                frame.add("fa", fa);
                server.im().deliver(apply.toId, frame.get("i").getAsString(), frame.toString());
            }
            return answer;
        };
        api.signedInFirst("POST", path, self[0]);
    }

    /** Tells the group's owner and managers of a waiting request: nt 2 by invitation, 4 by the group code. */
    static void joinRequest(ImServer im, Group g, GroupParts.Apply apply, Account from, int nt, String content) {
        String id = Store.newId();
        JsonObject gn = new JsonObject();
        gn.addProperty("id", id);
        gn.addProperty("i", String.valueOf(apply.id));
        gn.addProperty("tt", 1);
        gn.addProperty("nt", nt);
        gn.addProperty("gi", g.id);
        gn.addProperty("gn", g.name);
        gn.addProperty("gh", g.headImg);
        gn.addProperty("ui", from.id);
        gn.addProperty("un", from.nickName);
        gn.addProperty("fh", from.headImg);
        gn.addProperty("c", content);
        gn.addProperty("st", Store.now());
        String frame = Frames.push(10, id, "gn", gn);
        im.deliver(g.ownerId, id, frame);
        for (long managerId : g.managers) {
            im.deliver(managerId, id, frame);
        }
    }
}
