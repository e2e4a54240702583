/*
 * Binds group helpers for selection, showing each helper's image and name in
 * item_choice_group_helper rows.
 */
package com.syrivel.im.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.entity.GroupHelperEntity;
import com.syrivel.im.util.ImageLoader;

public class GroupHelperAddAdapter extends BaseQuickAdapter<GroupHelperEntity, BaseViewHolder> {

    public GroupHelperAddAdapter() {
        super(R.layout.item_choice_group_helper, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GroupHelperEntity item) {
        ImageView iv = helper.getView(R.id.iv_head);
        // Unlike GroupHelperAdapter, this row has no add button and registers no child clicks.
        ImageLoader.loadImage(helper.itemView.getContext(), item.img, iv);
        helper.setText(R.id.tv_name, item.name);
    }
}
