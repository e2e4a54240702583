/*
 * Binds each address item to a row with a region line, street address, contact name, phone and a
 * default marker. Taps on the edit icon and on the row container are registered as child clicks,
 * so the owning screen handles them through the adapter's item-child click listener.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.personalcenter.bean.ShouHuoDiZhiBean;

public class ShouHuoDiZhiAdapter extends BaseQuickAdapter<ShouHuoDiZhiBean, BaseViewHolder> {

    private Context context;


    public ShouHuoDiZhiAdapter(Context context) {
        super(R.layout.adapter_shouhuodizhi);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouHuoDiZhiBean item) {
        // Province, city and area are joined with no separator, so the region reads as one run of
        // text.
        helper.setText(R.id.tvshengshiqu,item.getProvince_name()+item.getCity_name()+item.getArea_name());
        helper.setText(R.id.tv_xiangxidizhi,item.getAddress());
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_phone,item.getMobile());
        // The marker shows only when is_default is exactly 1; any other value hides it.
        if (item.getIs_default()==1){
            helper.setVisible(R.id.tvshifoumoren,true);
        }else{
            helper.setVisible(R.id.tvshifoumoren,false);
        }

        helper.addOnClickListener(R.id.image_xiugai);
        helper.addOnClickListener(R.id.ll);

    }

}
