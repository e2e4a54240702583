/*
 * Renders QunLiaoBean chat records through BaseQuickAdapter, which inflates
 * adapter_chaozhaoliaotianjilu and calls convert once per bound item. Each row gets an avatar, a
 * sender name, a formatted time and a one-line summary of the message. The rl view is registered
 * as a child-click target for the adapter's child click listener.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.QunLiaoBean;
import com.syrivel.im.net.L;
import com.syrivel.im.utils.Commons;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.Utils;

public class ChaZhaoLiaoTianJiLuAdapter extends BaseQuickAdapter<QunLiaoBean, BaseViewHolder> {
    private Context context;
    public ChaZhaoLiaoTianJiLuAdapter(Context context) {
        super(R.layout.adapter_chaozhaoliaotianjilu);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, QunLiaoBean qunLiaoBean) {
        Glide.with(context).load(qunLiaoBean.getPic()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into((ImageView) viewHolder.getView(R.id.image_touxiang));

        L.i("群成员ID=================="+qunLiaoBean.getQunyuanid());


        // A getIsfs_or_js value of 1 shows the current user's nick from the HuoQuDiZhi singleton;
        // any other value shows getTonick.
        if (qunLiaoBean.getIsfs_or_js() == 1) {
            viewHolder.setText(R.id.tv_name, HuoQuDiZhi.getInstance().getUserInfoBean().getNick());
        } else {
            viewHolder.setText(R.id.tv_name, qunLiaoBean.getTonick());
        }

        String replace = String.valueOf( Long.valueOf(System.currentTimeMillis()));
        String replace2 = String.valueOf( qunLiaoBean.getUpdate_time());


        // A timestamp at least three digits shorter than the current millis is in seconds
        if (replace.length()-replace2.length()>=3){
            // For example, against a 13-digit current millis value, a 10-digit update_time such as
            // 1234567890 differs by 3 and is scaled to 1234567890000 before stampToDatetwo.
            viewHolder.setText(R.id.tv_time, Commons.stampToDatetwo(qunLiaoBean.getUpdate_time()*1000L+""));
        }else{
            viewHolder.setText(R.id.tv_time, Commons.stampToDatetwo(qunLiaoBean.getUpdate_time()+""));
        }



        // mtype 0 is text rendered with emoticons via Utils.getEmotionContent, 1 shows the picture
        // label and 3 the red packet label. Any other type clears the view, so a recycled row
        // keeps no old text.
        if (qunLiaoBean.getMtype()==0){
            viewHolder.setText(R.id.tv_context, Utils.getEmotionContent(context, (TextView) viewHolder.getView(R.id.tv_context), qunLiaoBean.getMessage()));
        }else if (qunLiaoBean.getMtype()==1){
            viewHolder.setText(R.id.tv_context, "图片" );
        }else if (qunLiaoBean.getMtype()==3){
            viewHolder.setText(R.id.tv_context, "红包" );
        }else{
            viewHolder.setText(R.id.tv_context, "" );
        }


        viewHolder.addOnClickListener(R.id.rl);
    }
}
