/*
 * Lists group helpers with an image, a name and an add button whose look follows isAdd.
 */
package com.syrivel.im.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.syrivel.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.entity.GroupHelperEntity;
import com.syrivel.im.util.ImageLoader;

public class GroupHelperAdapter extends BaseQuickAdapter<GroupHelperEntity, BaseViewHolder> {

    public GroupHelperAdapter() {
        super(R.layout.item_group_helper, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GroupHelperEntity item) {
        ImageView iv = helper.getView(R.id.iv_logo);
        ImageLoader.loadImage(helper.itemView.getContext(), item.img, iv);
        helper.setText(R.id.title, item.name);

        // Added rows show 已添加 in green on the green bordered background; the others show 添加 in
        // white on the gray one.
        helper.setText(R.id.add, item.isAdd ? "已添加" : "添加");
        helper.setTextColor(R.id.add, helper.itemView.getResources().getColor(item.isAdd ? R.color.green3cbe98 : R.color.white));
        helper.setBackgroundRes(R.id.add, item.isAdd ? R.drawable.border_circle_green_15 : R.drawable.border_circle_grayede_15);

        // Taps on the add button reach the adapter's child click listener; the button changes only
        // after isAdd is updated and the row is rebound.
        helper.addOnClickListener(R.id.add);
    }
}
