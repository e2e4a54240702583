/*
 * Shows a list of ZiFenLeiBean items in a RecyclerView, where each row has the item's name and an
 * image loaded with Glide using options from RequestOptionsUtils. The adapter is the single click
 * listener for every row. onBindViewHolder saves the row's position as the item view's tag, and
 * onClick reads that tag back and passes the view and position to the ZiFenLei callback registered
 * through setZiFenLei. The list given to the constructor is stored by reference, so later changes
 * to it only show up after a notify call.
 */
package com.syrivel.im.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.home.bean.ZiFenLeiBean;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class ZiFenLeiAdapter extends RecyclerView.Adapter<ZiFenLeiAdapter.ZiFenLeiViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Read by position in onBindViewHolder and sized by getItemCount; it is never copied or
     * changed here.
     */
    private ArrayList<ZiFenLeiBean> arrayList;

    public ZiFenLeiAdapter(Context context, ArrayList<ZiFenLeiBean> arrayList) {
        this.context=context;
        this.arrayList=arrayList;
    }

    @NonNull
    @Override
    public ZiFenLeiViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_zifenlei,viewGroup,false);
        ZiFenLeiViewHolder holder=new ZiFenLeiViewHolder(view);
        // One listener object serves all holders, so the clicked row is told apart only by the tag
        // set when it is bound.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ZiFenLeiViewHolder viewHolder, int i) {
        ZiFenLeiBean bena=arrayList.get(i);
        viewHolder.tv_name.setText(bena.getName());
         Glide.with(context).load(bena.getImg()).apply(RequestOptionsUtils.geyYuanRequestOptions(context,viewHolder.image)).into(viewHolder.image);
        // The tag holds the position at bind time. For example, the third row gets tag 2, and
        // onClick later casts it back to int 2.
        viewHolder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onClick(View v) {
        // Until setZiFenLei is called, or after it is set to null, row clicks are ignored.
        if (ziFenLei!=null){
            ziFenLei.ZiFenLei(v,(int) v.getTag());
        }
    }

    public class ZiFenLeiViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private ImageView image;

        public ZiFenLeiViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            image=itemView.findViewById(R.id.image);
        }
    }

    private  ZiFenLei ziFenLei;

    public void setZiFenLei(ZiFenLei ziFenLei) {
        this.ziFenLei = ziFenLei;
    }

    public interface  ZiFenLei {
        void ZiFenLei(View view, int tag);
    }
}
