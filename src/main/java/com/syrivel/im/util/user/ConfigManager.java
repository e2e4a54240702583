/*
 * Keeps local settings in one SharedPreferences file behind a process-wide singleton.
 * getInstance(context) has to run once first; getInstance(), currentInstance() and peekInstance()
 * return null before that, and getPrefs does too. Structured values are stored as JSON text and
 * parsed with Gson or fastjson on every read, so each getter returns a new object. Search history
 * is one comma-joined string that is rebuilt on each change.
 */
package com.syrivel.im.util.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syrivel.im.entity.AppConfig;
import com.syrivel.im.entity.AreasEntity;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.entity.UserMark;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 本地配置：登录状态、令牌、用户信息、应用配置、搜索记录等，保存在 SharedPreferences "config" 中。
 * MApplication.onCreate 中用 getInstance(context) 创建，之后用 currentInstance() 取得。
 */
public class ConfigManager {

    private static ConfigManager instance;

    /**
     * The field is static but is assigned in the constructor, so it stays null until the first
     * instance exists.
     */
    private static Prefs prefs;

    protected ConfigManager(Context context) {
        prefs = new Prefs(context.getSharedPreferences("config", Context.MODE_PRIVATE));
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            // The application context is stored, so an Activity passed in is not held.
            instance = new ConfigManager(context.getApplicationContext());
        }
        return instance;
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    public static ConfigManager currentInstance() {
        return instance;
    }

    public static ConfigManager peekInstance() {
        return instance;
    }

    public static Prefs getPrefs() {
        return prefs;
    }

    /**
     * 用户TOKEN
     */
    public String getToken() {
        return prefs.getString("token", "");
    }

    public void setToken(String token) {
        prefs.putString("token", token);
    }

    /**
     * 登陆状态，退出登录时清除用户信息、令牌和搜索记录
     */
    public boolean isLogin() {
        return prefs.getBoolean("isLogin", false);
    }

    public void setLogin(boolean isLogin) {
        if (!isLogin) {
            setUserInfo("");
            setToken("");
            clearSearchKeys();
        }
        prefs.putBoolean("isLogin", isLogin);
    }

    /**
     * 数据库版本
     */
    public int getDbVersion() {
        return prefs.getInt("dbVersion", 1);
    }

    public void setDbVersion(int dbVersion) {
        prefs.putInt("dbVersion", dbVersion);
    }

    /**
     * 用户信息，未登录时为 null
     */
    public UserEntity getUserInfo() {
        // Gson returns null for the empty string that setLogin(false) stores, so reads after
        // logout give null, while malformed JSON throws.
        return new Gson().fromJson(prefs.getString("userInfo", ""), UserEntity.class);
    }

    public UserEntity getUser() {
        return getUserInfo();
    }

    public void setUserInfo(String userInfo) {
        prefs.putString("userInfo", userInfo);
    }

    /**
     * 基本的配置信息，登录后由接口返回
     */
    public AppConfig getAppConfig() {
        // Returns null until setAppConfig has stored something.
        return new Gson().fromJson(prefs.getString("appConfig", ""), AppConfig.class);
    }

    public AppConfig getConfig() {
        return getAppConfig();
    }

    public void setAppConfig(String appConfig) {
        prefs.putString("appConfig", appConfig);
    }

    /**
     * 好友备注
     */
    public List<UserMark> getUserMarks() {
        List<UserMark> marks = new Gson().fromJson(prefs.getString("userMarks", ""), new TypeToken<List<UserMark>>() {
        }.getType());
        // Missing data parses to null and is replaced by an empty mutable list.
        return marks == null ? new ArrayList<UserMark>() : marks;
    }

    public void setUserMarks(String json) {
        prefs.putString("userMarks", json);
    }

    /**
     * 地区列表
     */
    public List<AreasEntity> getAreas() {
        // Unlike getUserMarks, this applies no empty-list fallback to what fastjson returns.
        return JSON.parseArray(prefs.getString("areas", ""), AreasEntity.class);
    }

    /**
     * 隐私协议，"1" 为已同意
     */
    public String getAgreementAccepted() {
        return prefs.getString("agreement", "");
    }

    public void setAgreementAccepted(String accepted) {
        prefs.putString("agreement", accepted);
    }

    /**
     * 搜索记录，最近的在最后
     */
    public List<String> getSearchKeys() {
        String result = prefs.getString("searchKey", "");
        List<String> keys = new ArrayList<>();
        if (!TextUtils.isEmpty(result)) {
            Collections.addAll(keys, result.split(","));
        }
        return keys;
    }

    public void addSearchKey(String searchKey) {
        // The comma is the stored separator, so a comma inside a key is turned into the full-width
        // "，" to keep split() from cutting it into two entries.
        searchKey = searchKey.replace(",", "，");
        // Keys longer than 8 characters are cut, so "abcdefghij" is stored as "abcdefgh...".
        // Removing it later needs that shortened form. The history has no length limit.
        if (searchKey.length() > 8) {
            searchKey = searchKey.substring(0, 8) + "...";
        }
        List<String> keys = getSearchKeys();
        // 已存在的记录移到末尾
        keys.remove(searchKey);
        keys.add(searchKey);
        prefs.putString("searchKey", TextUtils.join(",", keys));
    }

    public void removeSearchKey(String searchKey) {
        List<String> keys = getSearchKeys();
        // The key has to be in its stored form, with commas replaced and long keys shortened, or
        // nothing is removed.
        keys.remove(searchKey);
        prefs.putString("searchKey", TextUtils.join(",", keys));
    }

    public void clearSearchKeys() {
        prefs.putString("searchKey", "");
    }

    /**
     * SharedPreferences 的读写，每次写入立即提交
     */
    public static class Prefs {
        private final SharedPreferences sp;

        Prefs(SharedPreferences sp) {
            this.sp = sp;
        }

        public String getString(String key, String defaultValue) {
            return sp.getString(key, defaultValue);
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return sp.getBoolean(key, defaultValue);
        }

        public int getInt(String key, int defaultValue) {
            return sp.getInt(key, defaultValue);
        }

        public void putString(String key, String value) {
            // apply() updates the in-memory values at once and writes the file in the background,
            // so a read right after a put sees the new value.
            sp.edit().putString(key, value).apply();
        }

        public void put(String key, String value) {
            putString(key, value);
        }

        public void putBoolean(String key, boolean value) {
            sp.edit().putBoolean(key, value).apply();
        }

        public void putInt(String key, int value) {
            sp.edit().putInt(key, value).apply();
        }
    }
}
