package com.syrivel.im.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.R;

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
        super(2131427588, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {

        SaleDetailsEntity.RefundMessageListBean bean = (SaleDetailsEntity.RefundMessageListBean) item;

        // isMe decides which of two mirrored view sets, own side or other side, every later call
        // targets.
        final boolean isMe = bean.userId == Long.valueOf(ConfigManager.currentInstance().getUserInfo().id); // 是否为自己发送的消息

        helper.setGone(2131231359, isMe); // 自己发送的消息
        helper.setGone(2131231230, !isMe); // 对方发送的消息
        // Only the other side's messages get a nickname.
        if (!isMe) {
            helper.setText(2131231500, bean.nickName);
        }
        ImageLoader.loadAvatar(helper.itemView.getContext(), bean.headImg,
                (ImageView) helper.getView(isMe ? 2131231743 : 2131230751));

        // userType 0 gives a true flag to the type, reason and amount lines and a false flag to
        // the status line. Any other userType does the reverse. The explanation line gets true in
        // both cases.
        if (bean.userType == 0) {
            helper.setGone(isMe ? 2131231755 : 2131230763, false);
            helper.setGone(isMe ? 2131231761 : 2131230769, true);
            helper.setGone(isMe ? 2131231752 : 2131230760, true);
            helper.setGone(isMe ? 2131231750 : 2131230759, true);
            helper.setGone(isMe ? 2131231737 : 2131230746, true);
        } else {
            helper.setGone(isMe ? 2131231755 : 2131230763, true);
            helper.setGone(isMe ? 2131231761 : 2131230769, false);
            helper.setGone(isMe ? 2131231752 : 2131230760, false);
            helper.setGone(isMe ? 2131231750 : 2131230759, false);
            helper.setGone(isMe ? 2131231737 : 2131230746, true);
        }

        String state = "";
        // refundStatus must not be null, because a switch on a null String throws. An unknown
        // value leaves "退款状态：" with nothing after it.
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

        helper.setText(isMe ? 2131231755 : 2131230763, "退款状态：" + state);
        helper.setText(isMe ? 2131231761 : 2131230769,
                "退款类型：" + (bean.refundType.equals("refundPrice") ? "仅退款" : "退款退货"));
        helper.setText(isMe ? 2131231752 : 2131230760, "退款原因：" + bean.reason);
        // For example, a refundPrice of 20 gives "退款金额：¥20元".
        helper.setText(isMe ? 2131231750 : 2131230759, "退款金额：¥" + bean.refundPrice + "元");
        helper.setText(isMe ? 2131231737 : 2131230746,
                "退款说明：" + (TextUtils.isEmpty(bean.refundExplain) ? "无" : bean.refundExplain));
        helper.setText(R.id.time, bean.createTime);
    }

}
