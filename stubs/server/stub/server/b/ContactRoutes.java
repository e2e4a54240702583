// Stand-in for gen B's backend: the contacts tab (friend list, count of waiting friend requests).
package stub.server.b;

import com.google.gson.JsonArray;

import java.util.Map;

public class ContactRoutes {
    private final Store store;

    public ContactRoutes(GenBServer server) {
        this.store = server.store();
    }

    public void register(ApiDispatcher api) {
        api.signedIn("GET", "/im/friend/lists", this::friends);
        api.signedIn("GET", "/im/friend-apply/applyNum",
                r -> String.valueOf(store.waitingApplyCount(r.user.id)));
    }

    /** List of ContactsEntity. */
    private Object friends(ApiRequest r) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, String> e : store.friendsOf(r.user.id).entrySet()) {
            Account friend = store.user(e.getKey());
            if (friend != null) {
                list.add(Shapes.contact(friend, e.getValue(), r.user.id));
            }
        }
        return list;
    }
}
