package app.common.text.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.common.view.util.ViewLookup;

/**
 * 文字工具
 */
public class StringUtils {

    public static boolean isEmptyInput(EditText input) {
        return TextUtils.isEmpty(input.getText());
    }

    public static boolean isInputEmpty(EditText input) {
        return TextUtils.isEmpty(input.getText());
    }

    /**
     * 例: concat("", 2, "天") -> "2天"
     */
    public static String concat(String text, Object value, String suffix) {
        return text + value + suffix;
    }

    public static String buildIdString(StringBuilder builder, long id, String suffix) {
        return builder.append(id).append(suffix).toString();
    }

    public static String appendValue(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendLong(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder toBuilder(String text) {
        return new StringBuilder(text);
    }

    public static View findViewInLayout(int width, int height, View view, int id) {
        return ViewLookup.findView(width, height, view, id);
    }
}
