/*
 * Fills each feedback row from a WoDeFanKuiBean through the quick-adapter convert callback. Each
 * row shows the creation time, a status label, the target as a group or personal name, and the
 * type name. The row and its delete view are registered as child click views for the hosting
 * screen.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.personalcenter.bean.WoDeFanKuiBean;

public class WoDeFanKuiAdapter extends BaseQuickAdapter<WoDeFanKuiBean, BaseViewHolder> {
    private Context context;

    public WoDeFanKuiAdapter(Context context) {
        super(R.layout.adapter_wodefankui);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WoDeFanKuiBean item) {

        helper.setText(R.id.tv_time, item.getCreate_time());
        // Status codes 1 to 4 map to pending, following up, finished and withdrawn; any other code
        // leaves tv_zhuangtai untouched in this bind.
        if (item.getStatus() == 1){
            helper.setText(R.id.tv_zhuangtai,"待处理");
        } else if (item.getStatus() == 2){
            helper.setText(R.id.tv_zhuangtai,"跟进中");
        } else if (item.getStatus() == 3){
            helper.setText(R.id.tv_zhuangtai,"已完结");
        } else if (item.getStatus() == 4){
            helper.setText(R.id.tv_zhuangtai,"已撤销");
        }
        // Only the target types "group" and "friend" write tv_duixiang, wrapping the target name
        // in 【】 after a group or personal prefix.
        if (item.getTarger_type().equals("group")){
            helper.setText(R.id.tv_duixiang,"群组【" + item.getTarger_name() + "】");
        } else if (item.getTarger_type().equals("friend")){
            helper.setText(R.id.tv_duixiang,"个人【" + item.getTarger_name() + "】");
        }
        helper.setText(R.id.tv_type,item.getType_name());
        // These ids are reported through the adapter's item-child click listener, so the host
        // tells opening a record apart from deleting it by view id.
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.tv_shanchu);
    }
}
