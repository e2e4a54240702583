/*
 * Lists AddGuabLiYuanBean members with avatar, nickname and a role label, and exposes a per-row
 * tv_shanchu button. The button gets the adapter as click listener once per view holder, and each
 * bind stores the row position in its tag. onClick passes the view and that position to the
 * AddGuabLiYuanInterface callback set through setAddGuabLiYuanInterface. Avatars are loaded by
 * Glide with the options from RequestOptionsUtils.geyYuanRequestOptions.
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
import com.syrivel.im.message.bean.AddGuabLiYuanBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class AddGuabLiYuanAdapter extends RecyclerView.Adapter<AddGuabLiYuanAdapter.AddGuabLiYuanViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<AddGuabLiYuanBean> arrayList;

    public AddGuabLiYuanAdapter(Context context, ArrayList<AddGuabLiYuanBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public AddGuabLiYuanViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_addguanliyuan, parent, false);
        AddGuabLiYuanViewHolder addGuabLiYuanViewHolder = new AddGuabLiYuanViewHolder(view);
        // Only tv_shanchu is wired to onClick, so taps elsewhere in the row are not reported.
        addGuabLiYuanViewHolder.tv_shanchu.setOnClickListener(this);
        return addGuabLiYuanViewHolder;
    }

    @Override
    public void onBindViewHolder(AddGuabLiYuanViewHolder viewHolder, int i) {
        AddGuabLiYuanBean addGuabLiYuanBean = arrayList.get(i);
        // Glide binds the request to the target view, so a recycled holder shows the new row's
        // avatar rather than a previous one.
        Glide.with(context).load(addGuabLiYuanBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(viewHolder.image_touxiang);
        viewHolder.tv_name.setText(addGuabLiYuanBean.getNick_name());
        // User type "2" shows the administrator label and "3" the group owner label; any other
        // value leaves tv_shegfen as it already was. equals is called on getUser_type, so that
        // value must not be null.
        if (addGuabLiYuanBean.getUser_type().equals("2")) {
            viewHolder.tv_shegfen.setText("管理员");
        } else if (addGuabLiYuanBean.getUser_type().equals("3")) {
            viewHolder.tv_shegfen.setText("群主");
        }
        // The position tag is refreshed on every bind so a recycled button reports its current
        // row.
        viewHolder.tv_shanchu.setTag(i);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class AddGuabLiYuanViewHolder extends RecyclerView.ViewHolder {
        private ImageView image_touxiang;
        private TextView tv_name;
        private TextView tv_shegfen;
        private TextView tv_shanchu;

        public AddGuabLiYuanViewHolder(View itemView) {
            super(itemView);
            image_touxiang = (ImageView) itemView.findViewById(R.id.image_touxiang);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_shegfen = (TextView) itemView.findViewById(R.id.tv_shegfen);
            tv_shanchu = (TextView) itemView.findViewById(R.id.tv_shanchu);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps made before a callback is registered are dropped.
        if (addGuabLiYuanInterface != null) {
            addGuabLiYuanInterface.AddGuabLiYuan(v, (Integer) v.getTag());
        }
    }

    private AddGuabLiYuanInterface addGuabLiYuanInterface;

    public interface AddGuabLiYuanInterface {
        void AddGuabLiYuan(View v, int i);
    }

    public void setAddGuabLiYuanInterface(AddGuabLiYuanInterface addGuabLiYuanInterface) {
        this.addGuabLiYuanInterface = addGuabLiYuanInterface;
    }
}
