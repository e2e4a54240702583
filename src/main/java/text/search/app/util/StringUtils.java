package text.search.app.util;

/**
 * 文字工具
 */
public class StringUtils {

    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
