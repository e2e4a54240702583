/*
 * Lists banks by name: BaseQuickAdapter holds the XuanzeyinhangdialogBean items and calls convert
 * for each one, which puts getBank_name() into tv_name of adapter_chakanzhichideyinhang. No click
 * handling is added here.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.personalcenter.bean.XuanzeyinhangdialogBean;

public class ChaKanZhiChiDdYinHangAdapter extends BaseQuickAdapter<XuanzeyinhangdialogBean, BaseViewHolder> {

    private Context context;

    public ChaKanZhiChiDdYinHangAdapter(Context context) {
        super(R.layout.adapter_chakanzhichideyinhang);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, XuanzeyinhangdialogBean item) {
        helper.setText(R.id.tv_name, item.getBank_name());
    }
}
