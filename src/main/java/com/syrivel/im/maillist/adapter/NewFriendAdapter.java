/*
 * Shows friend-request entries (NewFriendBean) in a RecyclerView with an avatar, a display name,
 * the account, and a status label. The label depends on two things: whether the logged-in user's
 * uid, read from HuoQuDiZhi, equals the entry's uid, and the status code, where 0, 1 and 2 each
 * get text and any other code hides the label. Row taps go to the adapter's onClick, which
 * forwards the tagged position to NewFriendInterface.
 */
package com.syrivel.im.maillist.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.maillist.bean.NewFriendBean;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class NewFriendAdapter extends RecyclerView.Adapter<NewFriendAdapter.NewFriendViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<NewFriendBean> arrayList;
    private NewFriendInterface newFriendInterface;

    public NewFriendAdapter(Context context, ArrayList<NewFriendBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public NewFriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_newfriend, parent, false);
        final NewFriendViewHolder myHolder = new NewFriendViewHolder(view);
        myHolder.itemView.setOnClickListener(this);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(NewFriendViewHolder holder, int position) {
        // The position indexes the caller's list directly, because no header or footer rows exist.
        NewFriendBean newFriendBean = arrayList.get(position);

        Glide.with(context).load(newFriendBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.image_xinpengyou);

        // Name fallback order is Nick, then Account, then Mobile, then a fixed placeholder. null
        // and "" both count as empty.
        if(TextUtils.isEmpty(newFriendBean.getNick())){
            if(TextUtils.isEmpty(newFriendBean.getAccount())){
                if(TextUtils.isEmpty(newFriendBean.getMobile())){
                    holder.tv_name.setText("无");
                }else{
                    holder.tv_name.setText(newFriendBean.getMobile());
                }
            }else{
                holder.tv_name.setText(newFriendBean.getAccount());
            }
        }else{
            holder.tv_name.setText(newFriendBean.getNick());
        }
        // Visibility and color are reset on every bind because holders are recycled. A row that
        // was hidden or shown in red before would otherwise keep that state.
        holder.tv_shifoutongyi.setVisibility(View.VISIBLE);
        holder.tv_shifoutongyi.setTextColor(holder.defaultStatusColors);
        // The current user sent the request when the uid matches
        if(HuoQuDiZhi.getInstance().getUserBean().getUid().equals(newFriendBean.getUid()+"")){
            if(newFriendBean.getStatus() == 0){
                holder.tv_shifoutongyi.setText("已申请");
            }else if(newFriendBean.getStatus() == 1){
                holder.tv_shifoutongyi.setText("已同意");
            }else if(newFriendBean.getStatus() == 2){
                holder.tv_shifoutongyi.setText("被拒绝");
            }else{
                // Unknown status codes hide the label with INVISIBLE, so it still takes up its
                // space in the row.
                holder.tv_shifoutongyi.setVisibility(View.INVISIBLE);
            }
        }else{
            // On the receiving side, status 0 is the only case that switches the label to
            // colorRed.
            if(newFriendBean.getStatus() == 0){
                holder.tv_shifoutongyi.setText("新朋友");
                holder.tv_shifoutongyi.setTextColor(context.getResources().getColor(R.color.colorRed));
            }else if(newFriendBean.getStatus() == 1){
                holder.tv_shifoutongyi.setText("已同意");
            }else if(newFriendBean.getStatus() == 2){
                holder.tv_shifoutongyi.setText("已拒绝");
            }else{
                holder.tv_shifoutongyi.setVisibility(View.INVISIBLE);
            }
        }

        // The fixed prefix is joined directly with the account value.
        holder.tv_context.setText("小闲号："+newFriendBean.getAccount());



        // The bind position is stored for onClick to read back.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View view) {
        if(newFriendInterface != null){
            // The Integer tag is unboxed to the position from the row's last bind.
            newFriendInterface.NewFriend(view,(int)view.getTag());
        }
    }

    public class NewFriendViewHolder extends RecyclerView.ViewHolder{
        private ImageView image_xinpengyou;
        private TextView tv_name;
        private TextView tv_context;
        private TextView tv_shifoutongyi;
        /**
         * Captured from the layout when the holder is created, so each bind can restore the color
         * after a red status.
         */
        private ColorStateList defaultStatusColors;

        public NewFriendViewHolder(View v) {
            super(v);
            image_xinpengyou = v.findViewById(R.id.image_xinpengyou);
            tv_name = v.findViewById(R.id.tv_name);
            tv_context = v.findViewById(R.id.tv_context);
            tv_shifoutongyi = v.findViewById(R.id.tv_shifoutongyi);
            defaultStatusColors = tv_shifoutongyi.getTextColors();
        }
    }

    public interface NewFriendInterface{
        void NewFriend(View view, int position);
    }
    public void setNewFriendInterface(NewFriendInterface newFriendInterface) {
        this.newFriendInterface = newFriendInterface;
    }
}
