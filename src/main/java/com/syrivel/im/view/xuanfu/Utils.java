/*
 * Caches screen measurements in static fields shared by all callers: getScreenSize keeps the
 * largest display size read so far, and getStatusBarHeight measures the status bar once and then
 * returns the stored height.
 */
package com.syrivel.im.view.xuanfu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class Utils {
    /**
     * Returned by reference to every caller; it starts at 0x0 and changes only when a reading is
     * wider or taller.
     */
    private static final Point screenSize = new Point();
    private static int statusBarHeight;


    /**
     * Get screen size of the Activity.
     *
     * @param activity The Activity.
     * @return screen metrics.
     */
    public static Point getScreenSize(Activity activity) {
        if (activity == null) {
            return screenSize;
        }
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            Display display = windowManager.getDefaultDisplay();

            if (display != null) {
                display.getMetrics(metrics);
                int width = metrics.widthPixels;
                int height = metrics.heightPixels;
                if (width * height > 0) {
                    // Both sides are replaced together: a cached 1080x1920 and a rotated reading
                    // of 1920x1080 give 1920x1080, because the width grew.
                    if (width > screenSize.x || height > screenSize.y) {
                        screenSize.set(width, height);
                    }
                }
            }
        }
        return screenSize;
    }


    public static int getStatusBarHeight(Context context) {
        // The context must be an Activity or the cast throws; the top of the visible frame is
        // taken as the height.
        if (statusBarHeight <= 0) {
            Rect frame = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;
        }
        // Falls back to the platform's internal dimension by reflection; on failure the trace is
        // printed and 0 is returned, so the next call measures again.
        if (statusBarHeight <= 0) {
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object obj = clazz.newInstance();
                int resId = Integer.parseInt(clazz.getField("status_bar_height").get(obj).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }
}
