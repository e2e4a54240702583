/*
 * Renders group members followed by trailing action cells whose count depends on manageMode. The
 * adapter does not add those cells: the caller's list must end with one placeholder entry for the
 * add cell, plus a second one for delete in manage mode, and their bean contents are never read.
 * Each row decides what to draw by comparing its adapter position with getItemCount.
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
public class GroupUserAdapter extends BaseQuickAdapter<GroupDetailsEntity.MembersBean, BaseViewHolder> {

    /**
     * Picks how many trailing rows are action cells; changing it through setManageMode changes
     * which positions count as members.
     */
    private boolean manageMode;


    public GroupUserAdapter(boolean manageMode) {
        super(R.layout.item_group_user, null);
        this.manageMode = manageMode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GroupDetailsEntity.MembersBean groupDetailsBean) {
        // 管理模式下末尾两项为添加、删除按钮，否则末尾一项为添加按钮
        if (manageMode) {
            // With five items in manage mode, positions 0 to 2 are members, 3 is add and 4 is
            // delete.
            if (helper.getAdapterPosition() < getItemCount() - 2) {
                ImageLoader.loadAvatar(helper.itemView.getContext(), groupDetailsBean.headImg, (ImageView) helper.getView(R.id.cover));
                helper.setText(R.id.name, groupDetailsBean.nickName);
                helper.setGone(R.id.name, true);
                helper.setGone(R.id.manager, !groupDetailsBean.userType.equals("myJoin"));
                helper.setText(R.id.manager, groupDetailsBean.userType.equals("myCreate") ? "群主" : "管理员");
            } else if (helper.getAdapterPosition() == getItemCount() - 2) {
                ImageLoader.loadResource(helper.itemView.getContext(), R.mipmap.icon_add, (ImageView) helper.getView(R.id.cover));
                helper.setGone(R.id.name, false);

            } else if (helper.getAdapterPosition() == getItemCount() - 1) {
                ImageLoader.loadResource(helper.itemView.getContext(), R.mipmap.icon_delete, (ImageView) helper.getView(R.id.cover));
                helper.setGone(R.id.name, false);
            }
        } else {
            // Outside manage mode only the last row is an action cell: with five items, positions
            // 0 to 3 are members and 4 is add.
            if (helper.getAdapterPosition() < getItemCount() - 1) {
                ImageLoader.loadAvatar(helper.itemView.getContext(),  groupDetailsBean.headImg, (ImageView) helper.getView(R.id.cover));
                helper.setText(R.id.name, groupDetailsBean.nickName);
                helper.setGone(R.id.name, true);
                helper.setGone(R.id.manager, !groupDetailsBean.userType.equals("myJoin"));
                helper.setText(R.id.manager, groupDetailsBean.userType.equals("myCreate") ? "群主" : "管理员");
            } else {
                ImageLoader.loadResource(helper.itemView.getContext(), R.mipmap.icon_add, (ImageView) helper.getView(R.id.cover));
                helper.setGone(R.id.name, false);

            }
        }
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        // Every row's role depends on the mode, so all rows are rebound rather than one.
        notifyDataSetChanged();
    }
}
