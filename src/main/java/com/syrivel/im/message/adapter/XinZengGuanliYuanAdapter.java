/*
 * Lists candidates with an image-based checkbox, a letter-group header, an avatar and a name, and
 * reports row taps through XinZengGuanliYuanInterface. onCreateViewHolder makes the adapter itself
 * every row's click listener, and onBindViewHolder stores the row's position as the view tag.
 * onClick reads that tag back, so the callback receives an index into arrayList. Headers come from
 * comparing each bean's pinyin with the previous bean's, so beans sharing a pinyin must sit next
 * to each other to form one group.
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
import com.syrivel.im.message.bean.XinZengGuanliYuanBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class XinZengGuanliYuanAdapter extends RecyclerView.Adapter<XinZengGuanliYuanAdapter.XinZengGuanliYuanViewHolder> implements View.OnClickListener {

    private Context context;

    private ArrayList<XinZengGuanliYuanBean> arrayList;

    public XinZengGuanliYuanAdapter(Context context, ArrayList<XinZengGuanliYuanBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }


    @NonNull
    @Override
    public XinZengGuanliYuanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_xinzengguanliyuan, parent, false);
        XinZengGuanliYuanViewHolder xinZengGuanliYuanViewHolder = new XinZengGuanliYuanViewHolder(view);

        // One listener instance serves all rows. It tells them apart only through the tag set in
        // onBindViewHolder.
        xinZengGuanliYuanViewHolder.itemView.setOnClickListener(this);
        return xinZengGuanliYuanViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull XinZengGuanliYuanViewHolder holder, int position) {
        XinZengGuanliYuanBean bean = arrayList.get(position);

        // The checkbox is an ImageView switched between two drawables by the bean's selected flag,
        // using round options sized from the checkbox view.
        if (bean.isIsxuanzhong()) {
            Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong)
                    .apply(RequestOptionsUtils.geyYuanRequestOptions(context, holder.checkbox)).into(holder.checkbox);
        } else {
            Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong)
                    .apply(RequestOptionsUtils.geyYuanRequestOptions(context, holder.checkbox)).into(holder.checkbox);
        }

        boolean isnew;
        // A header shows for the first row and for any row whose pinyin differs from the row
        // above. For example, pinyin A, A, B shows headers on rows 0 and 2 only.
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

        // A null or empty nick name shows fixed placeholder text instead.
        if (!TextUtils.isEmpty(bean.getNick_name())) {
            holder.tv_name.setText(bean.getNick_name());
        } else {
            holder.tv_name.setText("无");
        }


        // The tag holds the position from the latest bind. onClick casts it back to Integer, which
        // works because setTag autoboxes the int.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View view) {
        if (xinZengGuanliYuanInterface != null) {
            xinZengGuanliYuanInterface.XinZengGuanliYuan(view, (Integer) view.getTag());
        }
    }

    public interface XinZengGuanliYuanInterface {
        void XinZengGuanliYuan(View view, int position);
    }

    /**
     * Null until set, in which case row taps do nothing.
     */
    private XinZengGuanliYuanInterface xinZengGuanliYuanInterface;

    public void setXinZengGuanliYuanInterface(XinZengGuanliYuanInterface xinZengGuanliYuanInterface) {
        this.xinZengGuanliYuanInterface = xinZengGuanliYuanInterface;
    }

    public class XinZengGuanliYuanViewHolder extends RecyclerView.ViewHolder {

        private ImageView checkbox;
        private TextView title;
        private ImageView header;
        private TextView tv_name;

        public XinZengGuanliYuanViewHolder(@NonNull View view) {
            super(view);
            checkbox = view.findViewById(R.id.checkbox);
            title = view.findViewById(R.id.title);
            tv_name = view.findViewById(R.id.tv_name);
            header = view.findViewById(R.id.header);

        }
    }
}
