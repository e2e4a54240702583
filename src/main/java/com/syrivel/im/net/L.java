/*
 * Info-level logcat output under one fixed tag; a null message prints as "null".
 */
package com.syrivel.im.net;

import android.util.Log;

/**
 * 日志
 */
public class L {
    private static final String TAG = "syrivel";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
