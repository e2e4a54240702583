/*
 * Picks a label for a message time by comparing its year and day of year with now: the time alone,
 * "昨天", a month and day, or a full date.
 */
package com.syrivel.im.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天列表里的时间显示：今天只显示时分，昨天、本年、往年逐级加长
 */
public class Data {

    /**
     * @param mustIncludeTime 昨天及更早的日期后面也带上时分
     */
    public static String getTimeStringAutoShort2(Date srcDate, boolean mustIncludeTime) {
        Calendar now = Calendar.getInstance();
        Calendar src = Calendar.getInstance();
        src.setTime(srcDate);
        String hm = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(srcDate);
        boolean sameYear = now.get(Calendar.YEAR) == src.get(Calendar.YEAR);
        // The day difference is only meaningful within one year, so Dec 31 seen on Jan 1 falls to
        // the "yyyy/M/d" branch, not "昨天". A later day in this year gives a negative difference
        // and shows as "M月d日".
        int dayDiff = now.get(Calendar.DAY_OF_YEAR) - src.get(Calendar.DAY_OF_YEAR);
        String ret;
        if (sameYear && dayDiff == 0) {
            return hm;
        } else if (sameYear && dayDiff == 1) {
            ret = "昨天";
        } else if (sameYear) {
            ret = new SimpleDateFormat("M月d日", Locale.getDefault()).format(srcDate);
        } else {
            ret = new SimpleDateFormat("yyyy/M/d", Locale.getDefault()).format(srcDate);
        }
        return mustIncludeTime ? ret + " " + hm : ret;
    }
}
