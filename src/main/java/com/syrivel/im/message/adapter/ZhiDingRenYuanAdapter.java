/*
 * Renders ZhiDingRenYuanBean rows through BaseQuickAdapter, each with a tick image from
 * isIsxuanzhong, a pinyin section header, an avatar and a nickname. Clicks on the child view
 * R.id.ll are delivered through the base adapter's child-click mechanism. Data comes from the base
 * adapter's own list (getData). convertPayloads lets a payload notify redraw only the tick image.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.ZhiDingRenYuanBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.List;

public class ZhiDingRenYuanAdapter  extends BaseQuickAdapter<ZhiDingRenYuanBean, BaseViewHolder> {

   private Context context;

    public ZhiDingRenYuanAdapter(Context context) {
        super(R.layout.adapter_zhidingrenyuan);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiDingRenYuanBean item) {
        // Both branches load a resource into the same ImageView through Glide, so a recycled row
        // always gets the current bean's mark.
        if (item.isIsxuanzhong()){
            Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into((ImageView) helper.getView(R.id.checkbox));
        }else{
            Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into((ImageView) helper.getView(R.id.checkbox));
        }
        // setVisible keeps the header's space when hidden (INVISIBLE rather than GONE). The header
        // shows on position 0 and wherever the pinyin differs from the previous item in getData;
        // for example, B, B, C shows it on items 0 and 2. getPinyin must be non-null for equals.
        helper.setVisible(R.id.title, helper.getAdapterPosition() == 0 ? true : !item.getPinyin().equals(getData().get(helper.getAdapterPosition() - 1).getPinyin()) );
        helper.setText(R.id.title,item.getPinyin());
        Glide.with(context).load(item.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into((ImageView) helper.getView(R.id.header));

            if (!TextUtils.isEmpty(item.getNick_name())){
                helper.setText(R.id.tv_name,item.getNick_name());
            }else{
                helper.setText(R.id.tv_name,item.getNick_name());
            }
        // Registers R.id.ll for the base adapter's item-child click callback, which the owner
        // handles through its child-click listener.
        helper.addOnClickListener(R.id.ll);
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, ZhiDingRenYuanBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // Only a non-empty payload list redraws the tick; an empty list does nothing here.
        if (!payloads.isEmpty()){
            if (item.isIsxuanzhong()){
                Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into((ImageView) helper.getView(R.id.checkbox));
            }else{
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into((ImageView) helper.getView(R.id.checkbox));
            }
        }
    }
}
