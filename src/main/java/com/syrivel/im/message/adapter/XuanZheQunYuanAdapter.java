/*
 * Binds group member items into the activity_xuanzhequanyuan row layout through BaseQuickAdapter,
 * which inflates each row and calls convert once per item shown. convert loads the member's head
 * image into the header view with round request options sized from that view, and sets the nick
 * name text.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.utils.RequestOptionsUtils;

public class XuanZheQunYuanAdapter extends BaseQuickAdapter<GroupBean.ListBean,BaseViewHolder> {

    private Context context;

    public XuanZheQunYuanAdapter(Context context) {
        // BaseQuickAdapter inflates this layout for every row. Data is supplied later through the
        // base class.
        super(R.layout.activity_xuanzhequanyuan);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean.ListBean item) {
        Glide.with(context).load(item.getHead())
                .apply(RequestOptionsUtils.geyYuanRequestOptions(context, (ImageView) helper.getView(R.id.header)))
                .into((ImageView) helper.getView(R.id.header));
        helper.setText(R.id.tv_name,item.getNick_name());
    }
}
