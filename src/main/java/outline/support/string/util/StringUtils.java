package outline.support.string.util;

import android.widget.EditText;
import android.widget.TextView;

/**
 * 文字工具
 */
public class StringUtils {

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * 例: h5 域名 + "/#/app/download"
     */
    public static String buildString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * 例: 12 + "人"
     */
    public static void setTextWithSuffix(StringBuilder builder, Object value, String suffix, TextView view) {
        view.setText(builder.append(value).append(suffix).toString());
    }

    public static boolean isSearchFieldFocused(EditText search) {
        return search.isFocused();
    }
}
