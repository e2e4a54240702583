/*
 * Shows a checkable list of people as RecyclerView rows, each with an avatar, a nickname, a
 * selected or unselected image and a pinyin group title. The adapter keeps a reference to the
 * caller's list, so the caller changes the beans and then notifies the adapter to redraw. Every
 * row's itemView shares one click handler, the adapter itself, which reads the position stored as
 * the view tag during binding and passes it to the registered callback.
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
import com.syrivel.im.message.bean.TianJiaJinYanRenYuanBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class TianJiaJinYanRenYuanAdapter extends RecyclerView.Adapter<TianJiaJinYanRenYuanAdapter.TianJiaJinYanRenYuanViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<TianJiaJinYanRenYuanBean> arrayList;
    /**
     * Optional click callback; while it is null, row clicks do nothing.
     */
    private TianJiaJinYanRenYuan tianJiaJinYanRenYuan;

    public TianJiaJinYanRenYuanAdapter(Context context, ArrayList<TianJiaJinYanRenYuanBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public TianJiaJinYanRenYuanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_xinzengguanliyuan, parent, false);
        TianJiaJinYanRenYuanViewHolder tianJiaJinYanRenYuanViewHolder = new TianJiaJinYanRenYuanViewHolder(inflate);
        // One listener serves every row, and the row index is read from the view tag at click time
        // because holders are reused for different positions.
        tianJiaJinYanRenYuanViewHolder.itemView.setOnClickListener(this);
        return tianJiaJinYanRenYuanViewHolder;
    }

    @Override
    public void onBindViewHolder(TianJiaJinYanRenYuanViewHolder holder, int position) {
        TianJiaJinYanRenYuanBean tianJiaJinYanRenYuanBean = arrayList.get(position);
        // The check image follows the bean's selection flag on every bind, so toggling selection
        // means updating the bean and rebinding the row.
        if (tianJiaJinYanRenYuanBean.isIsxuanzhong()) {
            Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.checkbox);
        } else {
            Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.checkbox);
        }
        //第一条或者如果与上一条数据不相同，则显示title
        boolean isTitle;
        // A title shows on the first row and wherever the pinyin differs from the row above; for
        // pinyin A, A, B only rows 0 and 2 show it. Each group gets a single title only when equal
        // pinyin values sit next to each other, and the current item's pinyin must be non-null
        // past row 0.
        if (holder.getAdapterPosition() == 0) {
            isTitle = true;
        } else {
            isTitle = !tianJiaJinYanRenYuanBean.getPinyin().equals(arrayList.get(holder.getAdapterPosition() - 1).getPinyin());
        }
        holder.title.setVisibility(isTitle ? View.VISIBLE : View.GONE);
        holder.title.setText(tianJiaJinYanRenYuanBean.getPinyin());
        Glide.with(context).load(tianJiaJinYanRenYuanBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.header);
        // A null or empty nickname shows the fixed placeholder text instead of a blank name.
        if (!TextUtils.isEmpty(tianJiaJinYanRenYuanBean.getNick_name())) {
            holder.tv_name.setText(tianJiaJinYanRenYuanBean.getNick_name());
        } else {
            holder.tv_name.setText("无");
        }
        // The bound position is stored here so that onClick can cast the tag back to an int.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View v) {
        if (tianJiaJinYanRenYuan != null) {
            tianJiaJinYanRenYuan.TianJiaJinYanRenYuan(v, (int) v.getTag());
        }
    }

    public class TianJiaJinYanRenYuanViewHolder extends RecyclerView.ViewHolder {
        private ImageView header, checkbox;
        private TextView title, tv_name;

        public TianJiaJinYanRenYuanViewHolder(View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            title = itemView.findViewById(R.id.title);
            tv_name = itemView.findViewById(R.id.tv_name);
            header = itemView.findViewById(R.id.header);
        }
    }

    public void setTianJiaJinYanRenYuan(TianJiaJinYanRenYuan tianJiaJinYanRenYuan) {
        this.tianJiaJinYanRenYuan = tianJiaJinYanRenYuan;
    }

    public interface TianJiaJinYanRenYuan {
        void TianJiaJinYanRenYuan(View itemView, int position);
    }
}
