/*
 * Opens the signed-in user's QR card from the main screen's My tab and checks that the drawn code
 * decodes to the user's own identifier. The NATIVE graphics mode makes Robolectric draw real
 * pixels, which the zxing-based QRCodeDecoder reads back from the ImageView's bitmap. Contacts
 * supplies the main activity and the account, and is stopped after each test.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.maillist.Contacts;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My tab -> my QR card: the code the stand-in gives, drawn with zxing, reads back as it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WoDeErWeiMaActivityTest {
    private Contacts c;

    @Before
    public void setUp() throws Exception {
        c = new Contacts();
    }

    @After
    public void tearDown() throws Exception {
        c.stop();
    }

    @Test
    public void myCodeShowsAndDecodes() {
        MainActivity main = c.main();
        main.findViewById(R.id.rl_my).performClick();
        // The QR entry view exists only once the My tab is shown, so its presence is awaited
        // before it is clicked; the wait's result is not asserted.
        Screens.waitUntil(() -> main.findViewById(R.id.inamgeerweima) != null, 3000);
        main.findViewById(R.id.inamgeerweima).performClick();
        WoDeErWeiMaActivity mine = Screens.next(WoDeErWeiMaActivity.class, 3000);
        ImageView code = mine.findViewById(R.id.image_erweima);
        // The code image arrives asynchronously; the drawable must be a BitmapDrawable with a
        // non-null bitmap, or the cast and decode below would fail.
        assertTrue(Screens.waitUntil(() -> code.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) code.getDrawable()).getBitmap() != null, 8000));
        // Saves a PNG of the whole screen under this name alongside the assertion.
        Screens.png(mine.getWindow().getDecorView(), "WoDeErWeiMaActivity-code");
        // The payload must be the text user: followed by the uid, for example uid 7 decodes as
        // user:7.
        assertEquals("user:" + c.me.uid, QRCodeDecoder.syncDecodeQRCode(((BitmapDrawable) code.getDrawable()).getBitmap()));
    }
}
