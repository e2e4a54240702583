package com.syrivel.im;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

/**
 * The app's Application as the tests create it: Robolectric makes a new one for each test in one
 * JVM, while Glide keeps, from the test before, the flag that forbids AppContent's setTagId call.
 */
public class TestAppContent extends AppContent {
    @Override
    public void onCreate() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
            // HuoQuDiZhi's instance (with the host config it read) belongs to the test before.
            Field instance = AppContent.class.getDeclaredField("appContent");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
