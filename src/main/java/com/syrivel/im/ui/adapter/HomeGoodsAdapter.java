/*
 * Binds goods into cards with image, single-line name, price, region and view count, and derives a
 * short tag line from delivery type and condition.
 */
package com.syrivel.im.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belletor.im.R;
import com.syrivel.im.entity.GoodsEntity;
import com.syrivel.im.util.ImageLoader;

/**
 * 商品列表
 */
public class HomeGoodsAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {


    public HomeGoodsAdapter() {
        super(R.layout.item_home_goods, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsEntity goodsBean) {
        ImageLoader.loadImage(helper.itemView.getContext(), goodsBean.firstImg, (ImageView) helper.getView(R.id.image));
        // Strips newline characters so a multi-line name stays on one line.
        helper.setText(R.id.name_text, goodsBean.goodsName.replace("\n", ""));
        helper.setText(R.id.price, "¥" + goodsBean.goodsPrice);
        // Null region parts would show as the text null through string concatenation.
        helper.setText(R.id.address, goodsBean.provinceName + "" + goodsBean.cityName + "" + goodsBean.areaName);
        helper.setText(R.id.watchCount, goodsBean.hotNum);
        String tag = "";
        // deliveryType must be non-null; "free" yields 包邮, "self" yields 自提, and other values add
        // no tag.
        if (goodsBean.deliveryType.equals("free")) {
            tag = "包邮";
        } else if (goodsBean.deliveryType.equals("self")) {
            tag = "自提";
        }

        // A new item appends 全新 after a space, so free delivery plus new gives "包邮 全新", while
        // neither gives an empty tag that hides the view below.
        if (goodsBean.isNew) {
            if (TextUtils.isEmpty(tag)) {
                tag = "全新";
            } else {
                tag = tag + " 全新";
            }
        }

        helper.setText(R.id.state, tag);

        helper.setGone(R.id.state, !TextUtils.isEmpty(tag));
    }
}
