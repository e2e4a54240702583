/*
 * Shows group members as rows of avatar and nickname, with no filtering or click wiring of its
 * own; the caller supplies the list to show.
 */
package com.syrivel.im.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belletor.im.R;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.util.ImageLoader;

public class MembersSearchAdapter extends BaseQuickAdapter<GroupDetailsEntity.MembersBean, BaseViewHolder> {


    public MembersSearchAdapter() {
        // Starts empty; the caller supplies the members to show.
        super(R.layout.item_members_search_list, null);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, GroupDetailsEntity.MembersBean bean) {
        ImageLoader.loadAvatar(baseViewHolder.itemView.getContext(), bean.headImg, (ImageView) baseViewHolder.getView(R.id.cover));
        baseViewHolder.setText(R.id.name_text, bean.nickName);

    }
}
