/*
 * Lists time entries, each row showing a selected or unselected icon chosen from the bean's isIsxz
 * flag and the text from getStringtime. The adapter itself is the single click listener for every
 * row. onBindViewHolder stores the row's list position in the item view's tag, and onClick reads
 * it back and hands the view and position to the registered JinYanRenYuanShiJianXuanInterface.
 * Nothing here changes the selection: the icon follows isIsxz as of the last bind, so a caller
 * that flips the flag has to notify the adapter before the icon changes.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.JinYanRenYuanShiJianXuanBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class JinYanRenYuanShiJianXuanAdapter extends RecyclerView.Adapter<JinYanRenYuanShiJianXuanAdapter.JinYanRenYuanShiJianXuanViewHolder> implements View.OnClickListener {
    private ArrayList<JinYanRenYuanShiJianXuanBean> arrayList;
    private Context context;

    public JinYanRenYuanShiJianXuanAdapter(Context context, ArrayList<JinYanRenYuanShiJianXuanBean> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public JinYanRenYuanShiJianXuanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_jinyanrenyuanshijianxuanze, parent, false);
        final JinYanRenYuanShiJianXuanViewHolder viewHolder = new JinYanRenYuanShiJianXuanViewHolder(view);
        // The listener is attached once per created holder, not on every bind. Which item was
        // clicked comes only from the tag written in onBindViewHolder.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(JinYanRenYuanShiJianXuanViewHolder holder, int position) {
        JinYanRenYuanShiJianXuanBean jinYanRenYuanShiJianXuanBean = arrayList.get(position);
        // Both branches load into the same ImageView, so Glide replaces any request still pending
        // from the holder's previous row. A recycled row therefore cannot keep the wrong icon.
        if (jinYanRenYuanShiJianXuanBean.isIsxz()) {
            Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.checkbox);
        } else {
            Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.checkbox);
        }
        holder.tv_time.setText(jinYanRenYuanShiJianXuanBean.getStringtime());
        //用以标记该条目的位置，在监听里获取
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View view) {
        if (jinYanRenYuanShiJianXuanInterface != null) {
            // The tag was stored as a boxed Integer by setTag and is unboxed here.
            jinYanRenYuanShiJianXuanInterface.JinYanRenYuanShiJianXuan(view, (Integer) view.getTag());
        }
    }

    public class JinYanRenYuanShiJianXuanViewHolder extends RecyclerView.ViewHolder {
        private ImageView checkbox;
        private TextView tv_time;

        public JinYanRenYuanShiJianXuanViewHolder(View itemView) {
            super(itemView);
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    public interface JinYanRenYuanShiJianXuanInterface {
        void JinYanRenYuanShiJianXuan(View view, int positon);
    }

    /**
     * Null until the setter runs, and clicks before that are ignored.
     */
    private JinYanRenYuanShiJianXuanInterface jinYanRenYuanShiJianXuanInterface;

    public void setJinYanRenYuanShiJianXuanInterface(JinYanRenYuanShiJianXuanInterface jinYanRenYuanShiJianXuanInterface) {
        this.jinYanRenYuanShiJianXuanInterface = jinYanRenYuanShiJianXuanInterface;
    }
}
