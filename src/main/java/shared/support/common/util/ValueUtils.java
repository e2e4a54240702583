package shared.support.common.util;

import android.view.View;
import android.widget.EditText;

import app.common.view.util.ViewLookup;

/**
 * 搜索与视图工具
 */
public class ValueUtils {

    public static boolean inputMatches(EditText search, String key) {
        return shared.text.search.util.StringUtils.matchesSearch(search, key);
    }

    public static String buildSearchKey(String name, StringBuilder builder) {
        return shared.text.search.util.StringUtils.buildSearchKey(name, builder);
    }

    public static String buildSearchOneKey(String name, StringBuilder builder) {
        return shared.text.search.util.StringUtils.buildInitialsKey(name, builder);
    }

    public static View findChildView(int width, int height, View view, int id) {
        return ViewLookup.findView(width, height, view, id);
    }

    /**
     * 输入里是否有汉字，见 shared.text.search.util.StringUtils#useFullKey
     */
    public static boolean checkInput(EditText search) {
        return shared.text.search.util.StringUtils.useFullKey(search);
    }
}
