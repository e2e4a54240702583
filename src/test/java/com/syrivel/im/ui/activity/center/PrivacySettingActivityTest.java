/*
 * Sets one privacy value on the fixture server, then opens the privacy screen from the settings
 * screen and checks that the switches match the server's values. It then flips the group
 * verification switch and checks that the server stored it.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.syrivel.im.R;
import com.syrivel.im.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Privacy, from the settings hub: the switches show the stand-in's values and a flip is saved there. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {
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
    public void flippingASwitchSavesItOnTheStandIn() {
        f.server.center.setPrivacy(f.me.id, "mobileSearch", false);
        Screens.clickText(CenterFixture.open(SettingActivity.class).getWindow().getDecorView(), "隐私");
        PrivacySettingActivity privacy = Screens.next(PrivacySettingActivity.class, 5000);
        Switch verification = privacy.findViewById(R.id.verification);
        Switch phone = privacy.findViewById(R.id.phone);
        Switch groupVerify = privacy.findViewById(R.id.details);
        // The first switch turning on shows that the server's values have been bound; the phone
        // switch then reflects the value turned off above.
        assertTrue(Screens.waitUntil(verification::isChecked, 10000));
        assertFalse(phone.isChecked());
        assertFalse(groupVerify.isChecked());

        groupVerify.performClick();
        assertTrue(CenterFixture.awaitToast("修改成功"));
        // The switch with id details is saved under the groupVerify key.
        assertTrue(f.server.center.privacy(f.me.id, "groupVerify"));
        assertTrue(groupVerify.isChecked());
    }
}
