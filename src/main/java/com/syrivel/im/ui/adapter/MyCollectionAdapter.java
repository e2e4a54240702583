/*
 * Shows saved items of three kinds in item_my_collection rows, choosing one content view per row
 * from the entry's type, with an optional checkbox for multi-selection. setSelectable switches the
 * checkbox for all rows by rebinding the whole list. Each row's checkbox gets a listener built
 * around its own entry.
 */
package com.syrivel.im.ui.adapter;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belletor.im.R;
import com.google.gson.Gson;
import com.syrivel.im.entity.GoodsEntity;
import com.syrivel.im.entity.MyCollectionEntity;
import com.syrivel.im.util.ImageLoader;

import com.syrivel.im.util.TextHelper;

public class MyCollectionAdapter extends BaseQuickAdapter<MyCollectionEntity.RecordsBean, BaseViewHolder> {
    private boolean selectable = false;

    public MyCollectionAdapter() {
        super(R.layout.item_my_collection, null);
    }

    public void setSelectable(boolean b) {
        selectable = b;
        // Rebinding every row is what makes the new checkbox visibility appear on rows already on
        // screen.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MyCollectionEntity.RecordsBean entity) {
        baseViewHolder.setGone(R.id.checkbox, selectable);
        ((CompoundButton) baseViewHolder.getView(R.id.checkbox)).setOnCheckedChangeListener(null);
        // The old listener was removed just before this, so restoring isCheck on a recycled
        // checkbox cannot fire a listener tied to the entry the view showed before.
        baseViewHolder.setChecked(R.id.checkbox, entity.isCheck);
        baseViewHolder.setText(R.id.collection_source_name, entity.name);
        baseViewHolder.setText(R.id.time, entity.createTime);
        // type 0 holds goods JSON in context, 1 plain text and 2 an image address; any other value
        // changes no content views.
        switch (entity.type) {
            case 0:
                // Gson returns null for null or empty JSON, which the next check covers; malformed
                // JSON throws JsonSyntaxException instead.
                GoodsEntity entity1 = new Gson().fromJson(entity.context, GoodsEntity.class);
                if (entity1 != null) {
                    ImageLoader.loadPicture(baseViewHolder.itemView.getContext(), entity1.firstImg, baseViewHolder.getView(R.id.header));
                    baseViewHolder.setText(R.id.name, entity1.goodsName);
                    TextHelper.appendAndSetText(new StringBuilder().append("¥"), entity1.goodsPrice, baseViewHolder, R.id.price);
                }
                baseViewHolder.setGone(R.id.goods, true);
                baseViewHolder.setGone(R.id.text, false);
                baseViewHolder.setGone(R.id.image, false);
                break;
            case 1:
                baseViewHolder.setText(R.id.text, entity.context);
                baseViewHolder.setGone(R.id.goods, false);
                baseViewHolder.setGone(R.id.text, true);
                baseViewHolder.setGone(R.id.image, false);
                break;
            case 2:
                ImageLoader.loadPicture(baseViewHolder.itemView.getContext(), entity.context, baseViewHolder.getView(R.id.image));
                baseViewHolder.setGone(R.id.goods, false);
                baseViewHolder.setGone(R.id.text, false);
                baseViewHolder.setGone(R.id.image, true);
                break;
        }
        // The new listener is attached only after setChecked, so binding the saved state does not
        // trigger it.
        CheckedChangeListener listener = new CheckedChangeListener(entity);
        ((CompoundButton) baseViewHolder.getView(R.id.checkbox)).setOnCheckedChangeListener(listener);
    }

    public boolean getSelectable() {
        return selectable;
    }
}
