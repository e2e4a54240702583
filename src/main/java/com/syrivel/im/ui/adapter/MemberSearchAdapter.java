/*
 * Builds rows for message search results: avatar, sender nickname, a one-line preview chosen by
 * messageType and a shortened timestamp. Text and notice messages are parsed from their JSON
 * content with Gson and the parsed bean is stored back on the MessageInfo, so binding mutates the
 * item. Other listed types map to a fixed label, and any unlisted type leaves the preview empty.
 */
package com.syrivel.im.ui.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belletor.im.R;
import com.google.gson.Gson;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.TimeUtils;

public class MemberSearchAdapter extends BaseQuickAdapter {


    public MemberSearchAdapter() {
        super(R.layout.item_member_search_list, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        MessageInfo item = (MessageInfo) o;
        ImageLoader.loadAvatar(baseViewHolder.itemView.getContext(), item.header, (ImageView) baseViewHolder.getView(R.id.cover));
        baseViewHolder.setText(R.id.title, item.nickname);
        String content = "";
        switch (item.messageType) {
            case MessageInfo.MessageType.TEXT:
                // Gson returns null for null content and throws on malformed JSON, so only the
                // null case falls back to an empty preview.
                item.text = new Gson().fromJson(item.content, MessageInfo.TextBean.class);
                content = item.text == null ? "" : item.text.content;              
                break;
            case MessageInfo.MessageType.IMAGE:
                content = "[图片]";
                break;
            case MessageInfo.MessageType.VOICE:
                content = "[语音]";
                break;
            case MessageInfo.MessageType.VIDEO:
                content = "[视频]";
                break;
            case MessageInfo.MessageType.REDPACKET:
                content = "[发送了一个红包]";
                break;
            case MessageInfo.MessageType.TRANSFER:
                content = "[转账]";
                break;
            case MessageInfo.MessageType.CARD:
                content = "[发送了一个名片]";
                break;
            case MessageInfo.MessageType.GOODS:
                content = "[分享了一个商品]";
                break;
            case MessageInfo.MessageType.GROUP:
                content = "[邀请你加入群聊]";
                break;
            case MessageInfo.MessageType.NOTICE:
                MessageInfo.NoticeBean notice = new Gson().fromJson(item.content, MessageInfo.NoticeBean.class);
                item.notice = notice;
                content = notice == null ? "" : item.notice.content;
                // A notice of noticeType 1 gets 红包 appended, so a notice whose content is "X"
                // shows as "X[红包]".
                if (notice != null && item.notice.noticeType == 1) {
                    content = content + "[红包]";
                }
                break;
            case MessageInfo.MessageType.REMIND:
                content = "[戳一戳]";
                break;
            case MessageInfo.MessageType.H5:
                // Link shares prefix the sender, giving the nickname followed by ：[分享了一个链接].
                StringBuilder sb = new StringBuilder();
                sb.append(item.nickname);
                sb.append("：[分享了一个链接]");
                content = sb.toString();
                break;
        }
        baseViewHolder.setText(R.id.message, content);
        // Parses the stored time as yyyy-MM-dd HH:mm:ss and shows it as MM-dd HH:mm, dropping the
        // year and seconds.
        baseViewHolder.setText(R.id.time, TimeUtils.formatDate(TimeUtils.parseDate(item.time, "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm"));
    }
}
