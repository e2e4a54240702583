/*
 * Lists the invite users of an ExamineAddGroupEntity, showing each one's head image and nickName
 * in item_text_iv rows.
 */
package com.syrivel.im.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.entity.ExamineAddGroupEntity;
import com.syrivel.im.util.ImageLoader;

public class ExamineAddGroupAdapter extends BaseQuickAdapter<ExamineAddGroupEntity.InviteUsersBean, BaseViewHolder> {

    public ExamineAddGroupAdapter() {
        super(R.layout.item_text_iv, null);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamineAddGroupEntity.InviteUsersBean item) {
        // Heads use the user loader, loadHead, not the group loader.
        ImageLoader.loadHead(helper.itemView.getContext(), item.headImg, helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.nickName);
    }
}
