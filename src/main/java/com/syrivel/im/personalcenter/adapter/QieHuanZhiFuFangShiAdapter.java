/*
 * Renders each bank card entry as a row with the bank name and a selected or unselected icon,
 * chosen by the item's isIsxz flag. A full bind sets both the name and the icon. A refresh that
 * carries payloads repaints only the icon, so a caller can flip the flag and notify with a payload
 * to change the selection without rebinding the text.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.personalcenter.bean.WoDeYinHangKaBean;

import java.util.List;

public class QieHuanZhiFuFangShiAdapter extends BaseQuickAdapter<WoDeYinHangKaBean, BaseViewHolder> {

    private Context context;


    public QieHuanZhiFuFangShiAdapter(Context context) {
        super(R.layout.adapter_qiehuanzhifufangshi);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WoDeYinHangKaBean item) {


        helper.setText(R.id.tv_name,item.getBank_name());

        if (item.isIsxz()){
            helper.getView(R.id.image).setBackgroundResource(R.mipmap.kaitongqianbaoxuanzhong);
        }else{
            helper.getView(R.id.image).setBackgroundResource(R.mipmap.kaitongqianbaoweixuanzhong);
        }

    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, WoDeYinHangKaBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);

        // Any non-empty payload triggers the icon repaint, and the payload's content is not
        // inspected. An empty list leaves the row untouched here.
        if (!payloads.isEmpty()) {
            // 局部刷新：只更新选中状态图标
            if (item.isIsxz()){
                helper.getView(R.id.image).setBackgroundResource(R.mipmap.kaitongqianbaoxuanzhong);
            }else{
                helper.getView(R.id.image).setBackgroundResource(R.mipmap.kaitongqianbaoweixuanzhong);
            }
        }

    }
}
