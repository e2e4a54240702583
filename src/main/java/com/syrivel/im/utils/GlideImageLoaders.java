/*
 * Same loader as GlideImageLoader: each Banner image goes through Glide with the center-cropped 8
 * dp rounded-corner options from RequestOptionsUtils.
 */
package com.syrivel.im.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 的图片加载器：Glide，圆角(首页广告)
 */
public class GlideImageLoaders extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(RequestOptionsUtils.geyYuanjiaoRequestOptions(context)).into(imageView);
    }
}
