/*
 * Shows join requests. Each row has an avatar, a display name, a create_time and either two action
 * buttons or a result label. The display name falls back from nick to mobile to fixed placeholder
 * text. audit_status picks the row state: "1" shows the tv_tongyi and tv_jujue buttons; "2" and
 * "3" hide them and show _tongyi_orjujue with their own text. Both buttons share this adapter as
 * their click listener. onBindViewHolder tags each button with the row position, and onClick uses
 * the view id to call tongyi or jujue on the registered ShenQingJinQunChengYuanLieBiao with that
 * position.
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
import com.syrivel.im.message.bean.ShenQingJinQunChengYuanLieBiaoBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class ShenQingJinQunChengYuanLieBiaoAdapter extends RecyclerView.Adapter<ShenQingJinQunChengYuanLieBiaoAdapter.ShenQingJinQunChengYuanLieBiaoViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * The list is held by reference, so changes made by the caller need a notify call before the
     * rows reflect them.
     */
    private ArrayList<ShenQingJinQunChengYuanLieBiaoBean> arrayList;

    public ShenQingJinQunChengYuanLieBiaoAdapter(Context context, ArrayList<ShenQingJinQunChengYuanLieBiaoBean> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ShenQingJinQunChengYuanLieBiaoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shenqingjinqunarenyuan, parent, false);
        ShenQingJinQunChengYuanLieBiaoViewHolder holder = new ShenQingJinQunChengYuanLieBiaoViewHolder(view);
        // Both buttons get the same listener once per holder. onClick tells them apart by view id,
        // not by holder.
        holder.tv_tongyi.setOnClickListener(this);
        holder.tv_jujue.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShenQingJinQunChengYuanLieBiaoViewHolder holder, int position) {
        ShenQingJinQunChengYuanLieBiaoBean shenQingJinQunChengYuanLieBiaoBean = arrayList.get(position);
        //设置头像
        Glide.with(context).load(shenQingJinQunChengYuanLieBiaoBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.image_touxiang);
        //设置呢称
        if (!TextUtils.isEmpty(shenQingJinQunChengYuanLieBiaoBean.getNick())) {
            holder.tv_name.setText(shenQingJinQunChengYuanLieBiaoBean.getNick());
        } else if (!TextUtils.isEmpty(shenQingJinQunChengYuanLieBiaoBean.getMobile())) {
            holder.tv_name.setText(shenQingJinQunChengYuanLieBiaoBean.getMobile());
        } else {
            holder.tv_name.setText("无");
        }
        // audit_status must be non-null. A value other than "1", "2" or "3" changes no visibility,
        // so a reused row keeps the state of its previous item.
        if (shenQingJinQunChengYuanLieBiaoBean.getAudit_status().equals("1")) {
            holder._tongyi_orjujue.setVisibility(View.GONE);
            holder.tv_jujue.setVisibility(View.VISIBLE);
            holder.tv_tongyi.setVisibility(View.VISIBLE);
        } else if (shenQingJinQunChengYuanLieBiaoBean.getAudit_status().equals("2")) {
            // For "2" and "3", the buttons are set to GONE, so no tap can reach onClick for a
            // request that was already handled.
            holder._tongyi_orjujue.setVisibility(View.VISIBLE);
            holder.tv_jujue.setVisibility(View.GONE);
            holder.tv_tongyi.setVisibility(View.GONE);
            holder._tongyi_orjujue.setText("已同意");
        } else if (shenQingJinQunChengYuanLieBiaoBean.getAudit_status().equals("3")) {
            holder._tongyi_orjujue.setVisibility(View.VISIBLE);
            holder.tv_jujue.setVisibility(View.GONE);
            holder.tv_tongyi.setVisibility(View.GONE);
            holder._tongyi_orjujue.setText("已拒绝");
        }
        //设置多久
        holder.tv_time.setText(shenQingJinQunChengYuanLieBiaoBean.getCreate_time());
        // Both buttons are tagged on every bind, so a recycled row reports its current position
        // from either button.
        holder.tv_jujue.setTag(position);
        holder.tv_tongyi.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class ShenQingJinQunChengYuanLieBiaoViewHolder extends RecyclerView.ViewHolder {

        private ImageView image_touxiang;
        private TextView tv_name, tv_time, tv_jujue, tv_tongyi, _tongyi_orjujue;

        public ShenQingJinQunChengYuanLieBiaoViewHolder(@NonNull View itemView) {
            super(itemView);
            image_touxiang = itemView.findViewById(R.id.image_touxiang);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_jujue = itemView.findViewById(R.id.tv_jujue);
            tv_tongyi = itemView.findViewById(R.id.tv_tongyi);
            _tongyi_orjujue = itemView.findViewById(R.id._tongyi_orjujue);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two button ids are handled. The tag is unboxed to int, so it depends on the row
        // having been bound.
        switch (view.getId()) {
            case R.id.tv_tongyi:
                if (shenQingJinQunChengYuanLieBiao != null) {
                    shenQingJinQunChengYuanLieBiao.tongyi(view, (Integer) view.getTag());
                }
                break;
            case R.id.tv_jujue:
                if (shenQingJinQunChengYuanLieBiao != null) {
                    shenQingJinQunChengYuanLieBiao.jujue(view, (Integer) view.getTag());
                }
                break;
        }
    }

    /**
     * Null until setShenQingJinQunChengYuanLieBiao is called, and button taps are ignored until
     * then.
     */
    private ShenQingJinQunChengYuanLieBiao shenQingJinQunChengYuanLieBiao;

    public void setShenQingJinQunChengYuanLieBiao(ShenQingJinQunChengYuanLieBiao shenQingJinQunChengYuanLieBiao) {
        this.shenQingJinQunChengYuanLieBiao = shenQingJinQunChengYuanLieBiao;
    }

    /**
     * One method per button, each receiving the tapped view and the row position from its tag.
     */
    public interface ShenQingJinQunChengYuanLieBiao {
        void tongyi(View view, int position);

        void jujue(View view, int position);
    }
}
