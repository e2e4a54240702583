/*
 * Lists withdrawal records: every row gets a fixed withdrawal type label, the amount prefixed with
 * a minus sign, the addtime value as given and the balance. Clicks go through one shared listener,
 * the adapter itself. It reads the position tag set at bind time and passes the tapped view and
 * that index to the TiXianMingXi callback when one has been set.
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
import com.syrivel.im.personalcenter.bean.TiXianMingXiBean;

import java.util.ArrayList;

public class TiXianMingXiAdapter extends RecyclerView.Adapter<TiXianMingXiAdapter.TiXianMingXiViewHolder>implements View.OnClickListener {

    private ArrayList<TiXianMingXiBean> arrayList;
    private Context context;
    private TiXianMingXi tiXianMingXi;

    public TiXianMingXiAdapter(Context context, ArrayList<TiXianMingXiBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public TiXianMingXiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_tixianmingxi, parent, false);
        TiXianMingXiViewHolder tiXianMingXiViewHolder = new TiXianMingXiViewHolder(view);
        tiXianMingXiViewHolder.itemView.setOnClickListener(this);
        return tiXianMingXiViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TiXianMingXiViewHolder holder, int position) {
        TiXianMingXiBean tiXianMingXiBean = arrayList.get(position);
        // The type label is a constant and is not read from the item, so every row shows the same
        // label.
        holder.tv_type.setText("提现");
        holder.tv_jine_number.setText("-"+tiXianMingXiBean.getAmount());
        // The time is displayed without conversion, unlike the income and outgoing adapters, which
        // turn a numeric stamp into a date.
        holder.tv_time.setText(tiXianMingXiBean.getAddtime());
        holder.tv_yue_number.setText("余额: "+tiXianMingXiBean.getBalance());
       // The tag keeps the bound position for onClick.
       holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class TiXianMingXiViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type,tv_jine_number,tv_time,tv_yue_number;
        public TiXianMingXiViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_type=itemView.findViewById(R.id.tv_type);
            tv_jine_number=itemView.findViewById(R.id.tv_jine_number);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_yue_number=itemView.findViewById(R.id.tv_yue_number);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a registered callback a tap does nothing.
        if (tiXianMingXi != null) {
            tiXianMingXi.TiXianMingXi(v, (int) v.getTag());
        }
    }

    public interface TiXianMingXi {
        void TiXianMingXi(View view,int position);
    }

    public void setTiXianMingXi(TiXianMingXi tiXianMingXi) {
        this.tiXianMingXi = tiXianMingXi;
    }
}
