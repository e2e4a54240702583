/*
 * Binds second-level goods categories as text-only rows, setting only each name in
 * item_choice_classify_secondary.
 */
package com.syrivel.im.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.entity.GoodsClassifyEntity;

public class GoodsClassifySecondaryAdapter extends BaseQuickAdapter<GoodsClassifyEntity, BaseViewHolder> {

    public GoodsClassifySecondaryAdapter() {
        super(R.layout.item_choice_classify_secondary, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsClassifyEntity item) {
        helper.setText(R.id.tv_name, item.name);
    }
}
