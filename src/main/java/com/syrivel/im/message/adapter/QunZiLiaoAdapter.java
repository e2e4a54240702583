/*
 * Shows group members with a role badge and, at the end of the list, one or two action-icon slots
 * that depend on the viewing user's role. The badge follows each member's user_type: "1" hides it;
 * "2" and "3" each show it with their own text and background. The viewer's role comes from the
 * GroupBean given through setGroupBean. That role decides whether the last row, or the last two
 * rows, show the qunchengyuanjia and qunchengyuanjian images instead of a member's head. Row taps
 * report the bound position to the QunZiLiaoInterface.
 */
package com.syrivel.im.message.adapter;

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
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.net.L;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class QunZiLiaoAdapter extends RecyclerView.Adapter<QunZiLiaoAdapter.QunZiLiaoViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<GroupBean.ListBean> arrayList;
    /**
     * onBindViewHolder reads this field, so setGroupBean must be called before the first bind.
     */
    private GroupBean groupBean;

    public void setGroupBean(GroupBean groupBean) {
        this.groupBean = groupBean;
    }

    public QunZiLiaoAdapter(Context context, ArrayList<GroupBean.ListBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public QunZiLiaoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_qunziliao, parent, false);
        QunZiLiaoViewHolder qunZiLiaoViewHolder = new QunZiLiaoViewHolder(view);
        // The listener is attached once per holder. The tapped row is identified through the tag
        // set in onBindViewHolder.
        qunZiLiaoViewHolder.itemView.setOnClickListener(this);
        return qunZiLiaoViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull QunZiLiaoViewHolder holder, int position) {
        GroupBean.ListBean listBean = arrayList.get(position);
        // This position rule is only a default. A user_type of "1", "2" or "3" overrides it, so
        // position 0 with user_type "1" ends up invisible. Other values keep the rule, along with
        // whatever text and background the reused view had from before.
        if (position == 0) {
            holder.tv_isqunzhu.setVisibility(View.VISIBLE);
        } else {
            holder.tv_isqunzhu.setVisibility(View.INVISIBLE);
        }
        L.i("bean.getUser_type()==============" + listBean.getUser_type());
        // user_type is compared as a string and must be non-null. For "1" only the visibility
        // changes, so any earlier text stays on the hidden view.
        if (listBean.getUser_type().equals("1")) {
            holder.tv_isqunzhu.setVisibility(View.INVISIBLE);
        } else if (listBean.getUser_type().equals("2")) {
            holder.tv_isqunzhu.setVisibility(View.VISIBLE);
            holder.tv_isqunzhu.setBackgroundResource(R.drawable.tv_guanliyuan_shape);
            holder.tv_isqunzhu.setText("管理员");
        } else if (listBean.getUser_type().equals("3")) {
            holder.tv_isqunzhu.setText("群主");
            holder.tv_isqunzhu.setVisibility(View.VISIBLE);
            holder.tv_isqunzhu.setBackgroundResource(R.drawable.tv_qunzhu_shape);
        }
        //普通成员只显示添加图标,其他还显示删除图标
        if (groupBean.getUser().getUser_type().equals("1")) {
            if (position == arrayList.size() - 1) {
                Glide.with(context).load(R.mipmap.qunchengyuanjia).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.image_touxiang);
            } else {
                Glide.with(context).load(listBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.image_touxiang);
            }
        } else {
            if (position == arrayList.size() - 2) {
                Glide.with(context).load(R.mipmap.qunchengyuanjia).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.image_touxiang);
            } else if (position == arrayList.size() - 1) {
                Glide.with(context).load(R.mipmap.qunchengyuanjian).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.image_touxiang);
            } else {
                Glide.with(context).load(listBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(holder.image_touxiang);
            }
        }
        // Trailing icon rows still take their nickname and badge from their own entry in the list.
        holder.tv_name.setText(listBean.getNick_name());
        // onClick casts this tag back to the row position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class QunZiLiaoViewHolder extends RecyclerView.ViewHolder {

        private ImageView image_touxiang;
        private TextView tv_isqunzhu, tv_name;

        public QunZiLiaoViewHolder(@NonNull View itemView) {
            super(itemView);
            image_touxiang = itemView.findViewById(R.id.image_touxiang);
            tv_isqunzhu = itemView.findViewById(R.id.tv_isqunzhu);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public void onClick(View view) {
        if (qunZiLiaoInterface != null) {
            qunZiLiaoInterface.QunZiLiao(view, (Integer) view.getTag());
        }
    }

    private QunZiLiaoInterface qunZiLiaoInterface;

    public void setQunZiLiaoInterface(QunZiLiaoInterface qunZiLiaoInterface) {
        this.qunZiLiaoInterface = qunZiLiaoInterface;
    }

    public interface QunZiLiaoInterface {
        void QunZiLiao(View view, int position);
    }
}
