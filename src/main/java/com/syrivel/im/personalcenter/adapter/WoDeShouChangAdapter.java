/*
 * Shows a RecyclerView list of saved items from the ArrayList given to the constructor, laying
 * each row out as a product, a text or an image depending on the item type. Every holder gets the
 * adapter itself as its click listener once, when it is created. Each bind stores the row position
 * as the tag of the clickable views. onClick reads that tag back and forwards it, chosen by view
 * id, to the WoDeShouChang callback set through setWoDeShouChang. removeData deletes from the same
 * list the adapter reads, so the list and the displayed rows stay in step.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.syrivel.im.R;
import com.syrivel.im.personalcenter.bean.WoDeShouChangBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WoDeShouChangAdapter extends RecyclerView.Adapter<WoDeShouChangAdapter.WoDeShouChangViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<WoDeShouChangBean> arrayList;
    /**
     * Stays null until setWoDeShouChang is called; clicks before then are dropped by the null
     * checks in onClick.
     */
    private WoDeShouChang woDeShouChang;

    public WoDeShouChangAdapter(Context context, ArrayList<WoDeShouChangBean> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public WoDeShouChangViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_wodeshouchang, parent, false);
        WoDeShouChangViewHolder woDeShouChangViewHolder = new WoDeShouChangViewHolder(view);
        // Listeners are attached once per holder rather than on every bind; the position they
        // report comes from the tags refreshed in onBindViewHolder.
        woDeShouChangViewHolder.item.setOnClickListener(this);
        woDeShouChangViewHolder.image.setOnClickListener(this);
        woDeShouChangViewHolder.tv_shanchu.setOnClickListener(this);
        return woDeShouChangViewHolder;
    }
    /**
     * Returns true when Gson can parse the text and false for null, empty or unparseable text,
     * catching JsonParseException so it never reaches the bind.
     */
    public boolean isGoodJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            new JsonParser().parse(json);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull WoDeShouChangViewHolder holder, int position) {
        WoDeShouChangBean item = arrayList.get(position);
        holder.tv_time.setText(item.getTime());
        // Each type branch sets the visibility of image, price and content itself, because one
        // holder can be reused for rows of different types.
        if (item.getType() == 1) {
            //商品
            holder.image.setVisibility(View.VISIBLE);
            holder.tv_price.setVisibility(View.VISIBLE);
            holder.tv_context.setVisibility(View.VISIBLE);
            holder.tv_name.setText("商品");
            holder.tv_context.setText(item.getName());
            holder.tv_price.setText(item.getGoods_price());
            // The target's onResourceReady is overridden to put the decoded bitmap straight onto
            // the ImageView; this load applies no request options.
            Glide.with(context).asBitmap().load(item.getFirst_img()).into(new BitmapImageViewTarget(holder.image) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    holder.image.setImageBitmap(resource);
                }
            });
        } else if (item.getType() == 2) {
            //文字
            holder.tv_name.setText("文字");
            holder.tv_context.setText(item.getContext());
            holder.image.setVisibility(View.GONE);
            holder.tv_price.setVisibility(View.GONE);
            holder.tv_context.setVisibility(View.VISIBLE);
        } else if (item.getType() == 3) {
            //图片
            holder.tv_name.setText("图片");
            holder.image.setVisibility(View.VISIBLE);
            holder.tv_context.setVisibility(View.GONE);
            holder.tv_context.setVisibility(View.GONE);
            holder.tv_price.setVisibility(View.GONE);
            String url = "";
            //判断是否为json
            if (isGoodJson(item.getContext())) {
                // If the text parses as JSON but is not an object, JSONObject throws, the stack
                // trace is printed and url stays "".
                try {
                    JSONObject jsonObject = new JSONObject(item.getContext());
                    url = jsonObject.optString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                url = item.getContext();
            }
            Glide.with(context).load(url).apply(RequestOptionsUtils.geyYuanjiaoRequestOptions(context)).into(holder.image);


        }
        // Tags carry the bound position so onClick can report which row was touched; they are set
        // on every bind because holders are reused.
        holder.item.setTag(position);
        holder.image.setTag(position);
        holder.tv_shanchu.setTag(position);
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    @Override
    public void onClick(View v) {
        // The view id picks the callback: the row opens details, the image reports a picture tap,
        // and tv_shanchu asks for deletion.
        switch (v.getId()) {
            case R.id.item:
                if (woDeShouChang != null) {
                    woDeShouChang.WoDeShouChang(v, (int) v.getTag());
                }
                break;
            case R.id.image:
                if (woDeShouChang != null) {
                    woDeShouChang.DianJiTuPian(v, (int) v.getTag());
                }
                break;
            case R.id.tv_shanchu:
                if (woDeShouChang != null) {
                    woDeShouChang.ShanCHu(v, (int) v.getTag());
                }
                break;
        }
    }

    public void setWoDeShouChang(WoDeShouChang woDeShouChang) {
        this.woDeShouChang = woDeShouChang;
    }

    public class WoDeShouChangViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time;
        private TextView tv_name;
        private ImageView image;
        private TextView tv_context;
        private TextView tv_price;
        private RelativeLayout item;
        private TextView tv_shanchu;

        public WoDeShouChangViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tv_time = itemView.findViewById(R.id.tv_time);
            this.tv_name = itemView.findViewById(R.id.tv_name);
            this.image = itemView.findViewById(R.id.image);
            this.tv_context = itemView.findViewById(R.id.tv_context);
            this.tv_price = itemView.findViewById(R.id.tv_price);
            this.item = itemView.findViewById(R.id.item);
            this.tv_shanchu = itemView.findViewById(R.id.tv_shanchu);

        }
    }

    /**
     * Removes the entry from the backing list, then signals the removal. The full data-set change
     * rebinds the remaining rows, so the position tags of rows after the removed one are renewed.
     */
    public void removeData(int position) {
        arrayList.remove(position);
        //修改位置
        notifyItemRemoved(position);
        notifyDataSetChanged();

    }


    /**
     * Implemented by the host; each method receives the tapped view and the row position taken
     * from its tag.
     */
    public interface WoDeShouChang {
        //        进入详情
        public void WoDeShouChang(View view, int position);

        //点击图片
        public void DianJiTuPian(View view, int position);

        //删除
        public void ShanCHu(View view, int position);
    }
}
