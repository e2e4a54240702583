package common.util.text.support;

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

    public static boolean isComposing(EditText search) {
        return app.support.text.util.StringUtils.isComposing(search);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
