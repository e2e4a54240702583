/*
 * Shows outgoing entries in a RecyclerView with the same row fields as the income list, but in its
 * own layout and with the amount prefixed by a minus sign. Every row shares one click listener,
 * the adapter itself. Each row is tagged with its position at bind time, and a tap hands the
 * tapped view and that position to the callback registered through setShouZhiMingXIShouInterface.
 * The caller's list is kept by reference and read on every count and bind.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.personalcenter.bean.ShouZhiMingXIShouBean;
import com.syrivel.im.utils.Commons;

import java.util.ArrayList;

public class ShouZhiMingXIZhiChuAdapter extends RecyclerView.Adapter<ShouZhiMingXIZhiChuAdapter.ShouZhiMingXIZhiChuViewHolder> implements View.OnClickListener {
    /**
     * Backing list owned by the caller; it is never copied, so the caller's edits show up after
     * the adapter is notified.
     */
    private ArrayList<ShouZhiMingXIShouBean> arrayList;
    private Context context;
    private ShouZhiMingXIZhiChuInterface shouZhiMingXIZhiChuInterface;

    public ShouZhiMingXIZhiChuAdapter(Context context, ArrayList<ShouZhiMingXIShouBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ShouZhiMingXIZhiChuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shouzhimingxizhichu, parent, false);
        ShouZhiMingXIZhiChuViewHolder shouZhiMingXIZhiChuViewHolder = new ShouZhiMingXIZhiChuViewHolder(view);
        // Registering the adapter as the listener once per holder means recycled holders keep it;
        // only the position tag changes between binds.
        shouZhiMingXIZhiChuViewHolder.itemView.setOnClickListener(this);
        return shouZhiMingXIZhiChuViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShouZhiMingXIZhiChuViewHolder holder, int position) {
        ShouZhiMingXIShouBean shouZhiMingXIShouBean = arrayList.get(position);
        holder.tv_type.setText("【" + shouZhiMingXIShouBean.getType_name() + "】");
        holder.tv_laiyuan.setText(shouZhiMingXIShouBean.getTarget_name());
        holder.tv_jine_number.setText("-" + shouZhiMingXIShouBean.getAmount());
        holder.tv_yue_number.setText("余额：" + shouZhiMingXIShouBean.getBalance());
        holder.tv_jiaoyifangxiang.setText(shouZhiMingXIShouBean.getBank());



        // Digit count decides the unit: against a 13-digit millisecond clock, a 10-digit value
        // such as 1700000000 is three digits shorter and is treated as seconds, giving
        // 1700000000000. A value of 11 digits or more is formatted unchanged as milliseconds.
        String currentTimestamp = String.valueOf(System.currentTimeMillis());
        String providedTimestamp = String.valueOf(shouZhiMingXIShouBean.getAddtime());

        // 时间戳比当前毫秒数短3位以上时按秒处理，换算成毫秒
        if (currentTimestamp.length() - providedTimestamp.length() >= 3) {

            holder.tv_time.setText(Commons.stampToDate("" + shouZhiMingXIShouBean.getAddtime() * 1000L));
        } else {
            holder.tv_time.setText(Commons.stampToDate(shouZhiMingXIShouBean.getAddtime() + ""));
        }



        // onClick casts this tag back to int, so the tag must always be the bound position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ShouZhiMingXIZhiChuViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type,tv_laiyuan,tv_jine_number,tv_time,tv_yue_number,tv_jiaoyifangxiang;
        public ShouZhiMingXIZhiChuViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_laiyuan = itemView.findViewById(R.id.tv_laiyuan);
            tv_jine_number = itemView.findViewById(R.id.tv_jine_number);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_yue_number = itemView.findViewById(R.id.tv_yue_number);
            tv_jiaoyifangxiang = itemView.findViewById(R.id.tv_jiaoyifangxiang);
        }
    }

    @Override
    public void onClick(View v) {
        // With no callback registered a tap does nothing.
        if (shouZhiMingXIZhiChuInterface != null) {
            shouZhiMingXIZhiChuInterface.ShouZhiMingXIZhiChu(v, (int) v.getTag());
        }
    }

    public interface ShouZhiMingXIZhiChuInterface {
        void ShouZhiMingXIZhiChu(View view,int position);
    }
    /**
     * This setter takes the ShouZhiMingXIZhiChuInterface callback even though its name matches the
     * income adapter's setter.
     */
    public void setShouZhiMingXIShouInterface(ShouZhiMingXIZhiChuInterface shouZhiMingXIZhiChuInterface) {
        this.shouZhiMingXIZhiChuInterface = shouZhiMingXIZhiChuInterface;
    }
}
