/*
 * Opens the contacts screen directly and checks only that its layout shows the 通讯录 title.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.syrivel.im.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The layout-only contacts screen (started directly: nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
public class ContanctsActivityTest {

    @Test
    public void showsItsLayout() {
        // No server or sign-in is set up, since the screen is checked for its layout alone.
        ContanctsActivity screen = Screens.start(ContanctsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContanctsActivity.class));
        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "通讯录"));
    }
}
