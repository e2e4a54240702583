/*
 * Shows a list of version entries, each row giving a label built around getVersion_no() and the
 * entry's create_time, and reports row taps to a caller-supplied callback. onCreateViewHolder
 * makes this adapter the click listener of every row, onBindViewHolder stores the row's position
 * as the view tag, and onClick reads that tag back and forwards the view and position through
 * BanBeanGengXinInterface. The list is held by reference, so the caller changes it and then
 * notifies the adapter.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.personalcenter.bean.BanBeanGengXinBean;

import java.util.ArrayList;

public class BanBeanGengXinAdapter extends RecyclerView.Adapter<BanBeanGengXinAdapter.BanBeanGengXinViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<BanBeanGengXinBean> arrayList;
    private BanBeanGengXinInterface banBeanGengXinInterface;


    public BanBeanGengXinAdapter(Context context, ArrayList<BanBeanGengXinBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public BanBeanGengXinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_banbengengxin, parent, false);
        BanBeanGengXinViewHolder banBeanGengXinViewHolder = new BanBeanGengXinViewHolder(view);
        // One listener instance, this adapter, serves every row, and the rows are told apart later
        // only by their tags.
        banBeanGengXinViewHolder.itemView.setOnClickListener(this);

        return banBeanGengXinViewHolder;
    }

    @Override
    public void onBindViewHolder(BanBeanGengXinViewHolder holder, int position) {
        BanBeanGengXinBean banBeanGengXinBean = arrayList.get(position);
        // The version number is placed between a fixed prefix and suffix, so a version_no of 2.1
        // shows as that prefix, then 2.1, then the suffix.
        holder.tv_banben.setText("小闲闲V" + banBeanGengXinBean.getVersion_no() + "更新情况");
        holder.tv_time.setText(banBeanGengXinBean.getCreate_time());
        // The tag holds the position from the most recent bind, and onClick casts it back to int.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until setBanBeanGengXinInterface has been called.
        if (banBeanGengXinInterface != null) {
            banBeanGengXinInterface.BanBeanGengXin(v, (int) v.getTag());
        }
    }

    public class BanBeanGengXinViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_banben, tv_time;

        public BanBeanGengXinViewHolder(View itemView) {
            super(itemView);
            tv_banben = itemView.findViewById(R.id.tv_banben);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    public void setBanBeanGengXinInterface(BanBeanGengXinInterface banBeanGengXinInterface) {
        this.banBeanGengXinInterface = banBeanGengXinInterface;
    }

    public interface BanBeanGengXinInterface {
        void BanBeanGengXin(View v, int position);
    }

}
