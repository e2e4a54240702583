/*
 * Opens ZhiFuMiMaActivity with an empty intent, checks that keypad digits and a heading text are
 * on screen, then taps the back image and expects the screen to finish.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.personalcenter.Wallets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pay password screen (an orphan, no server call): its pad shows; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class ZhiFuMiMaActivityTest {

    @Test
    public void padShowsAndBackCloses() {
        ZhiFuMiMaActivity screen = Screens.start(ZhiFuMiMaActivity.class, new Intent());
        // The key is also passed as the assert message, so a failure names the text that was
        // missing.
        for (String key : new String[]{"0", "5", "9", "设置交易密码"}) {
            assertTrue(key, Screens.shows(screen.getWindow().getDecorView(), key));
        }
        Wallets.tap(screen.findViewById(R.id.image_fanhui));
        assertTrue(screen.isFinishing());
    }
}
