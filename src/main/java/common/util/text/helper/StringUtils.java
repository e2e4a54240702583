package common.util.text.helper;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.common.view.util.ViewLookup;

/**
 * 文字工具
 */
public class StringUtils {

    public static void appendAndSetText(StringBuilder builder, Object value, TextView view) {
        view.setText(builder.append(value).toString());
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder text(String text) {
        return new StringBuilder(text);
    }

    public static boolean isEmptyInput(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }

    public static boolean isEmptyText(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }

    public static boolean isEmpty(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }

    /**
     * 例: "(含运费：" + 10 + "元)"
     */
    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String concat(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static View findChild(int width, int height, View view, int id) {
        return ViewLookup.findView(width, height, view, id);
    }
}
