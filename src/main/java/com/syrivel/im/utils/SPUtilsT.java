/*
 * Caches the area list JSON in its own prefs file: putareas writes it, getareas tells whether it
 * is still missing, and getAreasBean parses it with Gson.
 */
package com.syrivel.im.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrivel.im.message.bean.AreasEntity;

import java.util.List;

/**
 * 地区数据(省市区)缓存在 prefs "areas" 里
 */
public class SPUtilsT {
    private static final String NAME = "areas";
    private static final String KEY = "areas";

    public static void putareas(Context context, String json) {
        SharedPreferences.Editor editor = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY, json);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * 还没有缓存地区数据时为 true(需要请求)
     */
    public static boolean getareas(Context context) {
        return TextUtils.isEmpty(context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(KEY, ""));
    }

    public static List<AreasEntity> getAreasBean(Context context) {
        String json = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(KEY, "");
        // When no JSON is cached, Gson returns null instead of a list, so callers should check
        // getareas first.
        return new Gson().fromJson(json, new TypeToken<List<AreasEntity>>() {
        }.getType());
    }
}
