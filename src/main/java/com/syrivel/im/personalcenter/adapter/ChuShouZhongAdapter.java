/*
 * Binds each item for sale into adapter_chushouzhong: the first image through Glide, the name, the
 * price, the stock, a condition label and a delivery label. It also exposes two child buttons
 * through BaseQuickAdapter's child-click mechanism.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.personalcenter.bean.ChuShouZhongBean;
import com.syrivel.im.utils.RequestOptionsUtils;

public class ChuShouZhongAdapter extends BaseQuickAdapter<ChuShouZhongBean, BaseViewHolder> {

    private Context context;

    public ChuShouZhongAdapter(Context context) {
        super(R.layout.adapter_chushouzhong);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ChuShouZhongBean item) {
        Glide.with(context).load(item.getFirst_img()).apply(RequestOptionsUtils.getchuoyichuo(context)).into((ImageView) helper.getView(R.id.image_tupian));
        helper.setText(R.id.tv_shuoming, item.getName());
        helper.setText(R.id.tv_jiage, "￥" + item.getGoods_price());
        helper.setText(R.id.tv_kucun, "库存: " + item.getStock());
        // An is_new value of 1 gets the first label, and any other value, including 0, gets the
        // second.
        if (item.getIs_new() == 1) {
            helper.setText(R.id.tv_xinjiuchengdu, "全新");
        } else {
            helper.setText(R.id.tv_xinjiuchengdu, "二手");
        }


        // Only types 1, 2 and 3 set a label, so any other value leaves tv_shifoubaoyou with
        // whatever text the recycled view last showed.
        if (item.getDelivery_type() == 1) {
            helper.setText(R.id.tv_shifoubaoyou, "自提");
        } else if (item.getDelivery_type() == 2) {
            helper.setText(R.id.tv_shifoubaoyou, "包邮");
        } else if (item.getDelivery_type() == 3) {
            helper.setText(R.id.tv_shifoubaoyou, "不包邮");
        }


        // Taps on tv_xiajia and tv_bianji go to the item-child click listener registered on this
        // adapter, not to the row click.
        helper.addOnClickListener(R.id.tv_xiajia);
        helper.addOnClickListener(R.id.tv_bianji);


    }
}
