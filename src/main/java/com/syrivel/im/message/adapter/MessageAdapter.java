/*
 * Renders the conversation list, with an optional header view before the messages and an optional
 * footer view after them. getItemCount and getItemViewType agree on the layout: position 0 is the
 * header when one is set, and the last position is the footer when one is set. Every other
 * position maps to a message, shifted back by one when a header exists. onBindViewHolder fills
 * message rows with the preview text, mention marker, avatar, unread count, pin label, name and
 * time, and tags the row and both buttons with the list index. The adapter is the click listener
 * for all three and dispatches by view id to MessageInterface.
 */
package com.syrivel.im.message.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.MessageBean;
import com.syrivel.im.net.L;
import com.syrivel.im.utils.Data;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.ArrayList;
import java.util.Date;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private ArrayList<MessageBean> arrayList;
    private Context context;

    /**
     * Header and footer views come from the caller and are used as they are, without being
     * inflated or bound here.
     */
    private View mHeaderView;
    private View mFooterView;
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    public static final int TYPE_NORMAL = 2;  //普通条目

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Announces a new item at position 0, which shifts every message row down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // The footer is assigned first, so getItemCount already counts it. With 5 messages and a
        // header the count is 7, and the insertion is reported at position 6.
        notifyItemInserted(getItemCount() - 1);
    }


    public MessageAdapter(Context context, ArrayList<MessageBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These branches fire only when getItemViewType returned the matching type, which needs a
        // set header or footer. Every other type inflates a message row.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new HeaderMailListViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(mFooterView);
        }

        View layout = LayoutInflater.from(context).inflate(R.layout.adapter_message, parent, false);
        final MessageViewHolder viewHolder = new MessageViewHolder(layout);
        // Listeners are set once per created holder. onClick tells the three views apart by id and
        // gets the item from the tag.
        viewHolder.rl.setOnClickListener(MessageAdapter.this);
        viewHolder.tv_zhiding.setOnClickListener(MessageAdapter.this);
        viewHolder.tv_shanchu.setOnClickListener(MessageAdapter.this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Only the header shifts indices, because the footer sits after all messages. With a
            // header, position 3 maps to arrayList index 2; without one it maps to index 3.
            int index = mHeaderView != null ? position - 1 : position;
            MessageBean messageBean = arrayList.get(index);
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
            // Restores the color captured in the holder before the branches below can turn the
            // text grey or red. Without this, a recycled row that once showed "[公告]" would keep
            // that color for an ordinary message.
            messageViewHolder.tv_context.setTextColor(messageViewHolder.defaultContextColors);
            if (!TextUtils.isEmpty(messageBean.getMtype())) {
                // Type "22" shows the fixed "[公告]" label instead of the message text, grey when sl
                // is "0" and red otherwise.
                if (messageBean.getMtype().equals("22")) {
                    if (messageBean.getSl().equals("0")) {
                        messageViewHolder.tv_context.setTextColor(context.getResources().getColor(R.color.fenggexian));
                    } else {
                        messageViewHolder.tv_context.setTextColor(context.getResources().getColor(R.color.colorRed));
                    }
                    messageViewHolder.tv_context.setText("[公告]");
                } else {
                    messageViewHolder.tv_context.setText(messageBean.getMessage());
                }
            } else {
                messageViewHolder.tv_context.setText(messageBean.getMessage());
            }
            String message = messageBean.getMessage();
            // An isat of 0 hides the marker. Any other value shows "[@所有人]" when the message
            // contains "@所有人" and "[有人@我]" otherwise.
            if (messageBean.getIsat() == 0) {
                messageViewHolder.tv_at.setVisibility(View.GONE);
            } else {
                if (message.indexOf("@所有人") != -1) {
                    messageViewHolder.tv_at.setText("[@所有人]");
                } else {
                    messageViewHolder.tv_at.setText("[有人@我]");
                }
                messageViewHolder.tv_at.setVisibility(View.VISIBLE);
            }

            Glide.with(context).load(messageBean.getPic()).apply(RequestOptionsUtils.geyYuanRequestOptions(context)).into(messageViewHolder.image_touxiang);
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            if (messageBean.getSl().equals("0")) {
                messageViewHolder.tv_xiaoxishuliang.setVisibility(View.INVISIBLE);
            } else {
                messageViewHolder.tv_xiaoxishuliang.setVisibility(View.VISIBLE);
                messageViewHolder.tv_xiaoxishuliang.setText(messageBean.getSl());
            }
            // Values other than 0 and 1 leave the label from whatever row the holder showed
            // before.
            if (messageBean.getIs_placed_top() == 0) {
                messageViewHolder.tv_zhiding.setText("置顶");
            } else if (messageBean.getIs_placed_top() == 1) {
                messageViewHolder.tv_zhiding.setText("取消置顶");
            }
            L.i("名字是多少===============" + messageBean.getName());
            messageViewHolder.tv_name.setText(messageBean.getName());

            //获取当前的时间戳，注意：时间戳为13位是毫秒，10位为秒
            String currentTime = String.valueOf(System.currentTimeMillis());
            // Compares digit counts. The current millisecond clock has 13 digits, so a stored time
            // with 10 or fewer digits differs by at least 3 and is treated as seconds, then
            // multiplied by 1000. An 11- to 13-digit value is treated as milliseconds.
            String mTime = String.valueOf(messageBean.getTime());
            if ((currentTime.length() - mTime.length()) >= 3) {
                // The 1000L operand keeps the multiplication in long arithmetic.
                messageViewHolder.tv_time.setText(Data.getTimeStringAutoShort2(new Date(messageBean.getTime() * 1000L), false));
            } else {
                messageViewHolder.tv_time.setText(Data.getTimeStringAutoShort2(new Date(messageBean.getTime()), false));
            }
            //用以标记该条目的位置，在监听里获取
            messageViewHolder.rl.setTag(index);
            //用以标记该条目的位置，在监听里获取
            messageViewHolder.tv_zhiding.setTag(index);
            //用以标记该条目的位置，在监听里获取
            messageViewHolder.tv_shanchu.setTag(index);

        } else if (getItemViewType(position) == TYPE_HEADER) {
            return;
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header or footer every position is a message, so the position checks below are
        // skipped.
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && mHeaderView != null) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && mFooterView != null) {
            //最后一个,应该加载Footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Adds one slot each for the header and footer, so 5 messages give a count of 5, 6 or 7.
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
        // Dispatching by id works because the same listener sits on three views. Any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.tv_zhiding:
                if (messageInterface != null) {
                    messageInterface.zhiding(view, (Integer) view.getTag());
                }
                break;
            case R.id.tv_shanchu:
                if (messageInterface != null) {
                    messageInterface.sanchu(view, (Integer) view.getTag());
                }
                break;
            case R.id.rl:
                if (messageInterface != null) {
                    messageInterface.Message(view, (Integer) view.getTag());
                }
                break;
            default:

                break;
        }

    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_xiaoxishuliang, tv_name, tv_guanfang, tv_time, tv_context;
        private ImageView image_touxiang;
        private TextView tv_zhiding, tv_shanchu, tv_at;
        private RelativeLayout rl;
        private ColorStateList defaultContextColors;

        public MessageViewHolder(View itemView) {
            super(itemView);
            tv_xiaoxishuliang = (TextView) itemView.findViewById(R.id.tv_xiaoxishuliang);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_guanfang = (TextView) itemView.findViewById(R.id.tv_guanfang);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_context = (TextView) itemView.findViewById(R.id.tv_context);
            // Captured once in the constructor, before any bind has recolored the text, so it
            // holds the layout's own colors.
            defaultContextColors = tv_context.getTextColors();
            image_touxiang = (ImageView) itemView.findViewById(R.id.image_touxiang);
            tv_zhiding = (TextView) itemView.findViewById(R.id.tv_zhiding);
            tv_shanchu = (TextView) itemView.findViewById(R.id.tv_shanchu);
            tv_at = (TextView) itemView.findViewById(R.id.tv_at);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
        }
    }

    public class HeaderMailListViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView header;
        private TextView tv_name;

        public HeaderMailListViewHolder(View headerView) {
            super(headerView);
            if (mHeaderView == headerView) {
            }
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            if (mHeaderView == itemView) {
            }
        }
    }

    /**
     * Each method receives the tapped view and the arrayList index from its tag. Message handles
     * the row layout rl, zhiding handles tv_zhiding and sanchu handles tv_shanchu.
     */
    public interface MessageInterface {
        void Message(View view, int postion);

        void zhiding(View view, int postion);

        void sanchu(View view, int postion);
    }

    /**
     * Null until setMessageInterface is called, and each click checks it first.
     */
    private MessageInterface messageInterface;

    public void setMessageInterface(MessageInterface messageInterface) {
        this.messageInterface = messageInterface;
    }
}
