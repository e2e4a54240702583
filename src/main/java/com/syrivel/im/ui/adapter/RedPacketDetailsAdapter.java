/*
 * Lists who received a red packet, with avatar, nickname, time and amount. The top marker is shown
 * only on the record flagged isMax, and items are cast to RecordsBean.
 */
package com.syrivel.im.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.syrivel.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.entity.RedDetailsEntity;
import com.syrivel.im.util.ImageLoader;

import java.text.DecimalFormat;

/**
 * 红包明细
 */
public class RedPacketDetailsAdapter extends BaseQuickAdapter {


    public RedPacketDetailsAdapter() {
        super(R.layout.item_red_packet_details, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {

        RedDetailsEntity.RecordsBean bean = (RedDetailsEntity.RecordsBean) item;

        ImageLoader.loadAvatar(helper.itemView.getContext(), bean.headImg, (ImageView) helper.getView(R.id.header));
        helper.setText(R.id.name, bean.nickName); // 昵称
        helper.setText(R.id.time, bean.time); // 时间
        // The "0.00" pattern always prints two decimals, so 1.5 shows as 1.50元 and 0 as 0.00元.
        DecimalFormat format = new DecimalFormat("0.00");
        helper.setText(R.id.amount, format.format(bean.price) + "元"); // 领取到的红包金额

        helper.setGone(com.belletor.im.R.id.top, bean.isMax); // 是否是最大的金额
    }
}
