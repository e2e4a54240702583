/*
 * Binds first-level goods categories and highlights the row whose isClick flag is set.
 */
package com.syrivel.im.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.entity.GoodsClassifyEntity;

public class ClassifyFirstAdapter extends BaseQuickAdapter<GoodsClassifyEntity, BaseViewHolder> {

    public ClassifyFirstAdapter() {
        super(R.layout.item_choice_classify_first, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsClassifyEntity item) {
        // A selected row shows the v_select marker on a white background; other rows hide it and
        // use the gray background. Only the flag is read here, so moving the selection needs the
        // flags changed and the rows rebound.
        helper.setGone(R.id.v_select, item.isClick);
        helper.itemView.setBackgroundResource(item.isClick ? R.color.white : R.color.grayf2f5f6);
        helper.setText(R.id.tv_name, item.name);
    }
}
