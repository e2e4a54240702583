/*
 * Binds group members into rows with an avatar, a nickname and a checkbox that shows only in edit
 * mode. Checkbox changes, whether tapped directly or toggled by a row click in edit mode, are
 * reported by adapter position to the registered ItemCheckListener. The adapter itself never
 * writes the new state back to GroupMemberEntity.isCheck, so a rebind shows whatever the listener
 * stored there.
 */
package com.syrivel.im.ui.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belletor.im.R;
import com.syrivel.im.entity.GroupMemberEntity;
import com.syrivel.im.util.ImageLoader;

public class GroupInactiveAdapter extends BaseQuickAdapter {

    /**
     * Shows the checkboxes and lets a row click toggle them; setEditable rebinds every row so both
     * take effect at once.
     */
    private boolean editable = false;

    private ItemCheckListener checkListener;

    public GroupInactiveAdapter() {
        super(R.layout.item_group_inactive, null);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object object) {
        GroupMemberEntity groupBean = (GroupMemberEntity) object;
        ImageLoader.loadAvatar(helper.itemView.getContext(), groupBean.headImg, (ImageView) helper.getView(R.id.cover));
        helper.setText(R.id.name_text, groupBean.nickName);
        helper.setGone(R.id.checkbox, editable);
        helper.setChecked(R.id.checkbox, groupBean.isCheck);
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            if (checkListener != null) {
                // The position is looked up when the event fires rather than captured at bind
                // time, so the reported index stays right after rows move.
                checkListener.onItemChecked(helper.getAdapterPosition(), isChecked);
            }
        };
        ((CompoundButton) helper.getView(R.id.checkbox)).setOnCheckedChangeListener(listener);
        // 编辑状态下点击整行切换选中
        helper.itemView.setOnClickListener(v -> {
            if (editable) {
                // Toggling through setChecked fires the checked-change listener above, so row
                // clicks reach checkListener the same way as direct checkbox taps.
                helper.setChecked(R.id.checkbox, !((CheckBox) helper.getView(R.id.checkbox)).isChecked());
            }
        });
        helper.addOnClickListener(R.id.item_layout);
    }


    public void setOnCheckedChangeListener(ItemCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public interface ItemCheckListener {
        void onItemChecked(int position, boolean isChecked);
    }

    /**
     * Check listener under the method name the inactive members screen uses.
     */
    public interface OnCheckedChangeListener extends ItemCheckListener {
        void onCheckedChangeListener(int position, boolean isChecked);

        /**
         * Routes the base callback to the screen's method name, so an implementation of this
         * interface can be passed straight to setOnCheckedChangeListener.
         */
        @Override
        default void onItemChecked(int position, boolean isChecked) {
            onCheckedChangeListener(position, isChecked);
        }
    }

}
