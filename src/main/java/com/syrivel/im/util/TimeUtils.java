/*
 * Static helpers for formatting and parsing times, plus small unrelated tools. A new
 * SimpleDateFormat is created on each call, so no formatter is shared between threads. Several
 * public methods only forward to a single implementation: parseTime and toMillis, the four
 * upload-key builders, the two advert checks, and the dp conversions. Relative chat times come
 * from formatChatTime, which compares calendar days in the default time zone.
 */
package com.syrivel.im.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.syrivel.im.entity.MessageInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 时间格式化与解析（含聊天列表的相对时间），以及几处零散的小工具（dp 转换、拨号、上传文件名、广告内容判断）
 */
public class TimeUtils {

    // 网址、手机号、QQ/微信号等视为广告内容
    private static final Pattern ADVERT = Pattern.compile(
            "(https?://|www\\.|\\.com|\\.cn|\\.net)|(1[3-9]\\d{9})|((qq|QQ|微信|vx|VX|wx|WX)[:：]?\\s*[a-zA-Z0-9_-]{5,})");

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 用时（秒），如 "5秒"、"2分钟3秒"
     */
    public static String formatTime(int seconds) {
        // Worked examples: 59 gives "59秒", 125 gives "2分钟5秒", 120 gives "2分钟", and 3725 gives
        // "1小时2分钟". Seconds are dropped once the value reaches an hour.
        if (seconds < 60) {
            return seconds + "秒";
        }
        if (seconds < 3600) {
            return seconds / 60 + "分钟" + (seconds % 60 > 0 ? seconds % 60 + "秒" : "");
        }
        return seconds / 3600 + "小时" + (seconds % 3600 / 60 > 0 ? seconds % 3600 / 60 + "分钟" : "");
    }

    public static Date parseDate(String time, String pattern) {
        try {
            // SimpleDateFormat.parse reads from the start of the text and may ignore extra
            // characters after the match.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException | NullPointerException e) {
            // Text that cannot be parsed, or a null time or pattern, falls back to the current
            // time instead of failing, so callers cannot tell a bad value from now.
            return new Date();
        }
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 解析失败时返回当前时间
     */
    public static long parseTime(String time, String pattern) {
        return parseDate(time, pattern).getTime();
    }

    public static long toMillis(String time, String pattern) {
        return parseTime(time, pattern);
    }

    /**
     * 倒计时（秒），如 "23小时59分59秒"
     */
    public static String formatSeconds(int seconds) {
        // Minutes are shown whenever hours are, even at zero. So 3599 gives "59分59秒", 3600 gives
        // "1小时0分0秒" and 45 gives "45秒".
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        StringBuilder builder = new StringBuilder();
        if (hours > 0) {
            builder.append(hours).append("小时");
        }
        if (hours > 0 || minutes > 0) {
            builder.append(minutes).append("分");
        }
        return builder.append(secs).append("秒").toString();
    }

    /**
     * 时长（秒），取最大的单位并向上取整，如 "2天"、"3小时"、"5分钟"
     */
    public static String formatDuration(long seconds) {
        // Adding one less than the unit before dividing rounds up. 86401 gives (86401 + 86399) /
        // 86400 = 2, so "2天"; 3600 gives "1小时"; 61 gives (61 + 59) / 60 = 2, so "2分钟".
        if (seconds >= 86400) {
            return (seconds + 86399) / 86400 + "天";
        }
        if (seconds >= 3600) {
            return (seconds + 3599) / 3600 + "小时";
        }
        // Zero or a negative value divides to 0 and is raised to "1分钟" by the max.
        return Math.max(1, (seconds + 59) / 60) + "分钟";
    }

    /**
     * 定时清理聊天记录的间隔（秒），0 为关闭
     */
    public static String formatClearTime(long seconds) {
        if (seconds <= 0) {
            return "关闭";
        }
        // Values are truncated, not rounded: 90 gives "1分钟", 5400 gives "1小时" and 7200 gives
        // "2小时".
        if (seconds < 60) {
            return seconds + "秒";
        }
        if (seconds < 3600) {
            return seconds / 60 + "分钟";
        }
        return seconds / 3600 + "小时";
    }

    /**
     * IM 消息中携带的令牌，未登录时为空串
     */
    public static String formatToken(String token) {
        return token == null ? "" : token;
    }

    public static float dp2px(Context context, float dp) {
        // The added 0.5f makes a later cast to int round to nearest, but the float returned keeps
        // the fraction: at density 2.0, 10 dp gives 20.5.
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    public static float dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static float dpToPx(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static void callPhone(Activity activity, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 上传文件名：按类型分目录（0 文本/其他，1 图片，2 语音，3 视频），随机名保留原扩展名
     */
    public static String getUploadKey(int type, String path) {
        String dir;
        switch (type) {
            case MessageInfo.MessageType.IMAGE:
                dir = "image";
                break;
            case MessageInfo.MessageType.VOICE:
                dir = "voice";
                break;
            case MessageInfo.MessageType.VIDEO:
                dir = "video";
                break;
            default:
                dir = "file";
                break;
        }
        String ext = "";
        // An extension is kept only when the last dot comes after the last slash. "/x/pic.jpg"
        // gives ".jpg", while "/a.b/file" and a null path give none.
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot >= 0 && dot > path.lastIndexOf('/')) {
            ext = path.substring(dot);
        }
        // The result looks like "image/yyyyMMdd/" followed by 32 hex characters and the extension.
        // The date folder uses the device's local date, and types other than image, voice and
        // video go under "file".
        return dir + "/" + formatTime(System.currentTimeMillis(), "yyyyMMdd") + "/"
                + UUID.randomUUID().toString().replaceAll("-", "") + ext;
    }

    public static String buildUploadKey(int type, String path) {
        return getUploadKey(type, path);
    }

    public static String buildKey(int type, String path) {
        return getUploadKey(type, path);
    }

    public static String buildObjectKey(int type, String path) {
        return getUploadKey(type, path);
    }

    public static boolean containsAdvert(String content) {
        // find() searches anywhere in the text with no word boundaries. So "加我qq: abc12" matches,
        // and so does any run of eleven digits starting 13–19 inside a longer number.
        return content != null && ADVERT.matcher(content).find();
    }

    public static boolean hasAdContent(String content) {
        return containsAdvert(content);
    }

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * 时间显示：今天 "HH:mm"，昨天 "昨天"，今年 "MM-dd"，更早 "yyyy-MM-dd"；
     * showTime 为 true 时昨天及更早的也带上 " HH:mm"。
     */
    public static String formatChatTime(long time, boolean showTime) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Locale.CHINA is used here, whereas other formatters in this class use the default
        // locale.
        String hourMinute = new SimpleDateFormat("HH:mm", Locale.CHINA).format(then.getTime());
        if (sameDay(now, then)) {
            return hourMinute;
        }
        String day;
        // The year is read before now is moved back a day. A message from Dec 31 viewed on Jan 1
        // therefore matches the moved calendar and shows "昨天", not a full date.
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
            // Integer division truncates: 47 hours ago gives 1 and 23 hours ago gives 0. A future
            // time less than a day ahead gives 0, and one further ahead gives a negative count.
            return (int) ((System.currentTimeMillis() - d.getTime()) / DAY_MILLIS);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Both calendars come from Calendar.getInstance, so days are compared in the default time
     * zone.
     */
    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
