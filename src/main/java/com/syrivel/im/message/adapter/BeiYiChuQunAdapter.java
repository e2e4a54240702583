/*
 * Shows TuiQunChengYuanBean entries with avatar, display name and create time, and wires two
 * per-row buttons, tv_cunx and tv_zhuxiao, to a two-method BeiYiChuQunInterface. Both buttons get
 * the adapter as listener when the holder is created and receive the row position as tag on each
 * bind. onClick tells them apart by view id and forwards the position to the matching callback
 * method. The callback is registered through setBeiYiChuQunInterface.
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
import com.syrivel.im.message.bean.TuiQunChengYuanBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class BeiYiChuQunAdapter extends RecyclerView.Adapter<BeiYiChuQunAdapter.BeiYiChuQunViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<TuiQunChengYuanBean> arrayList;

    public BeiYiChuQunAdapter(Context context, ArrayList<TuiQunChengYuanBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public BeiYiChuQunViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_beiyichu, parent, false);
        BeiYiChuQunViewHolder beiYiChuQunViewHolder = new BeiYiChuQunViewHolder(view);
        beiYiChuQunViewHolder.tv_cunx.setOnClickListener(this);
        beiYiChuQunViewHolder.tv_zhuxiao.setOnClickListener(this);
        return beiYiChuQunViewHolder;
    }

    @Override
    public void onBindViewHolder(BeiYiChuQunViewHolder viewHolder, int i) {
        TuiQunChengYuanBean tuiQunChengYuanBean = arrayList.get(i);
        Glide.with(context).load(tuiQunChengYuanBean.getHead_img())
                .apply(RequestOptionsUtils.geyYuanRequestOptions(context))
                .into(viewHolder.image_touxiang);

        // TextUtils.isEmpty treats null and "" alike, so a member with no nickname is shown by
        // mobile number instead.
        if (!TextUtils.isEmpty(tuiQunChengYuanBean.getNick())) {
            viewHolder.tv_name.setText(tuiQunChengYuanBean.getNick());
        } else {
            viewHolder.tv_name.setText(tuiQunChengYuanBean.getMobile());
        }

        // create_time is put into the view as given, without any date formatting.
        viewHolder.tv_timen.setText(tuiQunChengYuanBean.getCreate_time());


        // Visibility is reset on every bind, so a recycled holder never keeps a button state from
        // an earlier row.
        viewHolder.tv_cunx.setVisibility(View.GONE);
        viewHolder.tv_zhuxiao.setVisibility(View.GONE);
        // Each button carries the position separately because onClick only sees the clicked view.
        viewHolder.tv_cunx.setTag(i);
        viewHolder.tv_zhuxiao.setTag(i);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class BeiYiChuQunViewHolder extends RecyclerView.ViewHolder {
        private ImageView image_touxiang;
        private TextView tv_name;
        private TextView tv_cunx;
        private TextView tv_zhuxiao;
        private TextView tv_timen;

        public BeiYiChuQunViewHolder(View itemView) {
            super(itemView);
            image_touxiang = (ImageView) itemView.findViewById(R.id.image_touxiang);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_cunx = (TextView) itemView.findViewById(R.id.tv_cunx);
            tv_zhuxiao = (TextView) itemView.findViewById(R.id.tv_zhuxiao);
            tv_timen = (TextView) itemView.findViewById(R.id.tv_timen);
        }
    }

    @Override
    public void onClick(View v) {
        // The view id picks the callback: tv_cunx goes to tv_cunx(...), tv_zhuxiao to
        // tv_zhuxiao(...). Each case checks the callback for null on its own, and any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.tv_cunx:
                if (beiYiChuQunInterface != null) {
                    beiYiChuQunInterface.tv_cunx(v, (Integer) v.getTag());
                }
                break;
            case R.id.tv_zhuxiao:
                if (beiYiChuQunInterface != null) {
                    beiYiChuQunInterface.tv_zhuxiao(v, (Integer) v.getTag());
                }
                break;
        }
    }

    private BeiYiChuQunInterface beiYiChuQunInterface;

    /**
     * Two callbacks, one per button, each receiving the tapped view and its row position.
     */
    public interface BeiYiChuQunInterface {
        void tv_cunx(View v, int i);

        void tv_zhuxiao(View v, int i);
    }

    public void setBeiYiChuQunInterface(BeiYiChuQunInterface beiYiChuQunInterface) {
        this.beiYiChuQunInterface = beiYiChuQunInterface;
    }
}
