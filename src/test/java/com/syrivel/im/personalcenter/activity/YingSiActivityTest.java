/*
 * Drives the settings screen into YingSiActivity against a GenAServer started for each test, with
 * CenterApi registered on it. Setup also signs in a fresh account. The privacy screen's switches
 * are checked by the mipmap resource their image was created from, through icon. Each step is then
 * confirmed in the server's store as well as on screen.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.a.CenterApi;
import stub.server.a.GenAServer;
import stub.server.a.Store;

/** Privacy switches from the settings, and the blacklist they lead to. */
@RunWith(RobolectricTestRunner.class)
public class YingSiActivityTest {
    /**
     * Started before and stopped after each test. Its store is seeded directly, without the UI, to
     * set up friends and blacklist entries.
     */
    private GenAServer server;
    private CenterApi center;
    private Store.Account me;

    @Before
    public void signIn() throws Exception {
        server = new GenAServer().start();
        center = new CenterApi(server.store());
        // Registering CenterApi on the server is what lets switchOf later read back the value the
        // privacy screen changed.
        center.register(server);
        me = SessionA.signIn(server, "13800000002");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Works only when the view is an ImageView whose drawable came from a resource.
     * getCreatedFromResId is Robolectric's record of that resource id, so comparing it with
     * R.mipmap values tells which image is showing.
     */
    private static int icon(YingSiActivity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchOffPhoneSearchThenUnblockFriend() {
        Store.Account friend = server.store().createAccount("13800000003", "");
        server.store().addFriends(me.uid, friend.uid);
        // The friend starts blacklisted, so the blacklist screen should load exactly one row.
        server.store().setBlack(me.uid, friend.uid, true);

        SetUpTheActivity settings = Screens.start(SetUpTheActivity.class, new Intent());
        settings.findViewById(R.id.rl_yinsi).performClick();
        YingSiActivity privacy = Screens.next(YingSiActivity.class, 3000);
        // The screen loads the switch state after it opens, so the test waits up to 8 s for the
        // kaiguankai image.
        assertTrue(Screens.waitUntil(() -> icon(privacy, R.id.check_box_shoujihao) == R.mipmap.kaiguankai, 8000));

        privacy.findViewById(R.id.check_box_shoujihao).performClick();
        assertTrue(Screens.waitUntil(() -> icon(privacy, R.id.check_box_shoujihao) == R.mipmap.kaiguanguan, 8000));
        // Checks that the server's stored contact_mobile switch is now 0, not only that the icon
        // changed.
        assertEquals(0, center.switchOf(me.uid, "contact_mobile"));

        privacy.findViewById(R.id.ll_heimingdan).performClick();
        HeiMingDanActiviy blacklist = Screens.next(HeiMingDanActiviy.class, 3000);
        RecyclerView list = blacklist.findViewById(R.id.recyclerview);
        // Waits for both the adapter count and a laid-out child row, because the clicks below need
        // child 0 to exist.
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1, 8000));
        Screens.clickText(list.getChildAt(0), friend.nick);
        Screens.clickText(list.getChildAt(0), "解除");
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == 0, 8000));
        // Confirms that the unblock reached the server's store.
        assertFalse(server.store().isBlack(me.uid, friend.uid));
    }
}
