/*
 * Renders WoDeQunLiaoBean groups through BaseQuickAdapter as rows with an avatar, a name, a
 * creation time and a member count label. Each row is filled in convert from the item alone, with
 * no click handling set up here.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.maillist.bean.WoDeQunLiaoBean;
import com.syrivel.im.utils.RequestOptionsUtils;

public class ZhuanFaQunLiaoAdapter extends BaseQuickAdapter<WoDeQunLiaoBean, BaseViewHolder> {

    private Context context;
    public ZhuanFaQunLiaoAdapter(Context context) {
        super(R.layout.adapter_zhuanfaqunliao);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WoDeQunLiaoBean item) {
        Glide.with(context).load(item.getHead_img()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into((ImageView) helper.getView(R.id.image_touxiang));
        // Falls back to the group code when the name is null or empty.
        if (!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.tv_name,item.getName());
        }else{
            helper.setText(R.id.tv_name,item.getGroup_code());
        }
        helper.setText(R.id.tv_time,item.getCreate_time());

        // The member number is appended to a fixed label prefix by string concatenation.
        helper.setText(R.id.tv_qunchengyuan_number,"群员："+item.getMember_num()+"");
    }



}
