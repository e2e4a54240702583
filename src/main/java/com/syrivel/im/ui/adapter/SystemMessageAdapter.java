/*
 * Binds rows of system notices: group join requests, friend requests and system messages. For
 * those three types, each bind parses the message's JSON content with Gson into a bean cached on
 * the MessageInfo. It then switches between the request layout and the system layout. System
 * messages also get two nested lists, header lines through SystemHeaderAdapter and body lines
 * through SystemContentAdapter. Taps on the row or on any nested line all report the same
 * MessageInfo to the registered listener.
 */
package com.syrivel.im.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.util.TextHelper;

import com.syrivel.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.ui.activity.chat.SystemMessageClickHandler;
import com.syrivel.im.util.ImageLoader;

/**
 * 类描述：系统消息Adapter
 *
 */
public class SystemMessageAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {
    /**
     * Null until setOnItemClickListener is called; every click path checks for null before using
     * it.
     */
    private ItemClickListener itemClickListener;

    public SystemMessageAdapter() {
        super(R.layout.item_system_message, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MessageInfo messageInfo) {
        holder.setText(R.id.time, messageInfo.time);

        // The listener is cast to SystemMessageClickHandler, so a registered ItemClickListener
        // must also implement that type or the tap throws ClassCastException.
        holder.itemView.setOnClickListener(v -> {

            if (itemClickListener != null) {
                ((SystemMessageClickHandler) itemClickListener).onItemClick(messageInfo);
            }
        });
        // Other message types get only the time and the row click; no visibility is changed for
        // them.
        switch (messageInfo.messageType) {
            case MessageInfo.MessageType.GROUP:
                // 入群申请
                messageInfo.group = new Gson().fromJson(messageInfo.content, MessageInfo.GroupBean.class);

                // GROUP and CARD pass the same flags to view_image and lin_system_message, the
                // reverse of SYSTEM, so one row layout serves both designs.
                holder.setGone(R.id.view_image, true);
                holder.setGone(R.id.lin_system_message, false);
                holder.setText(R.id.title, "申请加入群聊");
                // Gives TextHelper the applicant's name and group.content to fill tv_nick.
                TextHelper.appendAndSetText(new StringBuilder().append(messageInfo.group.userName), messageInfo.group.content, holder, R.id.tv_nick);
                // Group rows load groupHeader with loadImage, while card rows use loadAvatar.
                ImageLoader.loadImage(holder.itemView.getContext(), messageInfo.group.groupHeader, (ImageView) holder.getView(R.id.iv_header));

                break;
            case MessageInfo.MessageType.CARD:
                // 名片
                messageInfo.card = new Gson().fromJson(messageInfo.content, MessageInfo.CardBean.class);

                holder.setGone(R.id.view_image, true);
                holder.setGone(R.id.lin_system_message, false);
                holder.setText(R.id.title, "申请添加您为好友");
                holder.setText(R.id.tv_nick, messageInfo.card.nickname);
                ImageLoader.loadAvatar(holder.itemView.getContext(), messageInfo.card.header, (ImageView) holder.getView(R.id.iv_header));

                break;
            case MessageInfo.MessageType.SYSTEM:
                // 系统消息
                messageInfo.system = new Gson().fromJson(messageInfo.content, MessageInfo.SystemBean.class);

                holder.setGone(R.id.view_image, false);
                holder.setGone(R.id.lin_system_message, true);
                holder.setText(R.id.title, messageInfo.system.title);

                // noticeType 16 and 18 give tv_detail the flag false; every other type gives it
                // true.
                switch (messageInfo.system.noticeType) {
                    case 16:
                    case 18:
                        holder.setGone(R.id.tv_detail, false);

                        break;

                    default:
                        holder.setGone(R.id.tv_detail, true);
                        break;
                }

                // Overrides the switch: noticeType 0 with a null or empty id also gives tv_detail
                // the flag false.
                if (messageInfo.system.noticeType == 0 && TextUtils.isEmpty(messageInfo.system.id)) {
                    holder.setGone(R.id.tv_detail, false);
                }
                // New nested adapters and layout managers are created on every bind, so a reused
                // row keeps no lines from an earlier message.
                SystemHeaderAdapter systemHeaderAdapter = new SystemHeaderAdapter();
                RecyclerView rlHead = holder.getView(R.id.rl_head);
                rlHead.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                rlHead.setAdapter(systemHeaderAdapter);
                systemHeaderAdapter.setNewData(messageInfo.system.header);
                // A tap on a header line reports the whole message, not the line's position.
                systemHeaderAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (itemClickListener != null) {
                        ((SystemMessageClickHandler) itemClickListener).onItemClick(messageInfo);
                    }
                });
                SystemContentAdapter systemContentAdapter = new SystemContentAdapter();
                RecyclerView rlContent = holder.getView(R.id.rl_content);
                rlContent.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                rlContent.setAdapter(systemContentAdapter);
                systemContentAdapter.setNewData(messageInfo.system.content);
                // Body-line taps go the same way, so the row, header and body all lead to one
                // handler.
                systemContentAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (itemClickListener != null) {
                        ((SystemMessageClickHandler) itemClickListener).onItemClick(messageInfo);
                    }
                });

                break;

        }

    }


    /**
     * Declares no methods; taps reach callers only through the cast to SystemMessageClickHandler.
     */
    public interface ItemClickListener {

    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


}
