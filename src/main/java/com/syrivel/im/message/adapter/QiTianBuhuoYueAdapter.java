/*
 * Shows a list of user rows and reports taps on each row's tv_shanchu view to an outside callback.
 * onCreateViewHolder inflates the row and makes this adapter the tv_shanchu click listener.
 * onBindViewHolder fills in the avatar, nickname and last_time, then stores the row's position as
 * the tag of tv_shanchu. onClick reads that tag back and passes the view and position to the
 * registered QiTianBuhuoYueInterface, if one is set.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.QiTianBuhuoYueBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class QiTianBuhuoYueAdapter extends RecyclerView.Adapter<QiTianBuhuoYueAdapter.QiTianBuhuoYueViewHplder> implements View.OnClickListener {

    private Context context;
    /**
     * The caller's list is stored by reference, not copied. getItemCount reads its size on each
     * call, so after the caller changes the list it must notify the adapter.
     */
    private ArrayList<QiTianBuhuoYueBean> arrayList;

    public QiTianBuhuoYueAdapter(Context context, ArrayList<QiTianBuhuoYueBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public QiTianBuhuoYueViewHplder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_qitianbuhuoyue, parent, false);
        QiTianBuhuoYueViewHplder qiTianBuhuoYueViewHplder = new QiTianBuhuoYueViewHplder(view);
        // The listener is attached once per holder, not on every bind. A recycled holder keeps the
        // same listener and learns its current row only from the tag set in onBindViewHolder.
        qiTianBuhuoYueViewHplder.tv_shanchu.setOnClickListener(this);
        return qiTianBuhuoYueViewHplder;
    }

    @Override
    public void onBindViewHolder(@NonNull QiTianBuhuoYueViewHplder holder, int position) {
        // Glide loads the head value with the round-image request options. An empty nickname falls
        // back to fixed placeholder text instead of leaving the previous row's name in a reused
        // view.
        QiTianBuhuoYueBean qiTianBuhuoYueBean = arrayList.get(position);
        //设置头像
        Glide.with(context).load(qiTianBuhuoYueBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.image_touxiang);
        //设置呢称
        if (!TextUtils.isEmpty(qiTianBuhuoYueBean.getNick_name())) {
            holder.tv_name.setText(qiTianBuhuoYueBean.getNick_name());
        } else {
            holder.tv_name.setText("无");
        }
        //设置多久
        holder.tv_time.setText(qiTianBuhuoYueBean.getLast_time());
        // The tag is reset on every bind, so a recycled tv_shanchu reports the position it was
        // last bound to rather than an older one.
        holder.tv_shanchu.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class QiTianBuhuoYueViewHplder extends RecyclerView.ViewHolder {

        private ImageView image_touxiang;
        private TextView tv_name, tv_time, tv_shanchu;

        public QiTianBuhuoYueViewHplder(@NonNull View itemView) {
            super(itemView);
            image_touxiang = itemView.findViewById(R.id.image_touxiang);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_shanchu = itemView.findViewById(R.id.tv_shanchu);
        }
    }

    @Override
    public void onClick(View view) {
        if (qiTianBuhuoYueInterface != null) {
            // The tag is unboxed to int, so a click relies on the row having been bound at least
            // once.
            qiTianBuhuoYueInterface.QiTianBuhuoYue(view, (Integer) view.getTag());
        }
    }

    /**
     * Stays null until setQiTianBuhuoYueInterface is called, and taps are ignored until then.
     */
    private QiTianBuhuoYueInterface qiTianBuhuoYueInterface;

    public void setQiTianBuhuoYueInterface(QiTianBuhuoYueInterface qiTianBuhuoYueInterface) {
        this.qiTianBuhuoYueInterface = qiTianBuhuoYueInterface;
    }

    public interface QiTianBuhuoYueInterface {
        void QiTianBuhuoYue(View view, int position);
    }

}
