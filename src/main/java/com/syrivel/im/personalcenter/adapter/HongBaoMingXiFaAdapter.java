/*
 * Lists debit entries, each row showing red_price with a minus sign, a formatted pay_time,
 * getTarget_name() and a hidden tv_yue_number. pay_time goes through the same digit-count unit
 * check as in HongBaoMingXiAdapter before Commons.stampToDate formats it. Unlike that adapter,
 * this one gives its rows no position tag and no click listener, and setHongBaoMingXiFa only
 * stores the callback in a field.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.personalcenter.bean.HongBaoMingXiFaBean;
import com.syrivel.im.utils.Commons;

import java.util.ArrayList;

public class HongBaoMingXiFaAdapter extends RecyclerView.Adapter<HongBaoMingXiFaAdapter.HongBaoMingXiFaViewHolder> {

    private Context context;
    private ArrayList<HongBaoMingXiFaBean.RsBean> arrayList;
    private HongBaoMingXiFa hongBaoMingXiFa;

    public HongBaoMingXiFaAdapter(Context context, ArrayList<HongBaoMingXiFaBean.RsBean> arrayList) {
        this.arrayList = arrayList;
        this.context = context;

    }

    @Override
    public HongBaoMingXiFaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_hongbaomingxifa, parent, false);
        HongBaoMingXiFaViewHolder hongBaoMingXiFaViewHolder = new HongBaoMingXiFaViewHolder(view);
        return hongBaoMingXiFaViewHolder;
    }

    @Override
    public void onBindViewHolder(HongBaoMingXiFaViewHolder holder, int position) {
        HongBaoMingXiFaBean.RsBean hongBaoMingXiFaBean = arrayList.get(position);
        // The amount gets only a leading minus sign and no currency suffix, unlike the
        // plus-and-suffix format in HongBaoMingXiAdapter.
        holder.tv_jine_number.setText("-" + hongBaoMingXiFaBean.getRed_price());
        String curtime = (System.currentTimeMillis()) + "";
        String send_timeS = hongBaoMingXiFaBean.getPay_time() + "";
        // A timestamp much shorter than the current millis is in seconds
        if (curtime.length() - send_timeS.length() >= 3) {
            holder.tv_time.setText(Commons.stampToDate(hongBaoMingXiFaBean.getPay_time() * 1000L + ""));
        } else {
            holder.tv_time.setText(Commons.stampToDate(hongBaoMingXiFaBean.getPay_time() + ""));
        }
        holder.tv_laiyuan.setText(hongBaoMingXiFaBean.getTarget_name());
        // It is hidden with INVISIBLE, so the layout keeps its space.
        holder.tv_yue_number.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class HongBaoMingXiFaViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_type, tv_laiyuan, tv_jine_number, tv_time, tv_yue_number;

        public HongBaoMingXiFaViewHolder(View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_laiyuan = itemView.findViewById(R.id.tv_laiyuan);
            tv_jine_number = itemView.findViewById(R.id.tv_jine_number);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_yue_number = itemView.findViewById(R.id.tv_yue_number);
        }
    }


    /**
     * The callback has the same shape as the other adapters' callbacks: the view plus a list
     * position.
     */
    public interface HongBaoMingXiFa {
        void HongBaoMingXiFa(View v, int position);
    }

    public void setHongBaoMingXiFa(HongBaoMingXiFa hongBaoMingXiFa) {
        this.hongBaoMingXiFa = hongBaoMingXiFa;
    }

}
