/*
 * Typed get and put wrappers around one SharedPreferences file opened in private mode; the
 * package-private constructor lets only classes in this package create one. Writes go through
 * apply, which updates memory at once and saves to disk in the background.
 */
package com.syrivel.im.utils.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class DataKeeper {

    private SharedPreferences preferences;

    DataKeeper(Context context,String mPrefsName) {
        preferences = context.getSharedPreferences(mPrefsName, Context.MODE_PRIVATE);
    }

    public String get(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    public boolean get(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    public float get(String key, float defaultValue) {
        return this.preferences.getFloat(key, defaultValue);
    }

    /**
     * An int default passed to get would widen to the long overload, and getLong on a value
     * written by putInt throws ClassCastException, so ints use these separately named methods.
     */
    public int getInt(String key, int defaultValue) {
        return this.preferences.getInt(key, defaultValue);
    }

    public long get(String key, long defaultValue) {
        return this.preferences.getLong(key, defaultValue);
    }

    public void put(String key, String value) {
        // Null or empty text removes the key, so a later get returns its default.
        if (TextUtils.isEmpty(value)) {
            this.preferences.edit().remove(key).apply();
        } else {
            this.preferences.edit().putString(key, value).apply();
        }
    }

    public void put(String key, boolean value) {
        this.preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, float value) {
        this.preferences.edit().putFloat(key, value).apply();
    }

    public void put(String key, long value) {
        this.preferences.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        this.preferences.edit().putInt(key, value).apply();
    }

    public void clear() {
        this.preferences.edit().clear().apply();
    }
}
