/*
 * Draws each recharge amount option as a labelled tile whose background and text colour follow the
 * bean's isCheck flag. The adapter only reads the flag, so a new selection shows once the flag is
 * changed and the row is bound again.
 */
package com.syrivel.im.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.entity.RechargeEntity;
import com.syrivel.im.R;

/**
 * 充值适配器
 */
public class RechargeAdapter extends BaseQuickAdapter<RechargeEntity.AdvListBean, BaseViewHolder> {

    public RechargeAdapter() {
        super(R.layout.item_recharge, null);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, RechargeEntity.AdvListBean bean) {
        helper.setText(R.id.amount, bean.name);
        helper.setBackgroundRes(R.id.amount, bean.isCheck ? R.drawable.bg_amount_selected : R.drawable.bg_amount_unselected);
        helper.setTextColor(R.id.amount, helper.itemView.getResources().getColor(bean.isCheck ? R.color.group_helper_details_activity_col_2 : R.color.text_dark));
    }
}
