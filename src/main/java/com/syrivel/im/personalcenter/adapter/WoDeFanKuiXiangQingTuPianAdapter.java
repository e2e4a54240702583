/*
 * Loads each image URL string of a feedback detail into the row's ImageView with Glide, using
 * request options from RequestOptionsUtils.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.utils.RequestOptionsUtils;

public class WoDeFanKuiXiangQingTuPianAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public WoDeFanKuiXiangQingTuPianAdapter(Context context) {
        super(R.layout.adapter_wodetupianxiangqingtupian);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so load always
        // receives a non-null String.
        if (TextUtils.isEmpty(item)){
            item = "";
        }
        Glide.with(context).load(item).apply(RequestOptionsUtils.getchuoyichuo(context)).into((ImageView) helper.getView(R.id.image));
    }
}
