/*
 * Binds goods categories into item_choice_classify rows, each showing the category logo and name.
 */
package com.syrivel.im.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.entity.GoodsClassifyEntity;
import com.syrivel.im.util.ImageLoader;

public class ClassifyAdapter extends BaseQuickAdapter<GoodsClassifyEntity, BaseViewHolder> {

    public ClassifyAdapter() {
        super(R.layout.item_choice_classify, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsClassifyEntity item) {
        ImageView iv = helper.getView(R.id.iv_bank);
        // The category logo is loaded into the view with id iv_bank in this layout.
        ImageLoader.loadImage(helper.itemView.getContext(), item.logo, iv);
        helper.setText(R.id.tv_name, item.name);
    }
}
