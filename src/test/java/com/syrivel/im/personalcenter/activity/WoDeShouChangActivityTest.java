/*
 * Checks the text tab of the collections screen against a GenAServer with CenterApi registered,
 * started and signed in before the test and stopped after it. Two items of different types are
 * collected on the server. The text fragment must list only one of them, and deleting it through
 * the row and a confirmation dialog must leave the other item stored.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.personalcenter.fragment.WoDeShouChangWenZiFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.a.CenterApi;
import stub.server.a.GenAServer;
import stub.server.a.Store;

/** My collections: the text tab lists what the user collected, and deleting one removes it. */
@RunWith(RobolectricTestRunner.class)
public class WoDeShouChangActivityTest {
    private GenAServer server;
    /**
     * Server-side collection store used to seed items and count what remains.
     */
    private CenterApi center;
    private Store.Account me;

    @Before
    public void signIn() throws Exception {
        server = new GenAServer().start();
        center = new CenterApi(server.store());
        center.register(server);
        me = SessionA.signIn(server, "13800000006");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void textTabListsAndDeletesCollection() {
        // Type 2 holds text and type 3 an image address; only the text item is expected on the
        // text tab.
        center.collect(me.uid, 2, "明天下午三点开会");
        center.collect(me.uid, 3, "http://127.0.0.1/a.png");

        // The type extra is 0, and rb2 then switches to the text tab.
        WoDeShouChangActivity screen = Screens.start(WoDeShouChangActivity.class, new Intent().putExtra("type", 0));
        screen.findViewById(R.id.rb2).performClick();
        // A one-element array lets the lambda hand back the list it finds, since a captured local
        // must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(Screens.waitUntil(() -> {
            // The fragment is looked up again on every poll because its view may not exist yet
            // right after the tab switch.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof WoDeShouChangWenZiFragment && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerview);
                }
            }
            return list[0] != null && list[0].getChildCount() == 1;
        }, 8000));
        // The row is clicked on its text before its delete action is clicked.
        Screens.clickText(list[0].getChildAt(0), "明天下午三点开会");
        Screens.clickText(list[0].getChildAt(0), "删除");
        // The delete must be confirmed in the dialog with this tag before anything is removed.
        Screens.clickText(Screens.dialog("ShanChuShouCangDialog").getWindow().getDecorView(), "确定");
        assertTrue(Screens.waitUntil(() -> list[0].getAdapter().getItemCount() == 0, 8000));
        // One item remains on the server: the image-type collection is untouched by deleting on
        // the text tab.
        assertEquals(1, center.collectionsOf(me.uid).size());
    }
}
