/*
 * Lists muted members with head image, name and the time the mute ends. The btn in each row is
 * reported through the adapter's child click listener.
 */
package com.syrivel.im.ui.adapter;

import androidx.annotation.NonNull;

import com.syrivel.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.entity.ForbiddenEntity;
import com.syrivel.im.util.ImageLoader;

public class ForbiddenAdapter extends BaseQuickAdapter<ForbiddenEntity, BaseViewHolder> {

    public ForbiddenAdapter() {
        super(R.layout.item_forbidden, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ForbiddenEntity item) {
        helper.addOnClickListener(R.id.btn);

        ImageLoader.loadHead(helper.itemView.getContext(), item.head, helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.name);
        // expireTime is shown as given, after the 禁言至 prefix.
        helper.setText(R.id.time, "禁言至" + item.expireTime);
    }
}
