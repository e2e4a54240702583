/*
 * List adapter for bank cards. Each row loads the bank icon and watermark, shows name, number and
 * abbreviation, and draws a rounded gradient behind the card from the entity's two colour strings.
 */
package com.syrivel.im.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.entity.BankEntity;
import com.syrivel.im.util.ImageLoader;

public class BankAdapter extends BaseQuickAdapter<BankEntity, BaseViewHolder> {
    public BankAdapter() {
        super(R.layout.item_bank, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BankEntity item) {
        // Taps on the imgPay child are reported through the adapter's child-click listener, not
        // the row click.
        helper.addOnClickListener(R.id.imgPay);
        ImageLoader.loadImage(helper.itemView.getContext(), item.bankIcon, (ImageView) helper.getView(R.id.img));
        ImageLoader.loadImage(helper.itemView.getContext(), item.bankWatermark, (ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.name, item.bankName);
        helper.setText(R.id.code, item.bankNo);
        helper.setText(R.id.tvTypeName, item.abbreviation);
        // Horizontal gradient from colorLeft to colorRight, for example "#3366FF" on the left
        // fading to "#66CCFF" on the right; Color.parseColor throws IllegalArgumentException on a
        // string it cannot parse.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                Color.parseColor(item.colorLeft),
                Color.parseColor(item.colorRight)
        });
        // The radius is in pixels, not dp, so the rounding looks smaller on dense screens.
        gradientDrawable.setCornerRadius(25f);
        helper.getView(R.id.laySupport).setBackground(gradientDrawable);
    }
}
