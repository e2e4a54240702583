/*
 * Lists group members by avatar and nickname, each with a remove button.
 */
package com.syrivel.im.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belletor.im.R;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.util.ImageLoader;

/**
 * 群红包管理员
 */
public class GroupRedManageAdapter extends BaseQuickAdapter {


    public GroupRedManageAdapter() {
        super(R.layout.item_group_red_manage_list, null);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object object) {
        GroupDetailsEntity.MembersBean groupDetailsBean = (GroupDetailsEntity.MembersBean) object;
        ImageLoader.loadAvatar(helper.itemView.getContext(), groupDetailsBean.headImg, (ImageView) helper.getView(R.id.cover));
        helper.setText(R.id.title, groupDetailsBean.nickName);
        // Remove taps go to the adapter's item-child click listener, which receives the row
        // position and must look up the member itself.
        helper.addOnClickListener(R.id.remove);
    }
}
