package app.common.text.helper;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.common.view.util.ViewLookup;

/**
 * 文字工具
 */
public class StringUtils {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static void appendAndSetText(StringBuilder builder, Object value, TextView view) {
        view.setText(builder.append(value).toString());
    }

    /**
     * 例: "收到红包总数" + 3 + "个"
     */
    public static void appendWithUnitAndSetText(StringBuilder builder, Object value, String unit, TextView view) {
        view.setText(builder.append(value).append(unit).toString());
    }

    public static boolean isEmpty(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }

    public static View findViewWithSize(int width, int height, View view, int id) {
        return ViewLookup.findView(width, height, view, id);
    }
}
