/*
 * Binds bank cards into a selectable list, showing the logo, the name with its number, and a
 * selection mark.
 */
package com.syrivel.im.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.entity.BankEntity;
import com.syrivel.im.util.ImageLoader;

public class ChoseBankAdapter extends BaseQuickAdapter<BankEntity, BaseViewHolder> {

    public ChoseBankAdapter() {
        super(R.layout.item_choice_bank, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BankEntity item) {
        ImageView iv = helper.getView(R.id.iv_bank);
        ImageLoader.loadImage(helper.itemView.getContext(), item.bankLogo, iv);
        // Name and number are joined as name(number); bankName X and bankNo 1234 give X(1234).
        helper.setText(R.id.tv_bank_name, item.bankName + "(" + item.bankNo + ")");

        // The selection mark is set as the view's background, checked or unchecked according to
        // item.isCheck.
        helper.setBackgroundRes(R.id.iv_select, item.isCheck ? R.mipmap.ic_checked : R.mipmap.ic_unchecked);
    }
}
