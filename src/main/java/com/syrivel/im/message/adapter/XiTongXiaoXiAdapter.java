/*
 * Binds a list of system-message beans to RecyclerView rows inflated from adapter_xitongxiaoxi,
 * choosing titles, labels and which detail rows are visible from each bean's string mtype code.
 * onCreateViewHolder looks up a row's views once and registers the adapter as click listener on
 * ll_leixing. onBindViewHolder fills the views and stores the bound position as that view's tag.
 * onClick reads the tag back and passes the view and position to the Dianjishijian callback, if
 * one was set. The list and context given to the constructor are held by reference and used by all
 * of these steps.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.message.bean.XiTongXiaoXiYeMianBean;

import java.util.ArrayList;

/**
 * Rows are recycled, so every bind must set each view it reuses: binding first resets three detail
 * rows to visible, and each handled code then sets the remaining visibilities itself.
 */
public class XiTongXiaoXiAdapter extends RecyclerView.Adapter<XiTongXiaoXiAdapter.XiTongXiaoXiViewHolder> implements View.OnClickListener {

    /**
     * Stored as given, not copied, so changes the caller makes to this list are seen here;
     * RecyclerView still has to be told of them through the notify methods.
     */
    private ArrayList< XiTongXiaoXiYeMianBean>arrayList;
    /**
     * Optional click callback, null until setDianjishijian is called; while it is null, onClick
     * does nothing.
     */
    private Dianjishijian dianjishijian;

