/*
 * Shows MailListBean contacts in a RecyclerView with an optional header view and footer view
 * supplied by the caller. getItemCount and getItemViewType together decide the layout: position 0
 * is the header when one is set, the last position is the footer when one is set, and everything
 * between is data shifted by the header offset. Data rows show a pinyin section title at the start
 * of each group and a divider inside a group. Taps on data rows reach the adapter's onClick, which
 * forwards the row's adapter position to MailListInterface.
 */
package com.syrivel.im.maillist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.MailListBean;
import com.syrivel.im.net.L;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;

public class MailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private ArrayList<MailListBean> arrayList;
    private MailListAdapter.MailListInterface mailListInterface;

    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    public static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的
    /**
     * When non-null, position 0 is this header and every data index is one less than its adapter
     * position.
     */
    private View mHeaderView;
    private View mFooterView;

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // The item count grows by one and the new row sits at position 0, so RecyclerView is told
        // about the insertion there.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View footView) {
        mFooterView = footView;
        // getItemCount already includes the new footer, so the last position is the footer's. For
        // example, 5 contacts plus a header give a count of 7, and the insertion is at 6.
        notifyItemInserted(getItemCount() - 1);
    }

    public MailListAdapter(Context context, ArrayList<MailListBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The caller's header view itself becomes the holder's item view, so no layout is inflated
        // for it.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new HeaderMailListViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(mFooterView);
        }
        View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_maillist, parent, false);
        final MailListAdapter.MailListViewHolder myHolder = new MailListAdapter.MailListViewHolder(view);
        // Only data rows get the click listener. The header and footer rows are never forwarded to
        // MailListInterface.
        myHolder.itemView.setOnClickListener(this);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only data rows are bound. Header and footer rows keep whatever content the caller put in
        // their views.
        if (getItemViewType(position) == TYPE_NORMAL) {
            if (holder instanceof MailListViewHolder) {
                MailListViewHolder h = (MailListViewHolder) holder;
                // One adapter row is taken by the header, so the data index is the position minus
                // one when a header is set.
                int offset = mHeaderView != null ? 1 : 0;
                final MailListBean mailListBean = arrayList.get(position-offset);
                boolean b;
                // Adapter position 1 is the first data row with a header, 0 without. Later rows
                // compare with the previous item. For example, with a header, position 4 compares
                // arrayList[2] with arrayList[1].
                if(holder.getAdapterPosition() != offset){
                    String last = arrayList.get(holder.getAdapterPosition() - offset - 1).getPinyin();
                    String content = mailListBean.getPinyin();
                    b = !content.equals(last);
                }else{
                    b = true;
                }
                // The divider and the title are opposites: the first row of a pinyin group shows
                // the title, and the rows after it show the divider.
                h.tv_fenggexian.setVisibility(b ? View.GONE : View.VISIBLE);
                h.title.setVisibility(b ? View.VISIBLE : View.GONE);
                h.title.setText(mailListBean.getPinyin());

                Glide.with(context).load(mailListBean.getHead()).apply(RequestOptionsUtils.geyYuanRequestOptions(context, h.header)).into(h.header);
                if(!TextUtils.isEmpty(mailListBean.getFname())){
                    h.tv_name.setText(mailListBean.getFname());
                }else if(!TextUtils.isEmpty(mailListBean.getNick())){
                    h.tv_name.setText(mailListBean.getNick());
                }else if(!TextUtils.isEmpty(mailListBean.getAccount())){
                    h.tv_name.setText(mailListBean.getAccount());
                }else{
                    h.tv_name.setText(mailListBean.getMobile());
                }
                // Logs each bound contact's fuid through the app's logger.
                L.i("holder.tv_name==="+mailListBean.getFuid());
            }
        } else if (getItemViewType(position) == TYPE_HEADER) {

        } else if (getItemViewType(position) == TYPE_FOOTER){

        }
        // The tag is the adapter position, not the data index. With a header, tapping arrayList[0]
        // reports 1, so the listener must subtract the offset before indexing the list.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view set, every position is a data row.
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            if (mHeaderView != null) {
                //第一个item应该加载Header
                return TYPE_HEADER;
            }
        }
        // Checked after the header test. With both views set and no contacts, the count is 2:
        // position 0 is the header and position 1 is the footer.
        if (position == getItemCount() - 1) {
            if (mFooterView != null) {
                //最后一个,应该加载Footer
                return TYPE_FOOTER;
            }
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // The count is the contact count plus one for each extra view that is set.
        if (mHeaderView == null && mFooterView == null) {
            return arrayList.size();
        } else if (mHeaderView == null && mFooterView != null) {
            return arrayList.size() + 1;
        } else if (mHeaderView != null && mFooterView == null) {
            return arrayList.size() + 1;
        } else {
            return arrayList.size() + 2;
        }
    }

    @Override
    public void onClick(View view) {
        if(mailListInterface != null){
            mailListInterface.MailList(view,(int)view.getTag());
        }
    }

    public class MailListViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private TextView tv_name;
        private ImageView header;
        private TextView tv_fenggexian;

        public MailListViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            tv_name = v.findViewById(R.id.tv_name);
            header = v.findViewById(R.id.header);
            tv_fenggexian = v.findViewById(R.id.tv_fenggexian);
        }
    }

    /**
     * Wraps the caller's header view without looking up or binding any child views. The
     * constructor's check returns in either case.
     */
    public class HeaderMailListViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private TextView tv_name;
        private ImageView header;

        public HeaderMailListViewHolder(View v) {
            super(v);
            if (v == mHeaderView) {
                return;
            }
        }
    }

    /**
     * Wraps the footer view as-is. Its check compares against the header view and changes nothing
     * either way.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder{
        public FooterViewHolder(View v) {
            super(v);
            if (v == mHeaderView) {
                return;
            }
        }
    }

    public interface MailListInterface{
        void MailList(View view, int position);
    }

    /**
     * Registers the MailListInterface that receives data-row taps.
     */
    public void setChoiceUserInterface(MailListAdapter.MailListInterface mailListInterface) {
        this.mailListInterface = mailListInterface;
    }

}
