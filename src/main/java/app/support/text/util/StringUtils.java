package app.support.text.util;

import android.text.TextUtils;
import android.view.inputmethod.BaseInputConnection;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 文字工具
 */
public class StringUtils {

    public static boolean isEmpty(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String buildSearchKey(String name, StringBuilder builder) {
        return shared.text.search.util.StringUtils.buildSearchKey(name, builder);
    }

    public static String buildSearchOneKey(String name, StringBuilder builder) {
        return shared.text.search.util.StringUtils.buildInitialsKey(name, builder);
    }

    public static boolean matchesSearch(EditText search, String key) {
        return shared.text.search.util.StringUtils.matchesSearch(search, key);
    }

    /**
     * 输入法是否还在组字（输入框里有未上屏的文字）。
     * 其它包里的 isComposing / hasComposingText 转到这里。
     */
    public static boolean isComposing(EditText search) {
        return BaseInputConnection.getComposingSpanStart(search.getText()) != -1;
    }
}
