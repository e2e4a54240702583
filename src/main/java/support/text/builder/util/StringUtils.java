package support.text.builder.util;

/**
 * 文字工具
 */
public class StringUtils {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
