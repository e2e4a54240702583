/*
 * Lists credit entries, each row showing getNick(), a formatted time, and the price with a plus
 * sign and a currency suffix, while tv_yue_number is hidden. Before formatting, addtime is brought
 * to milliseconds by comparing its digit count with the current time's, and then it is passed as a
 * string to Commons.stampToDate. Row taps travel through the position tag to
 * HongBaoMingXiInterface.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.personalcenter.bean.HongBaoMingXiBean;
import com.syrivel.im.utils.Commons;

import java.util.ArrayList;

public class HongBaoMingXiAdapter extends RecyclerView.Adapter<HongBaoMingXiAdapter.HongBaoMingXiCiewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<HongBaoMingXiBean.RsBean> arrayList;
    private HongBaoMingXiInterface hongBaoMingXiInterface;

    public HongBaoMingXiAdapter(Context context, ArrayList<HongBaoMingXiBean.RsBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public HongBaoMingXiCiewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_hongbaomingxi, parent, false);
        HongBaoMingXiCiewHolder hongBaoMingXiCiewHolder = new HongBaoMingXiCiewHolder(view);
        hongBaoMingXiCiewHolder.itemView.setOnClickListener(this);
        return hongBaoMingXiCiewHolder;
    }

    @Override
    public void onBindViewHolder(HongBaoMingXiCiewHolder holder, int position) {
        HongBaoMingXiBean.RsBean hongBaoMingXiBean = arrayList.get(position);
        holder.tv_laiyuan.setText(hongBaoMingXiBean.getNick());
        // Only the length of this string matters, as the yardstick for the unit check below.
        String curtime = (System.currentTimeMillis()) + "";
        String send_timeS = hongBaoMingXiBean.getAddtime() + "";
        // A timestamp much shorter than the current millis is in seconds
        if (curtime.length() - send_timeS.length() >= 3) {
            // The 1000L literal makes the product a long, and the result is turned into text
            // because stampToDate takes a string.
            holder.tv_time.setText(Commons.stampToDate(hongBaoMingXiBean.getAddtime() * 1000L + ""));
        } else {
            holder.tv_time.setText(Commons.stampToDate(hongBaoMingXiBean.getAddtime() + ""));
        }
        holder.tv_jine_number.setText("+" + hongBaoMingXiBean.getPrice() + "元");
        // INVISIBLE rather than GONE keeps this view's space in the row layout.
        holder.tv_yue_number.setVisibility(View.INVISIBLE);
        // onClick reads this back as the tapped entry's list position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View v) {
        if (hongBaoMingXiInterface != null) {
            // With no callback registered, row taps are dropped silently.
            hongBaoMingXiInterface.HongBaoMingXi(v, (int) v.getTag());
        }
    }

    public class HongBaoMingXiCiewHolder extends RecyclerView.ViewHolder {

        private TextView tv_type, tv_laiyuan, tv_jine_number, tv_time, tv_yue_number;

        public HongBaoMingXiCiewHolder(View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_laiyuan = itemView.findViewById(R.id.tv_laiyuan);
            tv_jine_number = itemView.findViewById(R.id.tv_jine_number);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_yue_number = itemView.findViewById(R.id.tv_yue_number);
        }
    }

    public void setHongBaoMingXiInterface(HongBaoMingXiInterface hongBaoMingXiInterface) {
        this.hongBaoMingXiInterface = hongBaoMingXiInterface;
    }

    public interface HongBaoMingXiInterface {
        void HongBaoMingXi(View v, int position);
    }

}
