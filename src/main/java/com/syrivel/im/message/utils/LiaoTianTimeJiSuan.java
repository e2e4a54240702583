/*
 * Turns a message timestamp into a chat time label. panDuanShiJian first brings the timestamp to
 * milliseconds, then has shijianleixing sort it into a TimeType against the current clock, then
 * formats it for that type through DateTimeUtil. The class keeps one lazily created shared
 * instance, and its helpers read the clock on each call instead of storing any state.
 */
package com.syrivel.im.message.utils;

import com.syrivel.im.net.L;
import com.syrivel.im.utils.DateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LiaoTianTimeJiSuan {

    private static LiaoTianTimeJiSuan liaoTianTimeJiSuan;

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static LiaoTianTimeJiSuan getIntest() {
        if (liaoTianTimeJiSuan == null) {
            liaoTianTimeJiSuan = new LiaoTianTimeJiSuan();
        }
        return liaoTianTimeJiSuan;
    }

    /**
     * startTime must not be null, because it is unboxed when it is scaled or compared.
     */
    public String panDuanShiJian(Long startTime) {
        Long stopTime = System.currentTimeMillis();
        String startimestr = String.valueOf(stopTime);
        String endimestr = String.valueOf(startTime);
        // A value three or more digits shorter than the current millisecond reading is taken to be
        // in seconds and is scaled up; for example, a 10-digit value checked against the 13-digit
        // clock is multiplied by 1000.
        if ((startimestr.length() - endimestr.length()) >= 3) {
            startTime = startTime * 1000;
        }
        //获取时间类型
        TimeType timeType = shijianleixing(startTime, stopTime);
        String timeStr = "";
        // Each category has its own format: yesterday plus HH:mm, a formatDate result built from
        // the yyyy-MM-dd string, a plain yyyy-MM-dd date, or HH:mm alone.
        switch (timeType) {
            case ZuoTian:
                timeStr = "昨天" + " " + DateTimeUtil.getCurrentDateHHMM(startTime);
                break;
            case Xingqi:
                timeStr = DateTimeUtil.formatDate(DateTimeUtil.formatDateTime(startTime, "yyyy-MM-dd"), 7);
                break;
            case DaYUYiXingQi:
                timeStr = DateTimeUtil.formatDateTime(startTime, "yyyy-MM-dd");
                break;
            case Five:
                timeStr = DateTimeUtil.getCurrentDateHHMM(startTime);
                break;
        }
        return timeStr;
    }

    //判断时间类型
    private TimeType shijianleixing(Long starTime, Long stopTime) {
        Long startime = stopTime - starTime;
        L.i("startime==================" + startime);
        // The product is 604,800,000 ms, one week, so anything older than a week gets a plain
        // date.
        if (startime > 1000L * 60 * 60 * 24 * 7) {
            return TimeType.DaYUYiXingQi;
        }
        L.i("startime==================" + startime);
        if (ISYesterday(starTime)) {
            return TimeType.ZuoTian;
        }
        L.i("startime==================" + startime);
        if (isToday(starTime) && startime > 1000 * 60 * 5) {
            return TimeType.Five;
        }
        L.i("startime==================" + startime);
        return TimeType.Xingqi;
    }


    /**
     * Compares the two calendar dates as yyyy-MM-dd strings in the default time zone, so the hour
     * of day plays no part.
     */
    public static boolean isToday(Long when) {
        boolean b = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(when);
        String toDay = sdf.format(new Date());
        String waitDay = sdf.format(date);
        if (toDay.equals(waitDay)) {
            b = true;
        }
        return b;
    }

    /**
     * Matches when the timestamp has the same year and day of year as the current moment moved
     * back one day.
     */
    private boolean ISYesterday(Long startTime) {
        boolean b = false;
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        //前一天，跨年时也正确
        pre.add(Calendar.DAY_OF_YEAR, -1);
        Calendar cal = Calendar.getInstance();
        Date date = new Date(startTime);
        cal.setTime(date);
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))
                && cal.get(Calendar.DAY_OF_YEAR) == pre.get(Calendar.DAY_OF_YEAR)) {
            b = true;
        }
        return b;
    }
}
