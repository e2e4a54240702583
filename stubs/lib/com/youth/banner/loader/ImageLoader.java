/*
 * Stand-in for banner 1.4 (com.youth.banner) ImageLoader: makes the ImageView of one banner page
 * and loads one image path into it (subclasses do the loading, e.g. with Glide).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
