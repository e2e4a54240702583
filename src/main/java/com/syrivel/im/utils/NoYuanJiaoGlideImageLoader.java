/*
 * Loads each Banner image with Glide and no extra request options, so no rounded-corner transform
 * is applied.
 */
package com.syrivel.im.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载器：Glide，无圆角
 */
public class NoYuanJiaoGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
