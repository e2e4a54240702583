/*
 * A Glide target that shows the loaded bitmap and then sets the ImageView's height so the image
 * keeps its aspect ratio at the view's current width.
 */
package com.syrivel.im.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap> {
    private ImageView target;
    public TransformationUtils(ImageView target) {
        super(target);
        this.target=target;
    }

    @Override
    protected void setResource(Bitmap resource) {

        view.setImageBitmap(resource);
        // 获取图像宽/高
        int toWidth = target.getWidth();
        int fromWidth = resource.getWidth();
        // 获取缩放值
        float to = (float) (toWidth * 0.1);
        float from = (float) (fromWidth * 0.1);
        // 按宽高比计算高度
        float v = to / from;
        // 算出PX
        int px = (int) (resource.getHeight() * v);
        // 设置高度
        ViewGroup.LayoutParams vlp = target.getLayoutParams();
        vlp.height = px;
        target.setLayoutParams(vlp);
    }
}
