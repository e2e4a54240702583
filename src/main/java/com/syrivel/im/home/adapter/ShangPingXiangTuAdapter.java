/*
 * Loads each DimgBean's goods image into the image view of an adapter_shangpinxiangqingtu row,
 * with request options from RequestOptionsUtils.getchuoyichuo given that same view.
 */
package com.syrivel.im.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.home.bean.ShangPingXiangQingBean;
import com.syrivel.im.utils.RequestOptionsUtils;

public class ShangPingXiangTuAdapter extends BaseQuickAdapter<ShangPingXiangQingBean.DimgBean, BaseViewHolder> {
    private Context context;

    public ShangPingXiangTuAdapter(Context context) {
        super(R.layout.adapter_shangpinxiangqingtu);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShangPingXiangQingBean.DimgBean item) {
        // The view is passed both to build the options and as the Glide target, so both refer to
        // this row's image view.
        Glide.with(context)
                .load(item.getGoods_img())
                .apply(RequestOptionsUtils.getchuoyichuo(context, (ImageView) helper.getView(R.id.image)))
                .into((ImageView) helper.getView(R.id.image));
    }
}
