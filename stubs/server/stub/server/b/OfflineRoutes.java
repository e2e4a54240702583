// Stand-in for gen B's backend: offline message pages (/im/offline/message/offlinePage) that
// MessageProcessor2 pulls after each IM connect; a page is removed by its delKey.
package stub.server.b;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class OfflineRoutes {
    static final int PAGE_SIZE = 20;
    private final Store store;

    public OfflineRoutes(GenBServer server) {
        this.store = server.store();
    }

    public void register(ApiDispatcher api) {
        api.signedIn("GET", "/im/offline/message/offlinePage", this::offlinePage);
    }

    /** OfflineEntity{list (frame JSON strings), delKey, isNextPage}. */
    private Object offlinePage(ApiRequest r) {
        Store.OfflinePage page = store.takeOfflinePage(r.user.id, r.param("delKey"), PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (String frame : page.frames) {
            list.add(frame);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("delKey", page.delKey);
        o.addProperty("isNextPage", page.isNextPage);
        return o;
    }
}
