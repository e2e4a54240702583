/*
 * Shows account statement rows from the ArrayList passed in: the type in 【】, the counterparty, the
 * bank, the time, a signed amount and the balance. The time field may hold seconds or
 * milliseconds, so it is scaled before being formatted by Commons.stampToDate. Each whole row is
 * clickable. onClick sends the view and its tagged position to the ShouZhiMingXiTiXianInterface
 * when one is set.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.personalcenter.bean.ZhangDanBean;
import com.syrivel.im.utils.Commons;

import java.util.ArrayList;

public class ZhangDanAdapter extends RecyclerView.Adapter<ZhangDanAdapter.ZhangDanViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<ZhangDanBean> arrayList;
    private ShouZhiMingXiTiXianInterface shouZhiMingXiTiXianInterface;

    public ZhangDanAdapter(Context context, ArrayList<ZhangDanBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ZhangDanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_zhabgdan, parent, false);
        ZhangDanViewHolder zhangDanViewHolder = new ZhangDanViewHolder(view);
        // The listener goes on the whole itemView, so a tap anywhere in the row reports that row.
        zhangDanViewHolder.itemView.setOnClickListener(this);
        return zhangDanViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ZhangDanViewHolder holder, int position) {
        ZhangDanBean zhangDanBean = arrayList.get(position);
        holder.tv_type.setText("【" + zhangDanBean.getType_name() + "】");
        holder.tv_laiyuan.setText(zhangDanBean.getTarget_name());
        // Compares the digit count of the current time in milliseconds with that of addtime to
        // tell addtime's unit.
        String stringTime = "" + System.currentTimeMillis();
        String addtime = "" + zhangDanBean.getAddtime();
        holder.tv_jiaoyifangxiang.setText(zhangDanBean.getBank());
        // A seconds value has about three digits fewer than current milliseconds, so a 10-digit
        // addtime against a 13-digit clock gives 3 and is multiplied by 1000. A 13-digit addtime
        // gives 0 and is used as is. The 1000L keeps the product in long arithmetic.
        if ((stringTime.length() - addtime.length()) >= 3) {
            holder.tv_time.setText(Commons.stampToDate(zhangDanBean.getAddtime() * 1000L + ""));
        } else {
            holder.tv_time.setText(Commons.stampToDate(zhangDanBean.getAddtime() + ""));
        }


        // A c_type of 0 is money out, shown with a minus and "给"; 1 is money in, shown with a plus
        // and "来自"; any other value sets neither view.
        if (zhangDanBean.getC_type() == 0) {
            holder.tv_jine_number.setText("-" + zhangDanBean.getAmount());
            holder.tv_laizhi.setText("给  ");
        } else if (zhangDanBean.getC_type() == 1) {
            holder.tv_jine_number.setText("+" + zhangDanBean.getAmount());
            holder.tv_laizhi.setText("来自  ");
        }
        holder.tv_yue_number.setText("余额：" + zhangDanBean.getBalance());
        // The row's tag holds its position and is refreshed on each bind; onClick reads it back.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ZhangDanViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type;
        private TextView tv_laiyuan;
        private TextView tv_jine_number;
        private TextView tv_time;
        private TextView tv_yue_number;
        private TextView tv_laizhi;
        private TextView tv_jiaoyifangxiang;
        public ZhangDanViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_laiyuan = (TextView) itemView.findViewById(R.id.tv_laiyuan);
            tv_jine_number = (TextView) itemView.findViewById(R.id.tv_jine_number);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_yue_number = (TextView) itemView.findViewById(R.id.tv_yue_number);
            tv_laizhi = (TextView) itemView.findViewById(R.id.tv_laizhi);
            tv_jiaoyifangxiang = (TextView) itemView.findViewById(R.id.tv_jiaoyifangxiang);
        }
    }


    @Override
    public void onClick(View v) {
        if (shouZhiMingXiTiXianInterface != null) {
            shouZhiMingXiTiXianInterface.ShouZhiMingXiTiXian(v, (int) v.getTag());
        }
    }

    /**
     * Stores the click callback; until it is set, row taps are ignored.
     */
    public void setShouZhiMingXIShouInterface(ShouZhiMingXiTiXianInterface shouZhiMingXiTiXianInterface) {
        this.shouZhiMingXiTiXianInterface = shouZhiMingXiTiXianInterface;
    }

    /**
     * Host callback for row taps, given the tapped row view and its position.
     */
    public interface ShouZhiMingXiTiXianInterface {
//        收支明细与提现明细
        public void ShouZhiMingXiTiXian(View view, int position);
    }

}
