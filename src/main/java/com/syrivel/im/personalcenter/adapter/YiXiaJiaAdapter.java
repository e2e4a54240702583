/*
 * Binds goods rows from ChuShouZhongBean items: the first image via Glide, the name, the price
 * with a ￥ sign, the stock count, the condition and the delivery method. The tv_xiajia, tv_bianji
 * and tv_shanchu views are registered as child click views. The host handles them through the
 * adapter's item-child click listener.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.personalcenter.bean.ChuShouZhongBean;
import com.syrivel.im.personalcenter.bean.YiXiaJiaBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class YiXiaJiaAdapter extends BaseQuickAdapter<ChuShouZhongBean, BaseViewHolder> {
    private Context context;
    private ArrayList<YiXiaJiaBean> arrayList;

    public YiXiaJiaAdapter(Context context) {
        super(R.layout.adapter_yixiajia);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChuShouZhongBean item) {
        Glide.with(context).load(item.getFirst_img()).apply(RequestOptionsUtils.getchuoyichuo(context)).into((ImageView) helper.getView(R.id.image_tupian));
        helper.setText(R.id.tv_shuoming, item.getName());
        helper.setText(R.id.tv_jiage, "￥" + item.getGoods_price());
        helper.setText(R.id.tv_kucun, "库存: " + item.getStock());
        // An is_new value of 1 shows new; every other value, including 0, shows second-hand.
        if (item.getIs_new() == 1) {
            //全新
            helper.setText(R.id.tv_xinjiuchengdu, "全新");
        } else {
            //二手
            helper.setText(R.id.tv_xinjiuchengdu, "二手");
        }
        // Delivery types 1, 2 and 3 mean pickup, free shipping and shipping charged; other values
        // leave tv_shifoubaoyou unchanged in this bind.
        if (item.getDelivery_type() == 1) {
            //自提
            helper.setText(R.id.tv_shifoubaoyou, "自提");
        } else if (item.getDelivery_type() == 2) {
            //包邮
            helper.setText(R.id.tv_shifoubaoyou, "包邮");
        } else if (item.getDelivery_type() == 3) {
            //不包邮
            helper.setText(R.id.tv_shifoubaoyou, "不包邮");
        }
        helper.addOnClickListener(R.id.tv_xiajia);
        helper.addOnClickListener(R.id.tv_bianji);
        helper.addOnClickListener(R.id.tv_shanchu);
    }
}
