package com.syrivel.im.ui.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belletor.im.R;
import com.google.gson.Gson;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.entity.UserMark;
import com.syrivel.im.event.ValueFlagEvent;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.TimeUtils;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.ui.activity.chat.ChatActivity;
import com.syrivel.im.ui.activity.chat.SystemMessageActivity;
import com.syrivel.im.ui.fragment.MessageFragment;
import com.syrivel.im.ui.fragment.MessageItemClickListener;
import com.syrivel.im.ui.fragment.MessageItemLongClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import com.syrivel.im.util.TextHelper;

/**
 * Session list adapter: each row shows one SessionInfo with its avatar, a preview line, the time,
 * an unread badge and a swipe menu with pin and delete actions.
 */
public class MessageListAdapter extends BaseQuickAdapter {

    public MessageListAdapter() {
        super(R.layout.item_message_list, null);
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private OnSwipeMenuClickListener swipeMenuListener;

    public void setOnSwipeMenuClickListener(OnSwipeMenuClickListener listener) {
        this.swipeMenuListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        SessionInfo entity = (SessionInfo) o;
        ImageView imageView = baseViewHolder.getView(R.id.header);
        // A sessionType 0 row whose toId is -1 gets a fixed image and ignores header. This check
        // has to come before the sessionType switch, which would otherwise load the header. Other
        // sessionType values load no image here.
        if (entity.sessionType == SessionInfo.SINGLE && entity.toId == -1) {
            ImageLoader.loadResource(baseViewHolder.itemView.getContext(), R.drawable.ic_customer_service, imageView);
        } else {
            switch (entity.sessionType) {
                case SessionInfo.SINGLE:
                    ImageLoader.loadAvatar(baseViewHolder.itemView.getContext(), entity.header, imageView);
                    break;
                case SessionInfo.GROUP:
                    ImageLoader.loadRoundImage(baseViewHolder.itemView.getContext(), entity.header, imageView);
                    break;
                case SessionInfo.SYSTEM:
                    ImageLoader.loadResource(baseViewHolder.itemView.getContext(), R.mipmap.ic_system_message, imageView);
                    break;
            }
        }
        // A non-empty draft replaces the whole preview with "[草稿]" plus the draft text, so the
        // latest message and the unread or mention prefixes are not shown.
        if (!TextUtils.isEmpty(entity.draftStr)) {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("[草稿]");
            spanUtils.setForegroundColor(0xffff0000);
            spanUtils.append(entity.draftStr);
            baseViewHolder.setText(R.id.message, spanUtils.create());
        } else {
            // The preview starts empty, so unknown message types or unreadable content give a
            // blank line rather than text left over from another row.
            String message = "";
            // For sessionType 2 only message types 6, 8 and 10 produce a preview. Any other type
            // leaves it empty.
            if (entity.sessionType == SessionInfo.SYSTEM) {
                MessageInfo entity1 = new Gson().fromJson(entity.latelyMessage, MessageInfo.class);
                if (entity1 != null) {
                    switch (entity1.messageType) {
                        case MessageInfo.MessageType.CARD:
                            entity1.card = new Gson().fromJson(entity1.content, MessageInfo.CardBean.class);
                            message = TextHelper.appendToString(new StringBuilder(), entity1.card.nickname, "：申请添加您为好友");
                            break;
                        case MessageInfo.MessageType.GROUP:
                            entity1.group = new Gson().fromJson(entity1.content, MessageInfo.GroupBean.class);
                            message = entity1.group.userName + entity1.group.content;
                            break;
                        case MessageInfo.MessageType.SYSTEM:
                            entity1.system = new Gson().fromJson(entity1.content, MessageInfo.SystemBean.class);
                            message = entity1.system.title;
                            break;
                    }
                }
            } else {
                MessageInfo messageEntityBean = new Gson().fromJson(entity.latelyMessage, MessageInfo.class);
                // A latest message without a nickname yields an empty preview, and the mention and
                // muted-count prefixes below are skipped as well.
                if (messageEntityBean != null && messageEntityBean.nickname != null) {
                    // For sessionType 1 a user's non-empty mark replaces the sender nickname. The
                    // loop does not break, so if several marks match the same fromId, the last one
                    // wins.
                    if (entity.sessionType == SessionInfo.GROUP) {
                        List<UserMark> userMarks = ConfigManager.currentInstance().getUserMarks();
                        if (userMarks != null && userMarks.size() > 0) {
                            for (UserMark userMark : userMarks) {
                                if (userMark.userId == messageEntityBean.fromId && !TextUtils.isEmpty(userMark.mark)) {
                                    messageEntityBean.nickname = userMark.mark;
                                }
                            }
                        }
                    }
                    // Most types render as "nickname：label". Poke (11) has no nickname, and notice
                    // (9) uses the notice's own userName. Notice type 1 appends "红包", and types 7
                    // and 18 append "转账".
                    switch (messageEntityBean.messageType) {
                        case MessageInfo.MessageType.TEXT:
                            messageEntityBean.text = new Gson().fromJson(messageEntityBean.content, MessageInfo.TextBean.class);
                            if (messageEntityBean.text == null) {
                                message = "";
                            } else {
                                message = messageEntityBean.nickname + "：" + messageEntityBean.text.content;
                            }
                            break;
                        case MessageInfo.MessageType.IMAGE:
                            message = TextHelper.appendToString(new StringBuilder(), messageEntityBean.nickname, "：[图片]");
                            break;
                        case MessageInfo.MessageType.VOICE:
                            message = TextHelper.appendToString(new StringBuilder(), messageEntityBean.nickname, "：[语音]");
                            break;
                        case MessageInfo.MessageType.VIDEO:
                            message = TextHelper.appendToString(new StringBuilder(), messageEntityBean.nickname, "：[视频]");
                            break;
                        case MessageInfo.MessageType.REDPACKET:
                            message = TextHelper.appendToString(new StringBuilder(), messageEntityBean.nickname, "：[发送了一个红包]");
                            break;
                        case MessageInfo.MessageType.TRANSFER:
                            message = TextHelper.appendToString(new StringBuilder(), messageEntityBean.nickname, "：[转账]");
                            break;
                        case MessageInfo.MessageType.CARD:
                            message = TextHelper.appendToString(new StringBuilder(), messageEntityBean.nickname, "：[发送了一个名片]");
                            break;
                        case MessageInfo.MessageType.GOODS:
                            message = TextHelper.appendToString(new StringBuilder(), messageEntityBean.nickname, "：[分享了一个商品]");
                            break;
                        case MessageInfo.MessageType.GROUP:
                            message = TextHelper.appendToString(new StringBuilder(), messageEntityBean.nickname, "：[邀请你加入群聊]");
                            break;
                        case MessageInfo.MessageType.NOTICE:
                            messageEntityBean.notice = new Gson().fromJson(messageEntityBean.content, MessageInfo.NoticeBean.class);
                            if (messageEntityBean.notice == null) {
                                message = "";
                            } else {
                                message = messageEntityBean.notice.userName + messageEntityBean.notice.content;
                                if (messageEntityBean.notice.noticeType == 1) {
                                    message = TextHelper.concat(message, "红包");
                                }
                                if (messageEntityBean.notice.noticeType == 7 || messageEntityBean.notice.noticeType == 18) {
                                    message = TextHelper.concat(message, "转账");
                                }
                            }
                            break;
                        case MessageInfo.MessageType.REMIND:
                            message = "[戳一戳]";
                            break;
                        case MessageInfo.MessageType.H5:
                            message = TextHelper.appendToString(new StringBuilder(), messageEntityBean.nickname, "：[分享了一个链接]");
                            break;
                    }
                    // The mention prefix is only added while the session has unread messages and
                    // the latest one is text. A remindId list holding the current user's id or
                    // "-1" counts as a mention. The prefix is HTML, which is why the preview goes
                    // through Html.fromHtml.
                    if (entity.unReadNum > 0 && messageEntityBean.messageType == MessageInfo.MessageType.TEXT) {
                        messageEntityBean.text = new Gson().fromJson(messageEntityBean.content, MessageInfo.TextBean.class);
                        if (messageEntityBean.text != null && messageEntityBean.text.remindId != null && messageEntityBean.text.remindId.size() > 0) {
                            if (messageEntityBean.text.remindId.contains(ConfigManager.currentInstance().getUserInfo().id) || messageEntityBean.text.remindId.contains("-1")) {
                                message = TextHelper.concat(("<font color=#E14231>" + "[有人@我]" + "</font>"), message);
                            }
                        }
                    }
                    // Muted sessions with unread messages show the count inside the text instead
                    // of on the badge. For example, 5 unread gives "[5条]…" and 150 gives "[99+]…".
                    // This prefix goes in front of any mention prefix.
                    if (entity.undisturb && entity.unReadNum > 0) {
                        String unReadNumStr = entity.unReadNum > 99 ? "99+" : TextHelper.appendToString(new StringBuilder(), entity.unReadNum, "条");
                        message = TextHelper.appendToString(TextHelper.newBuilder("["), unReadNumStr, "]", message);
                    }
                }
            }
            baseViewHolder.setText(R.id.message, Html.fromHtml(message));
        }
        baseViewHolder.setText(R.id.title, entity.name);
        baseViewHolder.setText(R.id.time, TimeUtils.formatChatTime(entity.latelyTime, false));
        // The badge is capped the same way: 1 to 99 show as the number and anything above 99 shows
        // as "99+".
        baseViewHolder.setText(R.id.num, entity.unReadNum > 99 ? "99+" : TextHelper.appendToString(new StringBuilder(), entity.unReadNum, ""));
        // overheadTime > 0 means the session is pinned. It sets both this menu label and the row
        // background colour below.
        baseViewHolder.setText(R.id.top, entity.overheadTime > 0 ? "取消顶置" : "顶置");
        // The badge and the muted count never show together, and neither shows when nothing is
        // unread.
        baseViewHolder.setGone(R.id.num, !entity.undisturb && entity.unReadNum > 0);
        baseViewHolder.setGone(R.id.undisturb_num, entity.undisturb && entity.unReadNum > 0);
        baseViewHolder.setGone(R.id.undisturb, entity.undisturb);
        baseViewHolder.setGone(R.id.imgOnline, TextUtils.equals(entity.name, "在线客服"));
        int color = baseViewHolder.itemView.getResources().getColor(entity.overheadTime > 0 ? R.color.session_pinned_bg : R.color.goods_details_activity_col);
        baseViewHolder.getView(R.id.swipe_menu_layout).setBackgroundColor(color);
        EasySwipeMenuLayout easySwipeMenuLayout = baseViewHolder.getView(R.id.swipe_menu_layout);
        // Listeners are reattached on every bind so a recycled row acts on the entity it currently
        // shows. The position is read at click time through getAdapterPosition.
        baseViewHolder.getView(R.id.top).setOnClickListener(view -> {
            onTopClick(easySwipeMenuLayout, entity, baseViewHolder, view);
        });
        baseViewHolder.getView(R.id.delete).setOnClickListener(view -> {
            onDeleteClick(easySwipeMenuLayout, entity, baseViewHolder, view);
        });
        baseViewHolder.getView(R.id.content).setOnClickListener(view -> {
            onContentClick(entity, view);
        });
    }


    /**
     * Does nothing unless an item click listener is set. That listener must be a
     * MessageItemClickListener, or the cast throws ClassCastException.
     */
    public void onContentClick(SessionInfo entity, View view) {
        if (itemClickListener != null) {
            MessageFragment fragment = ((MessageItemClickListener) itemClickListener).fragment;
            // Only sessions that are not muted pass their unread count to a ValueFlagEvent.
            if (!entity.undisturb) {
                EventBus.getDefault().post(new ValueFlagEvent(entity.unReadNum));
            }
            // The remind flag is written back only when it was set, so an ordinary click causes no
            // database update.
            if (entity.hasRemind) {
                entity.hasRemind = false;
                ChatDatabase.saveEntity(entity);
            }
            Intent intent;
            // sessionType 2 opens SystemMessageActivity and every other type opens ChatActivity.
            // Both receive the session under the "sessionInfo" extra, so SessionInfo must be
            // Serializable or Parcelable.
            if (entity.sessionType == SessionInfo.SYSTEM) {
                intent = new Intent(fragment.getActivity(), SystemMessageActivity.class);
            } else {
                intent = new Intent(fragment.getActivity(), ChatActivity.class);
            }
            intent.putExtra("sessionInfo", entity);
            fragment.startActivity(intent);
        }
    }

    // Both swipe menu buttons are handed to the same fragment handler.
    public void onTopClick(EasySwipeMenuLayout easySwipeMenuLayout, SessionInfo entity, BaseViewHolder baseViewHolder, View view) {
        easySwipeMenuLayout.resetStatus();
        if (swipeMenuListener != null) {
            ((MessageItemLongClickListener) swipeMenuListener).fragment.handleSwipeMenuClick(entity, baseViewHolder.getAdapterPosition(), view);
        }
    }

    /**
     * Same path as onTopClick. Only the passed view differs between the two actions.
     */
    public void onDeleteClick(EasySwipeMenuLayout easySwipeMenuLayout, SessionInfo entity, BaseViewHolder baseViewHolder, View view) {
        easySwipeMenuLayout.resetStatus();
        if (swipeMenuListener != null) {
            ((MessageItemLongClickListener) swipeMenuListener).fragment.handleSwipeMenuClick(entity, baseViewHolder.getAdapterPosition(), view);
        }
    }

    /**
     * These are marker interfaces with no methods. Set listeners are cast to
     * MessageItemClickListener or MessageItemLongClickListener to reach their fragment.
     */
    public interface OnItemClickListener {
    }

    public interface OnSwipeMenuClickListener {

    }

}
