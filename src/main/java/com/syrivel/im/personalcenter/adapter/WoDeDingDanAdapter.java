/*
 * Binds order items into rows with a product image, avatar, nickname, order time, item name and
 * paid price, then switches six status-dependent views by order_status. Images load through Glide
 * with the options from RequestOptionsUtils.getchuoyichuo. Five views are registered as child
 * clicks: tv_fahuo, tv_shanchu, tv_juejuetuikuan, tv_tongyituikuan and the row container ll_item.
 * The screen owning the adapter reacts to them through the adapter's item-child click listener and
 * picks the action from the tapped view id.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.personalcenter.bean.WoDeDingDanBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class WoDeDingDanAdapter extends BaseQuickAdapter<WoDeDingDanBean, BaseViewHolder> {

    private ArrayList<WoDeDingDanBean> arrayList;
    private Context context;

    public WoDeDingDanAdapter(Context context){
        super(R.layout.adapter_wodedingdan);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WoDeDingDanBean item) {

        // Glide ties each request to its target ImageView, so this load replaces any request still
        // pending on that view from the row's earlier item.
        Glide.with(context).load(item.getFirst_img()).apply(RequestOptionsUtils.getchuoyichuo(context)).into((ImageView) helper.getView(R.id.image_tupian));
        Glide.with(context).load(item.getHead()).apply(RequestOptionsUtils.getchuoyichuo(context)).into((ImageView) helper.getView(R.id.tv_touxiang));

        helper.setText(R.id.tv_name,item.getNick());
        helper.setText(R.id.tv_xiadanshijian,"下单时间: "+item.getCreate_time());
        helper.setText(R.id.tv_shuoming,item.getName());
        // The price is prefixed with a yuan sign and shown exactly as the item returns it.
        helper.setText(R.id.tv_jiage,"￥"+item.getPay_price());
        // 按订单状态切换操作按钮和状态文字的显示
        if (item.getOrder_status()==1){
            // setGone with true makes a view visible and with false removes it from the layout;
            // here all six are removed.
            helper.setGone(R.id.tv_fahuo,false);
            helper.setGone(R.id.tv_jyanjuan,false);
            helper.setGone(R.id.tv_jtuikuan,false);
            helper.setGone(R.id.tv_shanchu,false);
            helper.setGone(R.id.tv_juejuetuikuan,false);
            helper.setGone(R.id.tv_tongyituikuan,false);
        }else if (item.getOrder_status()==2){
            // Status 1 hides all six views. Any status other than 1 to 8 changes no visibility, so
            // the row keeps what the layout or the previous bind left. Status 2 shows only the ship button.
            helper.setGone(R.id.tv_fahuo,true);
            helper.setGone(R.id.tv_jyanjuan,false);
            helper.setGone(R.id.tv_jtuikuan,false);
            helper.setGone(R.id.tv_shanchu,false);
            helper.setGone(R.id.tv_juejuetuikuan,false);
            helper.setGone(R.id.tv_tongyituikuan,false);

        }else if (item.getOrder_status()==3){
            // Status 3 shows only tv_jtuikuan.
            helper.setGone(R.id.tv_fahuo,false);
            helper.setGone(R.id.tv_jyanjuan,false);
            helper.setGone(R.id.tv_jtuikuan,true);
            helper.setGone(R.id.tv_shanchu,false);
            helper.setGone(R.id.tv_juejuetuikuan,false);
            helper.setGone(R.id.tv_tongyituikuan,false);

        }else if (item.getOrder_status()==4){
            // Status 4 shows tv_jyanjuan with its own label, together with tv_shanchu.
            helper.setGone(R.id.tv_fahuo,false);
            helper.setGone(R.id.tv_jyanjuan,true);
            helper.setGone(R.id.tv_jtuikuan,false);
            helper.setText(R.id.tv_jyanjuan,"订单完成");
            helper.setGone(R.id.tv_shanchu,true);
            helper.setGone(R.id.tv_juejuetuikuan,false);
            helper.setGone(R.id.tv_tongyituikuan,false);

        }else if (item.getOrder_status()==5){
            // Statuses 5, 7 and 8 show only tv_jyanjuan and differ just in the label written to
            // it. Its text is set only in statuses that show it, so a stale label from a recycled
            // row stays hidden.
            helper.setGone(R.id.tv_fahuo,false);
            helper.setGone(R.id.tv_jyanjuan,true);
            helper.setText(R.id.tv_jyanjuan,"订单挂起");
            helper.setGone(R.id.tv_jtuikuan,false);
            helper.setGone(R.id.tv_shanchu,false);
            helper.setGone(R.id.tv_juejuetuikuan,false);
            helper.setGone(R.id.tv_tongyituikuan,false);

        }else if (item.getOrder_status()==6){
            // Status 6 shows tv_juejuetuikuan and tv_tongyituikuan together and hides the rest.
            helper.setGone(R.id.tv_fahuo,false);
            helper.setGone(R.id.tv_jyanjuan,false);
            helper.setGone(R.id.tv_jtuikuan,false);
            helper.setGone(R.id.tv_shanchu,false);
            helper.setGone(R.id.tv_juejuetuikuan,true);
            helper.setGone(R.id.tv_tongyituikuan,true);

        }else if (item.getOrder_status()==7){
            helper.setGone(R.id.tv_fahuo,false);
            helper.setGone(R.id.tv_jyanjuan,true);
            helper.setText(R.id.tv_jyanjuan,"拒绝退款");
            helper.setGone(R.id.tv_jtuikuan,false);
            helper.setGone(R.id.tv_shanchu,false);
            helper.setGone(R.id.tv_juejuetuikuan,false);
            helper.setGone(R.id.tv_tongyituikuan,false);

        }else if (item.getOrder_status()==8){
            helper.setGone(R.id.tv_fahuo,false);
            helper.setGone(R.id.tv_jyanjuan,true);
            helper.setText(R.id.tv_jyanjuan,"退款成功");
            helper.setGone(R.id.tv_jtuikuan,false);
            helper.setGone(R.id.tv_shanchu,false);
            helper.setGone(R.id.tv_juejuetuikuan,false);
            helper.setGone(R.id.tv_tongyituikuan,false);

        }

        // Listeners are registered on every bind, whatever the status. Views set to gone take no
        // taps, so only the visible buttons and ll_item reach the click handler.
        helper.addOnClickListener(R.id.tv_fahuo);
        helper.addOnClickListener(R.id.tv_shanchu);
        helper.addOnClickListener(R.id.tv_juejuetuikuan);
        helper.addOnClickListener(R.id.tv_tongyituikuan);
        helper.addOnClickListener(R.id.ll_item);

    }


}
