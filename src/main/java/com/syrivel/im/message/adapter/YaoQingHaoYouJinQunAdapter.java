/*
 * Lists friends who can be invited, each row with an image-based checkbox, a pinyin group header,
 * an avatar and a name. Row taps are reported through YaoQingHaoYouJinQunInterface, which is
 * registered with setYiChuQunChengYuanInterface. All binding happens in the payload overload of
 * onBindViewHolder: empty payloads do a full bind, and any payload redraws only the checkbox. That
 * lets a caller toggle selection with notifyItemChanged(position, payload) without reloading
 * avatars or names. Clicks work like the other list adapters: the adapter is every row's listener
 * and reads the position from the tag set during a full bind.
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
import com.syrivel.im.message.bean.YaoQingHaoYouJinQunBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;
import java.util.List;

public class YaoQingHaoYouJinQunAdapter extends RecyclerView.Adapter<YaoQingHaoYouJinQunAdapter.YaoQingHaoYouJinQunViewHolder> implements View.OnClickListener {

    private Context context;

    private ArrayList<YaoQingHaoYouJinQunBean> arrayList;

    public YaoQingHaoYouJinQunAdapter(Context context, ArrayList<YaoQingHaoYouJinQunBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }


    @NonNull
    @Override
    public YaoQingHaoYouJinQunViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_yichuqunchengyuan, parent, false);
        YaoQingHaoYouJinQunViewHolder yaoQingHaoYouJinQunViewHolder = new YaoQingHaoYouJinQunViewHolder(view);

        yaoQingHaoYouJinQunViewHolder.itemView.setOnClickListener(this);
        return yaoQingHaoYouJinQunViewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull YaoQingHaoYouJinQunViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull YaoQingHaoYouJinQunViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base implementation only forwards to the empty two-argument method above.
        super.onBindViewHolder(holder, position, payloads);
        YaoQingHaoYouJinQunBean bean = arrayList.get(position);
        // Empty payloads mean a full bind; any payload means only the selection flag changed.
        if (payloads.isEmpty()) {
            if (bean.isIsxuanzhong()) {
                Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong)
                        .apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.checkbox);
            } else {
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong)
                        .apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.checkbox);
            }

            boolean isnew;
            if (holder.getAdapterPosition() == 0) {
                isnew = true;
            } else {
                // A header shows on the first row and wherever the pinyin differs from the
                // previous row's. For example, A, A, C shows headers at rows 0 and 2.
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
            // Name fallback order here is fname, nick, account, then mobile, ending in fixed
            // placeholder text when all are null or empty.
            if (!TextUtils.isEmpty(bean.getFname())) {
                holder.tv_name.setText(bean.getFname());
            } else if (!TextUtils.isEmpty(bean.getNick())) {
                holder.tv_name.setText(bean.getNick());
            } else if (!TextUtils.isEmpty(bean.getAccount())) {
                holder.tv_name.setText(bean.getAccount());
            } else if (!TextUtils.isEmpty(bean.getMobile())) {
                holder.tv_name.setText(bean.getMobile());
            }else {
                holder.tv_name.setText("无");
            }


            // The tag is written only on full binds. A payload refresh keeps the tag from the last
            // full bind.
            holder.itemView.setTag(position);
        }else {
            // Partial refresh redraws the checkbox alone, leaving the header, avatar, name and tag
            // as they were.
            if (bean.isIsxuanzhong()) {
                Glide.with(context).load(R.mipmap.kaitongqianbaoxuanzhong)
                        .apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.checkbox);
            } else {
                Glide.with(context).load(R.mipmap.kaitongqianbaoweixuanzhong)
                        .apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.checkbox);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (yaoQingHaoYouJinQunInterface != null) {
            // The tag is an autoboxed int set during the last full bind of this row.
            yaoQingHaoYouJinQunInterface.YaoQingHaoYouJinQun(view, (Integer) view.getTag());
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface YaoQingHaoYouJinQunInterface {
        void YaoQingHaoYouJinQun(View view, int position);
    }

    /**
     * Null until setYiChuQunChengYuanInterface is called; until then row taps do nothing.
     */
    private YaoQingHaoYouJinQunInterface yaoQingHaoYouJinQunInterface;

    /**
     * The only way to register the row-tap callback.
     */
    public void setYiChuQunChengYuanInterface(YaoQingHaoYouJinQunInterface yaoQingHaoYouJinQunInterface) {
        this.yaoQingHaoYouJinQunInterface = yaoQingHaoYouJinQunInterface;
    }

    /**
     * Holds the four views the full bind updates. A payload bind touches only checkbox.
     */
    public class YaoQingHaoYouJinQunViewHolder extends RecyclerView.ViewHolder {

        private ImageView checkbox;
        private TextView title;
        private ImageView header;
        private TextView tv_name;

        public YaoQingHaoYouJinQunViewHolder(@NonNull View view) {
            super(view);
            checkbox = view.findViewById(R.id.checkbox);
            title = view.findViewById(R.id.title);
            tv_name = view.findViewById(R.id.tv_name);
            header = view.findViewById(R.id.header);

        }
    }
}
