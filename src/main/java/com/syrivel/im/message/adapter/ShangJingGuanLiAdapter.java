/*
 * Shows one reward record per row, using BaseQuickAdapter with a single layout. convert fills in
 * the target name plus a suffix, the amount plus a currency suffix, a formatted robbed_time, and a
 * fixed icon in place of an avatar.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.ShangJInGuanLiBean;
import com.syrivel.im.net.L;
import com.syrivel.im.utils.Commons;
import com.syrivel.im.utils.RequestOptionsUtils;

public class ShangJingGuanLiAdapter extends BaseQuickAdapter<ShangJInGuanLiBean.ListBean, BaseViewHolder> {


    private Context context;

    public ShangJingGuanLiAdapter(Context context) {
        super(R.layout.adapter_shangjinguanli);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShangJInGuanLiBean.ListBean item) {

        helper.setText(R.id.tv_name, item.getTarget_name() + "打赏");


        helper.setText(R.id.tv_jine_number, item.getGain_price() + "元");

        // A timestamp given in seconds has fewer digits than the current time in milliseconds. The
        // length of each is compared to pick the unit.
        String s = "" + item.getRobbed_time();
        String s1 = String.valueOf(System.currentTimeMillis());
        L.i("时间多少位=======" + s1);
        L.i("时间多少位ss=======" + s.length());
        String reluDbtime;
        //判断是否为10位,10位和时间戳
        if (s1.length() - s.length() >= 2) {
            long timeStamp4 = Long.valueOf(1000l * item.getRobbed_time());
            L.i("时间乘以1000是多少====" + timeStamp4);
            reluDbtime = Commons.stampToDate("" + timeStamp4);
        } else {
            reluDbtime = Commons.stampToDate("" + item.getRobbed_time());
        }
        //设置图像打赏没有图像

        Glide.with(context).load(R.mipmap.xiaoxianxianxtongxiaoxi).apply(RequestOptionsUtils.geyYuanRequestOptions(context, (ImageView) helper.getView(R.id.tv_touxiang))).into((ImageView) helper.getView(R.id.tv_touxiang));

        //设置多久
        helper.setText(R.id.tv_time, reluDbtime);

    }
}
