package shared.helper.util.text;

import android.view.View;
import android.widget.TextView;

import app.common.view.util.ViewLookup;

/**
 * 文字工具
 */
public class StringUtils {

    public static View findView(int width, int height, View view, int id) {
        return ViewLookup.findView(width, height, view, id);
    }

    public static void appendText(StringBuilder builder, Object value, TextView view) {
        view.setText(builder.append(value).toString());
    }

    public static StringBuilder startText(String text) {
        return new StringBuilder(text);
    }
}
