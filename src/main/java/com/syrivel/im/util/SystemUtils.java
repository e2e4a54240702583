/*
 * Hands a URL to whichever app handles ACTION_VIEW for it, usually a browser.
 */
package com.syrivel.im.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 交给系统的小工具：用系统的页面打开网址。
 */
public class SystemUtils {

    /**
     * 打开支付/认证页面（网页地址交给浏览器）。没有能处理的页面时抛出 ActivityNotFoundException，由调用方处理。
     */
    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
