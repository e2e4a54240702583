/*
 * Covers the two ways a scanned code reaches a friend card. In the live scan, the scan view's
 * success callback is called directly because there is no camera. In the gallery case, a picked
 * picture is decoded by the app itself. Either way the scan screen finishes with the code, the
 * screen that started it looks the user up, and FriendDetailsActivity opens. Contacts provides the
 * signed-in user, the other user and the server, and it is stopped after each test. The gallery
 * test runs with native graphics and a shadow that restores the framework's bitmap loading, so the
 * QR picture generated here reaches the decoder intact.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.syrivel.im.MainActivity;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.maillist.Contacts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Scanning another user's code through the scan view, from the add-friend screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    /**
     * Created anew for each test and stopped in tearDown; other is the user whose code gets
     * scanned.
     */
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
    public void liveScanOpensTheCardAndApplies() throws Exception {
        AddFriendActivity add = Screens.start(AddFriendActivity.class, new Intent());
        add.findViewById(R.id.ll_saoyisao).performClick();
        // The add screen starts ScanActivity for a result. The recorded intent is reused both to
        // start the scan screen and to deliver its result back.
        ShadowActivity.IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), started.intent.getComponent().getClassName());
        // Empties the application's record of started activities, so later lookups only see starts
        // that happen after this point.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ScanActivity scan = Screens.start(ScanActivity.class, started.intent);

        // what the scan view reports once the camera (no camera here) has read the code
        scan.onScanQRCodeSuccess("user:" + c.other.uid);
        // The scan screen finishes at once and returns the raw scanned text under the "code"
        // extra.
        assertTrue(scan.isFinishing());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals("user:" + c.other.uid, result.getStringExtra("code"));

        // Giving the result back to the add screen is what starts the lookup. The card then shows
        // the other user's name from Contacts.
        shadowOf(add).receiveResult(started.intent, Activity.RESULT_OK, result);
        FriendDetailsActivity card = Screens.next(FriendDetailsActivity.class, 8000);
        assertEquals("小明", ((TextView) card.findViewById(R.id.name)).getText().toString());
        card.findViewById(R.id.tv_tianjiahaoyou).performClick();
        // Applying creates exactly one friend application on the server, and its addType must be
        // the value the scan path sends.
        assertTrue(Screens.waitUntil(() -> c.contacts.applications().size() == 1, 8000));
        assertEquals("3", c.contacts.applications().get(0).addType);
    }

    /** Robolectric's MediaStore hands out a blank bitmap for any Uri; this runs the framework's own getBitmap. */
    @Implements(MediaStore.Images.Media.class)
    public static class FrameworkGetBitmap {
        /**
         * Replaces the shadowed static getBitmap and forwards the call through the reflector
         * interface below.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) {
            return reflector(Media.class).getBitmap(cr, url);
        }

        @ForType(MediaStore.Images.Media.class)
        interface Media {
            @Static
            @Direct
            Bitmap getBitmap(ContentResolver cr, Uri url);
        }
    }

    /** A PNG file holding the QR code of text, as a picture in the gallery would. */
    private static Uri qrPicture(String text) throws Exception {
        // Encodes the text as a 300 by 300 module matrix.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int i = 0; i < pixels.length; i++) {
            // Index i maps to column i % 300 and row i / 300; for example, i = 301 is column 1 of
            // row 1. Set modules become opaque black and all others opaque white.
            pixels[i] = m.get(i % 300, i / 300) ? 0xFF000000 : 0xFFFFFFFF;
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the module edges stay exact for the decoder.
            Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = FrameworkGetBitmap.class)
    public void aCodePickedFromTheGalleryOpensTheCard() throws Exception {
        MainActivity main = c.main();
        main.findViewById(R.id.rl_xiaoxi).performClick();
        // The plus icon only shows once the message tab is displayed. The wait's result is not
        // asserted; the click simply follows.
        Screens.waitUntil(() -> main.findViewById(R.id.image_jiahao).isShown(), 3000);
        main.findViewById(R.id.image_jiahao).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The scan entry lives in the popup menu that the plus icon opens, which is reached as the
        // latest popup.
        menu.getContentView().findViewById(R.id.ll_saoyosao).performClick();
        ScanActivity scan = Screens.next(ScanActivity.class, 3000);

        scan.findViewById(R.id.lay_code).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(scan).getNextStartedActivityForResult();
        // The picker is wrapped in a chooser, and the inner intent must target the external images
        // collection.
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // the user picks a picture of the other user's code; the app decodes it and main's message tab looks it up
        shadowOf(scan).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(qrPicture("user:" + c.other.uid)));
        assertTrue(scan.isFinishing());
        FriendDetailsActivity card = Screens.next(FriendDetailsActivity.class, 8000);
        assertEquals("小明", ((TextView) card.findViewById(R.id.name)).getText().toString());
    }
}
