package base.support.text.util;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 文字工具
 */
public class StringUtils {

    /**
     * 例: 用户名 + 申请内容，设到列表项的 viewId 上
     */
    public static void setRichText(StringBuilder builder, Object value, BaseViewHolder holder, int viewId) {
        holder.setText(viewId, builder.append(value).toString());
    }
}
