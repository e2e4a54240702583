/*
 * String checks: whether a response looks like an HTML page, and whether text is an 11-digit
 * number starting with 1 then 3–9.
 */
package com.syrivel.im.utils;

import android.text.TextUtils;

/**
 * 返回内容和输入的判断
 */
public class CacheUtil {

    /**
     * 判断返回的是不是html页面(而不是接口的JSON)
     */
    public static boolean panduanshibushihtml(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        String t = s.trim().toLowerCase();
        // The text is trimmed and lowercased, so "<HTML>" counts, and "<body" anywhere counts too.
        return t.startsWith("<!doctype html") || t.startsWith("<html") || t.contains("<body");
    }

    /**
     * 是否为11位手机号
     */
    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("^1[3-9]\\d{9}$");
    }
}
