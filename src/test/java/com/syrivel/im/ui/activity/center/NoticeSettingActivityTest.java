/*
 * Reaches the notification screen through its entry on the settings screen and flips the vibration
 * switch, checking that the local settings record changes at once. It then opens the tip-sound
 * screen, picks the third sound, and checks both the saved preference and which check mark is
 * shown.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.user.ConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notifications, from the settings hub: switches are kept in the local settings; the tip sound is chosen on its own screen. */
@RunWith(RobolectricTestRunner.class)
public class NoticeSettingActivityTest {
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
    public void shockSwitchAndTipSoundAreKept() {
        View hub = CenterFixture.open(SettingActivity.class).getWindow().getDecorView();
        Screens.clickText(hub, "新消息通知");
        NoticeSettingActivity notice = Screens.next(NoticeSettingActivity.class, 5000);
        View root = notice.getWindow().getDecorView();
        assertTrue(Screens.shows(root, "提示音一"));
        Switch shock = notice.findViewById(R.id.shock);
        // The test flips from whatever value is stored, so it passes whether vibration starts on
        // or off.
        boolean was = shock.isChecked();
        shock.performClick();
        assertEquals(!was, ChatDatabase.findSetting().openShock);

        CenterFixture.tap(root, "提示音");
        VoiceSettingActivity voice = Screens.next(VoiceSettingActivity.class, 5000);
        assertEquals(View.VISIBLE, voice.findViewById(R.id.img_voice_one).getVisibility());
        Screens.clickText(voice.getWindow().getDecorView(), "提示音三");
        // Choosing a sound writes its file name under the preference key checked here straight
        // away, with no server answer awaited.
        assertEquals("tip3.mp3", ConfigManager.getPrefs().getString("voice", ""));
        assertEquals(View.VISIBLE, voice.findViewById(R.id.img_voice_three).getVisibility());
        assertEquals(View.GONE, voice.findViewById(R.id.img_voice_one).getVisibility());
    }
}
