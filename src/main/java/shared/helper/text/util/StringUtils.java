package shared.helper.text.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.common.view.util.ViewLookup;

/**
 * 文字工具
 */
public class StringUtils {

    public static boolean isEmpty(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }

    public static View findChildView(int width, int height, View view, int id) {
        return ViewLookup.findView(width, height, view, id);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
