/*
 * Renders statement rows whose amount sign depends on the entry's c_type. Each row shows a
 * bracketed type name, counterparty, the addymd date string, the signed amount and the balance.
 * Unlike the income and outgoing lists, there is no timestamp conversion; the date text is
 * displayed as the item provides it. The adapter sets itself as each row's click listener and tags
 * the row with its position, and a callback can be stored through setShouZhiMingXIShouInterface.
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

import java.util.ArrayList;

public class ShouZhiMingXiTiXianAdapter extends RecyclerView.Adapter<ShouZhiMingXiTiXianAdapter.ShouZhiMingXiTiXianViewHolder>implements View.OnClickListener {

    private ArrayList<ShouZhiMingXIShouBean> arrayList;
    private Context context;
    private ShouZhiMingXiTiXianInterface shouZhiMingXiTiXianInterface;

    public ShouZhiMingXiTiXianAdapter(Context context, ArrayList<ShouZhiMingXIShouBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ShouZhiMingXiTiXianViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shouzhimingxitixian, parent, false);
        ShouZhiMingXiTiXianViewHolder shouZhiMingXiTiXianViewHolder = new ShouZhiMingXiTiXianViewHolder(view);
        shouZhiMingXiTiXianViewHolder.itemView.setOnClickListener(this);
        return shouZhiMingXiTiXianViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShouZhiMingXiTiXianViewHolder holder, int position) {
        ShouZhiMingXIShouBean shouZhiMingXIShouBean = arrayList.get(position);
        holder.tv_type.setText("【" + shouZhiMingXIShouBean.getType_name() + "】");
        holder.tv_laiyuan.setText(shouZhiMingXIShouBean.getTarget_name());
        // The date string is shown as supplied, so its format is whatever the data source
        // produced.
        holder.tv_time.setText(shouZhiMingXIShouBean.getAddymd());
        // A c_type of 0 gives a minus sign and 1 gives a plus sign. For any other value the amount
        // text is not set, so a recycled row keeps the amount text of the entry it showed before.
        if (shouZhiMingXIShouBean.getC_type()==0){
            holder.tv_jine_number.setText("-" + shouZhiMingXIShouBean.getAmount());
        }else if (shouZhiMingXIShouBean.getC_type()==1){
            holder.tv_jine_number.setText("+" + shouZhiMingXIShouBean.getAmount());
        }

        // This row layout has no bank field, so only the balance follows the amount.
        holder.tv_yue_number.setText("余额：" + shouZhiMingXIShouBean.getBalance());
        // The position tag is set the same way as in the other statement adapters, one tag per
        // bind.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ShouZhiMingXiTiXianViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_type,tv_laiyuan,tv_jine_number,tv_time,tv_yue_number;

        public ShouZhiMingXiTiXianViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_laiyuan = itemView.findViewById(R.id.tv_laiyuan);
            tv_jine_number = itemView.findViewById(R.id.tv_jine_number);
            tv_time =itemView.findViewById(R.id.tv_time);
            tv_yue_number = itemView.findViewById(R.id.tv_yue_number);
        }
    }

    @Override
    public void onClick(View v) {

    }

    public interface ShouZhiMingXiTiXianInterface {
        void ShouZhiMingXiTiXian(View view,int position);
    }

    public void setShouZhiMingXIShouInterface(ShouZhiMingXiTiXianInterface shouZhiMingXiTiXianInterface) {
        this.shouZhiMingXiTiXianInterface = shouZhiMingXiTiXianInterface;
    }
}
