/*
 * Shows each digit, '.' and ASCII letter as '*' when displayed; the underlying text is unchanged
 * and other characters show as is.
 */
package com.syrivel.im.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * 显示时把数字和字母换成 *(余额、持卡人隐藏)
 */
public class WordReplaceUtil extends ReplacementTransformationMethod {
    private static final char[] ORIGINAL;
    private static final char[] REPLACEMENT;

    static {
        String chars = "0123456789.abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        ORIGINAL = chars.toCharArray();
        // One '*' for each original character; the two arrays must be the same length.
        REPLACEMENT = new char[ORIGINAL.length];
        java.util.Arrays.fill(REPLACEMENT, '*');
    }

    @Override
    protected char[] getOriginal() {
        return ORIGINAL;
    }

    @Override
    protected char[] getReplacement() {
        return REPLACEMENT;
    }
}
