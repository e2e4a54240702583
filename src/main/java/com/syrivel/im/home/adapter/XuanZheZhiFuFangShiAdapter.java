/*
 * Binds ZhunBeiXiaDanBean.CardBean entries to adapter_xuanzhezhifufangshi rows as a bank name plus
 * number, with a selected or unselected icon chosen by isIsxz. Id -2 hides the icon, id -1 shows
 * the number in full, and other ids show at most its last four characters.
 */
package com.syrivel.im.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.home.bean.ZhunBeiXiaDanBean;
import com.syrivel.im.utils.RequestOptionsUtils;

public class XuanZheZhiFuFangShiAdapter extends BaseQuickAdapter<ZhunBeiXiaDanBean.CardBean, BaseViewHolder> {

    private Context context;

    public XuanZheZhiFuFangShiAdapter(Context context) {
        super(R.layout.adapter_xuanzhezhifufangshi);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhunBeiXiaDanBean.CardBean item) {
        if(item.getId()!=-2){
            helper.setVisible(R.id.image,true);
            if(item.getId()==-1){
                helper.setText(R.id.tv_zhifufangshi,item.getBank_name()+"  "+item.getBank_no());
            }else{
                String bank_no = item.getBank_no();
                // bank_no must be non-null here. A value longer than four characters is cut to its
                // last four, so "123456789" becomes "6789", while "1234" or anything shorter stays
                // as it is.
                if(bank_no.length()>4){
                    bank_no = bank_no.substring(bank_no.length()-4,bank_no.length());
                }
                helper.setText(R.id.tv_zhifufangshi,item.getBank_name()+"  "+bank_no);
            }
            // The icon is reloaded for both states, so a recycled row picks up the current
            // selection.
            if(item.isIsxz()){
                Glide.with(context)
                        .load(R.mipmap.kaitongqianbaoxuanzhong)
                        .apply(RequestOptionsUtils.geyYuanRequestOptions(context, (ImageView) helper.getView(R.id.image)))
                        .into((ImageView) helper.getView(R.id.image));
            }else{
                Glide.with(context)
                        .load(R.mipmap.kaitongqianbaoweixuanzhong)
                        .apply(RequestOptionsUtils.geyYuanRequestOptions(context, (ImageView) helper.getView(R.id.image)))
                        .into((ImageView) helper.getView(R.id.image));
            }
        }else{
            helper.setVisible(R.id.image,false);
            helper.setText(R.id.tv_zhifufangshi,item.getBank_name()+"  "+item.getBank_no());
        }
        // The tap target is registered on every row, including rows with id -2.
        helper.addOnClickListener(R.id.ll_xuanzzhifufangshi);
    }
}
