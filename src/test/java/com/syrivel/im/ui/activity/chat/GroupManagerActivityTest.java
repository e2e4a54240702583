/*
 * Sets the manager as the server group's steward, reaches GroupManagerActivity from the management
 * hub and removes the steward through the row's remove button and the confirm dialog. It then
 * checks that the server cleared stewardId and that the list dropped to two rows.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The group steward page (B-groups, GroupManagerActivity): the owner takes the steward role back. */
@RunWith(RobolectricTestRunner.class)
public class GroupManagerActivityTest {
    private GroupFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new GroupFixture();
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void theOwnerRemovesTheSteward() {
        fx.group.stewardId = fx.manager.id;
        GroupManageActivity manage = Screens.start(GroupManageActivity.class, fx.manageIntent());
        GroupFixture.click(manage.findViewById(R.id.lay_group_manager));
        GroupManagerActivity page = Screens.next(GroupManagerActivity.class, 5000);
        RecyclerView list = page.findViewById(R.id.user_list);
        // The list is ready once it shows both the steward's name "管理" and the owner "群主".
        assertTrue(Screens.waitUntil(() -> GroupFixture.listShows(list, "管理") && GroupFixture.listShows(list, "群主"), 10000));

        // Taps remove in the list's second row, the steward's row.
        GroupFixture.click(list.getChildAt(1).findViewById(R.id.remove));
        Screens.clickText(Screens.dialog("GroupManagerRemove").getWindow().getDecorView(), "确定");
        assertTrue(Screens.waitUntil(() -> "移除成功".equals(GroupFixture.toast()), 10000));
        // After removal the server's stewardId is 0.
        assertEquals(0, fx.group.stewardId);
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == 2, 10000));
    }
}
