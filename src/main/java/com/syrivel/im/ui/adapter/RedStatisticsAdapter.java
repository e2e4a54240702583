/*
 * Lists red packet records in one of two modes chosen by setMode. In "received" mode rows show the
 * nickname; in any other mode each row is titled by packet type and shows how many packets have
 * been claimed.
 */
package com.syrivel.im.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.syrivel.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.entity.UserRedRecordEntity;

/**
 * 我的红包统计适配器
 */
public class RedStatisticsAdapter extends BaseQuickAdapter {

    /**
     * Defaults to "received". setMode only stores the value, so rows already drawn keep the old
     * mode until they are bound again.
     */
    private String mode = "received";

    public void setMode(String mode) {
        this.mode = mode;
    }

    public RedStatisticsAdapter() {
        super(R.layout.item_red_statistics, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        UserRedRecordEntity.RecordsBean bean = (UserRedRecordEntity.RecordsBean) item;

        // 标题
        helper.setText(R.id.name, mode.equals("received") ? bean.nickName : (TextUtils.equals("random", bean.redType) ? "随机红包" : "普通红包"));
        helper.setText(R.id.amount, bean.redTotalPrice + "元"); // 红包总金额
        helper.setText(R.id.time, bean.time); // 时间

        if (mode.equals("received")) { // 已领取
            helper.setGone(R.id.details, false);
        } else {
            helper.setGone(R.id.details, true);
            // Example: gainNum 3 and redNum 5 give 3/5个.
            helper.setText(R.id.details, bean.gainNum + "/" + bean.redNum + "个"); // 领取情况
        }
    }
}
