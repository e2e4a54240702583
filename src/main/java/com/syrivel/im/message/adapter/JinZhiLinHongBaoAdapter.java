/*
 * Lists entries with an avatar loaded through Glide, the nick name, the take time and a "解除"
 * button. Only that button is clickable. It gets the adapter as its listener once per holder,
 * onBindViewHolder stores the row's list position in the button's tag, and onClick forwards the
 * button and that position to the registered JinZhiLinHongBaoInterface. Taps elsewhere on the row
 * do nothing, and with no interface set the button does nothing either.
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
import com.syrivel.im.message.bean.JinZhiLinHongBaoBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class JinZhiLinHongBaoAdapter extends RecyclerView.Adapter<JinZhiLinHongBaoAdapter.JinZhiLinHongBaoViewHolder> implements View.OnClickListener {
    private ArrayList<JinZhiLinHongBaoBean> arrayList;
    private Context context;

    public JinZhiLinHongBaoAdapter(Context context, ArrayList<JinZhiLinHongBaoBean> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public JinZhiLinHongBaoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_jingzhilinghngbao, parent, false);
        final JinZhiLinHongBaoViewHolder viewHolder = new JinZhiLinHongBaoViewHolder(view);
        // Setting the listener at creation rather than at bind avoids replacing it on every
        // rebind. The tag then identifies the item.
        viewHolder.tv_jiechu.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(JinZhiLinHongBaoViewHolder holder, int position) {
        JinZhiLinHongBaoBean jinZhiLinHongBaoBean = arrayList.get(position);
        // Loading into the holder's ImageView replaces the request from that view's previous row,
        // so a recycled row does not show the old avatar.
        Glide.with(context).load(jinZhiLinHongBaoBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.image_touxiang);
        holder.tv_name.setText(jinZhiLinHongBaoBean.getNick_name());
        holder.tv_time.setText(jinZhiLinHongBaoBean.getTake_time());
        holder.tv_jiechu.setText("解除");
        //用以标记该条目的位置，在监听里获取
        holder.tv_jiechu.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View view) {
        if (jinZhiLinHongBaoInterface != null) {
            // The tag holds the position from the last bind, unboxed from the Integer stored by
            // setTag.
            jinZhiLinHongBaoInterface.JinZhiLinHongBao(view, (Integer) view.getTag());
        }
    }


    public class JinZhiLinHongBaoViewHolder extends RecyclerView.ViewHolder {
        private ImageView image_touxiang;
        private TextView tv_name, tv_time, tv_jiechu;

        public JinZhiLinHongBaoViewHolder(View itemView) {
            super(itemView);
            image_touxiang = (ImageView) itemView.findViewById(R.id.image_touxiang);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_jiechu = (TextView) itemView.findViewById(R.id.tv_jiechu);
        }
    }

    public interface JinZhiLinHongBaoInterface {
        void JinZhiLinHongBao(View view, int positon);
    }

    /**
     * Null until setJinZhiLinHongBaoInterface runs, and onClick skips the call while it is unset.
     */
    private JinZhiLinHongBaoInterface jinZhiLinHongBaoInterface;

    public void setJinZhiLinHongBaoInterface(JinZhiLinHongBaoInterface jinZhiLinHongBaoInterface) {
        this.jinZhiLinHongBaoInterface = jinZhiLinHongBaoInterface;
    }
}
