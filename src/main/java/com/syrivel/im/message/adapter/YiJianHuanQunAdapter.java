/*
 * Lists YiJianHuanQunBean entries in a RecyclerView, each row showing a CheckBox checked from the
 * bean's isxz field. Binding stores the row position as the item view's tag. A click on the row
 * reads the tag back and passes the view and position to the listener registered with
 * setYiJianHuanQunAdapterInterface; with no listener set, clicks do nothing.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.message.bean.YiJianHuanQunBean;

import java.util.ArrayList;

public class YiJianHuanQunAdapter  extends RecyclerView.Adapter<YiJianHuanQunAdapter.YiJianHuanQunViewHolder>implements View.OnClickListener{


    /**
     * Shared with the caller by reference. Toggling isxz on a bean shows only after the adapter is
     * notified, because the CheckBox state is set only in onBindViewHolder.
     */
    private ArrayList<YiJianHuanQunBean> arrayList;
    private Context context;
    public YiJianHuanQunAdapter(Context context,ArrayList<YiJianHuanQunBean> arrayList){
        this.arrayList=arrayList;
        this.context=context;
    }

    @Override
    public YiJianHuanQunViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_yijianhuanqun,parent,false);
        YiJianHuanQunViewHolder viewHolder=new YiJianHuanQunViewHolder(view);
        // The whole row, not just the CheckBox, is routed to this adapter's onClick.
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(YiJianHuanQunViewHolder holder, int position) {
        YiJianHuanQunBean yiJianHuanQunBean= arrayList.get(position);
        // Every bind resets the CheckBox from the bean, so a recycled row never keeps another
        // row's checked state.
        holder.image.setChecked(yiJianHuanQunBean.isxz);
        holder.itemView.setTag(position);
    }



    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View v) {
        if (yiJianHuanQunAdapterInterface!=null){
            // The cast unboxes the Integer tag written in onBindViewHolder.
            int pos=(int)v.getTag();
            yiJianHuanQunAdapterInterface.YiJianHuanQun(v,pos);
        }
    }

    public class YiJianHuanQunViewHolder extends RecyclerView.ViewHolder{
        private CheckBox image;
        private TextView tv_name;
        private TextView tv_ren_number;
        public YiJianHuanQunViewHolder(View itemView) {
            super(itemView);
            image=(CheckBox)itemView.findViewById(R.id.image);
            tv_name=(TextView)itemView.findViewById(R.id.tv_name);
            tv_ren_number=(TextView)itemView.findViewById(R.id.tv_ren_number);

        }
    }
    private YiJianHuanQunAdapterInterface yiJianHuanQunAdapterInterface;
    public interface YiJianHuanQunAdapterInterface{
        void YiJianHuanQun(View view,int position);
    }
    public void setYiJianHuanQunAdapterInterface(YiJianHuanQunAdapterInterface yiJianHuanQunAdapterInterface){
        this.yiJianHuanQunAdapterInterface=yiJianHuanQunAdapterInterface;
    }
}
