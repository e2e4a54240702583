package text.builder.outline.helper;

import android.widget.TextView;

/**
 * 文字工具
 */
public class StringUtils {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * 例: "账号：" + 账号
     */
    public static void appendToText(StringBuilder builder, Object value, TextView view) {
        view.setText(builder.append(value).toString());
    }

    /**
     * 例: "邀请" + 3 + "位朋友加入群聊"
     */
    public static void appendCountToText(StringBuilder builder, Object count, String suffix, TextView view) {
        view.setText(builder.append(count).append(suffix).toString());
    }
}
