/*
 * Binds each goods entry of DianPuXiangQingBean to an adapter_dianpuxiangqing row. The row gets a
 * condition-and-delivery label, the price, the address, the name and the hot count as text, and
 * Glide loads the first image.
 */
package com.syrivel.im.home.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.home.bean.DianPuXiangQingBean;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.view.YuanJiaoImageView;

public class DianPuXiangQingAdapter extends BaseQuickAdapter<DianPuXiangQingBean.GoodsBean, BaseViewHolder> {
    private Context context;

    public DianPuXiangQingAdapter(Context context) {
        super(R.layout.adapter_dianpuxiangqing);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DianPuXiangQingBean.GoodsBean item) {
        // The label starts empty and gains "全新" only when is_new is 1, then gets a delivery
        // suffix. For example, is_new 1 with delivery_type 2 gives "全新+包邮", is_new 0 with
        // delivery_type 1 gives "+自提", and any other delivery_type adds nothing.
        String xinshang_str = "";
        if (item.getIs_new()==1){
            xinshang_str = "全新";
        }
        if(item.getDelivery_type()==1){
            xinshang_str+= "+自提";
        }else if(item.getDelivery_type()==2){
            xinshang_str += "+包邮";
        }else if(item.getDelivery_type()==3){
            xinshang_str += "+不包邮";
        }
        helper.setText(R.id.tv_shifoubaoyou,xinshang_str);
        helper.setText(R.id.tv_price,"￥"+item.getGoods_price());
        helper.setText(R.id.tv_diqu,item.getShip_address());
        helper.setText(R.id.tv_shangpinmiaoshu, item.getName());
        // Concatenating with an empty string passes the hot value to setText as text.
        helper.setText(R.id.tv_guanzhuliang,item.getHot()+"");
        // The cast requires R.id.image in this layout to be a YuanJiaoImageView; any other view
        // type throws ClassCastException here.
        Glide.with(context)
                .load(item.getFirst_img())
                .apply(RequestOptionsUtils.getchuoyichuo(context))
                .into((YuanJiaoImageView) helper.getView(R.id.image));
    }
}
