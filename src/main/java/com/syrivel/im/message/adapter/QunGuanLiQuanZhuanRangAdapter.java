/*
 * Shows a list of members grouped under letter headers, and reports a tap on any row to a
 * callback. A row shows its pinyin header only when its pinyin differs from the previous item's
 * pinyin. Position 0 always shows a header. The whole row view is the click target.
 * onBindViewHolder stores the position in the row's tag, and onClick forwards that position to the
 * registered QunGuanLiQuanZhuanRangInterfac.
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
import com.syrivel.im.message.bean.QunGuanLiQuanZhuanRangBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class QunGuanLiQuanZhuanRangAdapter extends RecyclerView.Adapter<QunGuanLiQuanZhuanRangAdapter.QunGuanLiQuanZhuanRang> implements View.OnClickListener {

    private Context context;
    private ArrayList<QunGuanLiQuanZhuanRangBean> arrayList;

    public QunGuanLiQuanZhuanRangAdapter(Context context, ArrayList<QunGuanLiQuanZhuanRangBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public QunGuanLiQuanZhuanRang onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_qunguanlizhuangrang, parent, false);
        QunGuanLiQuanZhuanRang qunGuanLiQuanZhuanRang =new QunGuanLiQuanZhuanRang(view);
        // The click listener is set on the whole itemView once per holder. The clicked row is
        // found through the tag written at bind time.
        qunGuanLiQuanZhuanRang.itemView.setOnClickListener(this);
        return qunGuanLiQuanZhuanRang;
    }

    @Override
    public void onBindViewHolder(@NonNull QunGuanLiQuanZhuanRang holder, int position) {
        QunGuanLiQuanZhuanRangBean qunGuanLiQuanZhuanRangBean=arrayList.get(position);
        //添加A-Z的字母
        boolean hasTitle = true;
        // Compares with the item just before this one. For pinyin values A, A, B, positions 0 and
        // 2 show headers and position 1 hides its header. If the list is not ordered by pinyin,
        // the same letter can head several separate runs. The current item's pinyin must be
        // non-null, because equals is called on it.
        if (holder.getAdapterPosition() != 0) {
            QunGuanLiQuanZhuanRangBean pre = arrayList.get(holder.getAdapterPosition() - 1);
            if (!qunGuanLiQuanZhuanRangBean.getPinyin().equals(pre.getPinyin())) {
                hasTitle = true;
            } else {
                hasTitle = false;
            }
        }
        holder.title.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        // The header text is set even when the header is hidden, so a reused view never keeps the
        // letter from an earlier row.
        holder.title.setText(qunGuanLiQuanZhuanRangBean.getPinyin());
        //添加头像
        //设置头像
        Glide.with(context).load(qunGuanLiQuanZhuanRangBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.header);
        //设置呢称
        if (!TextUtils.isEmpty(qunGuanLiQuanZhuanRangBean.getNick_name())) {
            holder.tv_name.setText(qunGuanLiQuanZhuanRangBean.getNick_name());
        } else {
            holder.tv_name.setText("无");
        }

        // onClick reads this tag back as the row's position.
        holder.itemView.setTag(position);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class QunGuanLiQuanZhuanRang extends RecyclerView.ViewHolder {

        private TextView title, tv_name;
        private ImageView header;

        public QunGuanLiQuanZhuanRang(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            tv_name = itemView.findViewById(R.id.tv_name);
            header = itemView.findViewById(R.id.header);
        }
    }

    @Override
    public void onClick(View view) {
        if (qunGuanLiQuanZhuanRangInterfac != null) {
            qunGuanLiQuanZhuanRangInterfac.QunGuanLiQuanZhuanRang(view, (Integer) view.getTag());
        }
    }

    /**
     * Null until the setter is called, and row taps do nothing until then.
     */
    private QunGuanLiQuanZhuanRangInterfac qunGuanLiQuanZhuanRangInterfac;

    public void setQunGuanLiQuanZhuanRangInterfac(QunGuanLiQuanZhuanRangInterfac qunGuanLiQuanZhuanRangInterfac) {
        this.qunGuanLiQuanZhuanRangInterfac = qunGuanLiQuanZhuanRangInterfac;
    }

    public interface QunGuanLiQuanZhuanRangInterfac {
        void QunGuanLiQuanZhuanRang(View view, int position);
    }
}
