package text.search.app.util;

import android.widget.EditText;

/**
 * 文字工具
 */
public class StringUtils {

    public static boolean matchesInput(EditText search, String key) {
        return shared.text.search.util.StringUtils.matchesSearch(search, key);
    }

    public static String buildSearchKey(String name, StringBuilder builder) {
        return shared.text.search.util.StringUtils.buildSearchKey(name, builder);
    }

    public static String buildSearchOneKey(String name, StringBuilder builder) {
        return shared.text.search.util.StringUtils.buildInitialsKey(name, builder);
    }

    /**
     * 输入里是否有汉字，见 shared.text.search.util.StringUtils#useFullKey
     */
    public static boolean isChineseInput(EditText search) {
        return shared.text.search.util.StringUtils.useFullKey(search);
    }

    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
