/*
 * Binds each TouSuJuBaoBan item to an adapter_tousujubao row by writing its name into tv_name;
 * BaseQuickAdapter creates the holders and calls convert once per bound item.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.TouSuJuBaoBan;

public class TouSuJuBaoAdapter extends BaseQuickAdapter<TouSuJuBaoBan, BaseViewHolder> {
    private Context context;


    public TouSuJuBaoAdapter(Context context) {
        super(R.layout.adapter_tousujubao);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TouSuJuBaoBan item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
