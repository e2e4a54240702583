/*
 * Shows income entries in a RecyclerView: each row gets a bracketed type name, counterparty,
 * amount with a plus sign, balance, bank and a formatted time. The adapter itself is the click
 * listener for every row. Binding stores the position as the row view's tag, and a tap forwards
 * the view and that position to the callback set through setShouZhiMingXIShouInterface. The
 * constructor keeps the caller's list by reference, so the caller changes that list and then
 * notifies the adapter.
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

public class ShouZhiMingXIShouAdapter extends RecyclerView.Adapter<ShouZhiMingXIShouAdapter.ShouZhiMingXIShouViewHolder> implements View.OnClickListener {

    /**
     * Backing list shared with the caller; getItemCount and onBindViewHolder read it directly, so
     * it must not be null.
     */
    private ArrayList<ShouZhiMingXIShouBean> arrayList;
    private Context context;
    private ShouZhiMingXIShouInterface shouZhiMingXIShouInterface;

    public ShouZhiMingXIShouAdapter(Context context, ArrayList<ShouZhiMingXIShouBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ShouZhiMingXIShouViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shouzhimingxishouru, parent, false);
        ShouZhiMingXIShouViewHolder shouZhiMingXIShouViewHolder = new ShouZhiMingXIShouViewHolder(view);
        // One listener instance serves every row, so rows are told apart only by the position tag
        // set at bind time.
        shouZhiMingXIShouViewHolder.itemView.setOnClickListener(this);
        return shouZhiMingXIShouViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShouZhiMingXIShouViewHolder holder, int position) {
        ShouZhiMingXIShouBean shouZhiMingXIShouBean = arrayList.get(position);
        holder.tv_type.setText("【" + shouZhiMingXIShouBean.getType_name() + "】");
        holder.tv_laiyuan.setText(shouZhiMingXIShouBean.getTarget_name());
        holder.tv_jine_number.setText("+" + shouZhiMingXIShouBean.getAmount());
        holder.tv_yue_number.setText("余额：" + shouZhiMingXIShouBean.getBalance());
        holder.tv_jiaoyifangxiang.setText(shouZhiMingXIShouBean.getBank());

        // The time unit is inferred from digit count. The current time in milliseconds has 13
        // digits; a stored 1700000000 has 10, and that gap of 3 marks it as seconds, so it becomes
        // 1700000000000 before formatting. A 13-digit value passes through as milliseconds, and a
        // zero addtime has a gap of 12 and stays 0.
        String currentTimestamp = String.valueOf(System.currentTimeMillis());
        String providedTimestamp = String.valueOf(shouZhiMingXIShouBean.getAddtime());

        // 时间戳比当前毫秒数短3位以上时按秒处理，换算成毫秒
        if (currentTimestamp.length() - providedTimestamp.length() >= 3) {

            holder.tv_time.setText(Commons.stampToDate("" + shouZhiMingXIShouBean.getAddtime() * 1000L));
        } else {
            holder.tv_time.setText(Commons.stampToDate(shouZhiMingXIShouBean.getAddtime() + ""));
        }

        // The tag holds the position as of this bind, and onClick reads it back as the index
        // reported to the callback.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ShouZhiMingXIShouViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type, tv_laiyuan, tv_jine_number, tv_time, tv_yue_number,tv_jiaoyifangxiang;

        public ShouZhiMingXIShouViewHolder(@NonNull View itemView) {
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
        // Taps before a callback is set are ignored.
        if (shouZhiMingXIShouInterface != null) {
            shouZhiMingXIShouInterface.ShouZhiMingXIShouRu(v, (int) v.getTag());
        }
    }

    public interface ShouZhiMingXIShouInterface {
        void ShouZhiMingXIShouRu(View view,int position);
    }
    public void setShouZhiMingXIShouInterface(ShouZhiMingXIShouInterface shouZhiMingXIShouInterface) {
        this.shouZhiMingXIShouInterface = shouZhiMingXIShouInterface;
    }


}
