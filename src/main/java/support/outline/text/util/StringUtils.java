package support.outline.text.util;

import android.view.View;
import android.widget.TextView;

import app.common.view.util.ViewLookup;

/**
 * 文字工具
 */
public class StringUtils {

    public static View findViewWithLayoutParams(int width, int height, View view, int id) {
        return ViewLookup.findView(width, height, view, id);
    }

    /**
     * 例: 12 + "人"
     */
    public static void appendNumberAndSetText(StringBuilder builder, Object number, String suffix, TextView view) {
        view.setText(builder.append(number).append(suffix).toString());
    }

    /**
     * 例: 昵称 + "邀请您加入群聊"
     */
    public static void appendTextAndSetText(StringBuilder builder, Object text, String suffix, TextView view) {
        view.setText(builder.append(text).append(suffix).toString());
    }
}
