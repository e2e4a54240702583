/*
 * Multi-type adapter for chat records found by search, covering red packet, transfer, card and
 * goods messages. For each row, convert decides whether the message is the current user's (right
 * side) or another's (left side), binds the shared header through bindCommonFields, then parses
 * the message's JSON content into the bean for its type and fills that type's body. The
 * highlightRedPacket flag, switched through setHighlightRedPacket, decides whether red packet
 * amounts are shown.
 */
package com.syrivel.im.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.syrivel.im.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.user.ConfigManager;

import java.text.DecimalFormat;
import java.util.List;

public class ChatRecordKeyAdapter extends BaseMultiItemQuickAdapter<MessageInfo, BaseViewHolder> {

    /**
     * 高亮显示收到的红包被领取的情况
     */
    private boolean highlightRedPacket = false;

    public ChatRecordKeyAdapter(List<MessageInfo> data) {
        super(data);
        // Each message type constant is paired with its own layout; a message of a type not
        // registered here has no layout.
        addItemType(MessageInfo.MessageType.REDPACKET, R.layout.item_chat_red_packet);
        addItemType(MessageInfo.MessageType.TRANSFER, R.layout.item_chat_transfer);
        addItemType(MessageInfo.MessageType.CARD, R.layout.item_chat_card);
        addItemType(MessageInfo.MessageType.GOODS, R.layout.item_chat_goods);
    }

    /**
     * 绑定相同部分布局
     *
     * @param helper
     * @param messageInfo
     * @param isRight
     */
    private void bindCommonFields(BaseViewHolder helper, MessageInfo messageInfo, boolean isRight) {
        // setGone shows the view when the flag is true and hides it otherwise, so exactly one of
        // the right and left containers is visible.
        helper.setGone(R.id.lay_right, isRight);
        helper.setGone(R.id.lay_left, !isRight);
        helper.setGone(R.id.time, true);
        // The sender block shows only for left-side messages whose type equals 1.
        helper.setGone(R.id.lay_sender, !isRight && messageInfo.type == 1);
        // Right-side messages whose type is not 1 leave the nickname and role views as they are;
        // every other message gets both set.
        if (isRight && messageInfo.type != 1) {

        } else {
            helper.setText(R.id.nickname, messageInfo.nickname);
            // The role is shown only when groupRoler is non-empty and not "api"; in those hidden
            // cases its text is also cleared, so a recycled row does not keep an old role.
            helper.setGone(R.id.group_role, !TextUtils.isEmpty(messageInfo.groupRoler) && !TextUtils.equals(messageInfo.groupRoler, "api"));
            helper.setText(R.id.group_role, TextUtils.isEmpty(messageInfo.groupRoler) || TextUtils.equals(messageInfo.groupRoler, "api") ? "" : messageInfo.groupRoler);
        }
        helper.setText(R.id.time, messageInfo.time);
        // A left-side message with fromId -1 gets a fixed customer-service drawable instead of a
        // loaded avatar; right-side messages always load the header URL into the right avatar.
        if (!isRight && (messageInfo.fromId == -1)) {
            ImageLoader.loadResource(helper.itemView.getContext(), R.drawable.ic_customer_service, (ImageView) helper.getView(R.id.left_avatar));
        } else {
            ImageLoader.loadAvatar(helper.itemView.getContext(), messageInfo.header, (ImageView) helper.getView(isRight ? R.id.right_avatar : R.id.left_avatar));
        }
    }

