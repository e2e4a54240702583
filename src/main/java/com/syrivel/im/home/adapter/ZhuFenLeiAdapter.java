/*
 * A RecyclerView adapter that shows each ZhuFenLeiBean as an image and a name in an
 * adapter_zhufenlei row, with the row background marking whether isIsxz is set. Positions travel
 * from onBindViewHolder to onClick as the item view's tag. The adapter is registered as every
 * row's click listener when the holder is created and passes the view and position to the
 * ZhuFenLei callback.
 */
package com.syrivel.im.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.home.bean.ZhuFenLeiBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class ZhuFenLeiAdapter extends RecyclerView.Adapter<ZhuFenLeiAdapter.ZhuFenLeiViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * The constructor keeps the caller's list itself, so edits to it need a notify call from the
     * caller before rows change.
     */
    private ArrayList<ZhuFenLeiBean> arrayList;
    /**
     * Clicks are dropped while this is null.
     */
    private ZhuFenLei zhuFenLei;


    public void setZhuFenLei(ZhuFenLei zhuFenLei) {
        this.zhuFenLei = zhuFenLei;
    }

    public interface ZhuFenLei {
        void ZhuFenLei(View view, int i);
    }

    public ZhuFenLeiAdapter(Context context, ArrayList<ZhuFenLeiBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ZhuFenLeiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_zhufenlei, parent, false);
        ZhuFenLeiViewHolder viewHolder = new ZhuFenLeiViewHolder(view);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ZhuFenLeiViewHolder holder, int position) {
        ZhuFenLeiBean bean = arrayList.get(position);
        Glide.with(context)
                .load(bean.getImg())
                .apply(RequestOptionsUtils.geyYuanRequestOptions(context, holder.image))
                .into(holder.image);
        holder.tv_name.setText(bean.getName());
        holder.itemView.setTag(position);
        // Both branches set the background, since a recycled row would otherwise keep the previous
        // entry's selection color.
        if(bean.isIsxz()){
            holder.title.setBackgroundResource(R.color.fengexian);
        }else{
            holder.title.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View v) {
        if (zhuFenLei != null) {
            // The tag comes from the last bind, so the reported position is the one the row was
            // bound at.
            zhuFenLei.ZhuFenLei(v, (Integer) v.getTag());
        }
    }

    public class ZhuFenLeiViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout title;
        private ImageView image;
        private TextView tv_name;
        private TextView tv_shuoming;

        public ZhuFenLeiViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_shuoming = itemView.findViewById(R.id.tv_shuoming);
            title = itemView.findViewById(R.id.title);
        }
    }
}
