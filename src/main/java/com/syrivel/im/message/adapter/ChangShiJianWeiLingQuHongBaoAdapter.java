/*
 * Lists ChangShiJianWeiLingQuHongBaoBean entries, each showing the sender avatar and
 * red_total_price, and reports taps on the rl_lingqu area to a
 * ChangShiJianWeiLingQuHongBaoInterface. rl_lingqu gets the adapter as listener once per created
 * holder and the row position as tag on every bind. onClick reads that tag back and passes it to
 * the callback registered with setChangShiJianWeiLingQuHongBaoInterface. The adapter holds the
 * caller's list itself, so the caller must notify the adapter after changing that list.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.ChangShiJianWeiLingQuHongBaoBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class ChangShiJianWeiLingQuHongBaoAdapter extends RecyclerView.Adapter<ChangShiJianWeiLingQuHongBaoAdapter.ChangShiJianWeiLingQuHongBaoViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<ChangShiJianWeiLingQuHongBaoBean> arrayList;

    public ChangShiJianWeiLingQuHongBaoAdapter(Context context, ArrayList<ChangShiJianWeiLingQuHongBaoBean> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public ChangShiJianWeiLingQuHongBaoViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_changshijianweilingquhongbao, parent, false);
        ChangShiJianWeiLingQuHongBaoViewHolder changShiJianWeiLingQuHongBaoViewHolder = new ChangShiJianWeiLingQuHongBaoViewHolder(view);
        // Only rl_lingqu is wired to onClick; the rest of the row reports nothing.
        changShiJianWeiLingQuHongBaoViewHolder.rl_lingqu.setOnClickListener(this);
        return changShiJianWeiLingQuHongBaoViewHolder;
    }

    @Override
    public void onBindViewHolder(ChangShiJianWeiLingQuHongBaoViewHolder viewHolder, int i) {
        ChangShiJianWeiLingQuHongBaoBean bean = arrayList.get(i);
        Glide.with(context)
                .load(bean.getHead())
                .apply(RequestOptionsUtils.geyYuanRequestOptions(context))
                .into(viewHolder.image);
        // The price is prefixed with the full-width yuan sign and shown exactly as
        // getRed_total_price returns it, with no rounding.
        viewHolder.tv_money.setText("￥"+bean.getRed_total_price());
        // Refreshed on every bind so a recycled holder reports its current position.
        viewHolder.rl_lingqu.setTag(i);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ChangShiJianWeiLingQuHongBaoViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_money;
        private RelativeLayout rl_lingqu;
        private ImageView image;

        public ChangShiJianWeiLingQuHongBaoViewHolder(View itemView) {
            super(itemView);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            rl_lingqu = (RelativeLayout) itemView.findViewById(R.id.rl_lingqu);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a registered callback the tap is ignored.
        if (changShiJianWeiLingQuHongBaoInterface!=null){
            changShiJianWeiLingQuHongBaoInterface.ChangShiJianWeiLingQuHongBao(v,(Integer)v.getTag());
        }
    }

    private ChangShiJianWeiLingQuHongBaoInterface changShiJianWeiLingQuHongBaoInterface;
    public interface ChangShiJianWeiLingQuHongBaoInterface{
        void ChangShiJianWeiLingQuHongBao(View v,int i);
    }

    public void setChangShiJianWeiLingQuHongBaoInterface(ChangShiJianWeiLingQuHongBaoInterface changShiJianWeiLingQuHongBaoInterface) {
        this.changShiJianWeiLingQuHongBaoInterface = changShiJianWeiLingQuHongBaoInterface;
    }
}
