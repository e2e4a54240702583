/*
 * Shows a selectable list of bank cards, each row holding a CheckBox and the bank name with the
 * card number in parentheses after two asterisks. The checked state comes from each bean's idxz
 * field, and this adapter never writes it, so the caller changes selection on the list and then
 * notifies the adapter so the rows rebind. Row taps flow from the listener set in
 * onCreateViewHolder, through the position tag written in onBindViewHolder, to
 * ChongZhiXuanZheYingHangKaInterface.
 */
package com.syrivel.im.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.personalcenter.bean.ChongZhiXuanZheYingHangKaBean;

import java.util.ArrayList;

public class ChongZhiXuanZheYingHangKaAdapter extends RecyclerView.Adapter<ChongZhiXuanZheYingHangKaAdapter.ChongZhiXuanZheYingHangKaViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<ChongZhiXuanZheYingHangKaBean> arrayList;
    private ChongZhiXuanZheYingHangKaInterface chongZhiXuanZheYingHangKaInterface;

    public ChongZhiXuanZheYingHangKaAdapter(Context context, ArrayList<ChongZhiXuanZheYingHangKaBean> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public ChongZhiXuanZheYingHangKaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_chongzhixuanzeyinhangka, parent, false);
        ChongZhiXuanZheYingHangKaViewHolder chongZhiXuanZheYingHangKaViewHolder = new ChongZhiXuanZheYingHangKaViewHolder(view);
        // The whole row, not just the CheckBox, is wired to this adapter's onClick.
        chongZhiXuanZheYingHangKaViewHolder.itemView.setOnClickListener(this);
        return chongZhiXuanZheYingHangKaViewHolder;
    }

    @Override
    public void onBindViewHolder(ChongZhiXuanZheYingHangKaViewHolder holder, int position) {
        ChongZhiXuanZheYingHangKaBean chongZhiXuanZheYingHangKaBean = arrayList.get(position);
        // Set on every bind, so a recycled row never keeps the previous card's checked state.
        holder.checkBox.setChecked(chongZhiXuanZheYingHangKaBean.idxz);
        // For example, a bank name A with a number 1234 produces "A(**1234)"; the number is shown
        // exactly as getBank_no returns it.
        holder.tv_name.setText(chongZhiXuanZheYingHangKaBean.getBank_name() + "(**" + chongZhiXuanZheYingHangKaBean.getBank_no() + ")");
        // onClick reads this back as the list position of the tapped card.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View v) {
        // Without a registered callback, a row tap reports nothing, and the checked state stays
        // whatever idxz held at the last bind.
        if (chongZhiXuanZheYingHangKaInterface != null) {
            chongZhiXuanZheYingHangKaInterface.ChongZhiXuanZheYingHangKa(v, (int) v.getTag());
        }
    }

    public class ChongZhiXuanZheYingHangKaViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private CheckBox checkBox;

        public ChongZhiXuanZheYingHangKaViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            checkBox = itemView.findViewById(R.id.check_box);
        }
    }

    public void setChongZhiXuanZheYingHangKaInterface(ChongZhiXuanZheYingHangKaInterface chongZhiXuanZheYingHangKaInterface) {
        this.chongZhiXuanZheYingHangKaInterface = chongZhiXuanZheYingHangKaInterface;
    }

    public interface ChongZhiXuanZheYingHangKaInterface {
        void ChongZhiXuanZheYingHangKa(View v, int position);
    }

}
