/*
 * Lists red packets still open for claiming, each drawn as a chat bubble. A row uses either the
 * sender-is-me layout or the other-user layout. Every later setter picks its view id from the same
 * isMine flag, so each value lands in the layout chosen for that row.
 */
package com.syrivel.im.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.syrivel.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.entity.UnfinishedRedEntity;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.user.ConfigManager;

import java.text.DecimalFormat;

public class UnfinishedRedpacketAdapter extends BaseQuickAdapter<UnfinishedRedEntity.RecordsBean, BaseViewHolder> {

    /**
     * Fixed at construction and passed on every row as the visibility flag of the amount corner.
     */
    private boolean showAction = false;

    public UnfinishedRedpacketAdapter(boolean show) {
        super(R.layout.item_unfinished_redpacket, null);
        this.showAction = show;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UnfinishedRedEntity.RecordsBean recordsBean) {
        // Compares the record's userId with the logged-in user's id from ConfigManager, converted
        // through Long.valueOf; equal ids select the mine layout.
        boolean isMine = recordsBean.userId == Long.valueOf(ConfigManager.currentInstance().getUserInfo().id).longValue();
        holder.setGone(R.id.lin_red_mine, isMine);
        holder.setGone(R.id.lin_red, !isMine);
        // view_bubble, iv_redcorner and time get the same flags regardless of sender.
        holder.setGone(R.id.view_bubble, true);
        // The sender name is written only on rows from other users.
        if (!isMine) {
            holder.setText(R.id.tv_name, recordsBean.nickName);
        }

        holder.setGone(R.id.iv_redcorner, false);
        holder.setGone(R.id.time, true);

        // The opened-packet icon goes on the background of whichever icon view belongs to the
        // chosen layout.
        holder.setBackgroundRes(isMine ? R.id.iv_rand_icon : R.id.iv_red_packet, R.mipmap.icon_red_open);
        holder.setText(isMine ? R.id.tv_red_notice : R.id.tv_packet_notice, "立即领取");
        ImageLoader.loadAvatar(holder.itemView.getContext(), recordsBean.headImg, (ImageView) holder.getView(isMine ? R.id.iv_head : R.id.iv_head_other));
        holder.setText(R.id.time, recordsBean.createTime);
        holder.setText(isMine ? R.id.tv_remark : R.id.tv_remark_other, recordsBean.orderName);
        holder.setGone(isMine ? R.id.tv_rand_corner : R.id.tv_corner_other, showAction);
        // Formats the amount with two decimals and a yuan suffix, e.g. 3.5 becomes 3.50元 and 12
        // becomes 12.00元.
        holder.setText(isMine ? R.id.tv_rand_corner : R.id.tv_corner_other, new DecimalFormat("0.00").format(recordsBean.redTotalPrice) + "元");
    }
}
