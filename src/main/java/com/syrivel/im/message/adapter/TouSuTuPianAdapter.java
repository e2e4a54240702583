/*
 * Shows image items given as strings, where the literal "add" marks a placeholder tile and any
 * other string is loaded by Glide as an image source. Both the image and its delete icon report
 * clicks through BaseQuickAdapter's child-click listener, so the host tells them apart by view id.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.utils.RequestOptionsUtils;

public class TouSuTuPianAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public TouSuTuPianAdapter(Context context) {
        super(R.layout.adapter_tousutupian);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Items must be non-null; the placeholder tile hides its delete icon while real images
        // show it.
        if (!item.equals("add")) {
            Glide.with(context).load(item).apply(RequestOptionsUtils.geyYuanjiaoRequestOptions(context)).into((ImageView) helper.getView(R.id.image));
            helper.setVisible(R.id.image_shanchu, true);
        } else {
            Glide.with(context).load(R.mipmap.fabuyemianjia).apply(RequestOptionsUtils.geyYuanjiaoRequestOptions(context)).into((ImageView) helper.getView(R.id.image));
            helper.setVisible(R.id.image_shanchu, false);
        }
        // Both listeners are registered on every bind for both kinds of item, so the host also
        // receives image clicks on the placeholder and must check whether the item is "add".
        helper.addOnClickListener(R.id.image_shanchu);
        helper.addOnClickListener(R.id.image);
    }
}
