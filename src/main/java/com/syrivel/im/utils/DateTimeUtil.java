package com.syrivel.im.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间的格式化和解析
 */
public class DateTimeUtil {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 毫秒 -> yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(long time) {
        return formatDateTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDateTime(Long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * yyyy-MM-dd HH:mm:ss -> 毫秒，解析不了时为0
     */
    public static Long stringParserLong(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    /**
     * 毫秒 -> HH:mm
     */
    public static String getCurrentDateHHMM(Long time) {
        return formatDateTime(time, "HH:mm");
    }

    /**
     * yyyy-MM-dd 日期：type 为7时返回星期几，否则原样返回
     */
    public static String formatDate(String date, int type) {
        if (type != 7) {
            return date;
        }
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
            return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return date;
        }
    }
}
