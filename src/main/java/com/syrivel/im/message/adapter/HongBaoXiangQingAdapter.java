/*
 * Lists the HongBaoXiangQingBean.ListBean entries of a red packet detail, one row per entry with
 * avatar, nick, time and amount. No click listener is registered, so rows are display only. Time
 * values may arrive in seconds or milliseconds and are brought to milliseconds before
 * Commons.stampToDate formats them.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.HongBaoXiangQingBean;
import com.syrivel.im.utils.Commons;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class HongBaoXiangQingAdapter extends RecyclerView.Adapter<HongBaoXiangQingAdapter.HongBaoXiangQingViewHolder> {
    private Context context;
    private ArrayList<HongBaoXiangQingBean.ListBean> arrayList;

    public HongBaoXiangQingAdapter(Context context, ArrayList<HongBaoXiangQingBean.ListBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public HongBaoXiangQingViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // No listener is attached when holders are created, so rows need no position tags.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_hongbaoxiangqing, parent, false);
        HongBaoXiangQingViewHolder hongBaoXiangQingViewHolder = new HongBaoXiangQingViewHolder(view);
        return hongBaoXiangQingViewHolder;
    }

    @Override
    public void onBindViewHolder(HongBaoXiangQingViewHolder viewHolder, int i) {
        HongBaoXiangQingBean.ListBean listBean = arrayList.get(i);
        Glide.with(context)
                .load(listBean.getHead())
                .apply(RequestOptionsUtils.geyYuanRequestOptions(context,viewHolder.image_touxiang))
                .into(viewHolder.image_touxiang);
        viewHolder.tv_name.setText(listBean.getNick());

        String replace = String.valueOf( Long.valueOf(System.currentTimeMillis()));
        String replace2 = String.valueOf( listBean.getAddtime());


        // A timestamp at least three digits shorter than the current millis is in seconds
        if (replace.length()-replace2.length()>=3){
            // For example, a 10-digit addtime such as 1234567890 against a 13-digit current millis
            // value gives a difference of 3, so it becomes 1234567890000. A 13-digit value passes
            // through unchanged.
            viewHolder.tv_time.setText(Commons.stampToDate(listBean.getAddtime()*1000L+""));
        }else{
            viewHolder.tv_time.setText(Commons.stampToDate(listBean.getAddtime()+""));
        }
        // The amount is shown as returned by getPrice with the yuan character appended.
        viewHolder.tv_money.setText(listBean.getPrice()+"元");
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class HongBaoXiangQingViewHolder extends RecyclerView.ViewHolder{
        private ImageView image_touxiang;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_money;
        public HongBaoXiangQingViewHolder(View itemView) {
            super(itemView);
            image_touxiang = (ImageView) itemView.findViewById(R.id.image_touxiang);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }
}
