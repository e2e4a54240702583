/*
 * Static Glide helpers for this app's images in four looks: plain, circle-cropped avatars,
 * center-cropped pictures, and center-cropped images with rounded corners. Most public methods are
 * other names that forward to loadImage, loadAvatar or loadPicture, so changing one of those three
 * changes all of its aliases. Every URL or path load shows default_img while loading and on
 * failure; loadResource has no placeholder.
 */
package com.syrivel.im.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.syrivel.im.R;

/**
 * 图片加载（Glide）。头像、群头像裁成圆形，商品图、图片居中裁剪，加载中和失败时显示 default_img。
 */
public class ImageLoader {

    /**
     * The same image serves as placeholder and error image, so a failed load looks the same as one
     * still in progress.
     */
    private static final int PLACEHOLDER = R.mipmap.default_img;

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(PLACEHOLDER).error(PLACEHOLDER).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public static void display(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    /**
     * File paths go through the same call as URLs, and Glide takes the path string as its model.
     */
    public static void loadFile(Context context, String path, ImageView imageView) {
        loadImage(context, path, imageView);
    }

    public static void loadLocalImage(Context context, String path, ImageView imageView) {
        loadImage(context, path, imageView);
    }

    public static void loadBannerImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        // A local resource is loaded with no placeholder or error image.
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 圆形头像
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // Every avatar alias, for users and groups alike, ends here, so they all get the same
        // circle crop and placeholder.
        Glide.with(context).load(url).circleCrop().placeholder(PLACEHOLDER).error(PLACEHOLDER).into(imageView);
    }

    public static void loadHead(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView);
    }

    public static void loadContactHead(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView);
    }

    public static void loadUserHeader(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView);
    }

    public static void loadGroupAvatar(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView);
    }

    public static void loadGroupHead(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView);
    }

    public static void loadGroupHeader(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView);
    }

    /**
     * 商品图、图片、缩略图：居中裁剪
     */
    public static void loadPicture(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().placeholder(PLACEHOLDER).error(PLACEHOLDER).into(imageView);
    }

    public static void loadGoodsImage(Context context, String url, ImageView imageView) {
        loadPicture(context, url, imageView);
    }

    public static void loadThumbnail(Context context, String url, ImageView imageView) {
        // thumbnail(0.3f) first shows a copy loaded at 30% of the target size, and the full image
        // then replaces it.
        Glide.with(context).load(url).thumbnail(0.3f).centerCrop().placeholder(PLACEHOLDER).error(PLACEHOLDER).into(imageView);
    }

    /**
     * 居中裁剪后加 8dp 圆角
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        // 8dp converted to pixels, so at density 2.0 the radius is 16 px.
        int radius = (int) (8 * context.getResources().getDisplayMetrics().density);
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped frame
        // that is actually shown.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(PLACEHOLDER).error(PLACEHOLDER).into(imageView);
    }
}
