/*
 * Shows YiXiaoZhuShouLieBiaoBean entries as simple rows of image and name, using the same bean
 * type as the list adapter but a separate row layout. Each bind saves the position as the item
 * view's tag. A tap on the row passes the view and position to the listener set via
 * setYiXiaoZhuShouYiTianJia, and taps are ignored while that listener is null.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.YiXiaoZhuShouLieBiaoBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class YiXiaoZhuShouYiTianJiaAdapter extends RecyclerView.Adapter<YiXiaoZhuShouYiTianJiaAdapter.YiXiaoZhuShouYiTianJiaViewHolder>implements View.OnClickListener {

    private Context context;
    /**
     * The caller's list is kept by reference, so any change to it needs a notify call before the
     * rows reflect it.
     */
    private ArrayList<YiXiaoZhuShouLieBiaoBean> arrayList;

    public YiXiaoZhuShouYiTianJiaAdapter(Context context,ArrayList<YiXiaoZhuShouLieBiaoBean> arrayList){
        this.context=context;
        this.arrayList=arrayList;
    }
    @Override
    public YiXiaoZhuShouYiTianJiaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_yingxiaozhushouyitianjia,parent,false);
        YiXiaoZhuShouYiTianJiaViewHolder holder=new YiXiaoZhuShouYiTianJiaViewHolder(view);
        // The adapter itself serves as the click listener for every row's whole item view.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull YiXiaoZhuShouYiTianJiaViewHolder holder, int position) {
        YiXiaoZhuShouLieBiaoBean yiXiaoZhuShouLieBiaoBean=arrayList.get(position);
        // Loading through Glide into the holder's ImageView replaces whatever a recycled holder
        // showed before.
        Glide.with(context).load(yiXiaoZhuShouLieBiaoBean.getImg()).apply(RequestOptionsUtils.geyYuanRequestOptions(context,holder.image)).into(holder.image);
        holder.tv_name.setText(yiXiaoZhuShouLieBiaoBean.getName());
        // Refreshed on each bind so a recycled holder reports its current position, not the one it
        // was created for.
        holder.itemView.setTag(position);
    }



    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class YiXiaoZhuShouYiTianJiaViewHolder extends RecyclerView.ViewHolder{
        private ImageView image;
        private TextView tv_name;
        public YiXiaoZhuShouYiTianJiaViewHolder(View itemView) {
            super(itemView);
            image=(ImageView)itemView.findViewById(R.id.image);
            tv_name=(TextView)itemView.findViewById(R.id.tv_name);
        }
    }


    @Override
    public void onClick(View v) {
        if(null!=yiXiaoZhuShouYiTianJia){
            // Unboxes the Integer tag written in onBindViewHolder.
            int pos=(int)v.getTag();
            yiXiaoZhuShouYiTianJia.YiXiaoZhuShouYiTianJia(v,pos);
        }
    }


    private YiXiaoZhuShouYiTianJia yiXiaoZhuShouYiTianJia;
    public interface  YiXiaoZhuShouYiTianJia{
        void YiXiaoZhuShouYiTianJia(View view,int position);
    }

    public void setYiXiaoZhuShouYiTianJia(YiXiaoZhuShouYiTianJia yiXiaoZhuShouYiTianJia){
        this.yiXiaoZhuShouYiTianJia=yiXiaoZhuShouYiTianJia;
    }
}
