/*
 * Shows contacts to choose from, each row with an image-based checkbox, a pinyin group header, an
 * avatar and a display name. Row taps are reported through XuanZheMingPia. The adapter registers
 * itself as the click listener for every row in onCreateViewHolder, and each bind stores the row
 * position as the view tag, which onClick passes on. Selection state lives in each bean's
 * isIsxuanzhong flag, so the caller updates beans and notifies the adapter to change the checkbox
 * image.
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
import com.syrivel.im.message.bean.XuanZheMingPiaBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class XuanZheMingPiaAdapter extends RecyclerView.Adapter<XuanZheMingPiaAdapter.XuanZheMingPiaViewHolder> implements View.OnClickListener {

    private Context context;

    private ArrayList<XuanZheMingPiaBean> arrayList;

    public XuanZheMingPiaAdapter(Context context, ArrayList<XuanZheMingPiaBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }


    @NonNull
    @Override
    public XuanZheMingPiaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_xuanzhemingpian, parent, false);
        XuanZheMingPiaViewHolder xuanZheMingPiaViewHolder = new XuanZheMingPiaViewHolder(view);

        // This shared listener identifies the row only by the Integer tag written in
        // onBindViewHolder.
        xuanZheMingPiaViewHolder.itemView.setOnClickListener(this);
        return xuanZheMingPiaViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull XuanZheMingPiaViewHolder holder, int position) {
        XuanZheMingPiaBean bean = arrayList.get(position);

        // The checked and unchecked states are two drawables loaded into the same ImageView with
        // generic round options.
        if (bean.isIsxuanzhong()) {
            Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong)
                    .apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.checkbox);
        } else {
            Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong)
                    .apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.checkbox);
        }

        boolean isnew;
        // Header rule: visible on the first row and wherever the pinyin changes from the previous
        // row. For example, pinyin A, B, B gives headers at rows 0 and 1, with row 2 hidden under
        // row 1's group.
        if (holder.getAdapterPosition() == 0) {
            isnew = true;
        } else {
            if (bean.getPinyin().equals(arrayList.get(holder.getAdapterPosition() - 1).getPinyin())) {
                isnew = false;
            } else {
                isnew = true;
            }
        }
        holder.title.setVisibility(isnew ? View.VISIBLE : View.GONE);
        holder.title.setText(bean.getPinyin());


        Glide.with(context).load(bean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context))
                .into(holder.header);

        // The display name falls back in order: fname, nick, mobile, account. If all four are
        // empty, tv_name is cleared.
        if (!TextUtils.isEmpty(bean.getFname())) {
            holder.tv_name.setText(bean.getFname());
        } else if (!TextUtils.isEmpty(bean.getNick())) {
            holder.tv_name.setText(bean.getNick());
        } else if (!TextUtils.isEmpty(bean.getMobile())) {
            holder.tv_name.setText(bean.getMobile());
        } else if (!TextUtils.isEmpty(bean.getAccount())) {
            holder.tv_name.setText(bean.getAccount());
        } else {
            holder.tv_name.setText("");
        }


        // The position is stored so onClick can report it. It stays current only as long as the
        // row is rebound after list changes.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View view) {
        if (xuanZheMingPia != null) {
            // A tap before setXuanZheMingPia is called is ignored.
            xuanZheMingPia.XuanZheMingPia(view, (Integer) view.getTag());
        }
    }

    //选择名片
    public interface XuanZheMingPia {
        /**
         * Receives the tapped row view and the position from its latest bind.
         */
        void XuanZheMingPia(View view, int position);
    }

    public void setXuanZheMingPia(XuanZheMingPia xuanZheMingPia) {
        this.xuanZheMingPia = xuanZheMingPia;
    }

    /**
     * Optional callback, null until set.
     */
    private XuanZheMingPia xuanZheMingPia;

    /**
     * Holds the four views each row updates on every bind.
     */
    public class XuanZheMingPiaViewHolder extends RecyclerView.ViewHolder {

        private ImageView checkbox;
        private TextView title;
        private ImageView header;
        private TextView tv_name;

        public XuanZheMingPiaViewHolder(@NonNull View view) {
            super(view);
            checkbox = view.findViewById(R.id.checkbox);
            title = view.findViewById(R.id.title);
            tv_name = view.findViewById(R.id.tv_name);
            header = view.findViewById(R.id.header);

        }
    }
}