    /**
     * Rebinds every row because the flag changes amount visibility on all red packet items.
     */
    public void setHighlightRedPacket(boolean b) {
        highlightRedPacket = b;
        notifyDataSetChanged();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageInfo messageInfo) {
        // Binding stops if no user is logged in, since the side of each message cannot be decided;
        // the row's views are left as they were.
        if (ConfigManager.currentInstance().getUserInfo() == null) {
            return;
        }

        /**
         * 红包，转账 如果有一方是自己 需要取出来显示
         */
        boolean isRight;
        // Red packets and transfers take their side from the sendId inside the parsed content,
        // other types from fromId. For example, with current user id 42, a red packet whose sendId
        // is 42 goes on the right.
        if (helper.getItemViewType() == MessageInfo.MessageType.REDPACKET) {
            messageInfo.redPacket = new Gson().fromJson(messageInfo.content, MessageInfo.RedPacketBean.class);
            isRight = messageInfo.redPacket.sendId == Long.valueOf(ConfigManager.currentInstance().getUserInfo().id);
        } else if (helper.getItemViewType() == MessageInfo.MessageType.TRANSFER) {
            messageInfo.transfer = new Gson().fromJson(messageInfo.content, MessageInfo.TransferBean.class);
            isRight = messageInfo.transfer.sendId == Long.valueOf(ConfigManager.currentInstance().getUserInfo().id);
        } else {
            isRight = messageInfo.fromId == Long.valueOf(ConfigManager.currentInstance().getUserInfo().id);
        }


        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            /** * 红包消息 */
            case MessageInfo.MessageType.REDPACKET: {
                bindCommonFields(helper, messageInfo, isRight);
                //红包信息
                messageInfo.redPacket = new Gson().fromJson(messageInfo.content, MessageInfo.RedPacketBean.class);
                // redStatus 0 selects the unclaimed colour, background and icon; any non-zero
                // status selects the finished styles.
                helper.setTextColor(isRight ? R.id.right_red_packet_label : R.id.left_red_packet_label, helper.itemView.getResources().getColor(messageInfo.redPacket.redStatus != 0 ? R.color.red_packet_label_done : R.color.text_red));
                helper.setBackgroundRes(isRight ? R.id.right_red_packet_body : R.id.left_red_packet_body, messageInfo.redPacket.redStatus != 0 ? R.drawable.bg_red_packet_done : R.drawable.bg_red_packet_unclaimed);
                helper.setImageResource(isRight ? R.id.right_money_icon : R.id.left_money_icon, messageInfo.redPacket.redStatus != 0 ? R.mipmap.ic_chat_red_packet_done : R.mipmap.ic_chat_red_packet_unclaimed);
                helper.setText(isRight ? R.id.right_red_packet_content : R.id.left_red_packet_content, messageInfo.redPacket.content);
                // redStatus is used as an index into statusDesc, so it must lie within that
                // array's bounds, or ArrayIndexOutOfBoundsException is thrown.
                helper.setText(isRight ? R.id.right_red_packet_status : R.id.left_red_packet_status, messageInfo.redPacket.statusDesc[messageInfo.redPacket.redStatus]);
                // Two fixed decimals: money 3.456 gives "3.46" and 5 gives "5.00".
                String priceString = new DecimalFormat("0.00").format(messageInfo.redPacket.money);
                // The amount shows only when highlighting is on, the formatted amount is not
                // "0.00", and the message type is 1; otherwise it is hidden, though its text is
                // still set.
                helper.setGone(isRight ? R.id.right_red_packet_amount : R.id.left_red_packet_amount, highlightRedPacket && !TextUtils.equals(priceString, "0.00") && messageInfo.type == 1);
                helper.setText(isRight ? R.id.right_red_packet_amount : R.id.left_red_packet_amount, priceString + "元");
                break;
            }
            case MessageInfo.MessageType.TRANSFER: {
                bindCommonFields(helper, messageInfo, isRight);
                messageInfo.transfer = new Gson().fromJson(messageInfo.content, MessageInfo.TransferBean.class);
                // Transfer status 0 uses the pending colour and background; any other status uses
                // the finished ones.
                helper.setTextColor(isRight ? R.id.right_transfer_label : R.id.left_transfer_label, helper.itemView.getResources().getColor(messageInfo.transfer.status == 0 ? R.color.transfer_label_pending : R.color.transfer_label_done));
                helper.setBackgroundRes(isRight ? R.id.right_transfer_body : R.id.left_transfer_body, messageInfo.transfer.status == 0 ? R.drawable.bg_transfer_pending : R.drawable.bg_transfer_done);
                // The amount comes as a string and is parsed before formatting, so "12" shows
                // "¥12.00"; non-numeric text throws NumberFormatException.
                helper.setText(isRight ? R.id.right_transfer_amount : R.id.left_transfer_amount, "¥" + new DecimalFormat("0.00").format(Double.parseDouble(messageInfo.transfer.amount)));
                // Status 2 (returned) and 3 (expired) share the returned icon, 0 shows pending
                // text that depends on the side, and 1 shows received; any other status leaves the
                // icon and status text unchanged.
                switch (messageInfo.transfer.status) {
                    case 2:
                        helper.setBackgroundRes(isRight ? R.id.right_money_icon : R.id.left_money_icon, R.mipmap.ic_chat_transfer_returned);
                        helper.setText(isRight ? R.id.right_transfer_status : R.id.left_transfer_status, "已退回");
                        break;
                    case 0:
                        helper.setBackgroundRes(isRight ? R.id.right_money_icon : R.id.left_money_icon, R.mipmap.ic_chat_transfer_pending);
                        helper.setText(isRight ? R.id.right_transfer_status : R.id.left_transfer_status, isRight ? "转账给好友" : "转账给你");
                        break;
                    case 1:
                        helper.setBackgroundRes(isRight ? R.id.right_money_icon : R.id.left_money_icon, R.mipmap.ic_chat_transfer_received);
                        helper.setText(isRight ? R.id.right_transfer_status : R.id.left_transfer_status, "已收钱");
                        break;
                    case 3:
                        helper.setBackgroundRes(isRight ? R.id.right_money_icon : R.id.left_money_icon, R.mipmap.ic_chat_transfer_returned);
                        helper.setText(isRight ? R.id.right_transfer_status : R.id.left_transfer_status, "已过期");
                        break;
                }
                break;
            }
            case MessageInfo.MessageType.GOODS: {
                bindCommonFields(helper, messageInfo, isRight);
                messageInfo.goods = new Gson().fromJson(messageInfo.content, MessageInfo.GoodsBean.class);
                ImageLoader.loadImage(helper.itemView.getContext(), messageInfo.goods.imageUrl, (ImageView) helper.getView(isRight ? R.id.right_goods_image : R.id.left_goods_image));
                helper.setText(isRight ? R.id.right_goods_title : R.id.left_goods_title, messageInfo.goods.title);
                // Price is a string parsed to double, so "8.5" displays as "¥8.50"; unparseable
                // text throws NumberFormatException.
                helper.setText(isRight ? R.id.right_price : R.id.left_price, "¥" + new DecimalFormat("0.00").format(Double.parseDouble(messageInfo.goods.price)));

                break;
            }
            case MessageInfo.MessageType.CARD: {
                bindCommonFields(helper, messageInfo, isRight);
                messageInfo.card = new Gson().fromJson(messageInfo.content, MessageInfo.CardBean.class);
                // A card message carries another user's header and nickname, and they are shown on
                // the side the sender decides.
                ImageLoader.loadAvatar(helper.itemView.getContext(), messageInfo.card.header, (ImageView) helper.getView(isRight ? R.id.right_card_avatar : R.id.left_card_avatar));
                helper.setText(isRight ? R.id.right_card_nickname : R.id.left_card_nickname, messageInfo.card.nickname);
                break;
            }
        }
    }
}
