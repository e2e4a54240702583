/*
 * Renders one purchase order per item_my_buy row. The orderStatus code picks which of the action
 * views shenqing, lianximaijia, inform and delete are shown and the label for the state view. For
 * dfh and dsh the refundStatus code then sets the status text and can hide an action again. Rows
 * are recycled, so each listed status code sets the visibility of all four actions. Goods image,
 * names, price and click targets are bound only when orderGoods is present.
 */
package com.syrivel.im.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belletor.im.R;
import com.syrivel.im.entity.MyBuyEntity;
import com.syrivel.im.util.ImageLoader;

import com.syrivel.im.util.TextHelper;

public class MyBuyAdapter extends BaseQuickAdapter<MyBuyEntity.RecordsBean, BaseViewHolder> {

    public MyBuyAdapter() {
        super(R.layout.item_my_buy, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MyBuyEntity.RecordsBean entity) {
        // The seller avatar is loaded before the switch, so it is bound even when orderGoods is
        // null.
        ImageView imageView = baseViewHolder.getView(R.id.trader_avatar);
        ImageLoader.loadImage(baseViewHolder.itemView.getContext(), entity.sellerHeadImg, imageView);
        // The status text is cleared first because a recycled row may still hold refund text from
        // an earlier order; a branch with no matching refund case leaves it empty.
        baseViewHolder.setText(R.id.status, "");
        String orderStatus = "";
        // orderStatus must not be null, since a switch on a null String throws
        // NullPointerException; a code outside these six cases leaves the state label empty.
        switch (entity.orderStatus) {
            case "dfh":
                //待发货
                baseViewHolder.setGone(R.id.shenqing, true);
                // A null or empty refundStatus skips the inner switch, so the apply action stays
                // visible and the status text stays empty.
                if (!TextUtils.isEmpty(entity.refundStatus)) {
                    switch (entity.refundStatus) {
                        case "newCreate":
                            baseViewHolder.setGone(R.id.shenqing, false);
                            baseViewHolder.setText(R.id.status, "已申请退款");
                            break;
                        case "success":
                            baseViewHolder.setGone(R.id.shenqing, false);
                            TextHelper.appendAndSetText(new StringBuilder().append("已退款 ¥"), entity.refundPrice, baseViewHolder, R.id.status);
                            break;
                        // Refused, closed and failed refunds keep the apply action visible and
                        // only change the status text.
                        case "refuse":
                            baseViewHolder.setText(R.id.status, "卖家拒绝退款申请");
                            break;
                        case "lose":
                            baseViewHolder.setText(R.id.status, "退款关闭");
                            break;
                        case "error":
                            baseViewHolder.setText(R.id.status, "申请退款失败");
                            break;
                    }
                }
                baseViewHolder.setGone(R.id.lianximaijia, false);
                baseViewHolder.setGone(R.id.inform, false);
                baseViewHolder.setGone(R.id.delete, false);
                orderStatus = "待发货";
                break;
            case "dsh":
                //待收货
                baseViewHolder.setGone(R.id.lianximaijia, true);
                if (!TextUtils.isEmpty(entity.refundStatus)) {
                    switch (entity.refundStatus) {
                        case "newCreate":
                            baseViewHolder.setGone(R.id.lianximaijia, false);
                            baseViewHolder.setText(R.id.status, "已申请售后");
                            break;
                        case "success":
                            baseViewHolder.setGone(R.id.lianximaijia, false);
                            TextHelper.appendAndSetText(new StringBuilder().append("已退款 ¥"), entity.refundPrice, baseViewHolder, R.id.status);
                            break;
                        case "refuse":
                            baseViewHolder.setText(R.id.status, "卖家拒绝售后申请");
                            break;
                        case "lose":
                            baseViewHolder.setText(R.id.status, "售后关闭");
                            break;
                        case "error":
                            baseViewHolder.setText(R.id.status, "申请售后失败");
                            break;
                    }
                }
                baseViewHolder.setGone(R.id.shenqing, false);
                // inform is shown only in this dsh branch.
                baseViewHolder.setGone(R.id.inform, true);
                baseViewHolder.setGone(R.id.delete, false);
                orderStatus = "待收货";
                break;
            case "wzf":
                //未支付
                baseViewHolder.setGone(R.id.shenqing, false);
                baseViewHolder.setGone(R.id.lianximaijia, false);
                baseViewHolder.setGone(R.id.inform, false);
                baseViewHolder.setGone(R.id.delete, false);
                orderStatus = "未支付";
                break;
            case "jycg":
                //交易成功
                baseViewHolder.setGone(R.id.shenqing, false);
                baseViewHolder.setGone(R.id.lianximaijia, false);
                baseViewHolder.setGone(R.id.inform, false);
                baseViewHolder.setGone(R.id.delete, true);
                // Here only a successful refund adds status text; any other refund code leaves it
                // empty.
                if (TextUtils.equals(entity.refundStatus, "success")) {
                    TextHelper.appendAndSetText(TextHelper.newBuilder("已退款 ¥"), entity.refundPrice, baseViewHolder, R.id.status);
                }
                orderStatus = "交易成功";
                break;
            case "ddgb":
                //订单作废
                baseViewHolder.setGone(R.id.shenqing, false);
                baseViewHolder.setGone(R.id.lianximaijia, false);
                baseViewHolder.setGone(R.id.inform, false);
                baseViewHolder.setGone(R.id.delete, false);
                orderStatus = "订单作废";
                break;
            case "jygb":
                //交易关闭
                baseViewHolder.setGone(R.id.shenqing, false);
                baseViewHolder.setGone(R.id.lianximaijia, false);
                baseViewHolder.setGone(R.id.inform, false);
                baseViewHolder.setGone(R.id.delete, true);
                if (TextUtils.equals(entity.refundStatus, "success")) {
                    TextHelper.appendAndSetText(TextHelper.newBuilder("已退款 ¥"), entity.refundPrice, baseViewHolder, R.id.status);
                }
                orderStatus = "订单关闭";
                break;
        }
        // Everything that reads orderGoods sits in this block; with null orderGoods none of these
        // views are updated for the row.
        if (entity.orderGoods != null) {
            ImageView image = baseViewHolder.getView(R.id.header);
            ImageLoader.loadThumbnail(baseViewHolder.itemView.getContext(), entity.orderGoods.firstImg, image);
            // The status view is shown whenever refundStatus is non-empty, for example refuse on a
            // dfh order, and hidden when it is null or empty.
            baseViewHolder.setGone(R.id.status, !TextUtils.isEmpty(entity.refundStatus));
            // A newCreate refund on a jycg order gets no text from the switch, so the status view
            // is hidden rather than showing an empty label.
            if (TextUtils.equals(entity.refundStatus, "newCreate") && TextUtils.equals(entity.orderStatus, "jycg")) {
                baseViewHolder.setGone(R.id.status, false);
            }
            baseViewHolder.setText(R.id.trader_nickname, entity.sellerNickName);
            baseViewHolder.setText(R.id.state, orderStatus);
            baseViewHolder.setText(R.id.name, entity.orderGoods.goodsName);
            TextHelper.appendAndSetText(new StringBuilder().append("¥"), entity.realPayPrice, baseViewHolder, R.id.price);
            // Registering these ids routes their clicks to the item-child click listener set on
            // the adapter.
            baseViewHolder.addOnClickListener(R.id.shenqing, R.id.lianximaijia, R.id.inform, R.id.delete, R.id.status, R.id.contact);
        }
    }
}
