/*
 * Helpers that append to a StringBuilder the caller passes in, then show the result or return it,
 * along with checks on EditText contents and a layout helper. The builder is changed in place, so
 * reusing one across calls piles up text; newBuilder gives a fresh one seeded with the prefix.
 */
package com.syrivel.im.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 文字工具：拼接文字并显示、判断输入框的内容，以及给 inflate 出来的视图设宽高后取子视图
 */
public class TextHelper {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * 例: "账号：" + 账号
     */
    public static void appendAndSetText(StringBuilder builder, Object value, TextView view) {
        // Calling this twice with the same builder shows "账号：a" and then "账号：ab", because the
        // builder keeps what was appended.
        view.setText(builder.append(value).toString());
    }

    /**
     * 例: "转账金额不可超过" + 5000 + "元"
     */
    public static void appendAndSetText(StringBuilder builder, Object value, String suffix, TextView view) {
        view.setText(builder.append(value).append(suffix).toString());
    }

    /**
     * 例: "已退款 ¥" + 金额，设到列表项的 viewId 上
     */
    public static void appendAndSetText(StringBuilder builder, Object value, BaseViewHolder holder, int viewId) {
        holder.setText(viewId, builder.append(value).toString());
    }

    /**
     * 例: 昵称 + "：[图片]"
     */
    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * 例: "[" + "5条" + "]" + 消息
     */
    public static String appendToString(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    /**
     * 例: concat("", 2, "天") -> "2天"
     */
    public static String concat(String text, Object value, String suffix) {
        // Java string concatenation turns a null value or text into "null".
        return text + value + suffix;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static boolean isEmpty(TextView view) {
        return TextUtils.isEmpty(view.getText());
    }

    /**
     * 输入的是否是大于 0 的数
     */
    public static boolean isPositiveNumber(EditText input) {
        try {
            // The text is trimmed first. "0", "-3", "" and "abc" give false and " 1.5 " gives
            // true. "NaN" parses but is not above 0, while "Infinity" gives true.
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

    /**
     * 给（没有父布局的）inflate 出来的视图设上宽高，再取其中的子视图。
     * 例: setSizeAndFind(-1, -1, emptyView, R.id.img) 让空布局铺满列表，返回其中的图片
     */
    public static View setSizeAndFind(int width, int height, View view, int id) {
        // Any earlier layout params are replaced. Passing -1 (MATCH_PARENT) for both sizes makes
        // the view fill whatever parent it is later added to.
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view.findViewById(id);
    }
}
