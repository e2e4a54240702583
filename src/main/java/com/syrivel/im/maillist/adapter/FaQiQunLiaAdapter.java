/*
 * Lists MailListBean contacts in a RecyclerView for picking several people. Each row shows a
 * selected or unselected check image, a pinyin section title, an avatar and a display name. Row
 * taps arrive at the adapter's single onClick, which reads the row's position tag and forwards it
 * to ChoiceUserInterface. A bind with payloads only reloads the check image. A caller can
 * therefore flip isIsxuanzhong on an item and call notifyItemChanged with a payload to refresh the
 * mark without reloading the avatar or text.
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
import com.syrivel.im.message.bean.MailListBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;
import java.util.List;

public class FaQiQunLiaAdapter extends RecyclerView.Adapter<FaQiQunLiaAdapter.FaQiQunLiaViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * The caller's list is held by reference, so changes to it show up only after the caller
     * notifies the adapter.
     */
    private ArrayList<MailListBean> arrayList;
    private FaQiQunLiaAdapter.ChoiceUserInterface choiceUserInterface;

    public FaQiQunLiaAdapter(Context context, ArrayList<MailListBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public FaQiQunLiaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_faqiqunliao, parent, false);
        final FaQiQunLiaViewHolder myHolder = new FaQiQunLiaViewHolder(view);
        // Every row shares this adapter as its click listener, and the row is identified by the
        // tag set during a full bind.
        myHolder.itemView.setOnClickListener(this);
        return myHolder;
    }

    /**
     * Left empty. The payload overload below does all the binding, and its super call simply
     * delegates here.
     */
    @Override
    public void onBindViewHolder(FaQiQunLiaViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(FaQiQunLiaViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        final MailListBean mailListBean = arrayList.get(position);
        // No payload means a full bind. A non-empty payload means only the selection mark changed.
        if (payloads.isEmpty()){
            if(mailListBean.isIsxuanzhong()){
                Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context, holder.checkbox)).into(holder.checkbox);
            }else{
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context, holder.checkbox)).into(holder.checkbox);
            }
            boolean b;
            // A title is shown at the first row and wherever the pinyin differs from the row
            // above. For example, pinyins A, A, B show titles at positions 0 and 2 only.
            if(holder.getAdapterPosition() != 0){
                String last = arrayList.get(holder.getAdapterPosition()-1).getPinyin();
                String content = mailListBean.getPinyin();
                b = !content.equals(last) ;
            }else{
                b = true;
            }
            holder.title.setVisibility(b ? View.VISIBLE : View.GONE);
            holder.title.setText(mailListBean.getPinyin());

            Glide.with(context).load(mailListBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context, holder.header)).into(holder.header);
            // Uses the first non-empty value in the order Fname, Nick, Account, then Mobile.
            // TextUtils.isEmpty treats both null and "" as empty.
            if(!TextUtils.isEmpty(mailListBean.getFname())){
                holder.tv_name.setText(mailListBean.getFname());
            }else if(!TextUtils.isEmpty(mailListBean.getNick())){
                holder.tv_name.setText(mailListBean.getNick());
            }else if(!TextUtils.isEmpty(mailListBean.getAccount())){
                holder.tv_name.setText(mailListBean.getAccount());
            }else{
                holder.tv_name.setText(mailListBean.getMobile());
            }

            // The tag is set only on full binds. A payload bind keeps the tag, title and name from
            // the last full bind.
            holder.itemView.setTag(position);
        }else{
            // Repeats the check image logic from the full path, so the mark always matches
            // isIsxuanzhong.
            if(mailListBean.isIsxuanzhong()){
                Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context, holder.checkbox)).into(holder.checkbox);
            }else{
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context, holder.checkbox)).into(holder.checkbox);
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View view) {
        if(choiceUserInterface != null){
            // The Integer tag is unboxed to the position it was given at the last full bind.
            choiceUserInterface.ChoiceUser(view,(int)view.getTag());
        }
    }

    /**
     * Caches the row's child views once so binds do not repeat findViewById.
     */
    public class FaQiQunLiaViewHolder extends RecyclerView.ViewHolder{
        private ImageView checkbox;
        private TextView title;
        private TextView tv_name;
        private ImageView header;

        public FaQiQunLiaViewHolder(View v) {
            super(v);
            checkbox = v.findViewById(R.id.checkbox);
            title = v.findViewById(R.id.title);
            tv_name = v.findViewById(R.id.tv_name);
            header = v.findViewById(R.id.header);
        }
    }

    /**
     * Implemented by the screen to receive the tapped row's view and its position.
     */
    public interface ChoiceUserInterface{
        void ChoiceUser(View view, int position);
    }

    public void setChoiceUserInterface(ChoiceUserInterface choiceUserInterface) {
        this.choiceUserInterface = choiceUserInterface;
    }
}
