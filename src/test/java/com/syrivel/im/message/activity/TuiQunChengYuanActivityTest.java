/*
 * Checks the screen of departed members. Bob is removed by the owner, while Cat and Dan quit by
 * themselves. The first tab must list only Bob, and the second, reached through rb2, lists the two
 * who quit with Dan first. Each tab's list lives in a fragment that may not exist yet, so it is
 * looked up inside the wait.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.message.GroupFixture;
import com.syrivel.im.message.fragment.BeiYiChuQunFragment;
import com.syrivel.im.message.fragment.ZhuDongTuiChuFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.a.Groups;
import stub.server.a.Store;

/** Members who left: the removed tab and the self-quit tab each list their own departures. */
@RunWith(RobolectricTestRunner.class)
public class TuiQunChengYuanActivityTest {
    private GroupFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new GroupFixture("13800004001");
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void removedAndQuitTabsListTheirMembers() {
        Store.Account bob = fx.other("13800004002", "Bob");
        Store.Account cat = fx.other("13800004003", "Cat");
        Store.Account dan = fx.other("13800004004", "Dan");
        Groups.Group g = fx.group("跑团", fx.me.uid, bob.uid, cat.uid, dan.uid);
        fx.groups().remove(g.id, bob.uid);
        fx.groups().quit(g.id, cat.uid);
        fx.groups().quit(g.id, dan.uid);

        TuiQunChengYuanActivity screen = Screens.start(TuiQunChengYuanActivity.class, fx.intent(g));
        // The one-element array lets the lambda hand out the list it found, since locals captured
        // by a lambda must be effectively final.
        RecyclerView[] removed = new RecyclerView[1];
        assertTrue(Screens.waitUntil(() -> (removed[0] = GroupFixture.list(screen, BeiYiChuQunFragment.class, R.id.recyclerview)) != null
                && removed[0].getChildCount() == 1, 8000));
        assertEquals("Bob", GroupFixture.text(removed[0], 0, R.id.tv_name));

        screen.findViewById(R.id.rb2).performClick();
        RecyclerView[] quit = new RecyclerView[1];
        assertTrue(Screens.waitUntil(() -> (quit[0] = GroupFixture.list(screen, ZhuDongTuiChuFragment.class, R.id.recyclerview)) != null
                && quit[0].getChildCount() == 2, 8000));
        // Dan quit last and shows at row 0 of the quit tab.
        assertEquals("Dan", GroupFixture.text(quit[0], 0, R.id.tv_name));
    }
}
