/*
 * Fills a menu grid from home page ad entries, each cell showing the entry's image loaded from
 * imgUrl and its name.
 */
package com.syrivel.im.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belletor.im.R;
import com.syrivel.im.entity.HomeEntity;
import com.syrivel.im.util.ImageLoader;

public class HomeMenuAdapter extends BaseQuickAdapter {


    public HomeMenuAdapter() {
        super(R.layout.item_home_menu_list, null);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        // Every item must be a HomeEntity.HomeAdBean; any other type fails this cast at bind time.
        HomeEntity.HomeAdBean bean = (HomeEntity.HomeAdBean) o;
        ImageLoader.loadImage(baseViewHolder.itemView.getContext(), bean.imgUrl, (ImageView) baseViewHolder.getView(R.id.cover));
        baseViewHolder.setText(R.id.name_text, bean.name);
    }
}
