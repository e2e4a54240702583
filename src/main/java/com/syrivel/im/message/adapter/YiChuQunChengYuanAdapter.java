/*
 * Shows a selectable member list in a RecyclerView, one row per YiChuQunChengYuanBean in the list
 * passed in. Each row has a tick image, an avatar, a nickname and a pinyin section header. All
 * binding happens in the payload overload of onBindViewHolder. With an empty payload list the full
 * row is drawn; with any payload only the tick image is redrawn, so a caller can flip
 * isIsxuanzhong on a bean and notify with a payload to refresh just the mark. Each full bind
 * stores the row position in the item view's tag, and a click reads it back and passes it to the
 * listener set through setYiChuQunChengYuanInterface.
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
import com.syrivel.im.message.bean.YiChuQunChengYuanBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;
import java.util.List;

public class YiChuQunChengYuanAdapter extends RecyclerView.Adapter<YiChuQunChengYuanAdapter.YiChuQunChengYuanViewHolder>implements View.OnClickListener{

    private Context context;
    /**
     * Held by reference, not copied. getItemCount and every bind read it directly, so the owner
     * must notify the adapter after changing it.
     */
    private ArrayList<YiChuQunChengYuanBean> arrayList;

    public YiChuQunChengYuanAdapter(Context context, ArrayList<YiChuQunChengYuanBean> arrayList){
        this.context=context;
        this.arrayList=arrayList;
    }

    @Override
    public YiChuQunChengYuanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  view= LayoutInflater.from(context).inflate(R.layout.adapter_yichuqunchengyuan,parent,false);
        YiChuQunChengYuanViewHolder viewHolder=new YiChuQunChengYuanViewHolder(view);
        // One listener, the adapter itself, serves every row, and rows are told apart by the tag
        // set during binding.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull YiChuQunChengYuanViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The super call lands in the empty two-argument overload below, so it draws nothing
        // itself.
        super.onBindViewHolder(holder, position, payloads);
       YiChuQunChengYuanBean yiChuQunChengYuanBean=arrayList.get(position);
        // Empty payloads mean a full bind, such as a first display or a plain notifyItemChanged. A
        // non-empty payload list takes the else branch and only swaps the tick image.
        if(payloads.isEmpty()){
            if (yiChuQunChengYuanBean.isIsxuanzhong()){
                Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.checkbox);
            }else{
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.checkbox);
            }
            // The header shows on the first row and wherever the pinyin differs from the row
            // above. For example, pinyin A, A, B shows the header on rows 0 and 2 and hides it on
            // row 1. Grouping therefore only works when the list is sorted by pinyin, and
            // getPinyin must not return null or equals throws.
            holder.title.setVisibility(holder.getAdapterPosition() == 0 ? View.VISIBLE : !yiChuQunChengYuanBean.getPinyin().equals(arrayList.get(holder.getAdapterPosition() - 1).getPinyin()) ? View.VISIBLE : View.GONE);
            holder.title.setText(yiChuQunChengYuanBean.getPinyin());
            Glide.with(context).load(yiChuQunChengYuanBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.header);
            if (!TextUtils.isEmpty(yiChuQunChengYuanBean.getNick_name())) {
                holder.tv_name.setText(yiChuQunChengYuanBean.getNick_name()
                );
            } else {
                // An empty or null nickname shows a fixed placeholder text instead.
                holder.tv_name.setText("无");
            }
            // The tag is written only in full binds, so a payload-only rebind keeps the position
            // stored by the last full bind.
            holder.itemView.setTag(position);
        }else{
            if(yiChuQunChengYuanBean.isIsxuanzhong()){
                Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.checkbox);
            }else{
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.checkbox);
            }
        }


    }

    /**
     * RecyclerView reaches binding through the payload overload above, whose work does not depend
     * on this body.
     */
    @Override
    public void onBindViewHolder(@NonNull YiChuQunChengYuanViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class YiChuQunChengYuanViewHolder extends RecyclerView.ViewHolder{
        private ImageView checkbox;
        private TextView title;
        private TextView tv_name;
        private ImageView header;
        public YiChuQunChengYuanViewHolder(View itemView) {
            super(itemView);
            checkbox = (ImageView)itemView.findViewById(R.id.checkbox);
            title = (TextView)itemView.findViewById(R.id.title);
            tv_name = (TextView)itemView.findViewById(R.id.tv_name);
            header = (ImageView)itemView.findViewById(R.id.header);
        }
    }

    @Override
    public void onClick(View v) {
        if(null!=yiChuQunChengYuanInterface){
            // Unboxes the Integer tag from the last full bind. Clicks are dropped while no
            // listener is set.
            int pos=(int)v.getTag();
            yiChuQunChengYuanInterface.YiChuQunChengYuan(v,pos);
        }
    }
    private YiChuQunChengYuanInterface yiChuQunChengYuanInterface;
    public  interface YiChuQunChengYuanInterface{
        void YiChuQunChengYuan(View view,int position);
    }
    public void setYiChuQunChengYuanInterface(YiChuQunChengYuanInterface yiChuQunChengYuanInterface){
        this.yiChuQunChengYuanInterface=yiChuQunChengYuanInterface;
    }
}
