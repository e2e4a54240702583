/*
 * Formats a millisecond timestamp as yyyy-MM-dd in the default time zone and locale.
 */
package com.syrivel.im.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class BasisTimesUtils {

    /**
     * 毫秒时间戳 -> yyyy-MM-dd
     */
    public static String getStringTimeOfYMD(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }
}
