/*
 * Shows a grid of image paths in which the literal entry "add" renders as the add button and every
 * other entry as a picture with an optional delete button.
 */
package com.syrivel.im.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belletor.im.R;
import com.syrivel.im.util.ImageLoader;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean deletable = true;

    public ImageAdapter() {
        super(R.layout.item_image, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String image) {
        // Every item must be a non-null String. A real path equal to "add" would show as the add
        // button.
        // "add" 为添加按钮占位项
        if (image.equals("add")) {
            ImageLoader.loadResource(helper.itemView.getContext(), R.mipmap.icon_add, (ImageView) helper.getView(R.id.image));
            helper.setVisible(R.id.delete, false);
        } else {
            // Paths containing "xdd" go through loadImage and all others through loadLocalImage.
            if (image.contains("xdd")) {
                ImageLoader.loadImage(helper.itemView.getContext(), image, (ImageView) helper.getView(R.id.image));
            } else {
                ImageLoader.loadLocalImage(helper.itemView.getContext(), image, (ImageView) helper.getView(R.id.image));
            }
            // setVisible leaves an invisible placeholder, so hiding delete keeps the cell's layout
            // unchanged.
            helper.setVisible(R.id.delete, deletable);
        }
        // Registered on every row; the add row's delete button is invisible and takes no taps.
        helper.addOnClickListener(R.id.delete);
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        notifyDataSetChanged();
    }
}
