/*
 * Reads the default display's width and height through the window manager and returns them as a
 * two-element array, width at index 0 and height at index 1.
 */
package com.syrivel.im.shoushimima.common;

import android.content.Context;
import android.view.WindowManager;

public class AppUtil {

    public static int[] getScreenDispaly(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int[] screenSize = new int[2];
        screenSize[0] = wm.getDefaultDisplay().getWidth();
        screenSize[1] = (wm.getDefaultDisplay().getHeight());
        return screenSize;
    }
}
