package common.text.builder.util;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 拼接提示文字并显示
 */
public class TextBuilders {

    public static StringBuilder newTextBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * 例: "转账时间：" + 时间
     */
    public static void setTimeText(StringBuilder builder, Object time, TextView view) {
        view.setText(builder.append(time).toString());
    }

    /**
     * 例: "待" + 昵称 + "确认收款"
     */
    public static void setStatusText(StringBuilder builder, Object name, String status, TextView view) {
        view.setText(builder.append(name).append(status).toString());
    }

    public static boolean isTipEmpty(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }

    /**
     * 例: "转账金额不可超过" + 5000 + "元"
     */
    public static void setTipWithValue(StringBuilder builder, Object value, String unit, TextView view) {
        view.setText(builder.append(value).append(unit).toString());
    }
}
