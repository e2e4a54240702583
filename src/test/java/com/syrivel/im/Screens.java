package com.syrivel.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Drives the app's screens under Robolectric for the tests and the start command: runs the main
 * looper while background work (network, timers) finishes, follows the activity a screen starts,
 * and saves a PNG of a screen when -Dscreens.dir is given.
 */
public final class Screens {

    private Screens() {
    }

    /** Runs of RxJava's io work (the app's requests) handed to IO's threads and not yet ended. */
    private static final AtomicInteger ioRuns = new AtomicInteger();
    private static final ExecutorService ioThreads = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "RxIoScheduler-counted");
        thread.setDaemon(true);
        return thread;
    });
    /** RxJava's io scheduler in the tests (TestAppContent hooks it in): io work that counts its runs. */
    static final Scheduler IO = Schedulers.from(run -> {
        ioRuns.incrementAndGet();
        ioThreads.execute(() -> {
            try {
                run.run();
            } finally {
                ioRuns.decrementAndGet();
            }
        });
    });

    /**
     * Waits until the io work the app has started has ended, then runs what it posted to the main
     * looper: a screen that loads twice as it opens has shown both answers. False after the timeout.
     */
    public static boolean settle(long timeoutMillis) {
        boolean ended = waitUntil(() -> ioRuns.get() == 0, timeoutMillis);
        shadowOf(Looper.getMainLooper()).idle();
        return ended;
    }

    /** Runs the main looper until the condition holds; false after the timeout. */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMillis) {
        // background threads run slower on a loaded or small machine: the given time is the usual
        // one, three times it the limit
        long end = System.currentTimeMillis() + 3 * timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // with its placeholder key the Umeng SDK toasts a failed init some seconds after the
            // start, over the toast a test may be waiting for: it is no toast of the app's own
            shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().removeIf(t -> String.valueOf(
                    (Object) ReflectionHelpers.getField(Shadow.extract(t), "text")).contains("umeng"));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * Waits for the next activity the app starts, checks its class and brings it up. The app lock
     * that MApplication opens 5 s after the first start (ui.activity.LockActivity) is passed over
     * unless it is the one asked for.
     */
    public static <T extends Activity> T next(Class<T> cls, long timeoutMillis) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        String lock = "com.syrivel.im.ui.activity.LockActivity";
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            Intent intent = app.getNextStartedActivity();
            if (intent != null && lock.equals(intent.getComponent().getClassName()) && !lock.equals(cls.getName())) {
                intent = null;
            }
            return (started[0] = intent) != null;
        }, timeoutMillis);
        assertNotNull("no activity started, expected " + cls.getSimpleName(), started[0]);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return start(cls, started[0]);
    }

    /** Brings an activity up with the given intent and saves its picture. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        png(activity.getWindow().getDecorView(), cls.getSimpleName());
        return activity;
    }

    /** The dialog shown last, after its picture is saved. */
    public static Dialog dialog(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        png(dialog.getWindow().getDecorView(), name);
        return dialog;
    }

    /** Clicks the view under root that shows the text, as a user taps a button by its word. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows \"" + text + "\"", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True once the screen holds the server answer it keeps in the field (some screens ignore a tap
     * until their first answer has come, as a user waits for the page to load).
     */
    public static boolean loaded(Object screen, String field) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(screen) != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when a view under root shows the text. */
    public static boolean shows(View root, String text) {
        return findText(root, text) != null;
    }

    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView
                && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Saves the view as dir/name.png when -Dscreens.dir is set. */
    public static void png(View root, String name) {
        String dir = System.getProperty("screens.dir");
        if (dir == null || root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, name + ".png");
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        System.out.println("SCREEN " + file.getAbsolutePath());
    }
}
