/*
 * Binds the user's groups with head image, name with member count, last activity time and a role
 * tag.
 */
package com.syrivel.im.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.syrivel.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.entity.GroupEntity;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.TimeUtils;

public class GroupAdapter extends BaseQuickAdapter<GroupEntity, BaseViewHolder> {

    public GroupAdapter() {
        super(R.layout.item_group, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GroupEntity item) {
        ImageLoader.loadGroupHead(helper.itemView.getContext(), item.headImg, helper.getView(R.id.iv_head));
        // The member count follows the name in brackets; name X with memberNum 12 shows X(12).
        helper.setText(R.id.tv_name, item.name + "(" + item.memberNum + ")");
        // lastTime must match yyyy-MM-dd HH:mm:ss; it is parsed first, then formatted by
        // formatChatTime with false as its flag.
        helper.setText(R.id.time, TimeUtils.formatChatTime(TimeUtils.parseTime(item.lastTime, "yyyy-MM-dd HH:mm:ss"), false));
        // The role tag reads 群主 for myCreate and 管理员 for any other type, and it is hidden only for
        // myJoin.
        helper.setText(R.id.duties_tv, TextUtils.equals(item.userType, "myCreate") ? "群主" : "管理员");
        helper.setGone(R.id.duties_tv, !TextUtils.equals(item.userType, "myJoin"));
    }
}
