/*
 * Builds Glide RequestOptions for plain, circular and rounded-corner images; the Context and
 * ImageView parameters go unread, except for the screen density in the rounded-corner case.
 */
package com.syrivel.im.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 的加载选项
 */
public class RequestOptionsUtils {

    /**
     * 开关等小图标：不做动画，直接替换
     */
    public static RequestOptions getchuoyichuo(Context context) {
        return new RequestOptions().dontAnimate();
    }

    public static RequestOptions getchuoyichuo(Context context, ImageView imageView) {
        return new RequestOptions().dontAnimate();
    }

    /**
     * 圆形(头像)
     */
    public static RequestOptions geyYuanRequestOptions(Context context) {
        return RequestOptions.circleCropTransform();
    }

    public static RequestOptions geyYuanRequestOptions(Context context, ImageView imageView) {
        return RequestOptions.circleCropTransform();
    }

    /**
     * 圆角(8dp)
     */
    public static RequestOptions geyYuanjiaoRequestOptions(Context context) {
        // The cast truncates: density 2.75 gives 22 px.
        int radius = (int) (8 * context.getResources().getDisplayMetrics().density);
        // CenterCrop runs first, so the corners are rounded on the cropped frame.
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));
    }
}
