/*
 * Builds the strings contacts are searched by and tests typed input against them, using pinyin4j
 * for Chinese characters. buildSearchKey appends the full pinyin and buildSearchOneKey the
 * uppercase initials to a builder the caller has already filled. containsChinese lets the caller
 * decide which of the two keys to match, and isComposing lets it wait for the input method to
 * finish. Only characters from 0x4E00 to 0x9FA5 count as Chinese in containsChinese and pinyin.
 */
package com.syrivel.im.util;

import android.view.inputmethod.BaseInputConnection;
import android.widget.EditText;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 * 搜索关键字：拼装 searchKey / searchOneKey，并用输入框的文字匹配；拼音首字母与索引字母。
 */
public class SearchKeyUtils {

    /**
     * 在 builder（已有 名字 + 首字母）后接上名字的全拼，返回完整的 searchKey。
     * 如 "张三" -> "...张三ZSzhangsan"
     */
    public static String buildSearchKey(String name, StringBuilder builder) {
        return builder.append(fullPinyin(name)).toString();
    }

    /**
     * 在 builder 后接上名字的拼音首字母，返回 searchOneKey。
     */
    public static String buildSearchOneKey(String name, StringBuilder builder) {
        return builder.append(pinyinInitials(name)).toString();
    }

    /**
     * 关键字（已转小写）是否包含输入框的文字（不分大小写）。
     */
    public static boolean matchesSearch(EditText search, String key) {
        // Only the input is lowercased here, so a key still holding "ZS" does not match input "zs"
        // unless the caller lowercased it first. Empty input is contained in every key and matches
        // all of them.
        return key.contains(search.getText().toString().toLowerCase());
    }

    /**
     * 输入里是否有汉字。有汉字时用完整的 searchKey 匹配（单个汉字在首字母里找不到）。
     */
    public static boolean containsChinese(EditText search) {
        String text = search.getText().toString();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= 0x4E00 && c <= 0x9FA5) {
                return true;
            }
        }
        return false;
    }

    /**
     * 输入法是否还在组字（输入框里有未上屏的文字）。
     */
    public static boolean isComposing(EditText search) {
        // getComposingSpanStart gives -1 when no text is being composed.
        return BaseInputConnection.getComposingSpanStart(search.getText()) != -1;
    }

    /**
     * 拼音首字母（大写）。汉字取其拼音的首字母，其它字符原样保留，如 "张三abc" -> "ZSabc"。
     */
    public static String pinyinInitials(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            String pinyin = pinyin(c);
            // Characters outside the range keep their case, so the "abc" in "张三abc" stays
            // lowercase.
            sb.append(pinyin != null ? Character.toUpperCase(pinyin.charAt(0)) : c);
        }
        return sb.toString();
    }

    /**
     * 索引字母：首个字符（汉字取拼音）的大写首字母 A-Z，其它情况为 "#"。
     */
    public static String indexLetter(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        char c = name.trim().charAt(0);
        String pinyin = pinyin(c);
        // A non-Chinese first character is upper-cased itself: "alice" gives "A", while "3号" gives
        // "#" because '3' is not a letter.
        char first = Character.toUpperCase(pinyin != null ? pinyin.charAt(0) : c);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /**
     * 全拼（小写、不带声调），非汉字原样保留。
     */
    private static String fullPinyin(String name) {
        if (name == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as "v", for example 绿 becomes "lv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            // There is no range check here. When the library returns null for a non-Chinese
            // character, or throws, the character itself is appended.
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (pinyin != null && pinyin.length > 0) {
                sb.append(pinyin[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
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
            // A character with several readings returns several strings; only the first is used,
            // as in fullPinyin.
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, format);
            return all != null && all.length > 0 ? all[0] : null;
        } catch (Exception e) {
            return null;
        }
    }
}
