/*
 * Shows bank names in a selection list and marks an entry with tv_xuanze when its bean's isIsxz
 * flag is true.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.personalcenter.bean.XuanzeyinhangdialogBean;

public class XuanzeyinhangdialogAdapter extends BaseQuickAdapter<XuanzeyinhangdialogBean, BaseViewHolder> {
    private Context context;

    public XuanzeyinhangdialogAdapter(Context context) {
        super(R.layout.adapter_xuanzeyinhang);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, XuanzeyinhangdialogBean item) {
        helper.setText(R.id.tv_name, item.getBank_name());
        // Both branches are needed because holders are recycled; BaseViewHolder.setVisible(false)
        // makes the mark invisible while it keeps its space.
        if (item.isIsxz()) {
            helper.setVisible(R.id.tv_xuanze, true);
        } else {
            helper.setVisible(R.id.tv_xuanze, false);
        }

    }
}
