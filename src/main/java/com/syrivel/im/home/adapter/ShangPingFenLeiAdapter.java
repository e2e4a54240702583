/*
 * Binds MuchBean.CategoryBean entries to adapter_shangpinfenlei rows, each showing an image and a
 * name. An entry whose id is -1 is drawn from a bundled image with the fixed label "全部分类" instead
 * of its own fields.
 */
package com.syrivel.im.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.home.bean.MuchBean;
import com.syrivel.im.utils.RequestOptionsUtils;

public class ShangPingFenLeiAdapter extends BaseQuickAdapter<MuchBean.CategoryBean, BaseViewHolder> {
    private Context context;

    public ShangPingFenLeiAdapter(Context context) {
        super(R.layout.adapter_shangpinfenlei);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MuchBean.CategoryBean item) {
        // Only id -1 takes the fixed branch. Both branches set the image and the text, so a
        // recycled row never keeps the previous entry's content.
        if(item.getId()!=-1){
            Glide.with(context)
                    .load(item.getImg())
                    .apply(RequestOptionsUtils.geyYuanRequestOptions(context, (ImageView) helper.getView(R.id.image)))
                    .into((ImageView) helper.getView(R.id.image));
            helper.setText(R.id.tv_name,item.getName());
        }else{
            Glide.with(context)
                    .load(R.mipmap.shouyequanbufenlei)
                    .apply(RequestOptionsUtils.geyYuanRequestOptions(context, (ImageView) helper.getView(R.id.image)))
                    .into((ImageView) helper.getView(R.id.image));
            helper.setText(R.id.tv_name,"全部分类");
        }
    }
}
