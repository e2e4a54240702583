package com.aliyun.aliyunface.camera.h;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 应用工具类：拼音首字母与索引字母、时间显示、打开支付/网页、Base64 解码。
 * (com.aliyun.aliyunface.camera.util.b_2 的 v/D 转到这里)
 */
public class b_2 {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * 拼音首字母（大写）。汉字取其拼音的首字母，其它字符原样保留，如 "张三abc" -> "ZSabc"。
     */
    public static String v(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            String pinyin = pinyin(c);
            sb.append(pinyin != null ? Character.toUpperCase(pinyin.charAt(0)) : c);
        }
        return sb.toString();
    }

    /**
     * 索引字母：首个字符（汉字取拼音）的大写首字母 A-Z，其它情况为 "#"。
     */
    public static String D(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        char c = name.trim().charAt(0);
        String pinyin = pinyin(c);
        char first = Character.toUpperCase(pinyin != null ? pinyin.charAt(0) : c);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /**
     * 打开支付/认证页面（网页地址交给浏览器）。没有能处理的页面时抛出 ActivityNotFoundException，由调用方处理。
     */
    public static void a(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * 时间显示：今天 "HH:mm"，昨天 "昨天"，今年 "MM-dd"，更早 "yyyy-MM-dd"；
     * showTime 为 true 时昨天及更早的也带上 " HH:mm"。
     */
    public static String o(long time, boolean showTime) {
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
    public static int L(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date);
            return (int) ((System.currentTimeMillis() - d.getTime()) / DAY_MILLIS);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Base64 解码
     */
    public static byte[] b(byte[] input) {
        return Base64.decode(input, Base64.DEFAULT);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 汉字的拼音（小写、不带声调），非汉字为 null
     */
    private static String pinyin(char c) {
        if (c < 0x4E00 || c > 0x9FA5) {
            return null;
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, format);
            return all != null && all.length > 0 ? all[0] : null;
        } catch (Exception e) {
            return null;
        }
    }
}
