/*
 * A Glide-based image engine for PictureSelector, shared through one lazily created instance that
 * both getInstance and createEngine return. Plain images, folder covers and grid thumbnails load
 * straight into the ImageView, the last two center-cropped. The preview overload decodes a full
 * Bitmap itself so it can measure the picture and choose between the normal ImageView and the
 * tiled SubsamplingScaleImageView. It also reports the start and end of loading to the optional
 * callback.
 */
package com.syrivel.im.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片引擎，用 Glide 加载相册、文件夹封面和预览图。
 */
public class ImageEngine implements com.luck.picture.lib.engine.ImageEngine {

    /**
     * Created on the first getInstance call. The constructor is protected, so other callers go
     * through getInstance.
     */
    private static ImageEngine instance;

    protected ImageEngine() {
    }

    public static ImageEngine getInstance() {
        if (instance == null) {
            instance = new ImageEngine();
        }
        return instance;
    }

    public static ImageEngine createEngine() {
        return getInstance();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览大图：长图交给 longImageView 分块显示，其它的显示在 imageView 上
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // asBitmap hands the decoded Bitmap to the target instead of drawing it, so its size can
        // be checked before a view is chosen.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failure only hides the loading indicator and changes neither view, so whatever
                // was shown before stays.
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // An image counts as long when it is more than three times taller than wide. A
                // 1080x4000 image qualifies (4000 > 3240); a 1080x3000 image does not.
                boolean longImage = resource.getHeight() > resource.getWidth() * 3;
                // If there is no long-image view, long images fall back to the plain ImageView.
                if (longImage && longImageView != null) {
                    imageView.setVisibility(android.view.View.GONE);
                    longImageView.setVisibility(android.view.View.VISIBLE);
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    // Each branch hides the other view, so only one of the pair is visible when
                    // the same views are reused.
                    if (longImageView != null) {
                        longImageView.setVisibility(android.view.View.GONE);
                    }
                    imageView.setVisibility(android.view.View.VISIBLE);
                    imageView.setImageBitmap(resource);
                }
            }

            // Nothing is released here; the bitmap has already been handed to a view.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
