package synthetic.outline.text.util;

import android.widget.TextView;

/**
 * 文字工具
 */
public class StringUtils {

    /**
     * 例: "¥" + 金额
     */
    public static void appendToTextView(StringBuilder builder, Object value, TextView view) {
        view.setText(builder.append(value).toString());
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
