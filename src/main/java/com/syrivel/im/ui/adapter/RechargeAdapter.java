package com.syrivel.im.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.entity.RechargeEntity;

/**
 * 充值适配器
 */
public class RechargeAdapter extends BaseQuickAdapter<RechargeEntity.AdvListBean, BaseViewHolder> {

    public RechargeAdapter() {
        super(2131427584, null);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, RechargeEntity.AdvListBean item) {
        RechargeEntity.AdvListBean bean = (RechargeEntity.AdvListBean) item;

        helper.setText(2131230850, bean.name);
        // Both calls pick their resource from isCheck. To change the selection, update the bean
        // and then rebind the row.
        helper.setBackgroundRes(2131230850, bean.isCheck ? 2131165340 : 2131165348);
        helper.setTextColor(2131230850, helper.itemView.getResources().getColor(bean.isCheck ? 2131034436 : 2131034387));
    }
}
