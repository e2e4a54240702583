/*
 * Lists goods with a checkbox on each row and reports check changes to an activity. Each bind
 * loads the first image, title and price, registers update_price as a child click, and wires both
 * the checkbox and the whole row to the same reporting path. The listener passed to
 * setOnCheckedChangeListener must be a ChoiceGoodsItemListener, because both click paths cast it
 * to reach its activity.
 */
package com.syrivel.im.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.entity.GoodsEntity;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.ui.activity.chat.ChoiceGoodsItemListener;

public class ChoiceGoodsAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    private OnGoodsCheckedListener checkListener;

    public ChoiceGoodsAdapter() {
        super(R.layout.item_choice_goods, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsEntity item) {
        ImageView iv = helper.getView(R.id.iv_goods);

        ImageLoader.loadImage(helper.itemView.getContext(), item.firstImg, iv);

        helper.setText(R.id.tv_title, item.goodsName);

        helper.setText(R.id.tv_price, "¥" + item.goodsPrice);

        helper.addOnClickListener(R.id.update_price);

        CheckBox checkBox = helper.getView(R.id.checkbox);
        // The checkbox is reset from item.isCheck on every bind, because a recycled row still
        // holds the previous item's state.
        checkBox.setChecked(item.isCheck);
        checkBox.setOnClickListener(v -> onCheckBoxClick(helper, checkBox, v));
        helper.itemView.setOnClickListener(v -> onItemClick(checkBox, helper, v));
    }

    public void setOnCheckedChangeListener(OnGoodsCheckedListener listener) {
        this.checkListener = listener;
    }

    /**
     * A tap on the row flips the checkbox itself, then reports the new state with this holder's
     * adapter position.
     */
    public void onItemClick(CheckBox checkBox, BaseViewHolder helper, View v) {
        checkBox.setChecked(!checkBox.isChecked());

        if (checkListener != null) {
            ((ChoiceGoodsItemListener) checkListener).activity.setGoodsChecked(helper.getAdapterPosition(), checkBox.isChecked());
        }
    }

    /**
     * By the time this runs the CheckBox has already toggled, so isChecked returns the new state.
     */
    public void onCheckBoxClick(BaseViewHolder helper, CheckBox checkBox, View view) {
        if (checkListener != null) {
            ((ChoiceGoodsItemListener) checkListener).activity.setGoodsChecked(helper.getAdapterPosition(), checkBox.isChecked());
        }
    }


    public interface OnGoodsCheckedListener {
    }
}
