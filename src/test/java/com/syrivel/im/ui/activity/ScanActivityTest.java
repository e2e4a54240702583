/*
 * Drives the QR scanner screen reached from the add menu on the messages tab. The test first opens
 * the user's own code screen and decodes the bitmap it draws. The code's JSON must carry type 1
 * and the server's user code for the signed-in account. A friend's code, rendered by QrImageUtils
 * and decoded again, is fed straight into the scan callback and must open that friend's card. A
 * second test checks that a type 2 code whose value is not a number is rejected with a toast and
 * closes the scanner.
 */
package com.syrivel.im.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.CodeInfo;
import com.syrivel.im.ui.WalletFixture;
import com.syrivel.im.ui.activity.center.MyCodeActivity;
import com.syrivel.im.ui.activity.chat.ContactsFixture;
import com.syrivel.im.ui.activity.chat.SearchDetailsActivity;
import com.syrivel.im.util.QrImageUtils;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stub.server.b.Route;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CountDownLatch;

/** The scanner from the message tab's add menu: my QR code, and a friend's code scanned to their card. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ScanActivityTest {
    /**
     * Holds the test server plus two accounts: me, who is signed in, and other, the friend whose
     * code is scanned.
     */
    private ContactsFixture f;

    @Before
    public void setUp() throws Exception {
        f = new ContactsFixture();
        // The scanner opens straight from the menu with no runtime permission prompt to answer,
        // because the camera permission is granted here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void myCodeAndAScannedFriendsCode() throws Exception {
        MainActivity main = Screens.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View root = main.getWindow().getDecorView();
        Screens.clickText(root, "消息");
        // There can be more than one view with the add id, so shown() picks the one that is
        // actually visible.
        shown(root, R.id.add).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The add menu opens as a popup window, so its item is clicked inside the latest popup's
        // content view, not the activity's window.
        Screens.clickText(WalletFixture.latestPopup().getContentView(), "扫一扫");
        ScanActivity scan = Screens.next(ScanActivity.class, 5000);

        Screens.clickText(scan.getWindow().getDecorView(), "我的二维码");
        // The click only records the start intent. The activity is built from that intent below,
        // so the test can lay it out before the code request is answered.
        Intent started = ContactsFixture.started(MyCodeActivity.class);
        // the code arrives once the screen is laid out (its avatar is drawn into the code), as on a phone
        CountDownLatch laidOut = new CountDownLatch(1);
        String path = "/im/qrcode/personalInviteQrcode";
        // Captures the existing handler for the invite code path so the delaying handler below can
        // hand the request on to it.
        Route answer = f.server.api().routeOf("POST", path, null);
        // Replaces the path's handler with one that blocks until the screen is laid out. It gives
        // up after 5 seconds and still answers, and on interrupt it restores the thread's
        // interrupt flag.
        f.server.api().signedInFirst("POST", path, r -> {
            try {
                laidOut.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return answer.handle(r);
        });
        // setup() takes the activity through create, start and resume, and the code request goes
        // out during that sequence.
        MyCodeActivity mine = Robolectric.buildActivity(MyCodeActivity.class, started).setup().get();
        View decor = mine.getWindow().getDecorView();
        // Uses an exact 1080 by 1920 size so the views have real dimensions before the latch
        // releases the answer.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        laidOut.countDown();
        ImageView code = mine.findViewById(R.id.code);
        // the drawn code, not a placeholder shown before it: wait until it decodes
        assertTrue(Screens.waitUntil(() -> code.getDrawable() instanceof BitmapDrawable
                && QRCodeDecoder.syncDecodeQRCode(((BitmapDrawable) code.getDrawable()).getBitmap()) != null, 10000));
        // Decodes the same bitmap again, now known to be readable, and parses the JSON payload
        // into CodeInfo.
        CodeInfo info = new Gson().fromJson(QRCodeDecoder.syncDecodeQRCode(((BitmapDrawable) code.getDrawable()).getBitmap()), CodeInfo.class);
        assertEquals(1, info.type);
        assertEquals(f.server.friends.userCode(f.me.id), info.code);

        CodeInfo theirs = new CodeInfo();
        theirs.type = 1;
        theirs.code = f.server.friends.userCode(f.other.id);
        // what the scan view reports for the friend's code held up to the camera
        Bitmap picture = QrImageUtils.createQrCode(new Gson().toJson(theirs), 400, 400, null);
        scan.onScanQRCodeSuccess(QRCodeDecoder.syncDecodeQRCode(picture));
        View card = Screens.next(SearchDetailsActivity.class, 10000).getWindow().getDecorView();
        // Waits until the card screen shows the friend's nickname, which comes from the server.
        ContactsFixture.await(card, "小红");
    }

    /**
     * Searches depth-first, checking the view itself before its children, and returns the first
     * view that has the id and is shown. It returns null if none matches, so a hidden view with
     * the same id is skipped.
     */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = shown(((android.view.ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void goodsCodeThatIsNotANumberIsInvalid() {
        ScanActivity scan = Screens.start(ScanActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class));
        // Type 2 carries a code of abc, which is not a number, so the screen must refuse it
        // without calling the server.
        scan.onScanQRCodeSuccess("{\"type\":2,\"code\":\"abc\"}");
        assertEquals("无效的二维码内容", WalletFixture.toast());
        // The screen closes itself after showing the invalid-content toast.
        assertTrue(scan.isFinishing());
    }
}
