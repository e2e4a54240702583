package com.syrivel.im;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

/**
 * The app's Application as the tests create it: Robolectric makes a new one for each test in one
 * JVM, while Glide keeps, from the test before, the flag that forbids AppContent's setTagId call,
 * and EventBus, gen A's WebSocketManager and AppContent's statics (the host config it read, the
 * contact cache) and gen B's ConfigManager keep the screens, socket and data of the test before: they start afresh here,
 * as in a new process.
 */
public class TestAppContent extends AppContent {
    @Override
    public void onCreate() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
            fresh(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
            fresh(com.syrivel.im.utils.WebSocketManager.class, "instance");
            fresh(AppContent.class, "appContent");
            // gen B's settings, else still those of the first test's SharedPreferences
            fresh(com.syrivel.im.util.user.ConfigManager.class, "instance");
            AppContent.arrayList = null;
            // gen B's IM client, left connected to the server of the test before
            com.syrivel.im.message.MessageProcessor.getInstance().close();
            // the app's shared click throttle (AppUtils), armed by the test before
            Field throttle = com.syrivel.im.util.AppUtils.class.getDeclaredField("lastCallTime");
            throttle.setAccessible(true);
            throttle.set(null, 0L);
            // ButterKnife's one-tap-per-frame gate, left shut by a test that ended right after a click
            Field gate = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            gate.setAccessible(true);
            gate.setBoolean(null, true);
            // PictureSelector's double-tap gate, armed by the picker a test before opened
            Field picker = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
            picker.setAccessible(true);
            picker.setLong(null, 0L);
            // Gen B's first-launch lock (LockActivity 5 s after the app first comes to the front)
            // would cut into any screen a test drives for longer, in whichever test runs first:
            // the tests start as an app already in the front; LockActivity has its own test.
            com.syrivel.im.base.MApplication.inBackground = false;
            // io work that Screens.settle can wait for
            rx.plugins.RxJavaHooks.setOnIOScheduler(io -> Screens.IO);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void fresh(Class<?> singleton, String field) throws ReflectiveOperationException {
        Field f = singleton.getDeclaredField(field);
        f.setAccessible(true);
        Object old = f.get(null);
        if (old instanceof com.syrivel.im.utils.WebSocketManager) {
            ((com.syrivel.im.utils.WebSocketManager) old).close();
        }
        f.set(null, null);
    }
}
