/*
 * Binds each order the user sold into a row: buyer avatar and nickname, goods image and name, paid
 * price, a status label, and which action buttons and refund tip appear. orderStatus picks the
 * buttons and the label, and within some statuses refundStatus picks the tip text. A final pass
 * then sets the tip's visibility from refundStatus alone. Taps on the action views, the tip and
 * the contact view are routed to the adapter's child-click listener.
 */
package com.syrivel.im.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.entity.MySaleEntity;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.R;

/**
 * 我卖出的适配器
 */
public class MySaleAdapter extends BaseQuickAdapter<MySaleEntity.RecordsBean, BaseViewHolder> {

    public MySaleAdapter() {
        super(R.layout.item_my_sale, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MySaleEntity.RecordsBean bean) {
        ImageLoader.loadAvatar(helper.itemView.getContext(), bean.buyerHeadImg, (ImageView) helper.getView(R.id.trader_avatar));
        // The tip is cleared first because only the refund cases below write new text, so a
        // recycled row does not keep an earlier order's tip.
        helper.setText(R.id.tip, "");

        String btn = "";
        // orderStatus must not be null, since a switch on a String throws on null. An unknown code
        // leaves the status label empty and sets no button visibility.
        switch (bean.orderStatus) {
            // setGone(id, false) hides the view as GONE and true shows it. An unpaid order shows
            // none of the five action views.
            case "wzf": { // 未付款 / 待支付
                btn = "未支付";
                helper.setGone(R.id.refund, false);
                helper.setGone(R.id.deliver, false);
                helper.setGone(R.id.refund_details, false);
                helper.setGone(R.id.after_sale_details, false);
                helper.setGone(R.id.delete, false);
            }
            break;
            // An order awaiting shipment shows the refund and ship actions by default. A newly
            // created refund request swaps them for the refund-details entry, while the other
            // refund states only change the tip text.
            case "dfh": { // 待发货
                helper.setGone(R.id.refund, true);
                helper.setGone(R.id.deliver, true);
                helper.setGone(R.id.refund_details, false);
                // 有退款
                if (!TextUtils.isEmpty(bean.refundStatus)) {
                    switch (bean.refundStatus) {
                        case "newCreate": { // 已申请退款
                            helper.setGone(R.id.refund, false);
                            helper.setGone(R.id.deliver, false);
                            helper.setGone(R.id.refund_details, true);
                            helper.setText(R.id.tip, "已申请退款");
                        }
                        break;
                        case "refuse": { // 已处理拒绝退款
                            helper.setText(R.id.tip, "已处理拒绝退款");
                        }
                        break;
                        case "lose": { // 退款关闭
                            helper.setText(R.id.tip, "退款关闭");
                        }
                        break;
                        case "error": { // 已拒绝退款
                            helper.setText(R.id.tip, "已拒绝退款");
                        }
                        break;
                        case "success": { // 已退款
                            // Example: refundPrice 12.5 gives the tip 已退款 ¥12.5.
                            helper.setText(R.id.tip, "已退款 ¥" + bean.refundPrice);
                        }
                        break;
                    }
                } else {
                    helper.setGone(R.id.refund_details, false);
                }
                helper.setGone(R.id.after_sale_details, false);
                helper.setGone(R.id.delete, false);
                btn = "待发货";
            }
            break;
            // A shipped order never shows refund, ship or delete. Only a newCreate request brings
            // up the after-sale details entry.
            case "dsh": { // 待收货
                helper.setGone(R.id.after_sale_details, false);
                // 有售后
                if (!TextUtils.isEmpty(bean.refundStatus)) {
                    switch (bean.refundStatus) {
                        case "newCreate": { // 已申请售后
                            helper.setGone(R.id.after_sale_details, true);
                            helper.setText(R.id.tip, "已申请售后");
                        }
                        break;
                        case "refuse": { // 已处理拒绝售后
                            helper.setText(R.id.tip, "已处理拒绝售后");
                        }
                        break;
                        case "lose": { // 售后关闭
                            helper.setText(R.id.tip, "售后关闭");
                        }
                        break;
                        case "error": {// 已拒绝退款
                            helper.setText(R.id.tip, "已拒绝退款");
                        }
                        break;
                        case "success": { // 已退款
                            helper.setText(R.id.tip, "已退款 ¥" + bean.refundPrice);
                        }
                        break;
                    }
                } else {
                    helper.setGone(R.id.after_sale_details, false);
                }
                helper.setGone(R.id.refund, false);
                helper.setGone(R.id.deliver, false);
                helper.setGone(R.id.refund_details, false);
                helper.setGone(R.id.delete, false);
                btn = "已发货";
            }
            break;
            case "ddgb": { // 已关闭
                btn = "订单作废";
                helper.setGone(R.id.refund, false);
                helper.setGone(R.id.deliver, false);
                helper.setGone(R.id.refund_details, false);
                helper.setGone(R.id.after_sale_details, false);
                helper.setGone(R.id.delete, false);
            }
            break;
            // A completed order shows only delete. The tip gets the refunded amount only when
            // refundStatus is "success".
            case "jycg": { // 已完成
                btn = "交易成功";
                helper.setGone(R.id.refund, false);
                helper.setGone(R.id.deliver, false);
                helper.setGone(R.id.refund_details, false);
                helper.setGone(R.id.after_sale_details, false);
                helper.setGone(R.id.delete, true);
                if (TextUtils.equals(bean.refundStatus, "success")) { // 已退款
                    helper.setText(R.id.tip, "已退款 ¥" + bean.refundPrice);
                }
            }
            break;
            case "jygb": { // 交易关闭
                helper.setGone(R.id.refund, false);
                helper.setGone(R.id.deliver, false);
                helper.setGone(R.id.refund_details, false);
                helper.setGone(R.id.after_sale_details, false);
                helper.setGone(R.id.delete, true);
                if (TextUtils.equals(bean.refundStatus, "success")) { // 已退款
                    helper.setText(R.id.tip, "已退款 ¥" + bean.refundPrice);
                }
                btn = "订单关闭";
            }
            break;
        }

        // Tip visibility is decided here, after the switch, from refundStatus alone, so an order
        // with no refund status hides the tip. For example, "dfh" with "refuse" shows the tip with
        // its text, while "jycg" with "newCreate" is hidden by the next check.
        helper.setGone(R.id.tip, !TextUtils.isEmpty(bean.refundStatus));
        if (TextUtils.equals(bean.refundStatus, "newCreate") && TextUtils.equals(bean.orderStatus, "jycg")) { // 已申请售后（交易已完成）
            helper.setGone(R.id.tip, false);
        }

        // Text, the goods image and child-click registration happen only when orderGoods is
        // present. When it is null, the row keeps only the avatar and the tip and button states
        // set above.
        if (bean.orderGoods != null) {
            ImageLoader.loadImage(helper.itemView.getContext(), bean.orderGoods.firstImg,
                    (ImageView) helper.getView(R.id.header));

            helper.setText(R.id.trader_nickname, bean.buyerNickName); // 买家昵称
            helper.setText(R.id.tv_status, btn); // 订单状态
            helper.setText(R.id.name, bean.orderGoods.goodsName); // 商品名称
            helper.setText(R.id.price, "¥" + bean.realPayPrice); // 价格
            helper.addOnClickListener(R.id.refund, R.id.deliver, R.id.refund_details, R.id.after_sale_details, R.id.delete, R.id.tip, R.id.contact);
        }
    }
}
