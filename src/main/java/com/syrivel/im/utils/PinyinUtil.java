/*
 * Derives an uppercase A-Z index letter from the first non-blank character of a string, or "#"
 * when none applies.
 */
package com.syrivel.im.utils;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 汉字转拼音
 */
public class PinyinUtil {

    /**
     * 第一个字的拼音首字母(大写)；英文取首字母，其他为 "#"
     */
    public static String getPinYinFristHeadChar(String str) {
        if (TextUtils.isEmpty(str)) {
            return "#";
        }
        // Whitespace-only input becomes '#', which has no pinyin and fails the final A-Z check, so
        // it yields "#".
        char c = str.trim().isEmpty() ? '#' : str.trim().charAt(0);
        String head = String.valueOf(c);
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        try {
            // Non-Chinese characters return null here, so a Latin letter keeps itself and is then
            // uppercased; for a character with several readings the first one wins.
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            if (pinyin != null && pinyin.length > 0) {
                head = pinyin[0].substring(0, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        head = head.toUpperCase();
        return head.matches("[A-Z]") ? head : "#";
    }
}
