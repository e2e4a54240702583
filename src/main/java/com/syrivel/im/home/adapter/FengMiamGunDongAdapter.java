/*
 * Renders image strings in adapter_tupian rows. The entry "add" shows a bundled image with the
 * delete icon hidden, and any other entry is loaded as an image with the delete icon shown.
 */
package com.syrivel.im.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.utils.RequestOptionsUtils;

public class FengMiamGunDongAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public FengMiamGunDongAdapter(Context context) {
        super(R.layout.adapter_tupian);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Items must be non-null because equals is called on them. Both branches set visibility,
        // since recycled rows keep their last state.
        if(!item.equals("add")){
            Glide.with(context)
                    .load(item)
                    .apply(RequestOptionsUtils.geyYuanjiaoRequestOptions(context))
                    .into((ImageView) helper.getView(R.id.image));
            helper.setVisible(R.id.image_shanchu,true);
        }else{
            Glide.with(context)
                    .load(R.mipmap.fabuyemianjia)
                    .apply(RequestOptionsUtils.geyYuanjiaoRequestOptions(context))
                    .into((ImageView) helper.getView(R.id.image));
            helper.setVisible(R.id.image_shanchu,false);
        }
        // Both ids reach the owner's item-child-click listener on every row, including the "add"
        // row.
        helper.addOnClickListener(R.id.image_shanchu);
        helper.addOnClickListener(R.id.image);
    }
}
