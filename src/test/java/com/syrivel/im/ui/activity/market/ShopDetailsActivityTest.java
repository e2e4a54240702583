/*
 * Covers the store page reached from a home-menu ad. The first test adds an internal-jump ad that
 * points at the seller's store, taps it on the main screen, and checks the URL loaded into the
 * page's WebView. It then taps contact and checks that the chat screen receives a session for the
 * seller. The second test opens a store id that the server does not know, waits for the failure
 * toast, and checks that tapping contact leaves the page open.
 */
package com.syrivel.im.ui.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.MarketFixture;
import com.syrivel.im.ui.WalletFixture;
import com.syrivel.im.ui.activity.MainActivity;
import com.syrivel.im.ui.activity.center.CenterFixture;
import com.syrivel.im.ui.activity.chat.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;
import stub.server.b.Store;

/** A store entry of the home menu opens the seller's store page; its contact button chats with the seller, a friend. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailsActivityTest {
    private MarketFixture f;

    @Before
    public void setUp() throws Exception {
        f = new MarketFixture();
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void homeMenuOpensStoreAndContactChatsWithSeller() {
        Account me = f.user("13800000001", "小明", null, "0");
        Account seller = f.user("13800000002", "阿花", null, "0");
        f.server.store().makeFriends(me.id, seller.id);
        // An "inside" jump with pageUrl storeDetail and a userId param is the menu entry that the
        // main screen turns into the store page.
        Store.HomeAd ad = new Store.HomeAd();
        ad.name = "阿花小店";
        ad.jumpType = "inside";
        ad.pageUrl = "storeDetail";
        // The seller's id goes in as userId and comes back in the page URL as storeId.
        ad.param.put("userId", String.valueOf(seller.id));
        f.server.store().menus.add(ad);
        f.signIn(me);

        MainActivity main = Screens.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View root = main.getWindow().getDecorView();
        assertTrue(CenterFixture.await(root, "阿花小店"));
        CenterFixture.tap(root, "阿花小店");

        ShopDetailsActivity shop = Screens.next(ShopDetailsActivity.class, 5000);
        WebView web = shop.findViewById(R.id.webView);
        // The store page is the H5 route on the server's h5Domain; for a seller with id 2, the URL
        // ends in /#/app/store?storeId=2.
        assertEquals(f.server.h5Domain() + "/#/app/store?storeId=" + seller.id, shadowOf(web).getLastLoadedUrl());
        // Contact is tapped only after the page's shopDetails load has finished, so the seller's
        // name is known.
        assertTrue(Screens.waitUntil(() -> Screens.loaded(shop, "shopDetails"), 5000));
        shop.findViewById(R.id.contacts).performClick();

        ChatActivity chat = Screens.next(ChatActivity.class, 5000);
        // The chat screen gets its target as a serialized sessionInfo extra, and its toId and name
        // come from the loaded store.
        SessionInfo session = (SessionInfo) chat.getIntent().getSerializableExtra("sessionInfo");
        assertEquals(seller.id, session.toId);
        assertEquals("阿花", session.name);
    }

    @Test
    public void contactTapOnAStoreThatFailedToLoadStaysOnThePage() {
        f.signIn(f.user("13800000001", "小明", null, "0"));
        ShopDetailsActivity shop = Screens.start(ShopDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShopDetailsActivity.class).putExtra("userId", 99999));
        assertTrue(Screens.waitUntil(() -> "店铺不存在".equals(WalletFixture.toast()), 5000));
        shop.findViewById(R.id.contacts).performClick();
        // With no store loaded, contact opens nothing and the page stays.
        assertFalse(shop.isFinishing());
    }
}
