package shared.util.text.helper;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 文字工具
 */
public class StringUtils {

    /**
     * 例: 昵称 + "：[图片]"
     */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * 例: "已退款 ¥" + 金额，设到列表项的 viewId 上
     */
    public static void setCombinedText(StringBuilder builder, Object value, BaseViewHolder holder, int viewId) {
        holder.setText(viewId, builder.append(value).toString());
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * 例: 5 + "条"
     */
    public static String appendNumber(StringBuilder builder, long number, String suffix) {
        return builder.append(number).append(suffix).toString();
    }

    /**
     * 例: "[" + "5条" + "]" + 消息
     */
    public static String concatAll(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
