package com.syrivel.im.util;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

/**
 * 交给系统的小工具：按屏幕密度把 dp 换成像素，用系统的页面打开网址。
 */
public class SystemUtils {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    /**
     * 打开支付/认证页面（网页地址交给浏览器）。没有能处理的页面时抛出 ActivityNotFoundException，由调用方处理。
     */
    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
