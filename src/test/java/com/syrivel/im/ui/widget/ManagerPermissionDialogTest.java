/*
 * Starts the group managers page through the group fixture, which provides the intent, then builds
 * the manager-permission dialog over it by hand. The test checks that the dialog shows the rights
 * title and that its acknowledge button dismisses it.
 */
package com.syrivel.im.ui.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.syrivel.im.Screens;
import com.syrivel.im.ui.activity.chat.GroupSetManagerActivity;
import com.syrivel.im.ui.activity.chat.GroupFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The manager-rights note (nothing in the app opens it): shown over the managers page, closed by its button. */
@RunWith(RobolectricTestRunner.class)
public class ManagerPermissionDialogTest {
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
    public void showsTheRightsAndClosesOnItsButton() {
        // The page is started with a maxManager extra of 5; the dialog itself does not read it.
        Intent intent = fx.intent(GroupSetManagerActivity.class).putExtra("maxManager", 5);
        GroupSetManagerActivity page = Screens.start(GroupSetManagerActivity.class, intent);
        // The dialog is built directly with the page as its host, since nothing in the page shows
        // it.
        new ManagerPermissionDialog(page).show();
        // Screens.dialog finds the showing dialog by its name.
        Dialog dialog = Screens.dialog("ManagerPermissionDialog");
        assertTrue(Screens.shows(dialog.getWindow().getDecorView(), "管理员权限"));
        Screens.clickText(dialog.getWindow().getDecorView(), "我知道了");
        // Clicking the acknowledge text dismisses the dialog rather than finishing the page.
        assertFalse(dialog.isShowing());
    }
}
