/*
 * Lists group chats (WoDeQunLiaoBean) in a RecyclerView. Each row shows a group image, a name that
 * falls back to the group code, the creation time, and a prefixed member count. Taps on a row
 * reach the adapter's single onClick, which reads the position tag set during binding and passes
 * it to WoDeQunLiaoInterface.
 */
package com.syrivel.im.maillist.adapter;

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
import com.syrivel.im.maillist.bean.WoDeQunLiaoBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class WoDeQunLiaoAdapter extends RecyclerView.Adapter<WoDeQunLiaoAdapter.WoDeQunLiaoViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * The caller's list is used by reference, and positions index it directly because there are no
     * extra rows.
     */
    private ArrayList<WoDeQunLiaoBean> arrayList;
    private WoDeQunLiaoAdapter.WoDeQunLiaoInterface woDeQunLiaoInterface;

    public WoDeQunLiaoAdapter(Context context, ArrayList<WoDeQunLiaoBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public WoDeQunLiaoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_wodequanliao, parent, false);
        final WoDeQunLiaoViewHolder myHolder = new WoDeQunLiaoViewHolder(view);
        // All rows share this adapter as their click listener.
        myHolder.itemView.setOnClickListener(this);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(WoDeQunLiaoViewHolder holder, int position) {
        WoDeQunLiaoBean woDeQunLiaoBean = arrayList.get(position);
        Glide.with(context).load(woDeQunLiaoBean.getHead_img()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.image_touxiang);
        // An empty or null name falls back to the group code.
        if(!TextUtils.isEmpty(woDeQunLiaoBean.getName())){
            holder.tv_name.setText(woDeQunLiaoBean.getName());
        }else{
            holder.tv_name.setText(woDeQunLiaoBean.getGroup_code());
        }

        // The creation time string is shown exactly as the bean holds it, with no formatting here.
        holder.tv_time.setText(woDeQunLiaoBean.getCreate_time());
        // A fixed prefix is joined with the member count by string concatenation.
        holder.tv_qunchengyuan_number.setText("群员："+woDeQunLiaoBean.getMember_num());
        // Each bind refreshes the tag, so a recycled holder reports its current position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View view) {
        if(woDeQunLiaoInterface != null){
            // The tag unboxes to the bind position. Without a registered interface, taps are
            // ignored.
            woDeQunLiaoInterface.WoDeQunLiao(view,(int)view.getTag());
        }
    }

    /**
     * Caches the row's child views once per holder.
     */
    public class WoDeQunLiaoViewHolder extends RecyclerView.ViewHolder{
        private ImageView image_touxiang;
        private TextView tv_name;
        private TextView tv_qunchengyuan_number;
        private TextView tv_time;

        public WoDeQunLiaoViewHolder(View v) {
            super(v);
            image_touxiang = v.findViewById(R.id.image_touxiang);
            tv_name = v.findViewById(R.id.tv_name);
            tv_qunchengyuan_number = v.findViewById(R.id.tv_qunchengyuan_number);
            tv_time = v.findViewById(R.id.tv_time);
        }
    }

    public interface WoDeQunLiaoInterface{
        void WoDeQunLiao(View view, int position);
    }

    public void setWoDeQunLiaoInterface(WoDeQunLiaoInterface woDeQunLiaoInterface) {
        this.woDeQunLiaoInterface = woDeQunLiaoInterface;
    }
}
