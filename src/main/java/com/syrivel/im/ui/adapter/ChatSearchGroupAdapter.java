/*
 * Binds GroupEntity search results into the same add-contact row layout used for user results,
 * showing each group's head image and name.
 */
package com.syrivel.im.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.entity.GroupEntity;
import com.syrivel.im.util.ImageLoader;

public class ChatSearchGroupAdapter extends BaseQuickAdapter<GroupEntity, BaseViewHolder> {

    public ChatSearchGroupAdapter() {
        super(R.layout.item_list_add_contact, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GroupEntity item) {
        ImageView imgHead = helper.getView(R.id.iv_head);
        // The head is loaded with the group loader, loadGroupHead, instead of the loadHead call
        // used for user rows.
        ImageLoader.loadGroupHead(helper.itemView.getContext(), item.headImg, imgHead);
        helper.setText(R.id.tv_name, item.name);

    }
}
