/*
 * Lists entries with an avatar, a nick name (or "无" when it is empty), a mute status line and a
 * "解除" button. For the status, onBindViewHolder parses the bean's mute_time string and compares
 * the result, as milliseconds, with the current clock. Anything more than twelve hours ahead shows
 * as "永久禁言", and anything else shows the raw mute_time after "禁言到: ". The button carries the row's
 * list position as its tag, and the adapter, as the button's only listener, passes that position
 * to the registered JingZhiFaYanInterface.
 */
package com.syrivel.im.message.adapter;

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
import com.syrivel.im.message.bean.JingZhiFaYanBean;
import com.syrivel.im.utils.DateTimeUtil;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.text.ParseException;
import java.util.ArrayList;

public class JingZhiFaYanAdapter extends RecyclerView.Adapter<JingZhiFaYanAdapter.JingZhiFaYanViewHolder> implements View.OnClickListener {
    private ArrayList<JingZhiFaYanBean> arrayList;
    private Context context;

    public JingZhiFaYanAdapter(Context context, ArrayList<JingZhiFaYanBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public JingZhiFaYanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_jingzhifayan, parent, false);
        final JingZhiFaYanViewHolder viewHolder = new JingZhiFaYanViewHolder(view);
        // The listener is set once per holder, and the clicked item is found from the tag written
        // at bind time.
        viewHolder.tv_jiechu.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(JingZhiFaYanViewHolder holder, int position) {
        JingZhiFaYanBean jingZhiFaYanBean = arrayList.get(position);
        Glide.with(context).load(jingZhiFaYanBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.image_touxiang);
        // TextUtils.isEmpty is true for both null and "", so either case shows "无".
        if (!TextUtils.isEmpty(jingZhiFaYanBean.getNick_name())) {
            holder.tv_name.setText(jingZhiFaYanBean.getNick_name());
        } else {
            holder.tv_name.setText("无");
        }
        // The clock is read once per bind, so a row's label only changes when it is rebound.
        long currentTime = System.currentTimeMillis();
        try {
            long muteTime = DateTimeUtil.stringParserLong(jingZhiFaYanBean.getMute_time());
            // 43200000 ms is 12 hours. A mute ending 13 hours from now shows "永久禁言". One ending in
            // 1 hour, or one already past (a negative difference), shows "禁言到: " with the stored
            // string.
            if (muteTime - currentTime > 43200000) {//12小时差
                holder.tv_time.setText("永久禁言");
            } else {
                holder.tv_time.setText("禁言到: " + jingZhiFaYanBean.getMute_time());
            }
        } catch (ParseException e) {
            // On a ParseException, tv_time is cleared during this bind.
            holder.tv_time.setText("");
            e.printStackTrace();
        }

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
        if (jingZhiFaYanInterface != null) {
            jingZhiFaYanInterface.JingZhiFaYan(view, (Integer) view.getTag());
        }
    }


    public class JingZhiFaYanViewHolder extends RecyclerView.ViewHolder {
        private ImageView image_touxiang;
        private TextView tv_name, tv_time, tv_jiechu;

        public JingZhiFaYanViewHolder(View itemView) {
            super(itemView);
            image_touxiang = (ImageView) itemView.findViewById(R.id.image_touxiang);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_jiechu = (TextView) itemView.findViewById(R.id.tv_jiechu);
        }
    }

    public interface JingZhiFaYanInterface {
        void JingZhiFaYan(View view, int positon);
    }

    /**
     * Null until setJingZhiFaYanInterface runs, and clicks before then are dropped.
     */
    private JingZhiFaYanInterface jingZhiFaYanInterface;

    public void setJingZhiFaYanInterface(JingZhiFaYanInterface jingZhiFaYanInterface) {
        this.jingZhiFaYanInterface = jingZhiFaYanInterface;
    }
}
