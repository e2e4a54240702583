/*
 * List adapter that shows each classification entry's text in a single text view.
 */
package com.syrivel.im.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.entity.ChangeClassifyEntity;

public class ChangeClassifyAdapter extends BaseQuickAdapter<ChangeClassifyEntity, BaseViewHolder> {
    public ChangeClassifyAdapter() {
        super(R.layout.item_change_classify, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChangeClassifyEntity item) {
        // Only the text field is bound; every other view in the row stays as the layout defines
        // it.
        helper.setText(R.id.tvClassify, item.text);
    }
}
