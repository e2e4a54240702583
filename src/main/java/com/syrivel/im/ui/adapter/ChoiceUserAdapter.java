/*
 * Shows a contact picker grouped under pinyin headers, with checkboxes that appear only in edit
 * mode. Each bind decides the header from the previous item, picks the checkbox drawable from
 * canCheck and isCheck, and sends checkbox and row taps to OnUserCheckedListener with the adapter
 * position and new checked state. Rows with canCheck false never report and are forced unchecked
 * on tap.
 */
package com.syrivel.im.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.util.ImageLoader;

public class ChoiceUserAdapter extends BaseQuickAdapter<ContactsEntity, BaseViewHolder> {

    private OnUserCheckedListener checkListener;
    private boolean editMode = false;

    public ChoiceUserAdapter() {
        super(R.layout.item_list_choice_user, null);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;

        // The full rebind is needed because convert reads editMode only while binding.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactsEntity item) {
        boolean showTitle;
        // A header appears at position 0 or where pinyin differs from the previous item; pinyin A,
        // A, B gives headers on rows 0 and 2. Pinyin must be non-null for rows after the first.
        if (helper.getAdapterPosition() == 0) {
            showTitle = true;
        } else {
            ContactsEntity preBean = getData().get(helper.getAdapterPosition() - 1);
            if (item.pinyin.equals(preBean.pinyin)) {
                showTitle = false;
            } else {
                showTitle = true;
            }
        }

        ImageView imgHead = helper.getView(R.id.iv_head);

        ImageLoader.loadHead(helper.itemView.getContext(), item.friendHead, imgHead);

        helper.setGone(R.id.checkbox, editMode);
        helper.setGone(R.id.title, showTitle);
        helper.setGone(R.id.tv_friend_nick, !TextUtils.isEmpty(item.friendName));

        helper.setText(R.id.title, item.pinyin);

        helper.setChecked(R.id.checkbox, item.isCheck);

        if (!TextUtils.isEmpty(item.friendName)) {
            helper.setText(R.id.tv_friend_nick, "昵称：" + item.friendNickName);
            helper.setText(R.id.tv_name, item.friendName);
        } else {
            helper.setText(R.id.tv_name, item.friendNickName);
        }

        // Rows that cannot be checked show a fixed checked or disabled icon instead of the normal
        // checkbox selector.
        if (!item.canCheck) {
            ((CheckBox) helper.getView(R.id.checkbox)).setButtonDrawable(item.isCheck ? R.mipmap.ic_checked : R.mipmap.ic_checkbox_disabled);
        } else {
            ((CheckBox) helper.getView(R.id.checkbox)).setButtonDrawable(R.drawable.checkbox_matisse);
        }

        // Checkbox taps arrive here after the CheckBox has toggled itself. item.isCheck is not
        // written here, so the listener has to keep the data in step.
        View.OnClickListener listener = op -> {
            if (!item.canCheck) {
                ((CheckBox) helper.getView(R.id.checkbox)).setChecked(false);
                return;
            }

            if (checkListener != null) {
                checkListener.onItemChecked(helper.getAdapterPosition(), ((CheckBox) helper.getView(R.id.checkbox)).isChecked());
            }
        };

        helper.getView(R.id.checkbox).setOnClickListener(listener);
        // A tap on the row flips the checkbox by hand, then reports it the same way as a direct
        // checkbox tap.
        helper.itemView.setOnClickListener(op -> {
            if (!item.canCheck) {
                ((CheckBox) helper.getView(R.id.checkbox)).setChecked(false);
                return;
            }
            helper.setChecked(R.id.checkbox, !((CheckBox) helper.getView(R.id.checkbox)).isChecked());

            if (checkListener != null) {
                checkListener.onItemChecked(helper.getAdapterPosition(), ((CheckBox) helper.getView(R.id.checkbox)).isChecked());
            }
        });
    }

    public void setOnCheckedChangeListener(OnUserCheckedListener listener) {
        this.checkListener = listener;
    }


    public interface OnUserCheckedListener {
        void onItemChecked(int position, boolean checked);
    }
}
