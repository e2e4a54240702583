/*
 * Renders a checkable list of people in RecyclerView rows using the adapter_xinzengguanliyuan
 * layout: avatar, nickname, a selected or unselected image and a pinyin group header. The caller
 * owns the ArrayList and the adapter keeps only a reference, so edits to the beans or the list
 * appear after a notify call. Clicks flow from each row's itemView into this adapter's onClick,
 * which turns the tag written in onBindViewHolder back into a position and forwards it to the
 * callback set through the setter.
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
import com.syrivel.im.message.bean.TianJiaJinZhiLinHongBaoRenYuanBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class TianJiaJinZhiLinHongBaoRenYuanAdapter extends RecyclerView.Adapter<TianJiaJinZhiLinHongBaoRenYuanAdapter.TianJiaJinZhiLinHongBaoRenYuanViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<TianJiaJinZhiLinHongBaoRenYuanBean> arrayList;
    /**
     * Receives row clicks; it may be left null, in which case onClick ignores taps.
     */
    private TianJiaJinZhiLinHongBaoRenYuan tianJiaJinZhiLinHongBaoRenYuan;

    public TianJiaJinZhiLinHongBaoRenYuanAdapter(Context context, ArrayList<TianJiaJinZhiLinHongBaoRenYuanBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public TianJiaJinZhiLinHongBaoRenYuanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_xinzengguanliyuan, parent, false);
        TianJiaJinZhiLinHongBaoRenYuanViewHolder tianJiaJinYanRenYuanViewHolder = new TianJiaJinZhiLinHongBaoRenYuanViewHolder(inflate);
        // The adapter is the listener for all rows; because a holder is recycled across positions,
        // the position is read from the tag at click time.
        tianJiaJinYanRenYuanViewHolder.itemView.setOnClickListener(this);
        return tianJiaJinYanRenYuanViewHolder;
    }

    @Override
    public void onBindViewHolder(TianJiaJinZhiLinHongBaoRenYuanViewHolder holder, int position) {
        TianJiaJinZhiLinHongBaoRenYuanBean tianJiaJinZhiLinHongBaoRenYuanBean = arrayList.get(position);
        // Selection state lives only in the bean; each bind picks one of two mipmap images for the
        // checkbox ImageView.
        if (tianJiaJinZhiLinHongBaoRenYuanBean.isIsxuanzhong()) {
            Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.checkbox);
        } else {
            Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.checkbox);
        }
        //第一条或者如果与上一条数据不相同，则显示title
        boolean isTitle;
        // Header rule: show it on row 0, otherwise only when this item's pinyin differs from the
        // previous item's. With pinyin B, C, C the header shows on rows 0 and 1 and hides on row
        // 2. getPinyin() on this item must not return null past row 0.
        if (holder.getAdapterPosition() == 0) {
            isTitle = true;
        } else {
            isTitle = !tianJiaJinZhiLinHongBaoRenYuanBean.getPinyin().equals(arrayList.get(holder.getAdapterPosition() - 1).getPinyin());
        }
        holder.title.setVisibility(isTitle ? View.VISIBLE : View.GONE);
        holder.title.setText(tianJiaJinZhiLinHongBaoRenYuanBean.getPinyin());
        Glide.with(context).load(tianJiaJinZhiLinHongBaoRenYuanBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.header);
        // An empty or null nick_name falls back to the fixed text rather than leaving the name
        // blank.
        if (!TextUtils.isEmpty(tianJiaJinZhiLinHongBaoRenYuanBean.getNick_name())) {
            holder.tv_name.setText(tianJiaJinZhiLinHongBaoRenYuanBean.getNick_name());
        } else {
            holder.tv_name.setText("无");
        }
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is unboxed with an int cast, so this relies on onBindViewHolder having stored an
        // Integer for this view.
        if (tianJiaJinZhiLinHongBaoRenYuan != null) {
            tianJiaJinZhiLinHongBaoRenYuan.TianJiaJinZhiLinHongBaoRenYuan(v, (int) v.getTag());
        }
    }

    public class TianJiaJinZhiLinHongBaoRenYuanViewHolder extends RecyclerView.ViewHolder {
        private ImageView header, checkbox;
        private TextView title, tv_name;

        public TianJiaJinZhiLinHongBaoRenYuanViewHolder(View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            title = itemView.findViewById(R.id.title);
            tv_name = itemView.findViewById(R.id.tv_name);
            header = itemView.findViewById(R.id.header);
        }
    }

    public void setTianJiaJinZhiLinHongBaoRenYuan(TianJiaJinZhiLinHongBaoRenYuan tianJiaJinZhiLinHongBaoRenYuan) {
        this.tianJiaJinZhiLinHongBaoRenYuan = tianJiaJinZhiLinHongBaoRenYuan;
    }

    public interface TianJiaJinZhiLinHongBaoRenYuan {
        void TianJiaJinZhiLinHongBaoRenYuan(View itemView, int position);
    }
}
