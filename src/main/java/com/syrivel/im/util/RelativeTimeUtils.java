package com.syrivel.im.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 相对今天的时间显示：聊天列表里的时间、距今天数。
 */
public class RelativeTimeUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * 时间显示：今天 "HH:mm"，昨天 "昨天"，今年 "MM-dd"，更早 "yyyy-MM-dd"；
     * showTime 为 true 时昨天及更早的也带上 " HH:mm"。
     */
    public static String formatChatTime(long time, boolean showTime) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String hourMinute = new SimpleDateFormat("HH:mm", Locale.CHINA).format(then.getTime());
        if (sameDay(now, then)) {
            return hourMinute;
        }
        String day;
        int thisYear = now.get(Calendar.YEAR);
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(now, then)) {
            day = "昨天";
        } else if (thisYear == then.get(Calendar.YEAR)) {
            day = new SimpleDateFormat("MM-dd", Locale.CHINA).format(then.getTime());
        } else {
            day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(then.getTime());
        }
        return showTime ? day + " " + hourMinute : day;
    }

    /**
     * 距今天数（"yyyy-MM-dd HH:mm:ss"，满 24 小时算一天），无法解析时为 0。
     */
    public static int daysSince(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date);
            return (int) ((System.currentTimeMillis() - d.getTime()) / DAY_MILLIS);
        } catch (Exception e) {
            return 0;
        }
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
