/*
 * List adapter for balance change records. Each row shows trade name, signed amount, time and the
 * balance after the change.
 */
package com.syrivel.im.ui.adapter;

import androidx.annotation.NonNull;

import com.syrivel.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.entity.ChangeDetailsEntity;

public class ChangeDetailsAdapter extends BaseQuickAdapter<ChangeDetailsEntity.RecordsBean, BaseViewHolder> {

    public ChangeDetailsAdapter() {
        super(R.layout.item_change_details, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChangeDetailsEntity.RecordsBean item) {
        helper.setText(R.id.title, item.tradeName);
        // fundFlow "influx" gets a plus sign and any other value a minus sign, so price 12.5 with
        // "influx" shows "+12.5", and with anything else "-12.5".
        helper.setText(R.id.amount, (item.fundFlow.equals("influx") ? "+" : "-") + item.price);
        helper.setText(R.id.time, item.createTime);
        // Prefixes the balance label to afterPrice, shown as recorded without reformatting.
        helper.setText(R.id.tv_balance, "余额 " + item.afterPrice);

    }
}
