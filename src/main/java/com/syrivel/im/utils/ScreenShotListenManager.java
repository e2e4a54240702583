/*
 * Detects screenshots by watching the external image store. startListen records a start time and
 * registers an observer on the main looper; each change queries the newest image, and a path
 * holding a screenshot keyword that is newer than the start and differs from the last reported
 * path goes to the listener. stopListen unregisters the observer.
 */
package com.syrivel.im.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * 监听截屏：媒体库新增的图片路径里含 screenshot 时回调 onShot
 */
public class ScreenShotListenManager {
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture", "截屏"};

    private final Context mContext;
    private OnScreenShotListener mListener;
    private ContentObserver mObserver;
    /**
     * Wall-clock milliseconds; images added earlier than this are ignored.
     */
    private long mStartListenTime;
    /**
     * One insert can fire several change notifications, so the last reported path stops repeats.
     */
    private String mLastPath;

    private ScreenShotListenManager(Context context) {
        mContext = context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    public void startListen() {
        mStartListenTime = System.currentTimeMillis();
        mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                handleMediaContentChange();
            }
        };
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mObserver);
    }

    public void stopListen() {
        if (mObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mObserver);
            // Clearing the field makes a second stopListen a no-op.
            mObserver = null;
        }
    }

    private void handleMediaContentChange() {
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED},
                    null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            // DATE_ADDED is in seconds and scaling it truncates: with a start at 10,500 ms, a shot
            // at 10,700 ms is stored as 10 s, compares as 10,000 < 10,500 and is skipped.
            long dateAdded = cursor.getLong(1) * 1000;
            if (dateAdded < mStartListenTime || path == null) {
                return;
            }
            // Lowercasing the path makes the keyword match case-insensitive.
            String lower = path.toLowerCase();
            for (String keyword : KEYWORDS) {
                if (lower.contains(keyword)) {
                    if (path.equals(mLastPath)) {
                        return;
                    }
                    mLastPath = path;
                    if (mListener != null) {
                        mListener.onShot(path);
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }
}
