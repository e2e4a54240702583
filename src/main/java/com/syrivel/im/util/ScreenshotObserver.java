/*
 * Reports new screenshots to a listener by watching the device image store. startListen registers
 * a content observer whose changes run checkLatest, which reads the newest image by date added and
 * calls the listener at most once for each distinct path and name. stopListen unregisters it, and
 * a later startListen registers again. A second startListen while already registered does nothing.
 */
package com.syrivel.im.util;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the image store while listening: a new image whose path or name holds "screenshot"
 * and that was added within the last 10 seconds is reported to the listener with its path.
 */
public class ScreenshotObserver {

    private final Activity activity;
    private OnScreenshotListener listener;
    private ContentObserver observer;
    /**
     * Lowercase "path/name" text of the last image reported, so repeated change notifications for
     * the same newest image do not fire the listener again.
     */
    private String lastReported;

    private ScreenshotObserver(Activity activity) {
        this.activity = activity;
    }

    public static ScreenshotObserver with(Activity activity) {
        return new ScreenshotObserver(activity);
    }

    public void setListener(OnScreenshotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        if (observer != null) {
            return;
        }
        // A handler on the main looper makes onChange, and so the listener, run on the main
        // thread.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkLatest();
            }
        };
        activity.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) {
            activity.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    private void checkLatest() {
        // With no listener set, the store is not queried at all.
        if (listener == null) {
            return;
        }
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor or an empty image store reports nothing.
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            String name = cursor.getString(1);
            long added = cursor.getLong(2);
            String text = ((path == null ? "" : path) + "/" + (name == null ? "" : name)).toLowerCase();
            // DATE_ADDED is in seconds, so the clock is divided by 1000 before comparing: an image
            // added at second 100 is still fresh at 110 but not at 111.
            if (text.contains("screenshot") && System.currentTimeMillis() / 1000 - added <= 10 && !text.equals(lastReported)) {
                lastReported = text;
                listener.onScreenshot(path == null ? name : path);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public interface OnScreenshotListener {
        void onScreenshot(String path);
    }

    /**
     * Status callbacks of the chat screen around screenshot watching; none is required.
     */
    public interface ChatStatusCallback {
    }
}
