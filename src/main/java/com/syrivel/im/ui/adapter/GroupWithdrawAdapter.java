/*
 * Lists group members with avatar, nickname and the raw createTime string, one row per
 * GroupDetailsEntity.MembersBean.
 */
package com.syrivel.im.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belletor.im.R;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.util.ImageLoader;

public class GroupWithdrawAdapter extends BaseQuickAdapter<GroupDetailsEntity.MembersBean, BaseViewHolder> {

    public GroupWithdrawAdapter() {
        // Starts with no data; rows appear once the caller supplies the list of members.
        super(R.layout.item_group_withdraw, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GroupDetailsEntity.MembersBean groupDetailsBean) {
        ImageLoader.loadAvatar(helper.itemView.getContext(), groupDetailsBean.headImg, (ImageView) helper.getView(R.id.cover));
        helper.setText(R.id.name_text, groupDetailsBean.nickName);
        // createTime is shown as delivered, with no parsing or formatting.
        helper.setText(R.id.time, groupDetailsBean.createTime);
    }
}
