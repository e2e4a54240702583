/*
 * Sets the center fixture's account to female, opens the profile screen, and waits until the sex
 * row shows the female label. The test opens the sex wheel, confirms it without scrolling, and
 * checks the success toast. It also checks that the account's sex is still F and that the row
 * still shows the same label.
 */
package com.syrivel.im.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.activity.center.CenterFixture;
import com.syrivel.im.ui.activity.center.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sex wheel of the gen B profile opens on the stored sex, and confirming keeps it. */
@RunWith(RobolectricTestRunner.class)
public class SexPickerDialogTest {
    private CenterFixture f;

    @Before
    public void setUp() throws Exception {
        f = new CenterFixture();
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void confirmingUnscrolledKeepsFemale() {
        // The sex is set on the server-side account before the screen opens, so the profile loads
        // it.
        f.me.sex = "F";
        View root = CenterFixture.open(UserInfoActivity.class).getWindow().getDecorView();
        assertTrue(CenterFixture.await(root, "女"));
        CenterFixture.tap(root, "性别");
        // No scroll happens before confirm, so the wheel must already sit on the stored value.
        Screens.dialog("SexPicker").findViewById(R.id.sure).performClick();
        assertTrue(CenterFixture.awaitToast("修改性别成功"));
        // The account held by the fixture is read back; confirming sent F unchanged.
        assertEquals("F", f.me.sex);
        assertTrue(Screens.shows(root, "女"));
    }
}
