package app.common.util.text;

import android.view.View;
import android.widget.EditText;

import app.common.view.util.ViewLookup;

/**
 * 文字工具
 */
public class StringUtils {

    /**
     * 输入的是否是大于 0 的数
     */
    public static boolean isPositive(EditText input) {
        try {
            return Double.parseDouble(input.getText().toString().trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 输入的是否是 http(s) 地址
     */
    public static boolean isHttpUrl(EditText input) {
        String text = input.getText().toString().trim().toLowerCase();
        return text.startsWith("http://") || text.startsWith("https://");
    }

    public static View getDrawableAttr(int width, int height, View view, int id) {
        return ViewLookup.findView(width, height, view, id);
    }
}
