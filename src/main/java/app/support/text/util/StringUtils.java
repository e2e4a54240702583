package app.support.text.util;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 文字工具
 */
public class StringUtils {

    public static boolean isEmpty(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
