/*
 * Binds goods categories with a logo, the category name and a summary of its subcategory names
 * joined by slashes.
 */
package com.syrivel.im.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.entity.GoodsClassifyEntity;
import com.syrivel.im.util.ImageLoader;

public class GoodsClassifyAdapter extends BaseQuickAdapter<GoodsClassifyEntity, BaseViewHolder> {

    public GoodsClassifyAdapter() {
        super(R.layout.item_choice_goods_classify, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsClassifyEntity item) {
        ImageView iv = helper.getView(R.id.iv_logo);
        ImageLoader.loadImage(helper.itemView.getContext(), item.logo, iv);

        String content;
        // A null or empty subList shows 无.
        if (item.subList != null && item.subList.size() > 0) {
            // Only the first five subcategory names are used. Case 5 falls through to default,
            // which also covers longer lists, so names A to G give A/B/C/D/E, while three names A,
            // B, C give A/B/C.
            switch (item.subList.size()) {
                case 1:
                    content = item.subList.get(0).name;
                    break;
                case 2:
                    content = item.subList.get(0).name + "/" + item.subList.get(1).name;
                    break;
                case 3:
                    content = item.subList.get(0).name + "/" + item.subList.get(1).name + "/" + item.subList.get(2).name;
                    break;
                case 4:
                    content = item.subList.get(0).name + "/" + item.subList.get(1).name + "/" + item.subList.get(2).name + "/" + item.subList.get(3).name;
                    break;
                case 5:
                default:
                    content = item.subList.get(0).name + "/" + item.subList.get(1).name + "/" + item.subList.get(2).name + "/" + item.subList.get(3).name + "/" + item.subList.get(4).name;
                    break;
            }
        } else {
            content = "无";
        }
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.content, content);

    }
}
