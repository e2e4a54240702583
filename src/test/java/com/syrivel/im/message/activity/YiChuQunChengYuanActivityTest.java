/*
 * Opens YiChuQunChengYuanActivity for a group built with GroupFixture. It checks that the removal
 * list offers only the ordinary members and that confirming takes the picked one out of the group
 * on the server. A fixture is built from a mobile number before each test and stopped after it.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** Removing members: only ordinary members are offered, the picked ones leave the group. */
@RunWith(RobolectricTestRunner.class)
public class YiChuQunChengYuanActivityTest {
    private GroupFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new GroupFixture("13800005001");
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void removesThePickedMembers() {
        Store.Account amy = fx.other("13800005002", "Amy");
        Store.Account bob = fx.other("13800005003", "Bob");
        Store.Account cat = fx.other("13800005004", "Cat");
        Groups.Group g = fx.group("跑团", fx.me.uid, amy.uid, bob.uid, cat.uid);
        // With amy made an admin, the list must show exactly two rows, bob first and then cat;
        // neither fx.me nor the admin is offered.
        g.member(amy.uid).type = Groups.ADMIN;

        YiChuQunChengYuanActivity screen = Screens.start(YiChuQunChengYuanActivity.class, fx.intent(g));
        RecyclerView list = screen.findViewById(R.id.group_list);
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 2, 8000));
        assertEquals("Bob", GroupFixture.text(list, 0, R.id.tv_name));
        // Clicking bob's row selects him; nothing leaves the group until tv_queding is tapped.
        list.getChildAt(0).performClick();
        screen.findViewById(R.id.tv_queding).performClick();

        // The item count falling from 2 to 1 shows the list is updated after the removal.
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == 1, 8000));
        assertEquals("移除成功", GroupFixture.toast());
        assertFalse(fx.groups().isMember(g.id, bob.uid));
        // cat was not picked and so must still be a member.
        assertTrue(fx.groups().isMember(g.id, cat.uid));
    }
}
