package common.util.string.helper;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 文字工具
 */
public class StringUtils {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static boolean isEmpty(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
