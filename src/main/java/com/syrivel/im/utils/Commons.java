/*
 * Parses a decimal millisecond string and formats it in the default time zone, with or without
 * seconds. Null or non-numeric input throws NumberFormatException.
 */
package com.syrivel.im.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳(毫秒，字符串)转日期
 */
public class Commons {

    public static String stampToDate(String s) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(Long.parseLong(s)));
    }

    public static String stampToDatetwo(String s) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(s)));
    }
}
