/*
 * Lists people from HeiMingDanBean items, showing an avatar, a display name, the time they were
 * added and a tv_jiechu button on each row. Only that button, not the whole row, is wired to this
 * adapter's onClick. onBindViewHolder tags the button with the row position, and onClick passes
 * the view and that position to HeiMingDanInterface, so the caller decides what the button does
 * and updates the list afterwards.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.personalcenter.bean.HeiMingDanBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class HeiMingDanAdapter extends RecyclerView.Adapter<HeiMingDanAdapter.HeiMingDanViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<HeiMingDanBean> arrayList;
    private HeiMingDanInterface heiMingDanInterface;

    public HeiMingDanAdapter(Context context, ArrayList<HeiMingDanBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public HeiMingDanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_heimingdan, parent, false);
        HeiMingDanViewHolder holder = new HeiMingDanViewHolder(view);
        // The listener sits on tv_jiechu only, so taps elsewhere on the row are not reported.
        holder.tv_jiechu.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(HeiMingDanViewHolder holder, int position) {
        HeiMingDanBean heiMingDanBean = arrayList.get(position);
        // The tag is refreshed on every bind because a recycled holder still carries the button of
        // an earlier row.
        holder.tv_jiechu.setTag(position);
        // The avatar loads asynchronously through Glide into holder.image, with options from
        // RequestOptionsUtils.geyYuanRequestOptions.
        Glide.with(context).load(heiMingDanBean.getHead_img()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.image);
        // The name falls back from fname to nick to account to mobile, and the first non-empty one
        // wins. If all four are empty, tv_name is cleared.
        if (!TextUtils.isEmpty(heiMingDanBean.getFname())) {
            holder.tv_name.setText(heiMingDanBean.getFname());
        } else if (!TextUtils.isEmpty(heiMingDanBean.getNick())) {
            holder.tv_name.setText(heiMingDanBean.getNick());
        } else if (!TextUtils.isEmpty(heiMingDanBean.getAccount())) {
            holder.tv_name.setText(heiMingDanBean.getAccount());
        } else if (!TextUtils.isEmpty(heiMingDanBean.getMobile())) {
            holder.tv_name.setText(heiMingDanBean.getMobile());
        } else {
            // Without this explicit clear, a recycled row would keep showing the previous person's
            // name.
            holder.tv_name.setText("");
        }
        // The addtime value is shown exactly as returned, after a fixed prefix and with no date
        // formatting, unlike the time handling in HongBaoMingXiAdapter.
        holder.tv_time.setText("加入：" + heiMingDanBean.getAddtime());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View v) {
        if (heiMingDanInterface != null) {
            // The cast unboxes the Integer tag written in onBindViewHolder into the clicked row's
            // position.
            heiMingDanInterface.HeiMingDan(v, (int) v.getTag());
        }
    }

    public class HeiMingDanViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView tv_name, tv_time, tv_jiechu;

        public HeiMingDanViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_jiechu = itemView.findViewById(R.id.tv_jiechu);
        }
    }

    public void setHeiMingDanInterface(HeiMingDanInterface heiMingDanInterface) {
        this.heiMingDanInterface = heiMingDanInterface;
    }

    public interface HeiMingDanInterface {
        void HeiMingDan(View v, int position);
    }

}
