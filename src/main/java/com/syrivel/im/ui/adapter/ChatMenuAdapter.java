/*
 * Grid adapter for chat menu entries. Each cell shows a title and an icon resource, and its height
 * is set from a value the host supplies.
 */
package com.syrivel.im.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syrivel.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.entity.ChatMenuEntity;

public class ChatMenuAdapter extends BaseQuickAdapter<ChatMenuEntity, BaseViewHolder> {

    /**
     * Stays 0 until setItemHeight is called; with 0, cells bind at zero height.
     */
    private int itemHeight;

    public ChatMenuAdapter() {
        super(R.layout.item_chat_menu, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ChatMenuEntity chatMenuEntity) {
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) baseViewHolder.itemView.getLayoutParams();
        // Each cell gets half the given height, so two rows fill it; for example,
        // setItemHeight(400) makes each cell 200 px tall.
        params.height = itemHeight/2;
        baseViewHolder.itemView.setLayoutParams(params);

        baseViewHolder.setText(R.id.title, chatMenuEntity.title);
        baseViewHolder.setImageResource(R.id.header, chatMenuEntity.header);
    }
    /**
     * Does not refresh the list, so a new height applies only to cells bound after the call.
     */
    public void setItemHeight(int height){
        itemHeight =height;
    }
}
