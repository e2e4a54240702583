/*
 * Shows help entries as collapsible rows: the title is always shown, and the content plus an up or
 * down indicator follow HelpEntity.isClick.
 */
package com.syrivel.im.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belletor.im.R;
import com.syrivel.im.entity.HelpEntity;

public class HelpAdapter extends BaseQuickAdapter {

    public HelpAdapter() {
        super(R.layout.item_help, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object object) {
        HelpEntity helpEntity = (HelpEntity) object;
        helper.setText(R.id.title, helpEntity.title);
        helper.setText(R.id.content, helpEntity.content);
        // 展开时显示内容
        helper.setGone(R.id.content, helpEntity.isClick);
        helper.setBackgroundRes(R.id.icon, helpEntity.isClick ? R.mipmap.top_line : R.mipmap.buttom_line);
        // The adapter never flips isClick; the root click handler must change it and rebind the
        // row for it to expand or collapse.
        helper.addOnClickListener(R.id.root);
    }
}
