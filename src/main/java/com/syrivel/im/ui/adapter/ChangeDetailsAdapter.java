package com.syrivel.im.ui.adapter;

import androidx.annotation.NonNull;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.entity.ChangeDetailsEntity;

public class ChangeDetailsAdapter extends BaseQuickAdapter<ChangeDetailsEntity.RecordsBean, BaseViewHolder> {

    public ChangeDetailsAdapter() {
        super(2131427544, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChangeDetailsEntity.RecordsBean item) {
        helper.setText(R.id.title, item.tradeName);
        // Only fundFlow exactly "influx" gets "+"; every other value gets "-", and a null fundFlow
        // throws. E.g. influx with price 12.5 gives "+12.5".
        helper.setText(2131230850, (item.fundFlow.equals("influx") ? "+" : "-") + item.price);
        helper.setText(R.id.time, item.createTime);
        helper.setText(2131230880, "余额 " + item.afterPrice);

    }
}
