/*
 * Binds WoMaiDaoDeBean orders to adapter_womaidaode rows. Glide loads the avatar and the goods
 * image, and the nickname, creation time, goods name and paid price are set as text. A set of
 * status views then gets its visibility from order_status. Every status view is hidden first, and
 * the branch for the current status shows only the views that belong to it, so a recycled row
 * never keeps another order's buttons. The action views and the whole row are registered for the
 * owner's item-child-click listener.
 */
package com.syrivel.im.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.personalcenter.bean.WoMaiDaoDeBean;
import com.syrivel.im.utils.RequestOptionsUtils;

public class WoMaiDaoDeAdapter extends BaseQuickAdapter<WoMaiDaoDeBean, BaseViewHolder> {
    private Context context;

    public WoMaiDaoDeAdapter(Context context) {
        super(R.layout.adapter_womaidaode);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WoMaiDaoDeBean item) {
        // The avatar and the goods image use different option builders from RequestOptionsUtils;
        // only the avatar builder also receives its target view.
        Glide.with(context)
                .load(item.getHead())
                .apply(RequestOptionsUtils.geyYuanRequestOptions(context, (ImageView) helper.getView(R.id.image_touxiang)))
                .into((ImageView) helper.getView(R.id.image_touxiang));
        Glide.with(context)
                .load(item.getFirst_img())
                .apply(RequestOptionsUtils.geyYuanjiaoRequestOptions(context))
                .into((ImageView) helper.getView(R.id.image_shangpingtupian));
        helper.setText(R.id.tv_user_name,item.getNick());
        helper.setText(R.id.tv_xiandan_time,item.getCreate_time());
        helper.setText(R.id.tv_context,item.getName());
        helper.setText(R.id.tv_jiage,"实付：￥"+item.getPay_price());
        /**
         * 订单状态:2-待发货，3-待收货，4-交易成功，5-订单关闭，6-退款中，7-拒绝退款，8-退款成功
         */
        helper.setGone(R.id.tv_shenqingtuikuan,false);
        // In BaseViewHolder, setGone(id, false) makes a view GONE and true makes it visible.
        // Together with the call above, these lines hide all eight status views before any branch
        // runs, which matters because rows are recycled.
        helper.setGone(R.id.tv_chuidan,false);
        helper.setGone(R.id.tv_daifahuo,false);
        helper.setGone(R.id.tv_jiaoyichenggong,false);
        helper.setGone(R.id.tv_querenshouhuo,false);
        helper.setGone(R.id.tv_dingdanguanbi,false);
        helper.setGone(R.id.tv_tuikuanzhong,false);
        helper.setGone(R.id.tv_shuanchu,false);
        // Status 1, and any value not listed below, leaves every status view hidden.
        if(item.getOrder_status()==1){

        }else if(item.getOrder_status()==2){
            // Status 2 shows tv_shenqingtuikuan, tv_chuidan and tv_daifahuo; the hides that follow
            // restate the reset.
            helper.setGone(R.id.tv_shenqingtuikuan,true);
            helper.setGone(R.id.tv_chuidan,true);
            helper.setGone(R.id.tv_daifahuo,true);

            helper.setGone(R.id.tv_jiaoyichenggong,false);
            helper.setGone(R.id.tv_querenshouhuo,false);
            helper.setGone(R.id.tv_dingdanguanbi,false);
            helper.setGone(R.id.tv_tuikuanzhong,false);
            helper.setGone(R.id.tv_shuanchu,false);
        }else if(item.getOrder_status()==3){
            // Status 3 shows tv_shenqingtuikuan and tv_querenshouhuo, so an order with status 3
            // ends with exactly those two status views visible.
            helper.setGone(R.id.tv_shenqingtuikuan,true);
            helper.setGone(R.id.tv_querenshouhuo,true);
            helper.setGone(R.id.tv_chuidan,false);
            helper.setGone(R.id.tv_daifahuo,false);
            helper.setGone(R.id.tv_jiaoyichenggong,false);
            helper.setGone(R.id.tv_dingdanguanbi,false);
            helper.setGone(R.id.tv_tuikuanzhong,false);
            helper.setGone(R.id.tv_shuanchu,false);
        }else if(item.getOrder_status()==4){
            // Status 4 shows tv_jiaoyichenggong and tv_shuanchu.
            helper.setGone(R.id.tv_jiaoyichenggong,true);
            helper.setGone(R.id.tv_shuanchu,true);
            helper.setGone(R.id.tv_daifahuo,false);
            helper.setGone(R.id.tv_shenqingtuikuan,false);
            helper.setGone(R.id.tv_chuidan,false);
            helper.setGone(R.id.tv_querenshouhuo,false);
            helper.setGone(R.id.tv_dingdanguanbi,false);
            helper.setGone(R.id.tv_tuikuanzhong,false);
        }else if(item.getOrder_status()==5){
            // Status 5 shows only tv_dingdanguanbi.
            helper.setGone(R.id.tv_dingdanguanbi,true);
            helper.setGone(R.id.tv_daifahuo,false);
            helper.setGone(R.id.tv_shenqingtuikuan,false);
            helper.setGone(R.id.tv_chuidan,false);
            helper.setGone(R.id.tv_jiaoyichenggong,false);
            helper.setGone(R.id.tv_querenshouhuo,false);
            helper.setGone(R.id.tv_tuikuanzhong,false);
            helper.setGone(R.id.tv_shuanchu,false);
        }else if(item.getOrder_status()==6) {
            // Statuses 6, 7 and 8 share tv_tuikuanzhong and differ in the text written into it.
            // The text is set each time because a recycled row may still hold another status's
            // text.
            helper.setGone(R.id.tv_tuikuanzhong,true);
            helper.setText(R.id.tv_tuikuanzhong,"退款中");
            helper.setGone(R.id.tv_daifahuo,false);
            helper.setGone(R.id.tv_shenqingtuikuan,false);
            helper.setGone(R.id.tv_chuidan,false);
            helper.setGone(R.id.tv_jiaoyichenggong,false);
            helper.setGone(R.id.tv_querenshouhuo,false);
            helper.setGone(R.id.tv_dingdanguanbi,false);
            helper.setGone(R.id.tv_shuanchu,false);
        }else if(item.getOrder_status()==7) {
            helper.setGone(R.id.tv_tuikuanzhong,true);
            helper.setText(R.id.tv_tuikuanzhong,"拒绝退款");
            helper.setGone(R.id.tv_daifahuo,false);
            helper.setGone(R.id.tv_shenqingtuikuan,false);
            helper.setGone(R.id.tv_chuidan,false);
            helper.setGone(R.id.tv_jiaoyichenggong,false);
            helper.setGone(R.id.tv_querenshouhuo,false);
            helper.setGone(R.id.tv_dingdanguanbi,false);
            helper.setGone(R.id.tv_shuanchu,false);
        }else if(item.getOrder_status()==8) {
            helper.setGone(R.id.tv_tuikuanzhong,true);
            helper.setText(R.id.tv_tuikuanzhong,"退款成功");
            // Status 8 is the only refund state that also shows tv_shuanchu.
            helper.setGone(R.id.tv_shuanchu,true);
            helper.setGone(R.id.tv_daifahuo,false);
            helper.setGone(R.id.tv_shenqingtuikuan,false);
            helper.setGone(R.id.tv_chuidan,false);
            helper.setGone(R.id.tv_jiaoyichenggong,false);
            helper.setGone(R.id.tv_querenshouhuo,false);
            helper.setGone(R.id.tv_dingdanguanbi,false);
        }
        // These six ids are registered on every row regardless of visibility, and the owner's
        // item-child-click listener tells them apart by view id. ll_lianximaijia and ll_item are
        // never hidden here.
        helper.addOnClickListener(R.id.tv_shenqingtuikuan);
        helper.addOnClickListener(R.id.tv_chuidan);
        helper.addOnClickListener(R.id.tv_querenshouhuo);
        helper.addOnClickListener(R.id.ll_lianximaijia);
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.tv_shuanchu);
    }
}
