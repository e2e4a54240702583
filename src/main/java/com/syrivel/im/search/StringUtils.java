package com.syrivel.im.search;

import android.widget.EditText;

/**
 * 搜索用的文字工具，见 shared.text.search.util.StringUtils
 */
public class StringUtils {

    /**
     * 输入里是否有汉字
     */
    public static boolean checkInput(EditText search) {
        return shared.text.search.util.StringUtils.useFullKey(search);
    }

    public static boolean matchInput(EditText search, String key) {
        return shared.text.search.util.StringUtils.matchesSearch(search, key);
    }

    /**
     * 接上全拼的 searchKey
     */
    public static String appendSearchKey(String name, StringBuilder builder) {
        return shared.text.search.util.StringUtils.buildSearchKey(name, builder);
    }

    /**
     * 接上拼音首字母的 searchOneKey
     */
    public static String appendSearchOneKey(String name, StringBuilder builder) {
        return shared.text.search.util.StringUtils.buildInitialsKey(name, builder);
    }
}
