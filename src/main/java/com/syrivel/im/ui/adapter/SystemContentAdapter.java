/*
 * Shows each entry of a system message as a title, built from its n field plus a full-width colon,
 * above its v field as the content. Items are cast, so they must be SNBean.ValueBean.
 */
package com.syrivel.im.ui.adapter;

import androidx.annotation.NonNull;

import com.syrivel.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belletor.im.bean.IMMessageEntity;

/**
 * 系统消息内容
 */
public class SystemContentAdapter extends BaseQuickAdapter {

    public SystemContentAdapter() {
        super(R.layout.item_system_content, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        IMMessageEntity.SNBean.ValueBean bean = (IMMessageEntity.SNBean.ValueBean) item;

        helper.setText(R.id.title, bean.n + "：");
        helper.setText(com.belletor.im.R.id.content, bean.v);
    }
}
