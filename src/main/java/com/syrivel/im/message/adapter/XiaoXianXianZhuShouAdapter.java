/*
 * Renders an assistant chat list where each bean's getType value picks one of three row layouts: 0
 * for an assistant row with a horizontal list of suggestion chips, 1 for a user row shown with the
 * current user's avatar, and 3 for an answer row with rich HTML content. getItemViewType returns
 * the bean's type unchanged, so onCreateViewHolder and onBindViewHolder branch on the same value,
 * and the holder cast in each bind branch matches the holder created for that type. In type-0 rows
 * the chip list ends with one extra chip of id -1. Tapping that chip opens DanLiaoActivity, and
 * tapping any other chip is passed to the registered XiaoXianXianZhuShou callback with both the
 * row and chip positions.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrivel.im.R;
import com.syrivel.im.message.activity.DanLiaoActivity;
import com.syrivel.im.message.bean.AssistantBean;
import com.syrivel.im.message.bean.XiaoXianXianZhuShouBean;
import com.syrivel.im.net.L;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;
import com.syrivel.im.utils.RichTextUtils;

import java.util.ArrayList;

public class XiaoXianXianZhuShouAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Backing list read directly by getItemViewType, onBindViewHolder and getItemCount, so a
     * caller that changes it must notify the adapter before the next layout.
     */
    private ArrayList<AssistantBean> arrayList;

    public XiaoXianXianZhuShouAdapter(Context context, ArrayList<AssistantBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView;
        if (viewType == 0) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_xiaoxianxianzhushou, parent, false);
            return new RenGongKefuViewHolder(convertView);
        } else if (viewType==3){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_xiaoxianzhushouhuida, parent, false);
            return new HuiDaHolder(convertView);
        }else if (viewType == 1) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_xiaoxianxianzhushou_youbian, parent, false);
            return new UserViewHolder(convertView);
        }
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        // The bean's type is used as the view type as-is, so only the values 0, 1 and 3 map to a
        // layout in onCreateViewHolder.
        return arrayList.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        AssistantBean bean = arrayList.get(position);
        L.i("bean.getType==========" + bean.getType());
        if (bean.getType() == 0) {
            final RenGongKefuViewHolder rengong = (RenGongKefuViewHolder) holder;
            // The first row shows fixed greeting text and makes tv_xiangwende visible. Later
            // type-0 rows show the bean's title instead and hide tv_xiangwende, which recycled
            // holders need reset.
            if (position == 0) {
                rengong.tv_xiangshuode.setVisibility(View.VISIBLE);
                rengong.tv_xiangwende.setVisibility(View.VISIBLE);
                rengong.tv_xiangshuode.setText("您好，我是机器人客服小闲!\n很高兴为您服务\n如您在使用过程中遇到了问题,请\n用一句话或者一个词语描述您的问\n题，例如:添加好友");
            } else {
                rengong.tv_xiangshuode.setVisibility(View.VISIBLE);
                rengong.tv_xiangwende.setVisibility(View.GONE);
                rengong.tv_xiangshuode.setText(bean.getTitle());
            }


            rengong.tv_title.setVisibility(View.GONE);

            rengong.recyclerView.setVisibility(View.VISIBLE);
            // The chip adapter and its horizontal ChipsLayoutManager are created once per holder.
            // A recycled holder keeps both and only receives new data further down.
            if (rengong.itemAdapter == null) {
                rengong.itemAdapter = new ItemAdapter();
                ChipsLayoutManager manager = ChipsLayoutManager.newBuilder(context)
                        .setOrientation(ChipsLayoutManager.HORIZONTAL).build();
                rengong.recyclerView.setLayoutManager(manager);
                rengong.recyclerView.setAdapter(rengong.itemAdapter);
            }


            // This local list is the bean's own list, so the removal and append below change the
            // bean itself.
            ArrayList<XiaoXianXianZhuShouBean> arrayList = bean.getArrayList();
            // Dropping a trailing id -1 entry first means rebinding the same row does not stack
            // service chips. For example, [a, b, svc] becomes [a, b] and then [a, b, svc] again,
            // instead of [a, b, svc, svc].
            if (arrayList.size() > 0 && arrayList.get(arrayList.size() - 1).getId() == -1) {
                arrayList.remove(arrayList.size() - 1);
            }
            // No remaining suggestions replaces the text with a prompt. The service chip is still
            // appended, so that row shows exactly one chip.
            if (arrayList.size() == 0) {
                rengong.tv_xiangshuode.setText("系统未为您匹配到精准回复，是否需要联系人工客服?");
            }
            final XiaoXianXianZhuShouBean serviceBean = new XiaoXianXianZhuShouBean();
            serviceBean.setTitle("人工客服");
            serviceBean.setId(-1);
            arrayList.add(serviceBean);
            // The list just edited is handed to the chip adapter, so the chips shown and the
            // bean's list are the same data.
            rengong.itemAdapter.setNewData(bean.getArrayList());
            rengong.itemAdapter.notifyDataSetChanged();
            // The listener is replaced on every bind. It keeps the row position from this bind,
            // which is what the callback receives as position.
            rengong.itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position2) {
                    Intent intent2 = null;
                    // Entries with id -1 build an intent with fixed extras; any other entry goes
                    // to the callback if one is set, and otherwise the tap does nothing.
                    if (rengong.itemAdapter.getData().get(position2).getId()==-1){
                        intent2 = new Intent(context, DanLiaoActivity.class);
                        intent2.putExtra("touid", 1);
                        intent2.putExtra("ctype", "0");
                        intent2.putExtra("name", "在线客服");
                    }else {
                        if (xiaoXianXianZhuShou != null) {
                            xiaoXianXianZhuShou.XiaoXianXianZhuShou(view, position, position2);
                        }
                    }

                    if (intent2 != null) {
                        context.startActivity(intent2);
                    }
                }
            });
        } else if (bean.getType() == 1) {
            UserViewHolder userHolder = (UserViewHolder) holder;
            userHolder.tv_title.setText(bean.getTitle());

            // The avatar always comes from the current user's info held by HuoQuDiZhi, not from
            // the bean.
            Glide.with(context).load(HuoQuDiZhi.getInstance().getUserInfoBean().getHead_img())
                    .apply(RequestOptionsUtils.geyYuanRequestOptions(context, userHolder.imageView))
                    .into(userHolder.imageView);

        }else if (bean.getType()==3){
            HuiDaHolder huiDaHolder = (HuiDaHolder) holder;
            huiDaHolder.tv_xiangshuode.setText(bean.getTitle());
            // The bean's context text is trimmed, then rendered as rich HTML with images.
            RichTextUtils.showRichHtmlWithImageContent(huiDaHolder.tv_context,bean.getContext().trim());
        }

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface XiaoXianXianZhuShou {
        /**
         * position is the row in this adapter and position2 is the tapped chip's index inside that
         * row's chip list.
         */
        void XiaoXianXianZhuShou(View view, int position, int position2);
    }

    public void setXiaoXianXianZhuShou(XiaoXianXianZhuShou xiaoXianXianZhuShou) {
        this.xiaoXianXianZhuShou = xiaoXianXianZhuShou;
    }

    /**
     * Null until set, in which case taps on ordinary chips are ignored.
     */
    private XiaoXianXianZhuShou xiaoXianXianZhuShou;

    /**
     * Holder for type-0 rows. itemAdapter lives on the holder, so a recycled row reuses its chip
     * adapter instead of building a new one.
     */
    public class RenGongKefuViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private TextView tv_xiangshuode;
        private TextView tv_xiangwende;
        private TextView tv_context;
        private RecyclerView recyclerView;

        private ArrayList<XiaoXianXianZhuShouBean> arrayList = new ArrayList<>();

        private ItemAdapter itemAdapter;


        public RenGongKefuViewHolder(@NonNull View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            recyclerView = view.findViewById(R.id.recyclerview);
            tv_xiangshuode = view.findViewById(R.id.tv_xiangshuode);
            tv_xiangwende = view.findViewById(R.id.tv_xiangwende);
            tv_context = view.findViewById(R.id.tv_context);

        }
    }

    /**
     * Holder for type-1 rows: the title text plus the avatar image that Glide loads.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView tv_title;

        public UserViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image_user);
            tv_title = view.findViewById(R.id.tv_title);

        }
    }
    /**
     * Holder for type-3 rows: an answer title and a view that receives rendered HTML.
     */
    public class HuiDaHolder extends RecyclerView.ViewHolder {

        private TextView tv_xiangshuode;
        private TextView tv_context;

        public HuiDaHolder(@NonNull View view) {
            super(view);
            tv_xiangshuode = view.findViewById(R.id.tv_xiangshuode);
            tv_context = view.findViewById(R.id.tv_context);


        }
    }
}
