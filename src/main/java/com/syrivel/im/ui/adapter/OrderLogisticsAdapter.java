/*
 * Shows each logistics entry of an order as one line: its ftime and context joined by a space.
 * Items must be LogisticsInfoBean, because the raw-typed adapter casts each one.
 */
package com.syrivel.im.ui.adapter;

import androidx.annotation.NonNull;

import com.syrivel.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.entity.OrderDetailsEntity;

public class OrderLogisticsAdapter extends BaseQuickAdapter {

    public OrderLogisticsAdapter() {
        super(R.layout.item_order_logistics, null);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        OrderDetailsEntity.LogisticsInfoBean bean = (OrderDetailsEntity.LogisticsInfoBean) item;
        helper.setText(R.id.text, bean.ftime + " " + bean.context);
    }
}
