// Stand-in for gen B's backend: the market home tab (banner and menu, goods on sale page by page).
package stub.server.b;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class HomeRoutes {
    private final Store store;

    public HomeRoutes(GenBServer server) {
        this.store = server.store();
    }

    public void register(ApiDispatcher api) {
        api.open("GET", "/app/goods/getHomeData", this::homeData);
        api.open("GET", "/app/goods/homePage", this::homePage);
    }

    /** HomeEntity{headAdList, menuList}. */
    private Object homeData(ApiRequest r) {
        JsonArray ads = new JsonArray();
        for (Store.HomeAd ad : store.headAds) {
            ads.add(Shapes.homeAd(ad));
        }
        JsonArray menus = new JsonArray();
        for (Store.HomeAd ad : store.menus) {
            menus.add(Shapes.homeAd(ad));
        }
        JsonObject o = new JsonObject();
        o.add("headAdList", ads);
        o.add("menuList", menus);
        return o;
    }

    /** HomePageEntity{records, total, size}: goods on sale, newest first. */
    private Object homePage(ApiRequest r) {
        List<JsonObject> all = new ArrayList<>();
        for (Goods g : store.goodsOnSale()) {
            all.add(Shapes.goods(g));
        }
        return Shapes.page(all, r.intParam("current", 1), r.intParam("size", 10));
    }
}