    /**
     * The context is used both to inflate rows and to read the colorRed resource while binding.
     */
    public XiTongXiaoXiAdapter(Context context, ArrayList<XiTongXiaoXiYeMianBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public XiTongXiaoXiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_xitongxiaoxi,parent,false);
        XiTongXiaoXiViewHolder viewHolder=new XiTongXiaoXiViewHolder(view);
        // The listener is registered once per holder, not on every bind; the position it reports
        // comes from the tag set in onBindViewHolder.
        viewHolder.ll_leixing.setOnClickListener(this);
        return viewHolder;
    }

    /**
     * Works in a fixed order: reset shared rows, apply the per-code texts and visibility, then set
     * the click tag; an unknown code skips the middle step.
     */
    @Override
    public void onBindViewHolder(@NonNull XiTongXiaoXiViewHolder holder, int position) {
          // A position outside the list throws IndexOutOfBoundsException, so the list must not
          // shrink without notifying the adapter.
          XiTongXiaoXiYeMianBean bean=arrayList.get(position);
          holder.tv_time.setText(bean.getSendtime());
          // Reset to visible first because the "41" branch hides these three rows and a recycled
          // holder may still carry that state; the other branches rely on this reset instead of
          // showing the rows again.
          setGone(holder.ll_tousuduixiang,true);
          setGone(holder.ll_tousutime,true);
          setGone(holder.ll_tuikuanjine,true);
          // mtype is matched as a string code from "30" to "41", so getMtype() must not be null.
          // For any other code, only the time, the three detail rows above and the tag are updated.
          if (bean.getMtype().equals("30")){
              // Codes "30" and "31" fill the same fields and differ only in title; the title value
              // goes into the reason row. The amount is concatenated between the currency prefix
              // and suffix, so an amount of 12.5 shows as ¥12.5元.
              holder.tv_title.setText("红包退款");
              holder.tv_context.setText(bean.getRemark());
              holder.tv_tuikuanjine.setText("退款金额:");
              holder.tv_tuikuanjine_number.setText("¥"+bean.getAmount()+"元");
              holder.tv_tuikuanjine_number.setTextColor(context.getResources().getColor(R.color.colorRed));
              holder.tv_tousuduixiang.setText("退款方式:");
              holder.tv_tousduixiang_name.setText(bean.getMode());
              holder.tv_tousutime.setText("退款时间:");
              holder.tv_tousutime_name.setText(bean.getTime());
              holder.tv_tousutype.setText("退款原因:");
              holder.tv_tous_type.setText(bean.getTitle());
              setGone(holder.tv_context,true);
              setGone(holder.ll_tousutype,true);
              setGone(holder.tv_chakanxiangqing,true);
          }else if (bean.getMtype().equals("31")){
              holder.tv_title.setText("转账退款");
              holder.tv_context.setText(bean.getRemark());
              holder.tv_tuikuanjine.setText("退款金额:");
              holder.tv_tuikuanjine_number.setText("¥"+bean.getAmount()+"元");
              holder.tv_tuikuanjine_number.setTextColor(context.getResources().getColor(R.color.colorRed));
              holder.tv_tousuduixiang.setText("退款方式:");
              holder.tv_tousduixiang_name.setText(bean.getMode());
              holder.tv_tousutime.setText("退款时间:");
              holder.tv_tousutime_name.setText(bean.getTime());
              holder.tv_tousutype.setText("退款原因:");
              holder.tv_tous_type.setText(bean.getTitle());
              setGone(holder.tv_context,true);
              setGone(holder.ll_tousutype,true);
              setGone(holder.tv_chakanxiangqing,true);
          }else if (bean.getMtype().equals("32")){
              // Codes "32" and "33" read getPayment_time instead of getTime for the time row and
              // hide ll_tousutype, so no reason row is shown.
              holder.tv_title.setText("提现到账");
              holder.tv_context.setText(bean.getRemark());
              holder.tv_tuikuanjine.setText("提现金额:");
              holder.tv_tuikuanjine_number.setText("¥"+bean.getAmount()+"元");
              holder.tv_tuikuanjine_number.setTextColor(context.getResources().getColor(R.color.colorRed));
              holder.tv_tousuduixiang.setText("到账银行:");
              holder.tv_tousduixiang_name.setText(bean.getMode());
              holder.tv_tousutime.setText("到账时间:");
              holder.tv_tousutime_name.setText(bean.getPayment_time());
              setGone(holder.ll_tousutype,false);
              setGone(holder.tv_context,true);
              setGone(holder.tv_chakanxiangqing,true);
          }else if (bean.getMtype().equals("33")){
              holder.tv_title.setText("充值到账");
              holder.tv_context.setText(bean.getRemark());
              holder.tv_tuikuanjine.setText("充值金额:");
              holder.tv_tuikuanjine_number.setText("¥"+bean.getAmount()+"元");
              holder.tv_tuikuanjine_number.setTextColor(context.getResources().getColor(R.color.colorRed));
              holder.tv_tousuduixiang.setText("充值银行:");
              holder.tv_tousduixiang_name.setText(bean.getMode());
              holder.tv_tousutime.setText("充值时间:");
              holder.tv_tousutime_name.setText(bean.getPayment_time());
              setGone(holder.tv_context,true);
              setGone(holder.tv_chakanxiangqing,true);
              setGone(holder.ll_tousutype,false);
          }else if (bean.getMtype().equals("34")){
              // Codes "34" and "35" clear tv_context but keep it visible, and put the remark into
              // the reason row instead; the time row uses getTime here.
              holder.tv_title.setText("提现失败");
              holder.tv_context.setText("");
              holder.tv_tuikuanjine.setText("提现金额:");
              holder.tv_tuikuanjine_number.setText("¥"+bean.getAmount()+"元");
              holder.tv_tuikuanjine_number.setTextColor(context.getResources().getColor(R.color.colorRed));
              holder.tv_tousuduixiang.setText("提现方式:");
              holder.tv_tousduixiang_name.setText(bean.getMode());
              holder.tv_tousutime.setText("提现时间:");
              holder.tv_tousutime_name.setText(bean.getTime());
              holder.tv_tousutype.setText("失败原因:");
              holder.tv_tous_type.setText(bean.getRemark());
              setGone(holder.ll_tousutype,true);
              setGone(holder.tv_context,true);
              setGone(holder.tv_chakanxiangqing,true);
          }else if (bean.getMtype().equals("35")){
              holder.tv_title.setText("充值失败");
              holder.tv_context.setText("");
              holder.tv_tuikuanjine.setText("充值金额:");
              holder.tv_tuikuanjine_number.setText("¥"+bean.getAmount()+"元");
              holder.tv_tuikuanjine_number.setTextColor(context.getResources().getColor(R.color.colorRed));
              holder.tv_tousuduixiang.setText("充值方式:");
              holder.tv_tousduixiang_name.setText(bean.getMode());
              holder.tv_tousutime.setText("充值时间:");
              holder.tv_tousutime_name.setText(bean.getTime());
              holder.tv_tousutype.setText("充值原因:");
              holder.tv_tous_type.setText(bean.getRemark());
              setGone(holder.ll_tousutype,true);
              setGone(holder.tv_context,true);
              setGone(holder.tv_chakanxiangqing,true);
          }else if (bean.getMtype().equals("36")){
              // Codes "36" to "38" put getMode into the amount row as plain text with no currency
              // prefix or suffix, move the time and title up one row each, and hide the reason
              // row.
              holder.tv_title.setText("投诉通知");
              holder.tv_context.setText(bean.getRemark());
              holder.tv_tuikuanjine.setText("投诉用户:");
              holder.tv_tuikuanjine_number.setText(bean.getMode());
              holder.tv_tuikuanjine_number.setTextColor(context.getResources().getColor(R.color.colorRed));
              holder.tv_tousuduixiang.setText("投诉时间:");
              holder.tv_tousduixiang_name.setText(bean.getTime());
              holder.tv_tousutime.setText("投诉类型:");
              holder.tv_tousutime_name.setText(bean.getTitle());
              setGone(holder.ll_tousutype,false);
              setGone(holder.tv_context,true);
              setGone(holder.tv_chakanxiangqing,true);
          }else if (bean.getMtype().equals("37")){
              holder.tv_title.setText("处理通知");
              holder.tv_context.setText(bean.getRemark());
              holder.tv_tuikuanjine.setText("处理用户:");
              holder.tv_tuikuanjine_number.setText(bean.getMode());
              holder.tv_tuikuanjine_number.setTextColor(context.getResources().getColor(R.color.colorRed));
              holder.tv_tousuduixiang.setText("处理时间:");
              holder.tv_tousduixiang_name.setText(bean.getTime());
              holder.tv_tousutime.setText("投诉类型:");
              holder.tv_tousutime_name.setText(bean.getTitle());
              setGone(holder.ll_tousutype,false);
              setGone(holder.tv_context,true);
              setGone(holder.tv_chakanxiangqing,true);
          }else if (bean.getMtype().equals("38")){
              holder.tv_title.setText("投诉被处理通知");
              holder.tv_context.setText(bean.getRemark());
              holder.tv_tuikuanjine.setText("投诉被处理用户:");
              holder.tv_tuikuanjine_number.setText(bean.getMode());
              holder.tv_tuikuanjine_number.setTextColor(context.getResources().getColor(R.color.colorRed));
              holder.tv_tousuduixiang.setText("投诉被处理时间:");
              holder.tv_tousduixiang_name.setText(bean.getTime());
              holder.tv_tousutime.setText("投诉类型:");
              holder.tv_tousutime_name.setText(bean.getTitle());
              setGone(holder.ll_tousutype,false);
              setGone(holder.tv_context,true);
              setGone(holder.tv_chakanxiangqing,true);
          }else if (bean.getMtype().equals("39")){
              // Codes "39" and "40" hide tv_context and show the remark in the reason row instead,
              // under a fixed label; getMode goes into the amount row without currency formatting.
              holder.tv_title.setText("订单通知");
              holder.tv_context.setText(bean.getRemark());
              holder.tv_tuikuanjine.setText("订单用户:");
              holder.tv_tuikuanjine_number.setText(bean.getMode());
              holder.tv_tousuduixiang.setText("订单时间:");
              holder.tv_tousduixiang_name.setText(bean.getTime());
              holder.tv_tousutime.setText("商品名称:");
              holder.tv_tousutime_name.setText(bean.getTitle());
              setGone(holder.ll_tousutype,true);
              setGone(holder.tv_context,false);
              holder.tv_tousutype.setText("备注");
              holder.tv_tous_type.setText(bean.getRemark());
              setGone(holder.tv_chakanxiangqing,true);
          }else if (bean.getMtype().equals("40")){
              holder.tv_title.setText("订单退款");
              holder.tv_context.setText(bean.getRemark());
              holder.tv_tuikuanjine.setText("退款用户:");
              holder.tv_tuikuanjine_number.setText(bean.getMode());
              holder.tv_tousuduixiang.setText("退款时间:");
              holder.tv_tousduixiang_name.setText(bean.getTime());
              holder.tv_tousutime.setText("商品名称:");
              holder.tv_tousutime_name.setText(bean.getTitle());
              setGone(holder.ll_tousutype,true);
              setGone(holder.tv_context,false);
              holder.tv_tousutype.setText("备注");
              holder.tv_tous_type.setText(bean.getRemark());
              setGone(holder.tv_chakanxiangqing,true);
          }else if (bean.getMtype().equals("41")){
              // Code "41" shows only time, title and content: it hides every detail row and
              // tv_chakanxiangqing, which every other handled code shows.
              holder.tv_title.setText("系统通知");
              holder.tv_context.setText(bean.getRemark());
              setGone(holder.tv_context,true);
              setGone(holder.ll_tousutype,false);
              setGone(holder.ll_tousuduixiang,false);
              setGone(holder.ll_tousutime,false);
              setGone(holder.ll_tuikuanjine,false);
              setGone(holder.tv_chakanxiangqing,false);
          }
        // The tag is rewritten on every bind, so after recycling it holds the position this holder
        // was last bound to; onClick unboxes it and so relies on it being set.
        holder.ll_leixing.setTag(position);
    }

    /**
     * Despite the name, true makes the view VISIBLE and false makes it GONE; GONE also removes the
     * view's space from the layout, unlike INVISIBLE.
     */
    private  void setGone(View view,boolean isB){
         if(isB){
             view.setVisibility(View.VISIBLE);
         }else {
             view.setVisibility(View.GONE);
         }

    }
    @Override
    public int getItemCount() {
        // Reads the shared list on each call, so the count follows the caller's list as long as
        // notify calls keep RecyclerView in step.
        return arrayList.size();
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped when no callback is set. The cast assumes the clicked view is the
        // ll_leixing of a bound holder, the only view this listener is attached to.
        if(dianjishijian!=null){
            dianjishijian.dianjishijian(view, (Integer) view.getTag());
        }
    }


    /**
     * Caches each view lookup once per inflated row so binding does not search the hierarchy
     * again; a cast throws ClassCastException if the layout declares a different view type for an
     * id.
     */
    public class XiTongXiaoXiViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_time,tv_title,tv_context,//时间，标题，内容
                tv_tousuduixiang,tv_tousduixiang_name,//投诉对象，被投诉者
                tv_tousutime,tv_tousutime_name,    //投诉时间,
                tv_tousutype,tv_tous_type,  //投诉原因,投诉类型

                tv_tuikuanjine,tv_tuikuanjine_number, //退款金额
                tv_chakanxiangqing;     //查看详情

        /**
         * ll_tousuduixiang, ll_tousutime and ll_tuikuanjine are shown on every bind and hidden only by the "41" branch.
         * The other branches change the text inside them.
         */
        private LinearLayout ll_tousuduixiang,ll_tousutime,ll_tousutype,ll_tuikuanjine,ll_leixing;
        public XiTongXiaoXiViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_time=(TextView)itemView.findViewById(R.id.tv_time);
            tv_title=(TextView)itemView.findViewById(R.id.tv_title);
            tv_context=(TextView)itemView.findViewById(R.id.tv_context);
            tv_tousuduixiang=(TextView)itemView.findViewById(R.id.tv_tousuduixiang);
            tv_tousduixiang_name=(TextView)itemView.findViewById(R.id.tv_tousduixiang_name);
            tv_tousutime=(TextView)itemView.findViewById(R.id.tv_tousutime);
            tv_tousutime_name=(TextView)itemView.findViewById(R.id.tv_tousutime_name);
            tv_tousutype=(TextView)itemView.findViewById(R.id.tv_tousutype);
            tv_tous_type=(TextView)itemView.findViewById(R.id.tv_tous_type);

            tv_tuikuanjine=(TextView)itemView.findViewById(R.id.tv_tuikuanjine);
            tv_tuikuanjine_number=(TextView)itemView.findViewById(R.id.tv_tuikuanjine_number);
            tv_chakanxiangqing=(TextView)itemView.findViewById(R.id.tv_chakanxiangqing);


            ll_tousuduixiang=(LinearLayout)itemView.findViewById(R.id.ll_tousuduixiang);
            ll_tousutime=(LinearLayout)itemView.findViewById(R.id.ll_tousutime);
            ll_tousutype=(LinearLayout)itemView.findViewById(R.id.ll_tousutype);

            ll_tuikuanjine=(LinearLayout)itemView.findViewById(R.id.ll_tuikuanjine);


            // ll_leixing is the click target wired in onCreateViewHolder and tagged with the
            // position in onBindViewHolder.
            ll_leixing=(LinearLayout)itemView.findViewById(R.id.ll_leixing);


        }
    }

    /**
     * May be set or replaced at any time; the next click uses whichever callback is current, and
     * passing null turns click forwarding off.
     */
    public void setDianjishijian(Dianjishijian dianjishijian) {
        this.dianjishijian = dianjishijian;
    }

    /**
     * Assigned only in the constructor and read by onCreateViewHolder for inflating and by
     * onBindViewHolder for colors.
     */
    private Context context;
    /**
     * Receives the clicked ll_leixing view and the adapter position stored in its tag at the last
     * bind.
     */
    public interface  Dianjishijian
    {
        public void dianjishijian(View view, int postion);
    }
}
