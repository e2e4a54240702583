/*
 * Lists the group's owner and managers with a role badge and a remove button, treating userType
 * "myCreate" as the owner and every other value as a manager.
 */
package com.syrivel.im.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belletor.im.R;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.util.ImageLoader;

public class GroupSetManagerAdapter extends BaseQuickAdapter {


    public GroupSetManagerAdapter() {
        super(R.layout.item_group_set_user_list, null);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object object) {
        GroupDetailsEntity.MembersBean groupDetailsBean = (GroupDetailsEntity.MembersBean) object;
        // Background and text use the same test, so the owner badge always pairs 群主 with the owner
        // background.
        helper.setBackgroundRes(R.id.state, groupDetailsBean.userType.equals("myCreate") ? R.drawable.bg_group_owner : R.drawable.bg_group_manager);
        helper.setText(R.id.state, groupDetailsBean.userType.equals("myCreate") ? "群主" : "管理员");
        helper.setText(R.id.title, groupDetailsBean.nickName);
        // 群主不可移除
        helper.setGone(R.id.remove, !groupDetailsBean.userType.equals("myCreate"));
        ImageLoader.loadAvatar(helper.itemView.getContext(), groupDetailsBean.headImg, (ImageView) helper.getView(R.id.cover));
        // Registered on every row, but the owner row's remove button is gone and takes no taps.
        helper.addOnClickListener(R.id.remove);
    }
}
