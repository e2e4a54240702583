package common.support.text.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.common.view.util.ViewLookup;

/**
 * 文字工具
 */
public class StringUtils {

    public static boolean matchInput(EditText search, String key) {
        return shared.text.search.util.StringUtils.matchesSearch(search, key);
    }

    public static View layoutAndFind(int width, int height, View view, int id) {
        return ViewLookup.findView(width, height, view, id);
    }

    /**
     * 接上全拼的 searchKey，见 shared.text.search.util.StringUtils#buildSearchKey
     */
    public static String appendToString(String name, StringBuilder builder) {
        return shared.text.search.util.StringUtils.buildSearchKey(name, builder);
    }

    /**
     * 输入里是否有汉字，见 shared.text.search.util.StringUtils#useFullKey
     */
    public static boolean checkInput(EditText search) {
        return shared.text.search.util.StringUtils.useFullKey(search);
    }

    public static boolean isInputEmpty(EditText input) {
        return TextUtils.isEmpty(input.getText());
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
