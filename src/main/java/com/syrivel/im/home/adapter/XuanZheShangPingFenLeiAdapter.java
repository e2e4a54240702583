/*
 * A RecyclerView adapter that shows the name of each XuanZheShangPingFenLeiBean in an
 * adapter_xuanzhefenlei row and reports row taps through the XuanZheShangPingFenLei callback. Each
 * row stores its bound position as the item view's tag in onBindViewHolder. The adapter, set as
 * the click listener when the holder is created, reads that tag back in onClick.
 */
package com.syrivel.im.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.home.bean.XuanZheShangPingFenLeiBean;

import java.util.ArrayList;

public class XuanZheShangPingFenLeiAdapter extends RecyclerView.Adapter<XuanZheShangPingFenLeiAdapter.XuanZheShangPingFenLeiViewHolder> implements View.OnClickListener {

    /**
     * The constructor keeps the caller's list itself, so changes the caller makes show up only
     * after the caller notifies the adapter.
     */
    private ArrayList<XuanZheShangPingFenLeiBean> arrayList;
    private Context context;

    public XuanZheShangPingFenLeiAdapter(Context context, ArrayList<XuanZheShangPingFenLeiBean> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }
    /**
     * Null until setXuanZheShangPingFenLei is called; while it is null, clicks are ignored.
     */
    private XuanZheShangPingFenLei xuanZheShangPingFenLei;

    public void setXuanZheShangPingFenLei(XuanZheShangPingFenLei xuanZheShangPingFenLei) {
        this.xuanZheShangPingFenLei = xuanZheShangPingFenLei;
    }

    public interface XuanZheShangPingFenLei {
        void XuanZheShangPingFenLei(View view, int i);
    }

    @Override
    public XuanZheShangPingFenLeiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_xuanzhefenlei, parent, false);
        XuanZheShangPingFenLeiViewHolder viewHolder = new XuanZheShangPingFenLeiViewHolder(view);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(XuanZheShangPingFenLeiViewHolder holder, int position) {
        XuanZheShangPingFenLeiBean bean = arrayList.get(position);
        holder.tv_name.setText(bean.getName());
        // The tag is refreshed on every bind, so after recycling it holds the position the row was
        // last bound at.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View v) {
        if (xuanZheShangPingFenLei != null) {
            // The Integer tag is unboxed to the int position passed to the callback, along with
            // the tapped item view.
            xuanZheShangPingFenLei.XuanZheShangPingFenLei(v, (Integer) v.getTag());
        }
    }


    public class XuanZheShangPingFenLeiViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;

        public XuanZheShangPingFenLeiViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
