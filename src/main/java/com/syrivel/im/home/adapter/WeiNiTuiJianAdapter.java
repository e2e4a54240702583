/*
 * Fills adapter_duoduotuijian rows from ShangPingXiangQingBean.GoodsBean entries. Each row gets a
 * condition and delivery label, a "￥" price, the ship address, the name, the hot count and the
 * first image.
 */
package com.syrivel.im.home.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.home.bean.ShangPingXiangQingBean;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.view.YuanJiaoImageView;

public class WeiNiTuiJianAdapter extends BaseQuickAdapter<ShangPingXiangQingBean.GoodsBean, BaseViewHolder> {
    private Context context;

    public WeiNiTuiJianAdapter(Context context) {
        super(R.layout.adapter_duoduotuijian);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShangPingXiangQingBean.GoodsBean item) {
        // The label is "全新" only when is_new is 1, and delivery_type 1, 2 or 3 then appends its
        // own "+" suffix. For example, is_new 1 with delivery_type 3 yields "全新+不包邮", while is_new
        // 0 with an unlisted delivery_type leaves the label empty.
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
        helper.setText(R.id.tv_guanzhuliang,item.getHot()+"");
        // R.id.image must be a YuanJiaoImageView in this layout, or the cast throws.
        Glide.with(context)
                .load(item.getFirst_img())
                .apply(RequestOptionsUtils.getchuoyichuo(context))
                .into((YuanJiaoImageView) helper.getView(R.id.image));
    }
}
