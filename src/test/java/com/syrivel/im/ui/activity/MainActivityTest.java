/*
 * Starts MainActivity against a GenBServer for each test after a sign-in, and checks tabs by
 * searching the view tree for shown text. Native graphics mode lets Screens.png render the message
 * tab. The IM test waits until the server sees the user online before sending as the friend. The
 * last test recreates the activity and counts the visible fragments in the content frame.
 */
package com.syrivel.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.syrivel.im.R;

import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;
import stub.server.b.GenBServer;
import stub.server.b.Goods;

/** Gen B's tab host: the IM sign-in and a friend's chat frame shown as a session; each tab's first data. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private GenBServer server;

    @Before
    public void startServer() throws Exception {
        server = new GenBServer();
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void imConnectsAndFriendMessageShowsInMessageTab() {
        Account me = SessionB.signIn(server, "13800000001", "小明");
        Account friend = server.store().createUser("13800000002", null, "小红");
        // Making them friends gives the message test and the contacts tab a known sender to look
        // for.
        server.store().makeFriends(me.id, friend.id);

        MainActivity main = Screens.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The friend's frame is sent only after the server reports the user online. A frame sent
        // earlier could have no connection to reach.
        assertTrue("IM signed in", Screens.waitUntil(() -> server.im().isOnline(me.id), 10000));

        server.sendAs(friend.id, "{\"ht\":3,\"m\":{\"i\":\"u-1\",\"tt\":0,\"mt\":0,\"t\":" + me.id + ",\"c\":\"你好\"}}");
        View root = main.getWindow().getDecorView();
        Screens.clickText(root, "消息");
        // The expected session row joins the friend's nickname and the message text, so both are
        // checked as one string.
        assertTrue("session shown", Screens.waitUntil(() -> hasText(root, "小红：你好"), 10000));
        Screens.png(root, "MainActivityMessages");
    }

    @Test
    public void tabsShowTheirFirstDataFromTheServer() {
        Account me = SessionB.signIn(server, "13800000001", "小明");
        Account friend = server.store().createUser("13800000002", null, "小红");
        server.store().makeFriends(me.id, friend.id);
        // Goods sold by the friend give the home tab a known title to wait for.
        Goods goods = new Goods();
        goods.sellerId = friend.id;
        goods.goodsName = "旧自行车";
        goods.goodsPrice = "99.00";
        server.store().addGoods(goods);

        MainActivity main = Screens.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View root = main.getWindow().getDecorView();
        assertTrue("home goods", Screens.waitUntil(() -> hasText(root, "旧自行车"), 10000));
        Screens.clickText(root, "通讯录");
        assertTrue("contact", Screens.waitUntil(() -> hasText(root, "小红"), 10000));
        Screens.clickText(root, "我的");
        // The mine tab must show both the nickname and the user id with an im prefix.
        assertTrue("mine", Screens.waitUntil(() -> hasText(root, "小明") && hasText(root, "im" + me.id), 10000));
        Screens.clickText(root, "攻略");
        WebView web = main.findViewById(R.id.mWebView);
        // Only the start of the URL is checked: the server's h5Domain followed by the app news
        // path.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.h5Domain() + "/#/app/news"));
    }

    @Test
    public void recreatedTabsDoNotOverlap() {
        SessionB.signIn(server, "13800000001", "小明");
        org.robolectric.android.controller.ActivityController<MainActivity> controller = org.robolectric.Robolectric
                .buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        Screens.clickText(controller.get().getWindow().getDecorView(), "我的");
        // Idling runs queued main-thread work so the tab switch settles before recreate.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        MainActivity main = controller.recreate().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Counts the fragments in id_content that are not hidden. Any count other than one fails,
        // which catches tabs stacking up after recreate.
        long shown = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.id_content && !f.isHidden()).count();
        assertEquals(1, shown);
    }

    /**
     * Depth-first search for a TextView containing the text. isShown skips views inside hidden
     * parents, so text in a tab that is not on screen does not count.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown()
                && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
