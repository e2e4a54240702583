/*
 * Renders an HTML string into a TextView with legacy parsing and makes any links in it clickable
 * through LinkMovementMethod.
 */
package com.syrivel.im.utils;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * 显示后台返回的富文本(html)
 */
public class RichTextUtils {

    public static void showRichHtmlWithImageContent(TextView textView, String html) {
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
