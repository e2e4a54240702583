/*
 * Renders each XiaoXianXianZhuShouBean as one row of adapter_bangzhu showing only its title, while
 * BaseQuickAdapter holds the items and calls convert once per row.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.XiaoXianXianZhuShouBean;

public class BangZhuAdapter extends BaseQuickAdapter<XiaoXianXianZhuShouBean, BaseViewHolder> {


    public BangZhuAdapter(Context context) {
        super(R.layout.adapter_bangzhu);
    }


    @Override
    protected void convert(BaseViewHolder helper, XiaoXianXianZhuShouBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
