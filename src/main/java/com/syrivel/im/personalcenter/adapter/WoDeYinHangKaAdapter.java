/*
 * Lists bound bank cards from the ArrayList given to the constructor, showing a masked card number
 * and the bank name. Only the unbind area of each row is clickable. Its tag carries the row
 * position set at bind time, and onClick hands the view and position to the WoDeYinHangKaInterface
 * if one has been set.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.personalcenter.bean.WoDeYinHangKaBean;

import java.util.ArrayList;

public class WoDeYinHangKaAdapter extends RecyclerView.Adapter<WoDeYinHangKaAdapter.WoDeYinHangKaViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<WoDeYinHangKaBean> arrayList;
    private WoDeYinHangKaInterface woDeYinHangKaInterface;

    public WoDeYinHangKaAdapter(Context context, ArrayList<WoDeYinHangKaBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public WoDeYinHangKaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_wodeyinhangka, parent, false);
        WoDeYinHangKaViewHolder woDeYinHangKaViewHolder = new WoDeYinHangKaViewHolder(view);
        // The adapter serves as the single listener for every row, attached once when the holder
        // is created.
        woDeYinHangKaViewHolder.ll_jiechubangding.setOnClickListener(this);
        return woDeYinHangKaViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull WoDeYinHangKaViewHolder holder, int position) {
        WoDeYinHangKaBean woDeYinHangKaBean = arrayList.get(position);
        // Three groups of asterisks are prepended, so only the value from getBank_no is shown in
        // clear; for example "1234" shows as "****  ****  ****  1234".
        holder.tv_bank_number.setText("****  ****  ****  " + woDeYinHangKaBean.getBank_no());
        holder.tv_bank_type.setText(woDeYinHangKaBean.getBank_name());
        // Rebinding refreshes the tag, which is how onClick learns the current row after the
        // holder is recycled.
        holder.ll_jiechubangding.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();

    }

    /**
     * Only ll_jiechubangding has this listener, so every call here is an unbind request; without a
     * registered interface it does nothing.
     */
    @Override
    public void onClick(View v) {
        if (woDeYinHangKaInterface != null) {
            woDeYinHangKaInterface.WoDeYinHangKa(v, (int) v.getTag());
        }
    }

    public class WoDeYinHangKaViewHolder extends RecyclerView.ViewHolder {
        //        银行卡类型
        private TextView tv_bank_type;
        //        银行卡时间
        private TextView tv_tinme;
        //        银行卡类型名称
        private TextView tv_name;
        //        银行卡卡号
        private TextView tv_bank_number;
        //        点击解除绑定
        private LinearLayout ll_jiechubangding;

        /**
         * Looks up every view once here, so binding needs no findViewById calls.
         */
        public WoDeYinHangKaViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_bank_type = itemView.findViewById(R.id.tv_bank_type);
            tv_tinme = itemView.findViewById(R.id.tv_tinme);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_bank_number = itemView.findViewById(R.id.tv_bank_number);
            ll_jiechubangding = itemView.findViewById(R.id.ll_jiechubangding);
        }
    }

    /**
     * Clicks read this field at the moment they happen, so the callback can be set or replaced at
     * any time.
     */
    public void setWoDeYinHangKaInterface(WoDeYinHangKaInterface woDeYinHangKaInterface) {
        this.woDeYinHangKaInterface = woDeYinHangKaInterface;
    }

    public interface WoDeYinHangKaInterface {
        public void WoDeYinHangKa(View view, int position);
    }
}
