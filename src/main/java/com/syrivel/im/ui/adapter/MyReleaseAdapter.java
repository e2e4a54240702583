/*
 * Binds each of the user's own listed goods to a row with image, name, stock, freight, prices and
 * a shelf toggle. Taps on delete, edit and shelf go to the adapter's child-click listener.
 */
package com.syrivel.im.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.entity.GoodsEntity;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.R;

/**
 * 我发布的适配器
 */
public class MyReleaseAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {

    public MyReleaseAdapter() {
        super(R.layout.item_my_release, null);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsEntity bean) {
        helper.addOnClickListener(R.id.delete, R.id.edit, R.id.shelf);
        ImageLoader.loadGoodsImage(helper.itemView.getContext(), bean.firstImg, (ImageView) helper.getView(R.id.header));

        String desc = "";
        // An unknown deliveryType leaves the freight text empty. For example, "noFree" with
        // logisticsPrice 8 gives 邮费8.
        switch (bean.deliveryType) {
            case "free":
                desc = "包邮";
                break;
            case "noFree":
                desc = "邮费" + bean.logisticsPrice;
                break;
            case "self":
                desc = "自取";
                break;
        }

        helper.setText(R.id.name, bean.goodsName); // 商品名称
        helper.setText(R.id.stock, "库存" + bean.goodsNum); // 库存
        helper.setText(R.id.freight, desc);

        // A null or empty original price clears the text, so the label is not shown on its own.
        String originalPrice = !TextUtils.isEmpty(bean.originalPrice) ? "原价" + bean.originalPrice : "";
        helper.setText(R.id.original_price, originalPrice);
        helper.setText(R.id.price, "¥" + bean.goodsPrice);

        // The shelf label offers the opposite of the current goodsStatus. The delete view is shown
        // only when the status is "down".
        helper.setText(R.id.shelf, bean.goodsStatus.equals("down") ? "上架" : "下架");

        helper.setGone(R.id.is_new, bean.isNew); // 是否是新
        helper.setGone(R.id.delete, bean.goodsStatus.equals("down"));
    }
}
