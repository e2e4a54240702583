package com.syrivel.im.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.text.SpannableString;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.syrivel.im.AppContent;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用工具：表情文字、开关表的保存、版本号、提示音、dp 转 px
 */
public class Utils {

    /**
     * 把文字里的 [表情名] 换成表情
     */
    public static SpannableString getEmotionContent(Context context, TextView tv, String source) {
        if (source == null) {
            source = "";
        }
        StringBuffer sb = new StringBuffer();
        Matcher matcher = Pattern.compile("\\[[^\\[\\]]+\\]").matcher(source);
        while (matcher.find()) {
            String emoji = EmotionUtils.getEmojiText(matcher.group());
            matcher.appendReplacement(sb, Matcher.quoteReplacement(emoji != null ? emoji : matcher.group()));
        }
        matcher.appendTail(sb);
        return new SpannableString(sb.toString());
    }

    /**
     * 读取保存在 prefs 里的 key -> 开关 表(如 "music")
     */
    public static Map<String, Boolean> getHashMapData(Context context, String key) {
        String json = context.getSharedPreferences("hashmap", Context.MODE_PRIVATE).getString(key, "");
        Map<String, Boolean> map = null;
        if (!json.isEmpty()) {
            map = JSON.parseObject(json, new TypeReference<HashMap<String, Boolean>>() {
            });
        }
        return map != null ? map : new HashMap<String, Boolean>();
    }

    public static void putHashMapData(Context context, String key, Map<String, Boolean> datas) {
        SharedPreferences.Editor editor = context.getSharedPreferences("hashmap", Context.MODE_PRIVATE).edit();
        editor.putString(key, JSON.toJSONString(datas));
        editor.commit();
    }

    /**
     * 当前版本号(versionName)
     */
    public static String getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 播放系统通知提示音
     */
    public static void playRingTone() {
        Ringtone ringtone = RingtoneManager.getRingtone(AppContent.context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public static float dp2px(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
