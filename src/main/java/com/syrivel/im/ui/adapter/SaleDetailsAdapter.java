/*
 * Renders a refund conversation as chat bubbles. A message goes on the right when its userId
 * matches the logged-in user from ConfigManager and on the left otherwise, and isMe picks the
 * matching field ids for that side. userType then decides which refund fields the bubble shows,
 * and refundStatus and refundType are turned into labelled text.
 */
package com.syrivel.im.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.syrivel.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.entity.SaleDetailsEntity;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.user.ConfigManager;

/**
 * 退款详情聊天适配器
 */
public class SaleDetailsAdapter extends BaseQuickAdapter {

    public SaleDetailsAdapter() {
        super(R.layout.item_sale_details, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {

        SaleDetailsEntity.RefundMessageListBean bean = (SaleDetailsEntity.RefundMessageListBean) item;

        final boolean isMe = bean.userId == Long.valueOf(ConfigManager.currentInstance().getUserInfo().id); // 是否为自己发送的消息

        // Both bubble layouts exist in each row and exactly one is shown. Only the left one gets a
        // nickname.
        helper.setGone(R.id.lay_right, isMe); // 自己发送的消息
        helper.setGone(R.id.lay_left, !isMe); // 对方发送的消息
        if (!isMe) {
            helper.setText(R.id.nickname, bean.nickName);
        }
        ImageLoader.loadAvatar(helper.itemView.getContext(), bean.headImg,
                (ImageView) helper.getView(isMe ? R.id.right_avatar : R.id.left_avatar));

        // userType 0 shows type, reason, amount and explanation, without the status line. Any
        // other userType shows only the status and the explanation.
        if (bean.userType == 0) {
            helper.setGone(isMe ? R.id.refund_state_mine : R.id.refund_state_other, false);
            helper.setGone(isMe ? R.id.refund_type_mine : R.id.refund_type_other, true);
            helper.setGone(isMe ? R.id.refund_reason_mine : R.id.refund_reason_other, true);
            helper.setGone(isMe ? R.id.right_price : R.id.left_price, true);
            helper.setGone(isMe ? R.id.refund_explain_mine : R.id.left_description, true);
        } else {
            helper.setGone(isMe ? R.id.refund_state_mine : R.id.refund_state_other, true);
            helper.setGone(isMe ? R.id.refund_type_mine : R.id.refund_type_other, false);
            helper.setGone(isMe ? R.id.refund_reason_mine : R.id.refund_reason_other, false);
            helper.setGone(isMe ? R.id.right_price : R.id.left_price, false);
            helper.setGone(isMe ? R.id.refund_explain_mine : R.id.left_description, true);
        }

        String state = "";
        // refundStatus must not be null for this switch. An unknown value leaves state empty, so
        // the line reads just the 退款状态： label.
        switch (bean.refundStatus) {
            case "newCreate": {
                state = "已申请退款";
            }
            break;
            case "error": {
                state = "已拒绝退款";
            }
            break;
            case "success": {
                state = "已退款 ¥" + bean.refundPrice;
            }
            break;
            case "refuse": {
                state = "卖家拒绝退款申请";
            }
            break;
            case "lose": {
                state = "退款关闭";
            }
            break;
        }

        helper.setText(isMe ? R.id.refund_state_mine : R.id.refund_state_other, "退款状态：" + state);
        helper.setText(isMe ? R.id.refund_type_mine : R.id.refund_type_other,
                "退款类型：" + (bean.refundType.equals("refundPrice") ? "仅退款" : "退款退货"));
        helper.setText(isMe ? R.id.refund_reason_mine : R.id.refund_reason_other, "退款原因：" + bean.reason);
        helper.setText(isMe ? R.id.right_price : R.id.left_price, "退款金额：¥" + bean.refundPrice + "元");
        // An empty or null explanation is shown as 无.
        helper.setText(isMe ? R.id.refund_explain_mine : R.id.left_description,
                "退款说明：" + (TextUtils.isEmpty(bean.refundExplain) ? "无" : bean.refundExplain));
        helper.setText(R.id.time, bean.createTime);
    }

}
