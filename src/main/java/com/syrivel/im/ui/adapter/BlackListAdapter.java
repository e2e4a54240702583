/*
 * List adapter for the block list. Each row shows the user's avatar and nickname and has a remove
 * button.
 */
package com.syrivel.im.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.entity.BlackListEntity;
import com.syrivel.im.util.ImageLoader;

public class BlackListAdapter extends BaseQuickAdapter<BlackListEntity, BaseViewHolder> {
    public BlackListAdapter() {
        super(R.layout.item_black_list, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BlackListEntity item) {
        // Taps on removeBtn are reported through the adapter's child-click listener, so the host
        // decides which entry to unblock by position.
        helper.addOnClickListener(R.id.removeBtn);
        ImageLoader.loadImage(helper.itemView.getContext(), item.headImg, (ImageView) helper.getView(R.id.img));
        helper.setText(R.id.name, item.nickName);
    }
}
