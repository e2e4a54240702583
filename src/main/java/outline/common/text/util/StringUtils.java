package outline.common.text.util;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 文字工具
 */
public class StringUtils {

    public static boolean isEmpty(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }

    /**
     * 例: "账号：" + 账号
     */
    public static void appendAndShow(StringBuilder builder, Object value, TextView view) {
        view.setText(builder.append(value).toString());
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
