/*
 * Checks the join-request list of a group with join verification on. Two users apply and the
 * screen lists both. One request is refused and one accepted, and the server's membership must
 * follow each choice. Rows change their status text in place, and the accept button hides once a
 * request is accepted.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.message.GroupFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.a.Groups;
import stub.server.a.Store;

/** Join requests of a group with join verification on: accepting lets one in, refusing keeps one out. */
@RunWith(RobolectricTestRunner.class)
public class ShenQingJinQunChengYuanLieBiaoActivityTest {
    private GroupFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new GroupFixture("13800006001");
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void acceptsOneRequestAndRefusesAnother() {
        Store.Account bob = fx.other("13800006002", "Bob");
        Store.Account cat = fx.other("13800006003", "Cat");
        Groups.Group g = fx.group("摄影群", fx.me.uid);
        // With verification set, applying queues a request instead of joining, which is why apply
        // returns false for Bob.
        g.isVerify = 1;
        assertFalse(fx.groups().apply(g.id, bob.uid));
        fx.groups().apply(g.id, cat.uid);

        ShenQingJinQunChengYuanLieBiaoActivity screen = Screens.start(ShenQingJinQunChengYuanLieBiaoActivity.class, fx.intent(g));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 2, 8000));
        // Cat applied second and sits at row 0, with Bob at row 1.
        assertEquals("Cat", GroupFixture.text(list, 0, R.id.tv_name));
        list.getChildAt(0).findViewById(R.id.tv_jujue).performClick();
        // Refusing turns the row's status view to the refused text without removing the row.
        assertTrue(Screens.waitUntil(() -> "已拒绝".equals(GroupFixture.text(list, 0, R.id._tongyi_orjujue)), 8000));
        list.getChildAt(1).findViewById(R.id.tv_tongyi).performClick();
        assertTrue(Screens.waitUntil(() -> "已同意".equals(GroupFixture.text(list, 1, R.id._tongyi_orjujue)), 8000));
        // Once a request is accepted, its accept button is hidden, so it cannot be accepted twice.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_tongyi).getVisibility());

        // Only the accepted applicant becomes a member on the server.
        assertTrue(fx.groups().isMember(g.id, bob.uid));
        assertFalse(fx.groups().isMember(g.id, cat.uid));
    }
}
