/*
 * Banner adapter for home ads. The banner asks onCreateHolder for a page view, then onBindView
 * passes each ad to bindImage, which loads the ad's image URL into that page's ImageView.
 */
package com.syrivel.im.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.syrivel.im.entity.HomeEntity;
import com.syrivel.im.util.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<HomeEntity.HomeAdBean, BannerImageAdapter.ImageHolder> {
    public BannerImageAdapter(List<HomeEntity.HomeAdBean> datas) {
        super(datas);
    }

    /**
     * Uses the item view's context for loading; the image goes into the holder's stored ImageView,
     * which is the same view as itemView.
     */
    public void bindImage(ImageHolder holder, HomeEntity.HomeAdBean data) {
        ImageLoader.loadBannerImage(holder.itemView.getContext(), data.imgUrl, holder.imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, HomeEntity.HomeAdBean data, int position, int size) {
        bindImage(holder, data);
    }

    /**
     * Each page is a plain ImageView built in code; it fills the page both
     * ways and is centre-cropped.
     */
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView iv = new ImageView(parent.getContext());
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Pads 10 dp, converted to pixels, on the left, top and right with none at the bottom, so
        // the image sits inset from the banner edges except along the bottom.
        iv.setPadding(SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), 0);
        return new ImageHolder(iv);
    }

    /**
     * Holds the ImageView directly as the item view, so binding needs no findViewById lookup.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public ImageHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
