package common.support.text.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.common.view.util.ViewLookup;

/**
 * 文字工具
 */
public class StringUtils {

    public static View layoutAndFind(int width, int height, View view, int id) {
        return ViewLookup.findView(width, height, view, id);
    }

    public static boolean isInputEmpty(EditText input) {
        return TextUtils.isEmpty(input.getText());
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
