/*
 * Registers a Chat subscriber on the default EventBus and opens CameraActivity twice. The first
 * time the shutter is pressed, which must finish the screen and post exactly one CameraBean. The
 * second time back is pressed, which must finish the screen and leave the count at one.
 */
package com.syrivel.im.carme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.syrivel.im.Screens;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The capture screen: the shutter saves the frame as a PNG and hands it back over EventBus; back hands nothing. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    /** What a chat screen subscribed to CameraBean would get. */
    public static class Chat {
        final List<CameraBean> got = new ArrayList<>();

        @Subscribe
        public void onCamera(CameraBean bean) {
            got.add(bean);
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test gets an empty list.
     */
    private final Chat chat = new Chat();

    @After
    public void unregister() {
        // Unregisters even when an assertion fails, so the bus does not keep this subscriber.
        EventBus.getDefault().unregister(chat);
    }

    @Test
    public void shutterHandsBackASavedPicture() {
        EventBus.getDefault().register(chat);
        CameraActivity camera = Screens.start(CameraActivity.class, new Intent());
        Screens.clickText(camera.getWindow().getDecorView(), "拍照");
        // clickText idles the main looper, so the finish and the event are both in place before
        // these checks.
        assertTrue(camera.isFinishing());
        assertEquals(1, chat.got.size());
        CameraBean bean = chat.got.get(0);
        assertEquals("pic", bean.getType());
        assertTrue(bean.getFile().getName().endsWith(".png"));
        assertTrue(bean.getFile().length() > 0);

        CameraActivity again = Screens.start(CameraActivity.class, new Intent());
        Screens.clickText(again.getWindow().getDecorView(), "返回");
        assertTrue(again.isFinishing());
        // The count stays at 1, which shows that back posted no CameraBean.
        assertEquals(1, chat.got.size());
    }
}
