/*
 * Shows complaint reasons as single lines of text, one ComplaintResonEntity name per item_text
 * row.
 */
package com.syrivel.im.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.entity.ComplaintResonEntity;

public class ComplaintAdapter extends BaseQuickAdapter<ComplaintResonEntity, BaseViewHolder> {

    public ComplaintAdapter() {
        super(R.layout.item_text, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ComplaintResonEntity item) {
        helper.setText(R.id.tv, item.name);
    }
}
