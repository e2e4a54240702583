/*
 * Binds group detail members into avatar rows with a nickname and a role badge.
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
 * 群成员
 */
public class GroupMembersAdapter extends BaseQuickAdapter {


    public GroupMembersAdapter() {
        super(R.layout.item_group_user, null);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object object) {
        GroupDetailsEntity.MembersBean groupDetailsBean = (GroupDetailsEntity.MembersBean) object;
        ImageLoader.loadAvatar(helper.itemView.getContext(), groupDetailsBean.headImg, (ImageView) helper.getView(R.id.cover));
        helper.setText(R.id.name, groupDetailsBean.nickName);
        helper.setGone(R.id.name, true);
        // The badge hides for userType "myJoin" and shows for anything else; "myCreate" reads 群主
        // and every other value 管理员. userType must be non-null or equals throws.
        helper.setGone(R.id.manager, !groupDetailsBean.userType.equals("myJoin"));
        helper.setText(R.id.manager, groupDetailsBean.userType.equals("myCreate") ? "群主" : "管理员");
    }
}
