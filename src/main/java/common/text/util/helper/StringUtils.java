package common.text.util.helper;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 文字工具
 */
public class StringUtils {

    public static boolean isEmpty(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
