/*
 * Lists YiXiaoZhuShouLieBiaoBean entries, each row showing an image, a name, a description and two
 * action labels. Each bind uses getGroup to decide whether the row shows the tv_yitianjia label or
 * the tv_mianfeitianjia label. It also writes the row position into the tags of both
 * tv_mianfeitianjia and tv_vip. Clicks on those two labels reach onClick, which tells them apart
 * by view id and calls the matching method of the listener set with
 * setYiXiaoZhuShouLieBiaoInterface, passing the stored position.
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

public class YiXiaoZhuShouLieBiaoAdapter extends RecyclerView.Adapter<YiXiaoZhuShouLieBiaoAdapter.YiXiaoZhuShouLieBiaoViewHolder> implements View.OnClickListener{

    private Context context;
    private ArrayList<YiXiaoZhuShouLieBiaoBean> arrayList;

    public YiXiaoZhuShouLieBiaoAdapter(Context context,ArrayList<YiXiaoZhuShouLieBiaoBean> arrayList){
        this.context=context;
        this.arrayList=arrayList;
    }

    @Override
    public YiXiaoZhuShouLieBiaoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_yixiaozhushouliebiao,parent,false);
        YiXiaoZhuShouLieBiaoViewHolder viewHolder=new YiXiaoZhuShouLieBiaoViewHolder(view);
        // Only these two labels get the click listener, so taps elsewhere on the row are not
        // reported.
        viewHolder.tv_mianfeitianjia.setOnClickListener(this);
        viewHolder.tv_vip.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull YiXiaoZhuShouLieBiaoViewHolder holder, int position) {
        YiXiaoZhuShouLieBiaoBean yiXiaoZhuShouLieBiaoBean=arrayList.get(position);
        // Glide's load into the view replaces any earlier request for the same ImageView, so a
        // recycled row does not end up with the previous bean's image.
        Glide.with(context).load(yiXiaoZhuShouLieBiaoBean.getImg()).apply(RequestOptionsUtils.geyYuanRequestOptions(context,holder.image)).into(holder.image);
        holder.tv_title.setText(yiXiaoZhuShouLieBiaoBean.getName());
        holder.tv_context.setText(yiXiaoZhuShouLieBiaoBean.getDes());
        // Both labels carry the position because either may be the one clicked. The tag is
        // refreshed on every bind so recycled holders report their current row.
        holder.tv_mianfeitianjia.setTag(position);
        holder.tv_vip.setTag(position);
        // Any non-zero group counts here: 1 or -1 shows tv_yitianjia and hides tv_mianfeitianjia,
        // while 0 does the reverse. Both branches set both views because holders are recycled. The
        // visibility of tv_vip is not touched.
        if(yiXiaoZhuShouLieBiaoBean.getGroup()!=0){
            holder.tv_yitianjia.setVisibility(View.VISIBLE);
            holder.tv_mianfeitianjia.setVisibility(View.GONE);
        }else{
            holder.tv_yitianjia.setVisibility(View.GONE);
            holder.tv_mianfeitianjia.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. A click from any other view falls through the switch with no
        // effect.
        switch (v.getId()){
            case R.id.tv_mianfeitianjia:
                if(null!=yiXiaoZhuShouLieBiaoInterface){
                    // The tag is unboxed to the row position written in onBindViewHolder.
                    int pos=(int)v.getTag();
                    yiXiaoZhuShouLieBiaoInterface.YiXiaoZhuShouLieBiaoMianFei(v,pos);
                }
                break;
            case R.id.tv_vip:
                if(null!=yiXiaoZhuShouLieBiaoInterface){
                    int pos=(int)v.getTag();
                    yiXiaoZhuShouLieBiaoInterface.YiXiaoZhuShouLieBiaoVip(v,pos);
                }
                break;

        }
    }

    public class YiXiaoZhuShouLieBiaoViewHolder extends RecyclerView.ViewHolder{
        private ImageView image;
        private TextView tv_title;
        private TextView tv_context;
        private TextView tv_mianfeitianjia;
        private TextView tv_vip;
        private TextView tv_yitianjia;
        public YiXiaoZhuShouLieBiaoViewHolder(View itemView) {
            super(itemView);
            image=(ImageView)itemView.findViewById(R.id.image);
            tv_title=(TextView)itemView.findViewById(R.id.tv_title);
            tv_context=(TextView)itemView.findViewById(R.id.tv_context);
            tv_mianfeitianjia=(TextView)itemView.findViewById(R.id.tv_mianfeitianjia);
            tv_vip=(TextView)itemView.findViewById(R.id.tv_vip);
            tv_yitianjia=(TextView)itemView.findViewById(R.id.tv_yitianjia);
        }
    }

    private YiXiaoZhuShouLieBiaoInterface yiXiaoZhuShouLieBiaoInterface;
    /**
     * Callbacks receive the clicked label and the adapter position stored in its tag. Which
     * callback fires depends only on the label's id.
     */
    public  interface YiXiaoZhuShouLieBiaoInterface{
        void YiXiaoZhuShouLieBiaoMianFei(View view,int position);
        void YiXiaoZhuShouLieBiaoVip(View view,int position);
    }

    public void setYiXiaoZhuShouLieBiaoInterface(YiXiaoZhuShouLieBiaoInterface yiXiaoZhuShouLieBiaoInterface ){
        this.yiXiaoZhuShouLieBiaoInterface =yiXiaoZhuShouLieBiaoInterface ;
    }

}
