/*
 * Shows members as selectable rows with a checkbox image, avatar and nickname. convert draws the
 * whole row and registers R.id.ll as a child click target, so taps there go to BaseQuickAdapter's
 * item-child click handling. convertPayloads handles partial updates: when payloads are present it
 * swaps only the checkbox image according to isIsxuanzhong. This lets a selection change avoid
 * reloading the avatar.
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
import com.syrivel.im.message.bean.ShangJingGuanLiSheZhiBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.List;

public class ShangJingGuanLiSheZhiAdapter extends BaseQuickAdapter<ShangJingGuanLiSheZhiBean, BaseViewHolder> {

    private Context context;

    public ShangJingGuanLiSheZhiAdapter(Context context) {
        super(R.layout.adapter_shangjiguanlichengyuanshezhi);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShangJingGuanLiSheZhiBean item) {
        // The checkbox is an ImageView. The selected state picks between the two mipmap images,
        // each loaded through Glide with round-image options.
        if (item.isIsxuanzhong()) {
            Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into((ImageView) helper.getView(R.id.checkbox));
        } else {
            Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into((ImageView) helper.getView(R.id.checkbox));
        }
        //设置头像
        Glide.with(context).load(item.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into((ImageView) helper.getView(R.id.header));
        //设置呢称
        if (!TextUtils.isEmpty(item.getNick_name())) {
            helper.setText(R.id.tv_name, item.getNick_name());
        } else {
            helper.setText(R.id.tv_name, item.getNick_name());
        }
        // This registers the ll view, so a tap inside it is reported through the adapter's
        // child-click listener with the item position.
        helper.addOnClickListener(R.id.ll);
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, ShangJingGuanLiSheZhiBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // Runs only for notifications that carry a payload. The avatar and name keep what the last
        // full convert drew.
        if (!payloads.isEmpty()) {
            if (item.isIsxuanzhong()) {
                Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into((ImageView) helper.getView(R.id.checkbox));
            } else {
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into((ImageView) helper.getView(R.id.checkbox));
            }
        }

    }
}
