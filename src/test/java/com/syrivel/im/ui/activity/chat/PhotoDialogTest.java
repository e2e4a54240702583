/*
 * Follows an image from a friend's message through the photo viewer to a saved collection. A
 * hand-built image frame is pushed to the open chat, and its image row opens PhotoDialog with a
 * one-page pager. A long press, faked with raw touch events and looper time, opens the save sheet,
 * whose "收藏" item collects the image. The collection is then read back over HTTP with the user's
 * token, and it must contain the image's URL.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.widget.PhotoDialog;
import com.syrivel.im.util.user.ConfigManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A friend's image in the chat opens the viewer (PhotoDialog); its long-press sheet (SaveImgPopWindow) collects it on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDialogTest {
    private ChatTestSupport t;

    @Before
    public void setUp() throws Exception {
        t = new ChatTestSupport().start();
        t.connectIm();
    }

    @After
    public void tearDown() throws Exception {
        t.stop();
    }

    @Test
    public void imageOpensViewerAndIsCollected() throws Exception {
        // Storage permissions are granted before the chat opens, so permission checks along the
        // way pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SessionInfo session = t.session(t.friend.id, "小红", SessionInfo.SINGLE);
        ChatActivity chat = Screens.start(ChatActivity.class, t.chatIntent(session));
        assertTrue(Screens.waitUntil(() -> chat.friendContact != null && t.server.im().isOnline(t.me.id), 8000));
        // The image URL points at the test server's file route.
        String url = t.server.httpUrl() + "files/hill.png";
        // A frame from the friend to the user carrying the image's URL and a 300 by 200 size.
        t.server.sendAs(t.friend.id, "{\"ht\":3,\"i\":\"img1\",\"m\":{\"i\":\"img1\",\"t\":" + t.me.id
                + ",\"tt\":0,\"mt\":1,\"u\":\"" + url + "\",\"w\":300,\"h\":200}}");
        // A one-element array lets the lambda keep the view it found for use after the wait.
        View[] image = new View[1];
        assertTrue("image row", Screens.waitUntil(() -> (image[0] = chat.getWindow().getDecorView()
                .findViewById(R.id.left_image)) != null && image[0].isShown(), 8000));
        Screens.waitUntil(() -> false, 600); // the chat's click throttle
        image[0].performClick();

        PhotoDialog[] shown = new PhotoDialog[1];
        // The viewer is a fragment; the helper returns it only once its view exists, so the wait
        // polls until then.
        assertTrue("viewer", Screens.waitUntil(() -> (shown[0] = photoDialog(chat)) != null, 5000));
        PhotoDialog photo = shown[0];
        TextView count = photo.getView().findViewById(R.id.text);
        // "1/1" means the pager holds the one image from this chat.
        assertTrue("pager", Screens.waitUntil(() -> "1/1".contentEquals(count.getText()), 5000));
        Screens.png(photo.getView(), "PhotoDialog");
        ViewPager pager = photo.getView().findViewById(R.id.pager);
        assertTrue(Screens.waitUntil(() -> pager.getChildCount() == 1, 3000));
        // the viewer's PhotoView takes a long press from its gesture detector, not performLongClick
        View page = pager.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // The down event and an up event one second later, with the looper advanced in between,
        // pass the detector's long-press timeout.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 100, 100, 0));

        // The sheet is the latest PopupWindow the application has shown.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        Screens.png(sheet.getContentView(), "SaveImgPopWindow");
        Screens.clickText(sheet.getContentView(), "收藏");
        assertTrue("collected", Screens.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // Reads the collection list of type 2 with the session token, so the check runs against
        // what the server stored.
        Request collections = new Request.Builder().url(t.server.httpUrl() + "app/user/collection/page?type=2")
                .header("authKey", ConfigManager.currentInstance().getToken()).build();
        // try-with-resources closes the response and its body.
        try (Response response = new OkHttpClient().newCall(collections).execute()) {
            assertTrue(response.body().string().contains(url));
        }
    }

    /**
     * Returns the first PhotoDialog among the chat's fragments whose view is created, or null
     * while there is none.
     */
    private static PhotoDialog photoDialog(ChatActivity chat) {
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof PhotoDialog && f.getView() != null) {
                return (PhotoDialog) f;
            }
        }
        return null;
    }
}
