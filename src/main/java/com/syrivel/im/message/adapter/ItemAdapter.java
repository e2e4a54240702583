/*
 * Binds each XiaoXianXianZhuShouBean to R.layout.adapter_item by writing its title into tv_title.
 * A null item leaves whatever text the recycled row already showed.
 */
package com.syrivel.im.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.XiaoXianXianZhuShouBean;

public class ItemAdapter extends BaseQuickAdapter<XiaoXianXianZhuShouBean, BaseViewHolder> {

    public ItemAdapter() {
        super(R.layout.adapter_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, XiaoXianXianZhuShouBean item) {
        if (item != null) {
            helper.setText(R.id.tv_title, item.getTitle());
        }
    }
}
