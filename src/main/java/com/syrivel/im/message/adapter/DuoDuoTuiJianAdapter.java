/*
 * Renders DuoDuoTuiJianBean goods items through BaseQuickAdapter. Each row shows a condition and
 * delivery label, price, ship address, name, hot count, and a first image loaded by Glide into a
 * YuanJiaoImageView. The static replaceBlank strips whitespace from the address before it is
 * shown.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.DuoDuoTuiJianBean;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.view.YuanJiaoImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DuoDuoTuiJianAdapter extends BaseQuickAdapter<DuoDuoTuiJianBean, BaseViewHolder> {
    private Context context;
    public DuoDuoTuiJianAdapter(Context context) {
        super(R.layout.adapter_duoduotuijian);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DuoDuoTuiJianBean duoDuoTuiJianBean) {
        String text = "";
        // The label is built by appending. is_new 1 with delivery_type 2 gives "全新+包邮", while
        // is_new 0 with type 2 gives "+包邮" with a leading plus. An unlisted type adds nothing.
        if (duoDuoTuiJianBean.getIs_new()==1){
            text+="全新";
        }
        if (duoDuoTuiJianBean.getDelivery_type()==1){
            text+="+自提";
        }else if (duoDuoTuiJianBean.getDelivery_type()==2){
            text+="+包邮";
        }else if (duoDuoTuiJianBean.getDelivery_type()==3){
            text+="+不包邮";
        }
        viewHolder.setText(R.id.tv_shifoubaoyou,text);
        viewHolder.setText(R.id.tv_price,"￥"+duoDuoTuiJianBean.getGoods_price());
        viewHolder.setText(R.id.tv_diqu,replaceBlank(duoDuoTuiJianBean.getShip_address()));
        viewHolder.setText(R.id.tv_shangpinmiaoshu,duoDuoTuiJianBean.getName());
        viewHolder.setText(R.id.tv_guanzhuliang,duoDuoTuiJianBean.getHot()+"");


        Glide.with(context).load(duoDuoTuiJianBean.getFirst_img())
                .apply(RequestOptionsUtils.getchuoyichuo(context))
                .into((YuanJiaoImageView)viewHolder.getView(R.id.image));
    }

    /**
     * Removes every whitespace character, so " a b " becomes "ab"; null input returns an empty
     * string.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
}
