/*
 * Runs the screen for one chat session, whether one-to-one, group, or the robot session whose toId
 * is -1. Messages are read from ChatDatabase in pages of 20 and passed through an Rx pass on the
 * io thread before they reach the RecyclerView adapter. Outgoing text goes straight to
 * MessageProcessor, while images, voice and video are uploaded with OssUploader first and sent
 * after the upload succeeds. EventBus handlers take in incoming messages, send acknowledgements,
 * transfer updates and reload requests, and presenter callbacks supply group or contact details
 * that drive the mute bar, the notice bar, screenshot listening and red-packet amounts. initWidget
 * has to run first, because it sets sessionInfo, the adapter and the input panel helper that
 * nearly every other method uses; onResume and onConnected later swap sessionInfo for a fresh
 * database copy and request the details again.
 */
package com.syrivel.im.ui.activity.chat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.syrivel.im.R;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.entity.GroupDetailsEntity;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.MessagePageInfo;
import com.syrivel.im.entity.RedDetailsEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.entity.UserEntity;
import com.syrivel.im.event.EmptyEvent;
import com.syrivel.im.event.FlagEvent;
import com.syrivel.im.event.MessageEvent;
import com.syrivel.im.event.MessageInfoEvent;
import com.syrivel.im.event.MessagePositionEvent;
import com.syrivel.im.event.ProgressView;
import com.syrivel.im.event.TimestampTypeEvent;
import com.syrivel.im.event.ValueFlagEvent;
import com.syrivel.im.message.MessageProcessor;
import com.syrivel.im.presenter.ContactsPresenter3;
import com.syrivel.im.presenter.BasePresenter;
import com.syrivel.im.ui.activity.WebViewActivity;
import com.syrivel.im.ui.activity.center.ApplyUnsealActivity;
import com.syrivel.im.ui.activity.center.AuthenticationActivity;
import com.syrivel.im.ui.activity.center.OpenWalletActivity;
import com.syrivel.im.ui.activity.center.UnsealDetailsActivity;
import com.syrivel.im.ui.activity.center.VideoPlayActivity;
import com.syrivel.im.ui.activity.market.GoodsDetailsActivity;
import com.syrivel.im.ui.adapter.ChatAdapter;
import com.syrivel.im.ui.adapter.CommonFragmentPagerAdapter;
import com.syrivel.im.ui.fragment.ChatEmotionFragment;
import com.syrivel.im.ui.fragment.ChatFunctionFragment;
import com.syrivel.im.ui.widget.ChatDialog;
import com.syrivel.im.ui.widget.EditDialog;
import com.syrivel.im.ui.widget.ForbiddenPopWindow;
import com.syrivel.im.ui.widget.KeyboardHeightListener;
import com.syrivel.im.ui.widget.KeyboardHeightPopup;
import com.syrivel.im.ui.widget.MarqueeTextView;
import com.syrivel.im.ui.widget.MessageLongPopWindow;
import com.syrivel.im.ui.widget.MicrophoneClickListener;
import com.syrivel.im.ui.widget.NoScrollViewPager;
import com.syrivel.im.ui.widget.PhotoDialog;
import com.syrivel.im.ui.widget.RedPacketPopWindow;
import com.syrivel.im.ui.widget.StateButton;
import com.syrivel.im.ui.widget.TipDialog;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.EditTextHelper;
import com.syrivel.im.util.MentionTextWatcher;
import com.syrivel.im.util.ScreenshotObserver;
import com.syrivel.im.util.TimeUtils;
import com.syrivel.im.oss.OssUploader;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.view.GroupDetailsView;
import com.tencent.bugly.crashreport.CrashReport;

import rx.Observer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.blankj.utilcode.util.LogUtils;
import lib.orm.core.db.model.ColumnsValue;
import lib.orm.core.db.model.ConflictAlgorithm;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscriber;
import lib.orm.core.db.assit.QueryBuilder;

public class ChatActivity extends BaseActivity<ContactsPresenter3> implements KeyboardHeightListener, GroupDetailsView {

    /**
     * Built in initWidget over messageList. After each page load, messageList is reassigned from
     * chatAdapter.getData(), so the index-based handlers below read the same rows the adapter
     * shows.
     */
    ChatAdapter chatAdapter;
    /**
     * The voice bubble icon that is animating now. It is reset to normalIconRes by onVoiceClick,
     * releaseVoiceAnimation, onPause and onDestroy, and each of these clears the field afterwards.
     */
    ImageView playingVoiceView;
    /**
     * Both stay 0 until the first playback. The reset paths only apply normalIconRes while
     * playingVoiceView is set, and onVoiceClick sets the view in the same call that fills these
     * ids.
     */
    int playingIconRes = 0, normalIconRes = 0;
    AnimationDrawable voiceAnimation = null;
    /**
     * Rows shown in chatList, oldest first. Handlers find their target in it by uuid (acks,
     * recalls), by msgId (upload results) or by adapter index (voice and resend clicks).
     */
    List<MessageInfo> messageList = new ArrayList<>();
    /**
     * Maps each nickname mentioned in the current draft to that user's id as a string. It is
     * filled by the member picker result and by long-press on a message, read when a text message
     * is sent to build remindId, and cleared after every send.
     */
    private final Map<String, String> remindNicknames = new HashMap<>();
    /**
     * Last group details from the presenter. It stays null for one-to-one chats and until the
     * first showGroupDetails. The notice bar clicks and the isRedPrice, isProtect and isAdFilter
     * notice keys read it without a null test, so they depend on a completed group load.
     */
    GroupDetailsEntity groupDetails;
    /**
     * Set by showContact, including to null. A non-null value here or in groupDetails is what lets
     * MessageEventBus(MessageInfo) send and lets finish() clear the unread count.
     */
    ContactsEntity friendContact;
    /**
     * Starts as the intent extra. It is replaced by a fresh copy from ChatDatabase in onResume,
     * onConnected and OfflineMessageStatus, and every changed field is written back one column at
     * a time through ColumnsValue.
     */
    private SessionInfo sessionInfo;
    @BindView(R.id.chatList)
    RecyclerView chatList;
    @BindView(R.id.emotionGroup)
    FrameLayout layEdit;
    @BindView(R.id.layForbidden)
    LinearLayout layForbidden;
    @BindView(R.id.tvForbidden)
    TextView tvForbidden;
    @BindView(R.id.layContent)
    RelativeLayout layContent;
    @BindView(R.id.emotionLayout)
    RelativeLayout emotionLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.layNewMessage)
    LinearLayout layNewMessage;
    @BindView(R.id.newMessage)
    TextView newMessage;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.layNotice)
    LinearLayout layNotice;
    @BindView(R.id.closeNotice)
    ImageView closeNotice;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.notice)
    MarqueeTextView notice;
    @BindView(R.id.vip)
    ImageView vip;
    @BindView(R.id.emotion_button)
    ImageView emotionButton;
    @BindView(R.id.emotion_send)
    StateButton emotionSend;
    @BindView(R.id.emotion_add)
    ImageView emotionAdd;
    @BindView(R.id.emotion_voice)
    ImageView emotionVoice;
    @BindView(R.id.voice_text)
    TextView voiceText;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.layNewMessage2)
    LinearLayout layNewMessageBottom;
    @BindView(R.id.newMessage2)
    TextView newMessageBottom;
    @BindView(R.id.view_group_manager)
    View view_group_manager;
    /**
     * Created only for a personal mute shorter than one hour. It is cancelled at the start of
     * every showGroupDetails call and in onDestroy.
     */
    private CountDownTimer forbiddenTimer; // 禁言倒计时
    /**
     * Set for each incoming message of this session before the duplicate test, so a repeated
     * delivery still updates it.
     */
    private MessageInfo lastMessage;
    /**
     * Optional intent extra. When present, one-to-one peers are loaded with loadContact(groupId,
     * toId) instead of loadContactByUser(toId).
     */
    private String groupId;
    /**
     * Holds the ChatDialog that owns the emotion, function and voice panels. Most click handlers
     * call hidePanels on it before they navigate.
     */
    private ChatDialog inputPanelHelper;
    /**
     * Reports keyboard height changes to onSoftInputHeightChanged. Its listener is attached in
     * onResume and removed in onPause, so reports arrive only while the screen is in front.
     */
    private KeyboardHeightPopup floatingTip;
    private MentionTextWatcher mentionWatcher;
    private ChatFunctionFragment functionFragment;
    /**
     * Snapshot of the logged-in user taken in initWidget. Its id, nickname and head image are
     * stamped on every outgoing message.
     */
    private UserEntity currentUser;
    private ScreenshotObserver screenshotObserver;
    /**
     * Read from the "socrllPosition" extra. A value of 0 opens the chat at the newest message; any
     * other value makes the first page load jump there with loadPageAt.
     */
    private int scrollPosition;
    private MessageLongPopWindow longPressPopup;
    /**
     * Set true before an older page is requested so that onScrolled does not fire another request.
     * After each load it is reset to whether every row of the session is already in the list,
     * which also stops further paging.
     */
    private boolean isLoadingMore;

    static void addRobotWelcomeIfEmpty(ChatActivity activity) {
        // Acts only for the robot session (toId -1); every other session returns here.
        if (activity.sessionInfo == null || activity.sessionInfo.toId != -1) return;
        // A welcome is needed when the list is empty, when the last message has no content or
        // content not starting with the welcome text's JSON, or when the last message was itself
        // addressed to the robot (toId -1).
        boolean needWelcome = activity.messageList.isEmpty() ||
                (activity.messageList.size() > 0 &&
                        (activity.messageList.get(activity.messageList.size() - 1).content == null ||
                                !activity.messageList.get(activity.messageList.size() - 1).content.startsWith("{\"content\":\"您好，我是机器人客服小闲！\"")) ||
                        activity.messageList.get(activity.messageList.size() - 1).toId == -1);
        if (!needWelcome) return;
        MessageInfo msg = new MessageInfo();
        msg.messageType = MessageInfo.MessageType.TEXT;
        MessageInfo.TextBean text = new MessageInfo.TextBean();
        text.content = "您好，我是机器人客服小闲！";
        msg.text = text;
        msg.content = new Gson().toJson(text);
        msg.sessionId = activity.sessionInfo.id;
        msg.header = activity.currentUser.headImg;
        msg.nickname = activity.currentUser.nickName;
        msg.uuid = UUID.randomUUID().toString().replaceAll("-", "");
        msg.sendState = MessageInfo.SendType.SENDING;
        msg.sendTime = System.currentTimeMillis();
        msg.time = TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        msg.readTime = System.currentTimeMillis();
        // Stored as coming from -1 to the current user, so the bubble is laid out as an incoming
        // robot message even though header and nickname come from currentUser.
        msg.fromId = -1;
        msg.toId = Long.parseLong(ConfigManager.currentInstance().getUserInfo().id);
        msg.userId = ConfigManager.currentInstance().getUserInfo().id;
        msg.type = activity.sessionInfo.sessionType == SessionInfo.GROUP ? 1 : 0;
        // Saved before it is shown, so the next loadMessages reads it back from the database as
        // the newest row.
        ChatDatabase.saveEntity(msg);
        // Delayed 100 ms on the decor view so it runs after the page just set by loadMessages. It
        // then either scrolls to the end or reloads the page that holds scrollPosition, the same
        // choice loadMessages makes.
        activity.getWindow().getDecorView().postDelayed(() -> {
            activity.chatAdapter.addData(msg);
            if (activity.scrollPosition == 0)
                activity.chatList.scrollToPosition(activity.chatAdapter.getItemCount() - 1);
            else activity.loadPageAt(activity.scrollPosition);
        }, 100);
    }

    /**
     * 加载消息记录
     */
    private void loadMessagesAsync(List<MessageInfo> message, Subscriber<MessageInfo> subscriber) {
        // Maps each loaded row with ChatMessageFunc on the io thread and delivers the results on
        // the main thread. The caller's subscriber sees the same start, item, completion and error
        // callbacks.
        Observable.from(message)
                .map(new ChatMessageFunc(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageInfo>() {
                    @Override
                    public void onStart() {
                        // In RxJava 1, onStart runs inside subscribe() on the calling thread
                        // before the io work begins. The list is therefore reversed before
                        // Observable.from walks it, and the rows are mapped newest first.
                        Collections.reverse(message);
                        if (subscriber != null) {
                            subscriber.onStart();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Restores ascending order before the caller's onCompleted uses the list,
                        // since callers hand this same list to the adapter.
                        Collections.reverse(message);
                        if (subscriber != null) {
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Sends the failure to the crash reporter before passing it on.
                        // loadMessages ignores errors, so its progress dialog stays up on failure.
                        CrashReport.postCatchedException(e);
                        if (subscriber != null) {
                            subscriber.onError(e);
                        }
                    }

                    @Override
                    public void onNext(MessageInfo messageInfo) {
                        // Writes each mapped row back to the database before forwarding it, which
                        // keeps changes made during mapping.
                        ChatDatabase.saveEntity(messageInfo);
                        if (subscriber != null) {
                            subscriber.onNext(messageInfo);
                        }
                    }
                });
    }

    /**
     * 1-based page number counted back from the newest messages, at 20 rows per page. Page 1 holds
     * the newest rows and higher pages are older.
     */
    private int currentPage = 1;

    private void loadMessages() {
        if (sessionInfo == null) return;
        long sessionId = sessionInfo.id;
        int page = currentPage;
        final MessagePageInfo pageInfo = new MessagePageInfo();
        // Counts every stored row of the session so the offset of the requested page can be worked
        // out from the end.
        pageInfo.total = (int) ChatDatabase.getDatabase().queryCount(new QueryBuilder<>(MessageInfo.class).whereEquals("sessionId", sessionId));
        // For total 45 and page 1, index is 45 − 20 + 1 = 26. For page 3 it is 45 − 60 + 1 = −14.
        int index = pageInfo.total - page * 20 + 1;
        // A negative index starts at offset 0 and shrinks the count to index + 20, floored at 0.
        // For total 45 on page 3 that is offset 0 with 6 rows; on page 4, index −34 gives 0 rows.
        // Rows come back in ascending time order.
        pageInfo.messageInfos = ChatDatabase.getDatabase().query(new QueryBuilder<>(MessageInfo.class).appendOrderAscBy("time").distinct(true).whereEquals("sessionId", sessionId).limit(Math.max(index, 0), (index < 0) ? Math.max(index + 20, 0) : 20));
        loadMessagesAsync(pageInfo.messageInfos, new Subscriber<MessageInfo>() {
            @Override
            public void onCompleted() {
                dismissProgress();
                // Page 1 replaces the whole list and clears the unread count. When the session has
                // no rows left it also blanks latelyMessage so the session list shows nothing.
                if (currentPage == 1) {
                    if (sessionInfo.unReadNum != 0) {
                        sessionInfo.unReadNum = 0;
                        ChatDatabase.getDatabase().update(sessionInfo, new ColumnsValue(new String[]{"unReadNum"}), ConflictAlgorithm.None);
                    }
                    if (pageInfo.messageInfos == null || pageInfo.messageInfos.size() == 0) {
                        sessionInfo.latelyMessage = "";
                        ChatDatabase.getDatabase().update(sessionInfo, new ColumnsValue(new String[]{"latelyMessage"}), ConflictAlgorithm.None);
                    }
                    chatAdapter.setNewData(pageInfo.messageInfos);
                } else {
                    // An older page is prepended at index 0, keeping the list in ascending time
                    // order.
                    chatAdapter.addData(0, pageInfo.messageInfos);
                }
                messageList = chatAdapter.getData();
                // Example: with 45 rows stored, after pages 1 to 3 the list holds every row and
                // isLoadingMore stays true, so scrolling up requests nothing more.
                isLoadingMore = messageList.size() >= pageInfo.total;
                // Only a first-page load positions the list: at the bottom (after a possible robot
                // welcome) when there is no target, otherwise on the page holding scrollPosition.
                if (currentPage == 1) {
                    if (scrollPosition == 0) {
                        addRobotWelcomeIfEmpty(ChatActivity.this);
                        ChatActivity.this.chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
                    } else loadPageAt(scrollPosition);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(MessageInfo message) {
            }
        });
    }

    /**
     * 加载指定位置所在页的消息
     *
     * @param position 打开定位消息
     */
    private void loadPageAt(int position) {
        // Example: position 45 gives page 45 / 20 + 1 = 3, and that page replaces the whole list
        // instead of being prepended.
        currentPage = position / 20 + 1;
        Observable.<MessagePageInfo>create(subscriber -> {
            subscriber.onStart();
            try {
                // 加载该页的数据库消息
                subscriber.onNext(ChatDatabase.pageMessages(sessionInfo.id, currentPage));
                subscriber.onCompleted();
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessagePageInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onNext(MessagePageInfo pageInfo) {
                        // 将查询到的数据添加到聊天列表
                        chatAdapter.setNewData(pageInfo.messageInfos);
                        messageList = chatAdapter.getData();
                        // Counts back from the end of the loaded rows. For a page of 20 rows and
                        // position 5, the list scrolls to row 15 with the top edge at offset 0.
                        int scrollTo = messageList.size() - position;
                        ((LinearLayoutManager) Objects.requireNonNull(chatList.getLayoutManager())).scrollToPositionWithOffset(scrollTo, 0);
                    }
                });
    }

    @Override
    public void onRequestStart() {
        // The second argument of JPushInterface.deleteTags is the sequence number of the request.
        // The peer id tag is dropped so no further pushes for this session arrive before the
        // session is deleted and the screen closed.
        HashSet<String> set = new HashSet<>();
        set.add(sessionInfo.toId + "");
        JPushInterface.deleteTags(ChatActivity.this, 1, set);
        groupDetails = null;
        ChatDatabase.deleteSession(sessionInfo.id);
        finish();
    }

    /**
     * 滚动到最底部(IM发来消息，群成员)
     *
     * @param flag extra参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(FlagEvent flag) {
        // A true flag reloads the newest page only when the user is near the bottom, so a reader
        // scrolled into history is not moved. A false flag reloads unconditionally.
        if (flag.flag) {
            LinearLayoutManager layout = (LinearLayoutManager) chatList.getLayoutManager();
            // "Near the bottom" means the last fully visible row is one of the last two. With 50
            // items, that is position 48 or 49.
            if (layout.findLastCompletelyVisibleItemPosition() >= layout.getItemCount() - 2) {
                currentPage = 1;
                loadMessages();
            }
        } else {
            currentPage = 1;
            loadMessages();
        }
    }

    /**
     * 设置消息发送状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageStatus(MessageEvent pingEvent) {
        // 处理消息发送延迟时，若本页面session不是当前聊天session时，不进行处理
        List<MessageInfo> ms = ChatDatabase.findMessageByUuid(pingEvent.message.mr.i);
        // An acknowledgement for a uuid stored under another session is dropped. A uuid not found
        // in the database falls through and is matched only against the visible list.
        if ((ms != null && ms.size() != 0) && ms.get(0).sessionId != sessionInfo.id)
            return;
        // Only a non-zero-outcome branch with mr.e equal to 1 touches the session; the status loop
        // below runs in every case.
        if (pingEvent.message.mr.e == 1) {
            // For mr.c 7 or 8 the session is deleted and the screen closes. The chain below is
            // separate, so these codes also reach the final toast of mr.m.
            if (pingEvent.message.mr.c == 8 || pingEvent.message.mr.c == 7) {
                ChatDatabase.deleteSession(sessionInfo.id);
                finish();
            }
            // For mr.c 5 a local NOTICE with noticeType -1 is built from mr.m and appended.
            // onNoticeClick answers that notice type with the add-friend editor.
            if (pingEvent.message.mr.c == 5) {
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.sessionId = sessionInfo.id;
                messageInfo.header = currentUser.headImg;
                messageInfo.nickname = currentUser.nickName;
                messageInfo.uuid = UUID.randomUUID().toString().replaceAll("-", "");
                messageInfo.sendState = MessageInfo.SendType.SENDING;
                messageInfo.time = TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                messageInfo.sendTime = System.currentTimeMillis();
                messageInfo.readTime = System.currentTimeMillis();
                messageInfo.fromId = Long.parseLong(currentUser.id);
                messageInfo.toId = sessionInfo.toId;
                messageInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
                messageInfo.type = sessionInfo.sessionType == SessionInfo.GROUP ? 1 : 0;
                messageInfo.messageType = MessageInfo.MessageType.NOTICE;
                MessageInfo.NoticeBean noticeBean = new MessageInfo.NoticeBean();
                noticeBean.noticeType = -1;
                noticeBean.content = pingEvent.message.mr.m;
                messageInfo.notice = noticeBean;
                messageInfo.content = new Gson().toJson(noticeBean);
                ChatDatabase.saveEntity(messageInfo);
                messageList.add(messageInfo);
                chatAdapter.setNewData(messageList);
                chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
            } else if (pingEvent.message.mr.c == 16) {
                getPresenter().loadGroupInfo(sessionInfo.toId);
            } else
                toast(pingEvent.message.mr.m);
        }
        // Scans the whole list rather than stopping at the first match. mr.c equal to 0 marks
        // SUCCESS and any other value SEND_ERROR, and each matched row is saved and redrawn.
        for (int i = 0; i < messageList.size(); i++) {
            if (TextUtils.equals(messageList.get(i).uuid, pingEvent.message.mr.i)) {
                messageList.get(i).sendState = pingEvent.message.mr.c == 0 ? MessageInfo.SendType.SUCCESS : MessageInfo.SendType.SEND_ERROR;
                messageList.get(i).readTime = System.currentTimeMillis();
                ChatDatabase.saveEntity(messageList.get(i));
                chatAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 收到离线消息时刷新列表或提示新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OfflineMessageStatus(EmptyEvent pingEvent) {
        // Near the bottom, reloads the newest page and scrolls down. Otherwise it only raises the
        // bottom banner and leaves the reload to the banner click or to reaching the bottom.
        LinearLayoutManager layout = (LinearLayoutManager) chatList.getLayoutManager();
        if (layout.findLastCompletelyVisibleItemPosition() >= layout.getItemCount() - 2) {
            currentPage = 1;
            loadMessages();
            chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
        } else {
            hasNewMessageBelow = true;
            // Re-reads the session so the banner shows the unread count stored by whatever
            // delivered the offline messages.
            sessionInfo = ChatDatabase.findSession(sessionInfo.toId, sessionInfo.sessionType);
            newMessageCount = this.sessionInfo.unReadNum;
            newMessageBottom.setText(newMessageCount + "条新消息");
            layNewMessageBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否显示时间
     */
    private String lastShowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());

    /**
     * A message gets a time label when its time is at least five minutes away from lastShowTime in
     * either direction, and that message then becomes the new reference. Example: reference
     * 10:00:00, message 09:54:00 gives a 6-minute gap, so it is labelled and the reference becomes
     * 09:54:00; a following 09:52:00 gives 2 minutes and is not labelled.
     */
    public MessageInfo setShowTime(MessageInfo messageInfo) {
        boolean showTime = false;
        if (!TextUtils.isEmpty(messageInfo.time)) {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date;
            try {
                date = fmt.parse(messageInfo.time);
                // Uses the absolute difference, so the rule works whether rows are fed oldest
                // first or newest first.
                long time = Objects.requireNonNull(fmt.parse(lastShowTime)).getTime() - Objects.requireNonNull(date).getTime();
                if (Math.abs(time) >= 5 * 60 * 1000) {
                    lastShowTime = messageInfo.time;
                }
                showTime = Math.abs(time) >= 5 * 60 * 1000;
            } catch (Exception e) {
            }
        }
        messageInfo.showTime = showTime;
        // A zero readTime is set to now, so every processed row carries a read stamp.
        if (messageInfo.readTime == 0) {
            messageInfo.readTime = System.currentTimeMillis();
        }
        return messageInfo;
    }

    @Override
    public void showGroupDetails(GroupDetailsEntity groupDetails) {
        // Cancels any earlier countdown so that repeated calls from onResume, onConnected and
        // notices never leave two timers writing tvForbidden.
        if (forbiddenTimer != null) {
            forbiddenTimer.cancel();
            forbiddenTimer = null;
        }
        // A dissolved group gets the same cleanup as notice types 8 and 13: the session row is
        // deleted, the push tag is dropped and the screen closes.
        if (groupDetails.isDelete) {
            toast("该群已解散");
            ChatDatabase.deleteSession(sessionInfo.id);
            HashSet<String> set = new HashSet<>();
            set.add(sessionInfo.toId + "");
            JPushInterface.deleteTags(ChatActivity.this, 1, set);
            finish();
            return;
        } else {
            this.groupDetails = groupDetails;
            // An unknown grade matches no case and leaves the vip badge as it was.
            switch (groupDetails.grade) {
                case "superVip":
                    vip.setVisibility(View.VISIBLE);
                    vip.setBackgroundResource(R.mipmap.vip_chat);
                    break;
                case "vip":
                    vip.setVisibility(View.VISIBLE);
                    vip.setBackgroundResource(R.mipmap.vip_cr);
                    break;
                case "general":
                    vip.setVisibility(View.GONE);
                    break;
            }
            // Name and header are written to the session row only when they differ, so the session
            // list picks up renames without needless updates.
            if (!TextUtils.equals(sessionInfo.name, groupDetails.name)) {
                sessionInfo.name = groupDetails.name;
                ChatDatabase.getDatabase().update(sessionInfo, new ColumnsValue(new String[]{"name"}), ConflictAlgorithm.None);
            }
            if (!TextUtils.equals(sessionInfo.header, groupDetails.groupHeadImg)) {
                sessionInfo.header = groupDetails.groupHeadImg;
                ChatDatabase.getDatabase().update(sessionInfo, new ColumnsValue(new String[]{"header"}), ConflictAlgorithm.None);
            }
            title.setText(groupDetails.name);
            title.setTextSize(16);
            num.setText("(" + groupDetails.memberNum + ")");
            // Any status other than empty or "normal" opens a blocking dialog. "ban" is handled as
            // a temporary block and every other value as permanent.
            if (!TextUtils.isEmpty(groupDetails.status) && !TextUtils.equals(groupDetails.status, "normal")) {
                TipDialog dialog = new TipDialog(this);
                dialog.setOnDialogClickListener(() -> {
                    // For "ban", the creator is sent to the unseal detail screen if an appeal
                    // exists and to the apply screen otherwise, while other members just leave.
                    // For other statuses the creator calls removeGroupMember and others call
                    // removeFromGroup.
                    if (TextUtils.equals(groupDetails.status, "ban")) {
                        if (groupDetails.userType.equals("myCreate")) {
                            Intent intent = new Intent();
                            intent.setClass(this, groupDetails.isAppeal ? UnsealDetailsActivity.class : ApplyUnsealActivity.class);
                            intent.putExtra("type", "group");
                            intent.putExtra("groupId", sessionInfo.toId);
                            startActivity(intent);
                        } else {
                            finish();
                        }
                    } else {
                        if (groupDetails.userType.equals("myCreate"))
                            getPresenter().removeGroupMember(sessionInfo.toId);
                        else
                            getPresenter().removeFromGroup(sessionInfo.toId);
                    }
                });
                dialog.setOnCancelClickListener(this::finish);
                String cancelStr;
                String confirmStr;
                String messageStr;
                if (TextUtils.equals(groupDetails.status, "ban")) {
                    cancelStr = groupDetails.userType.equals("myCreate") ? "申请解封" : "知道了";
                    confirmStr = groupDetails.userType.equals("myCreate") ? "返回" : "";
                    messageStr = groupDetails.userType.equals("myCreate") ? "该群因涉及相关违规条例，已被临时封停不能使用。封禁期限至" + groupDetails.banTime : "该群因涉及相关违规条例，已被临时封停不能使用。群主申诉成功后，可恢复使用。";
                } else {
                    cancelStr = groupDetails.userType.equals("myCreate") ? "解散群聊" : "退出群聊";
                    confirmStr = "返回";
                    messageStr = "该群因涉及相关违规条例\n已被永久封停不能使用";
                }
                dialog.showTip("提示", messageStr, confirmStr, cancelStr);
            }
            // The marquee restarts from the beginning whenever the notice is shown again, and its
            // scrolling is stopped while it is hidden.
            if (!TextUtils.isEmpty(groupDetails.notice) && groupDetails.isOpenNotice) {
                notice.setText(groupDetails.notice);
                notice.resetScroll();
                layNotice.setVisibility(View.VISIBLE);
            } else {
                notice.stopScroll();
                layNotice.setVisibility(View.GONE);
            }
            // Mute for all applies only to ordinary members ("myJoin") and takes precedence over a
            // personal countdown. The countdown applies to every role, in line with the send guard
            // in MessageEventBus(MessageInfo).
            if (groupDetails.isForbidden && groupDetails.userType.equals("myJoin")) {
                layEdit.setVisibility(View.GONE);
                layForbidden.setVisibility(View.VISIBLE);
                tvForbidden.setText("全员禁言");
            } else if (groupDetails.countDown > 0) {
                layEdit.setVisibility(View.GONE);
                layForbidden.setVisibility(View.VISIBLE);
                tvForbidden.setText("约" + TimeUtils.formatDuration(groupDetails.countDown) + "后解除禁言");
            } else {
                layEdit.setVisibility(View.VISIBLE);
                layForbidden.setVisibility(View.GONE);
            }
            // countDown is in seconds (it is multiplied by 1000) and a timer is made only below
            // 3600. Example: 600 gives a 10-minute timer that ticks once a minute; 7200 shows a
            // fixed text with no timer.
            if (!groupDetails.isForbidden && groupDetails.countDown > 0 && groupDetails.countDown < 60 * 60) {
                forbiddenTimer = new CountDownTimer(groupDetails.countDown * 1000, 60 * 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long time = millisUntilFinished;
                        // The remaining time is clamped to at least one minute. Example: 42000 ms
                        // left is shown as 60 s, so the text never drops below a minute before
                        // onFinish.
                        if (millisUntilFinished < 60000) {
                            time = 60000;
                        }
                        tvForbidden.setText("约" + TimeUtils.formatDuration((int) (time / 1000)) + "后解除禁言");
                    }

                    @Override
                    public void onFinish() {
                        layForbidden.setVisibility(View.GONE);
                        layEdit.setVisibility(View.VISIBLE);
                        // Zeroing countDown reopens the send path, since
                        // MessageEventBus(MessageInfo) refuses to send while it is positive.
                        groupDetails.countDown = 0;
                    }
                };
                forbiddenTimer.start();
            }
            // Only non-ordinary members (creator or managers) see the close button, and its click
            // handler applies the same role test.
            if (groupDetails.userType.equals("myJoin")) {
                closeNotice.setVisibility(View.GONE);
            } else {
                closeNotice.setVisibility(View.VISIBLE);
            }
            if (sessionInfo.clearTime != groupDetails.cleanTime) {
                sessionInfo.clearTime = groupDetails.cleanTime;
                ChatDatabase.getDatabase().update(sessionInfo, new ColumnsValue(new String[]{"clearTime"}), ConflictAlgorithm.None);
            }
            // Starts or stops screenshot listening to match the group setting. Any report longer
            // than one character shows a warning and broadcasts a screenshot notice.
            if (groupDetails.isScreenshot) {
                screenshotObserver.setListener(message -> {
                    if (message.length() > 1) {
                        toast("截屏或录屏可能包含隐私信息，请仔细甄别，谨慎传播!");
                        sendScreenshotNotice("在聊天中进行了截屏");
                    }
                });
                screenshotObserver.startListen();
            } else {
                screenshotObserver.setListener(null);
                screenshotObserver.stopListen();
            }
            // Changes the adapter only when the red-packet amount setting actually differs, which
            // avoids a needless redraw.
            if (chatAdapter.isAmountVisible() != groupDetails.isRedPrice) {
                chatAdapter.setAmountVisible(groupDetails.isRedPrice);
            }
        }
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void initWidget() {
        super.initWidget();
        // The scroll target extra is read under the key "socrllPosition", so a sender must use
        // exactly that spelling.
        sessionInfo = (SessionInfo) getIntent().getSerializableExtra("sessionInfo");
        groupId = getIntent().getStringExtra("groupId");
        scrollPosition = getIntent().getIntExtra("socrllPosition", 0);
        if (sessionInfo == null) {
            toast("未查询到该会话");
            finish();
            return;
        }
        // Closes when no user is logged in or the session belongs to another account, which keeps
        // one user's stored chat from being opened by another.
        if (ConfigManager.currentInstance().getUserInfo() == null || !TextUtils.equals(sessionInfo.userId, ConfigManager.currentInstance().getUserInfo().id)) {
            toast("非本人消息");
            finish();
            return;
        }
        // Stores this session's toId and id in MApplication.resumeTime and MApplication.pauseTime;
        // onDestroy sets both back to -1.
        MApplication.resumeTime = sessionInfo.toId;
        MApplication.pauseTime = sessionInfo.id;
        currentUser = ConfigManager.currentInstance().getUserInfo();
        title.setText(sessionInfo.name);
        // The robot session has no settings screen, so its menu button is hidden.
        if (sessionInfo.toId == -1) menu.setVisibility(View.GONE);
        if (sessionInfo.sessionType == SessionInfo.GROUP) tv_tips.setVisibility(View.VISIBLE);
        floatingTip = new KeyboardHeightPopup(this);
        // Posted to the main Handler so the popup is shown after initWidget returns.
        new Handler().post(() -> floatingTip.showAtAnchor());
        /* 1.初始化表情布局*/
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Pager page 0 is the emotion grid and page 1 the function grid, and the ChatDialog
        // bindings below depend on this order.
        fragments.add(new ChatEmotionFragment());
        /* 2.初始化更多布局*/
        functionFragment = new ChatFunctionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("sessionInfo", sessionInfo);
        functionFragment.setArguments(bundle);
        functionFragment.setOnItemClickListener(new ChatFunctionFragment.MenuActionListener() {
            @Override
            public void onBeforeItemClick() {
                // Every function item closes the panels before its own action runs.
                inputPanelHelper.hidePanels();
            }

            @Override
            public void onCustomClick() {
                // A group opens the group red-packet screen with the member count, or "0" before
                // details arrive. Any other session opens the single red-packet screen.
                if (sessionInfo.sessionType == SessionInfo.GROUP) {
                    Intent intent = new Intent(ChatActivity.this, SendRedPacketActivity.class);
                    intent.putExtra("sessionInfo", sessionInfo);
                    intent.putExtra("memberNum", groupDetails != null ? groupDetails.memberNum : "0");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ChatActivity.this, SingleRedActivity.class);
                    intent.putExtra("sessionInfo", sessionInfo);
                    startActivity(intent);
                }
            }
        });
        fragments.add(functionFragment);
        /* 2.初始化一个适配器*/
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        /* 3.创建输入面板辅助对象*/
        final ChatDialog helper = ChatDialog.with(this);
        /* 4.绑定表情面板布局emotionLayout*/
        helper.bindEmotionLayout(emotionLayout);
        /* 5.绑定内容区域*/
        helper.bindViewPager(viewpager);
        /* 6.绑定输入框*/
        helper.bindEditText(editText);
        /* 7.绑定表情按钮*/
        emotionButton.setOnClickListener(v -> helper.toggleEmotion(v));
        /* 8.绑定更多按钮*/
        helper.bindAddButton(emotionAdd);
        /* 9.绑定发送按钮*/
        helper.bindSendButton(emotionSend);
        /* 10.绑定语音按钮*/
        emotionVoice.setOnClickListener(new MicrophoneClickListener(helper));
        /* 10.绑定语音内容按钮*/
        helper.bindVoiceText(voiceText, new ChatActivityDialogListener(this));
        /* 11.创建*/
        helper.build();
        inputPanelHelper = helper;
        // Scrolls to the newest message whenever a panel opens so that the panel does not cover
        // it.
        helper.setOnPanelShowListener(new ChatDialog.OnPanelShowListener() {
            @Override
            public void show() {
                chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        });
        EditTextHelper.with(this).attach(editText);

        // handler is already non-null here, because field initializers run during construction,
        // before initWidget.
        chatAdapter = new ChatAdapter(messageList, handler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);

        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any change in scroll state closes an open long-press menu so it does not float
                // over rows that have moved.
                if (longPressPopup != null && longPressPopup.isShowing()) {
                    longPressPopup.dismiss();
                }
                if (recyclerView.getChildAt(0) == null) return;
                // Clears the unread count once the rows below the first visible one equal it.
                // Example: 60 rows with first visible position 39 leaves 60 − 40 = 20 below; with
                // 20 unread the count is cleared and the top banner hidden.
                int num = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                if (sessionInfo != null && messageList.size() - (num + 1) == sessionInfo.unReadNum) {
                    sessionInfo.unReadNum = 0;
                    ChatDatabase.getDatabase().update(sessionInfo, new ColumnsValue(new String[]{"unReadNum"}), ConflictAlgorithm.None);
                    layNewMessage.setVisibility(View.GONE);
                }
                LinearLayoutManager layout = (LinearLayoutManager) chatList.getLayoutManager();
                // Reaching the bottom consumes a pending offline reload and resets the bottom
                // banner and its counter.
                if (layout.findLastCompletelyVisibleItemPosition() >= layout.getItemCount() - 2) {
                    if (hasNewMessageBelow) {
                        hasNewMessageBelow = false;
                        currentPage = 1;
                        loadMessages();
                    }
                    layNewMessageBottom.setVisibility(View.GONE);
                    newMessageCount = 0;
                }
                // Starting a drag closes the input panels.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    inputPanelHelper.hidePanels();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) chatList.getLayoutManager();
                // Requests an older page when one of the first six rows is visible during an
                // upward scroll (dy < 0). isLoadingMore is set first so later scroll events do
                // nothing until the load ends.
                if (linearLayoutManager.findFirstVisibleItemPosition() <= 5) {
                    // 首屏之前5条显示时开始加载上一页
                    if (dy < 0) {
                        if (!isLoadingMore) {
                            isLoadingMore = true;
                            currentPage++;
                            loadMessages();
                        }
                    }
                }
            }
        });
        chatAdapter.setListener(messageClickListener);
        mentionWatcher = new MentionTextWatcher(remindListener);
        editText.addTextChangedListener(mentionWatcher);
        // 截屏或录屏监听
        screenshotObserver = ScreenshotObserver.with(this);
        // 判断编辑框草稿
        if (!TextUtils.isEmpty(sessionInfo.draftStr)) {
            editText.setText(sessionInfo.draftStr);
            editText.setSelection(sessionInfo.draftStr.length());
        }

        loadMessages();

        // With more than 20 unread, the top banner counts those beyond the first page. Example: 45
        // unread shows 25. Otherwise the count is cleared at once.
        if (sessionInfo.unReadNum > 20) {
            layNewMessage.setVisibility(View.VISIBLE);
            newMessage.setText((sessionInfo.unReadNum - 20) + "条新消息");
        } else {
            sessionInfo.unReadNum = 0;
            ChatDatabase.getDatabase().update(sessionInfo, new ColumnsValue(new String[]{"unReadNum"}), ConflictAlgorithm.None);
        }
    }

    private final MentionTextWatcher.MentionListener remindListener = new MentionTextWatcher.MentionListener() {
        @Override
        public void onMentionCompleted(String name) {
            // Drops a finished mention from the map after removing "@" and trimming, so the name
            // is not sent in remindId.
            remindNicknames.remove(name.replace("@", "").trim());
        }

        @Override
        public void onMentionStarted() {
            // 输入 @ 时打开选择提醒成员界面
            if (sessionInfo.sessionType == SessionInfo.GROUP) {
                Intent intent = new Intent(ChatActivity.this, ChoiceRemindActivity.class);
                intent.putExtra("groupId", sessionInfo.toId);
                startActivityForResult(intent, 1);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled here. Request 1 with any other result falls
        // through to the function fragment.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<ContactsEntity> remindlist = (List<ContactsEntity>) data.getSerializableExtra("remindlist");
            if (remindlist == null) return;
            Editable text = editText.getText();
            // Removes the last character of the input before the chosen names are inserted.
            editText.setText(text.delete(text.length() - 1, text.length()));
            editText.setSelection(editText.getText().length());
            for (int i = 0; i < remindlist.size(); i++) {
                // Members already in the draft are skipped, so the same name is not inserted
                // twice.
                if (!remindNicknames.containsKey(remindlist.get(i).friendNickName)) {
                    mentionWatcher.insertMention(editText, remindlist.get(i).friendNickName);
                    remindNicknames.put(remindlist.get(i).friendNickName, remindlist.get(i).friendUserId + "");
                }
            }
        } else functionFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles every click kind from chat rows. As an inner anonymous class it can reach the
     * activity's fields directly as well as through ChatActivityRefHolder.activity.
     */
    private final ChatAdapter.MessageActionListener messageClickListener = new ChatActivityRefHolder(this) {

        @Override
        public void onDown() {
            inputPanelHelper.hidePanels();
        }

        @Override
        public void onAvatarClick(MessageInfo info) {
            inputPanelHelper.hidePanels();
            // Profiles cannot be opened in the robot chat or for senders with role "api". In a
            // protected group an ordinary member also cannot open another plain member's profile.
            if (sessionInfo.toId == -1) return;
            if (TextUtils.equals(info.groupRoler, "api")) return;
            if (TextUtils.isEmpty(info.groupRoler) && groupDetails != null && groupDetails.userType.equals("myJoin") && groupDetails.isProtect) {
                return;
            }
            Intent intent = new Intent(ChatActivity.this, DetailedInfoActivity.class);
            intent.putExtra("firendId", info.fromId);
            // The group id is passed only when the viewer is the creator, or is a manager looking
            // at a plain member. The profile screen uses it to offer group actions.
            if (groupDetails != null && (groupDetails.userType.equals("myCreate") || (groupDetails.userType.equals("myManager") && TextUtils.isEmpty(info.groupRoler)))) {
                intent.putExtra("groupId", groupDetails.id + "");
            }
            startActivity(intent);
        }

        @Override
        public void onH5Click(MessageInfo info) {
            Intent intent = new Intent(ChatActivity.this, WebViewActivity.class);
            intent.putExtra(WebViewActivity.H5URL, info.h5Bean.url);
            intent.putExtra(WebViewActivity.TITLE, info.h5Bean.content);
            startActivity(intent);
        }

        @Override
        public void onGoodsClick(MessageInfo info) {
            inputPanelHelper.hidePanels();
            Intent intent = new Intent(ChatActivity.this, GoodsDetailsActivity.class);
            // isReturn is always true here, and isGroup tells the goods screen whether it was
            // opened from a group chat.
            intent.putExtra("goodsId", info.goods.goodsId);
            intent.putExtra("isReturn", true);
            intent.putExtra("isGroup", sessionInfo.sessionType == SessionInfo.GROUP);
            startActivity(intent);
        }

        @Override
        public void onTransferClick(MessageInfo info) {
            inputPanelHelper.hidePanels();
            // Opening a transfer needs an opened wallet and then real-name verification. Each
            // missing step shows a dialog that leads to its setup screen and stops here.
            if (!ConfigManager.currentInstance().getUserInfo().isPayWallet) {
                TipDialog dialog = new TipDialog(ChatActivity.this);
                dialog.setOnDialogClickListener(() -> {
                    Intent intent = null;
                    intent = new Intent(ChatActivity.this, OpenWalletActivity.class);
                    intent.putExtra("showBack", true);
                    startActivity(intent);
                    dialog.dismiss();
                });
                dialog.showTip("提示", "请先开通钱包功能", "暂不", "立即开通");
                return;
            }
            if (!ConfigManager.currentInstance().getUserInfo().isRealNameAuth) {
                TipDialog dialog = new TipDialog(ChatActivity.this);
                dialog.setOnDialogClickListener(() -> {
                    Intent intent = new Intent(ChatActivity.this, AuthenticationActivity.class);
                    startActivity(intent);
                });
                dialog.showTip("提示", "未实名认证，请先进行实名认证", "暂不", "去实名");
                return;
            }
            Intent intent = new Intent(ChatActivity.this, TransferDetailsActivity.class);
            intent.putExtra("transferId", info.transfer.id);
            startActivity(intent);
        }

        @Override
        public void onImageClick(View messageContentLayout, MessageInfo info) {
            inputPanelHelper.hidePanels();
            // 判断防止多次点击
            if (!AppUtils.isThrottled() && sessionInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("sessionId", sessionInfo.id);
                bundle.putString("messageId", info.uuid);
                bundle.putString("firstImage", info.image.imageUrl.split("\\?x-oss-process=image")[0]);
                PhotoDialog dialog = new PhotoDialog();
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "");
            }
        }

        @Override
        public void onNoticeClick(MessageInfo info) {
            inputPanelHelper.hidePanels();
            // noticeType 2 and 4 open join-request review with an integer id, 1 opens red-packet
            // details, 7 and 18 open transfer details with a long id, and -1 opens the add-friend
            // editor. notice.id must be numeric for 2, 4, 7 and 18, or parsing throws.
            if (info.notice.noticeType == 2) {
                Intent intent = new Intent(ChatActivity.this, ExamineAddGroupActivity.class);
                intent.putExtra("applyId", Integer.parseInt(info.notice.id));
                startActivity(intent);
            } else if (info.notice.noticeType == 4) {
                Intent intent = new Intent(ChatActivity.this, ExamineCodeAddActivity.class);
                intent.putExtra("applyId", Integer.parseInt(info.notice.id));
                startActivity(intent);
            } else if (info.notice.noticeType == 1) {
                Intent intent = new Intent(ChatActivity.this, RedPacketDetailsActivity.class);
                intent.putExtra("redId", info.notice.id);
                startActivity(intent);
            } else if ((info.notice.noticeType == 7) || (info.notice.noticeType == 18)) {
                Intent intent = new Intent(ChatActivity.this, TransferDetailsActivity.class);
                intent.putExtra("transferId", Long.parseLong(info.notice.id));
                startActivity(intent);
            } else if (info.notice.noticeType == -1) {
                EditDialog dialog = new EditDialog(ChatActivity.this);
                dialog.setOnDialogClickListener(new AccountSearchListener(this, dialog));
                dialog.showEditor("添加好友", "填写验证信息", "我是" + ConfigManager.currentInstance().getUserInfo().nickName);
            }
        }

        @Override
        public void onMessageLongClick(MessageInfo info) {
            inputPanelHelper.hidePanels();
            if (sessionInfo.sessionType == SessionInfo.GROUP) {
                // In groups, a long press on a message mentions its sender once: the nickname is
                // inserted and stored with the sender id.
                if (!remindNicknames.containsKey(info.nickname)) {
                    remindNicknames.put(info.nickname, info.fromId + "");
                    mentionWatcher.insertMention(editText, info.nickname);
                }
            }
        }

        @Override
        public void onVideoClick(MessageInfo info) {
            inputPanelHelper.hidePanels();
            Intent intent = new Intent(ChatActivity.this, VideoPlayActivity.class);
            intent.putExtra("videoPath", info.video.pathUrl);
            startActivity(intent);
        }

        @RequiresApi(api = 19)
        @Override
        public void onRedPacketClick(MessageInfo info) {
            inputPanelHelper.hidePanels();

            if (!ConfigManager.currentInstance().getUserInfo().isPayWallet) {
                TipDialog dialog = new TipDialog(ChatActivity.this);
                dialog.setOnDialogClickListener(() -> {
                    Intent intent = null;
                    intent = new Intent(ChatActivity.this, OpenWalletActivity.class);
                    intent.putExtra("showBack", true);
                    startActivity(intent);
                    dialog.dismiss();
                });
                dialog.showTip("提示", "请先开通钱包功能", "暂不", "立即开通");
                return;
            }
            if (!ConfigManager.currentInstance().getUserInfo().isRealNameAuth) {
                TipDialog dialog = new TipDialog(ChatActivity.this);
                dialog.setOnDialogClickListener(() -> {
                    Intent intent = new Intent(ChatActivity.this, AuthenticationActivity.class);
                    startActivity(intent);
                });
                dialog.showTip("提示", "未实名认证，请先进行实名认证", "暂不", "去实名");
                return;
            }
            // 调用接口判断红包还有没有
            if (info.redPacket == null) {
                info.redPacket = new Gson().fromJson(info.content, MessageInfo.RedPacketBean.class);
            }
            getPresenter().loadRedPacketDetails(info.redPacket.id + "", true);
        }

        @Override
        public void onGroupClick(MessageInfo info) {
            inputPanelHelper.hidePanels();
            Intent intent = new Intent(ChatActivity.this, InvitationGroupActivity.class);
            intent.putExtra("applyId", info.group.applyId);
            startActivity(intent);
        }

        @Override
        public void onCardClick(MessageInfo info) {
            inputPanelHelper.hidePanels();
            Intent intent = new Intent(ChatActivity.this, DetailedInfoActivity.class);
            intent.putExtra("firendId", info.card.userId);
            intent.putExtra("addType", sessionInfo.sessionType == SessionInfo.GROUP ? "group" : "businessCar");
            startActivity(intent);
        }

        @Override
        public void onVoiceClick(ImageView imageView, MessageInfo info, int position, ImageView voiceUnread) {
            inputPanelHelper.hidePanels();
            // Restores the previously playing bubble before any new playback starts.
            if (playingVoiceView != null) {
                playingVoiceView.setImageResource(normalIconRes);
                playingVoiceView = null;
            }
            // Tapping the bubble that is playing stops it and resets playingPosition to -1. A
            // bubble at the same position that has already finished falls through and plays again.
            if (playingPosition == position) {
                if (AppUtils.isVoicePlaying()) {
                    if (voiceAnimation != null) {
                        voiceAnimation.stop();
                        voiceAnimation = null;
                    }
                    playingPosition = -1;
                    AppUtils.pauseVoice();
                    return;
                }
            }
            playingPosition = position;
            if (playingPosition == -1) {
                return;
            }
            playingIconRes = R.drawable.play_voice_start;
            normalIconRes = R.mipmap.barricade_voice;
            playingVoiceView = imageView;
            playingVoiceView.setImageResource(playingIconRes);
            // Relies on play_voice_start being an AnimationDrawable; the cast fails for any other
            // drawable.
            voiceAnimation = (AnimationDrawable) imageView.getDrawable();
            voiceAnimation.start();
            AppUtils.playVoice(info.voice.pathUrl, new VoicePlayCompletionListener(this));
            // The first playback marks the voice as read, re-serializes it into content and saves
            // it, so the unread dot stays hidden after a reload.
            if (!messageList.get(position).voice.read) {
                messageList.get(position).voice.read = true;
                messageList.get(position).content = new Gson().toJson(messageList.get(position).voice);
                ChatDatabase.saveEntity(messageList.get(position));
                if (voiceUnread != null) {
                    voiceUnread.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onResendClick(MessageInfo messageInfo, int position) {
            if (!NetworkUtils.isConnected()) {
                toast("网络连接不可用，请稍后再试！");
                return;
            }
            // Position -1 means the row was not found, so nothing is resent.
            if (position == -1) {
                return;
            }
            messageList.get(position).time = (TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            // Images already holding "xdd/chat" in their URL lose the "?x-oss-process=image"
            // suffix before the resend, so the bare URL goes into content.
            if (messageList.get(position).messageType == MessageInfo.MessageType.IMAGE && messageList.get(position).image.imageUrl.contains("xdd/chat")) {
                messageList.get(position).image.imageUrl = messageList.get(position).image.imageUrl.split("\\?x-oss-process=image")[0];
                messageList.get(position).content = new Gson().toJson(messageList.get(position).image);
            }
            // Media whose URL lacks "xdd/chat" are uploaded again before the resend. Everything
            // else, including media that already hold that substring, is sent again at once.
            if ((messageList.get(position).messageType == MessageInfo.MessageType.IMAGE && !messageList.get(position).image.imageUrl.contains("xdd/chat")) || (messageList.get(position).messageType == MessageInfo.MessageType.VIDEO && !messageList.get(position).video.imageUrl.contains("xdd/chat")) || (messageList.get(position).messageType == MessageInfo.MessageType.VOICE && !messageList.get(position).voice.pathUrl.contains("xdd/chat"))) {
                messageList.get(position).sendState = MessageInfo.SendType.SENDING;
                ChatDatabase.saveEntity(messageList.get(position));
                chatAdapter.setNewData(messageList);
                String path = "";
                switch (messageList.get(position).messageType) {
                    case MessageInfo.MessageType.IMAGE:
                        path = messageList.get(position).image.imageUrl;
                        break;
                    case MessageInfo.MessageType.VOICE:
                        path = messageList.get(position).voice.pathUrl;
                        break;
                    case MessageInfo.MessageType.VIDEO:
                        path = messageList.get(position).video.pathUrl;
                        break;
                }
                // TimeUtils.getUploadKey builds the storage key from the message type and local
                // path. The anonymous Holder keeps this click listener as refHolder.
                OssUploader.getInstance().upload(TimeUtils.getUploadKey(messageList.get(position).messageType, path), path, new Holder(this) {
                    @Override
                    public void onUploadProgress(int progress) {

                    }

                    @Override
                    public void onUploadFailure(String msg) {
                        // Finds the failed row by msgId rather than position, because the list may
                        // have changed while the upload ran.
                        for (int i = 0; i < messageList.size(); i++) {
                            if (messageList.get(i).msgId == messageInfo.msgId) {
                                messageList.get(i).sendState = MessageInfo.SendType.SEND_ERROR;
                                ChatDatabase.saveEntity(messageList.get(i));
                                chatAdapter.setNewData(messageList);
                            }
                        }
                    }

                    @Override
                    public void onUploadSuccess(String path, String fileId) {
                        // The uploaded URL replaces the local path and is serialized into content
                        // before the resend, which ResendMessageRunnable runs on the UI thread.
                        switch (messageList.get(position).messageType) {
                            case MessageInfo.MessageType.IMAGE:
                                messageList.get(position).image.imageUrl = path;
                                messageList.get(position).content = new Gson().toJson(messageList.get(position).image);
                                break;
                            case MessageInfo.MessageType.VOICE:
                                messageList.get(position).voice.pathUrl = path;
                                messageList.get(position).content = new Gson().toJson(messageList.get(position).voice);
                                break;
                            case MessageInfo.MessageType.VIDEO:
                                messageList.get(position).video.pathUrl = path;
                                messageList.get(position).content = new Gson().toJson(messageList.get(position).video);
                                break;
                        }
                        runOnUiThread(new ResendMessageRunnable(this, position));
                    }
                });
            } else {
                // Marks the row SENDING and saves it before sending, so the spinner shows until
                // MessageStatus(MessageEvent) sets the result.
                messageList.get(position).sendState = MessageInfo.SendType.SENDING;
                ChatDatabase.saveEntity(messageList.get(position));
                chatAdapter.setNewData(messageList);
                MessageProcessor.getInstance().sendMessage(messageList.get(position));
            }
        }

        @Override
        public void onRefreshClick(boolean amount) {
            ForbiddenPopWindow forbiddenPopWindow = new ForbiddenPopWindow(ChatActivity.this);
            forbiddenPopWindow.showForbidden(chatList, getWindow(), amount);
        }

        @Override
        public void onContentLongClick(View view, MessageInfo messageInfo) {
            longPressPopup = new MessageLongPopWindow(ChatActivity.this, messageInfo, groupDetails != null ? groupDetails.userType : "");
            // measure(0, 0) measures with UNSPECIFIED specs, giving the natural height needed to
            // place the menu above the row before it is shown.
            longPressPopup.getContentView().measure(0, 0);
            longPressPopup.setHeight(longPressPopup.getContentView().getMeasuredHeight());
            longPressPopup.setOnMessageClickListener(new MessageLongPopWindow.MessageClickListener() {
                @Override
                public void onChoice() {
                }

                @Override
                public void onCollect(String path, int height, String width, int type, String content) {
                    getPresenter().submitPayment(path, height, width, type, content);
                }

                @Override
                public void onMessageChanged(MessageInfo messageInfo) {
                    // After a local delete, the page counter is worked out again from the list
                    // size. Example: 39 rows give 39 / 20 + 1 = 2.
                    ChatDatabase.deleteMessageById(messageInfo.msgId);
                    messageList.remove(messageInfo);
                    chatAdapter.notifyDataSetChanged();
                    currentPage = messageList.size() / 20 + 1;
                }
            });
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Places the menu so its bottom edge sits on the top edge of the pressed view.
            longPressPopup.showAtLocation(view, Gravity.TOP, location[0], location[1] - longPressPopup.getHeight());
        }
    };

    @Override
    public BasePresenter initPresenter() {
        return new ContactsPresenter3(this);
    }

    @Override
    public void hideNotice() {
        layNotice.setVisibility(View.GONE);
    }

    @Override
    public void onRequestError(int code, String msg) {
        // Code 9 deletes the session and closes the screen after one second, which leaves time for
        // any message to be read.
        if (code == 9) {
            ChatDatabase.deleteSession(sessionInfo.id);
            chatList.postDelayed(this::finish, 1000);
        }
    }

    @Override
    @RequiresApi(api = 19)
    public void showRedDetailsStatus(RedDetailsEntity details, boolean isOpenRed) {
        // isBlack yields 4. Otherwise "QHB" yields 1 if the user has gained a share and 0 if not,
        // "YQG" yields 2, "YJS" yields 3, and any other value yields 0.
        int redStatus = 2;
        if (details.isBlack) {
            redStatus = 4;
        } else
            switch (details.redStatus) {
                case "QHB":
                    redStatus = details.isGain ? 1 : 0;
                    break;
                case "YQG":
                    redStatus = 2;
                    break;
                case "YJS":
                    redStatus = 3;
                    break;
                default:
                    redStatus = 0;
                    break;
            }
        // Every red-packet row is parsed again from content, and the rows whose id matches are
        // updated, saved and redrawn.
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).messageType == MessageInfo.MessageType.REDPACKET) {
                messageList.get(i).redPacket = new Gson().fromJson(messageList.get(i).content, MessageInfo.RedPacketBean.class);
                if (messageList.get(i).redPacket.id == details.id) {
                    messageList.get(i).redPacket.redStatus = redStatus;
                    messageList.get(i).content = new Gson().toJson(messageList.get(i).redPacket);
                    ChatDatabase.saveEntity(messageList.get(i));
                    chatAdapter.notifyItemChanged(i);
                }
            }
        }
        // A refresh without opening stops after the bubbles are updated. This is the path used
        // when another user takes a packet.
        if (!isOpenRed) {
            return;
        }
        // The details page opens when the user has a share, or owns the packet in a one-to-one
        // chat. Everyone else gets the opening popup.
        if (details.isGain || (details.isRedOwner && sessionInfo.sessionType != SessionInfo.GROUP)) {
            Intent intent = new Intent(ChatActivity.this, RedPacketDetailsActivity.class);
            intent.putExtra("redDetails", details);
            startActivity(intent);
        } else {
            RedPacketPopWindow popupWindow = new RedPacketPopWindow(this);
            popupWindow.setOnOpenRedClickListener(new RedPacketDetailsListener(this));
            popupWindow.showRedPacket(layContent, getWindow(), details);
        }
    }

    @Override
    public void showRedDetails(RedDetailsEntity details) {
        // Uses the same status mapping and bubble refresh as showRedDetailsStatus, then always
        // opens the details page.
        int redStatus = 2;
        if (details.isBlack) {
            redStatus = 4;
        } else
            switch (details.redStatus) {
                case "QHB":
                    redStatus = details.isGain ? 1 : 0;
                    break;
                case "YQG":
                    redStatus = 2;
                    break;
                case "YJS":
                    redStatus = 3;
                    break;
                default:
                    redStatus = 0;
                    break;
            }
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).messageType == MessageInfo.MessageType.REDPACKET) {
                messageList.get(i).redPacket = new Gson().fromJson(messageList.get(i).content, MessageInfo.RedPacketBean.class);
                if (messageList.get(i).redPacket.id == details.id) {
                    messageList.get(i).redPacket.redStatus = redStatus;
                    messageList.get(i).content = new Gson().toJson(messageList.get(i).redPacket);
                    ChatDatabase.saveEntity(messageList.get(i));
                    chatAdapter.notifyItemChanged(i);
                }
            }
        }
        Intent intent = new Intent(ChatActivity.this, RedPacketDetailsActivity.class);
        intent.putExtra("redDetails", details);
        startActivity(intent);
    }

    @Override
    public void showContact(ContactsEntity contactsEntity) {
        // Assigned before the null test, so a null contact clears friendContact and blocks sending
        // until a contact loads.
        friendContact = contactsEntity;
        if (contactsEntity == null) {
            return;
        }
        // Account status is shown only as a toast; the title and settings below are still applied.
        if (TextUtils.equals(contactsEntity.userStatus, "logout")) {
            toast("该用户已注销");
        } else if (TextUtils.equals(contactsEntity.userStatus, "forever")) {
            toast("该用户已被封禁");
        } else if (TextUtils.equals(contactsEntity.userStatus, "ban")) {
            toast("该用户已被封禁");
        } else if (TextUtils.equals(contactsEntity.userStatus, "frozen")) {
            toast("该用户已被冻结");
        }
        String name;
        // The remark name takes precedence over the nickname when it is not empty.
        if (TextUtils.isEmpty(contactsEntity.friendName)) {
            name = contactsEntity.friendNickName;
        } else {
            name = contactsEntity.friendName;
        }
        if (!TextUtils.equals(sessionInfo.name, name)) {
            sessionInfo.name = name;
            ChatDatabase.getDatabase().update(sessionInfo, new ColumnsValue(new String[]{"name"}), ConflictAlgorithm.None);
        }
        if (!TextUtils.equals(sessionInfo.header, contactsEntity.friendHead)) {
            sessionInfo.header = contactsEntity.friendHead;
            ChatDatabase.getDatabase().update(sessionInfo, new ColumnsValue(new String[]{"header"}), ConflictAlgorithm.None);
        }
        title.setText(name);
        // One-to-one titles use size 20 and group titles size 16.
        title.setTextSize(20);
        vip.setVisibility(View.GONE);

        if (sessionInfo.clearTime != contactsEntity.cleanTime) {
            sessionInfo.clearTime = contactsEntity.cleanTime;
            ChatDatabase.getDatabase().update(sessionInfo, new ColumnsValue(new String[]{"clearTime"}), ConflictAlgorithm.None);
        }
        if (contactsEntity.screenshot) {
            screenshotObserver.setListener(message -> {
                if (message.length() > 1) {
                    toast("截屏或录屏可能包含隐私信息，请仔细甄别，谨慎传播!");
                    sendScreenshotNotice("在聊天中进行了截屏");
                }
            });
            screenshotObserver.startListen();
        } else {
            screenshotObserver.setListener(null);
            screenshotObserver.stopListen();
        }
    }

    @Override
    public void showContactsEmpty() {
        toast("收藏成功");
    }

    /**
     * 发送图片、语音、视频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessagePositionEvent event) {
        if (!NetworkUtils.isConnected()) {
            toast("网络连接不可用，请稍后再试！");
            return;
        }
        MessageInfo finalMessageInfo = event.message;
        // The event's position field carries the message type, which selects both the local path
        // and the upload key.
        int messageType = event.position;
        String path = "";
        switch (messageType) {
            case MessageInfo.MessageType.IMAGE:
                path = finalMessageInfo.image.imageUrl;
                // In an ad-filtered group, an ordinary member's image is decoded as a QR code
                // first, and any QR content rejects the send before anything is saved.
                if (sessionInfo.sessionType == SessionInfo.GROUP && groupDetails != null && groupDetails.userType.equals("myJoin") && groupDetails.isAdFilter) {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    String qrContent = AppUtils.decodeQrCode(bitmap);
                    if (!TextUtils.isEmpty(qrContent)) {
                        toast("不支持的消息内容");
                        return;
                    }
                }
                break;
            case MessageInfo.MessageType.VOICE:
                path = finalMessageInfo.voice.pathUrl;
                break;
            case MessageInfo.MessageType.VIDEO:
                path = finalMessageInfo.video.pathUrl;
                break;
        }
        // A type with no path, or an empty path, is dropped silently.
        if (TextUtils.isEmpty(path)) return;
        finalMessageInfo.sessionId = sessionInfo.id;
        finalMessageInfo.header = currentUser.headImg;
        finalMessageInfo.nickname = currentUser.nickName;
        finalMessageInfo.uuid = UUID.randomUUID().toString().replaceAll("-", "");//每条消息对应唯一uuid
        finalMessageInfo.sendState = MessageInfo.SendType.SENDING;
        finalMessageInfo.sendTime = System.currentTimeMillis();
        finalMessageInfo.time = TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        finalMessageInfo.fromId = Long.parseLong(currentUser.id);
        finalMessageInfo.toId = sessionInfo.toId;
        finalMessageInfo.userId = ConfigManager.currentInstance().getUserInfo().id;
        finalMessageInfo.type = sessionInfo.sessionType == SessionInfo.GROUP ? 1 : 0;
        // Saved as SENDING before the upload so the row survives a reload while the upload runs.
        ChatDatabase.saveEntity(finalMessageInfo);
        // Appended only when not already present, which avoids duplicating a message posted again
        // for the same object.
        if (!messageList.contains(finalMessageInfo)) {
            messageList.add(finalMessageInfo);
            chatAdapter.setNewData(messageList);
            chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
        OssUploader.getInstance().upload(TimeUtils.getUploadKey(event.position, path), path, new OssUploader.UploadListener() {
            @Override
            public void onUploadProgress(int progress) {

            }

            @Override
            public void onUploadFailure(String msg) {
                // Matches by msgId, so the failure lands on the right row even if the list has
                // been reloaded meanwhile.
                for (int i = 0; i < messageList.size(); i++) {
                    if (messageList.get(i).msgId == finalMessageInfo.msgId) {
                        messageList.get(i).sendState = MessageInfo.SendType.SEND_ERROR;
                        ChatDatabase.saveEntity(messageList.get(i));
                        chatAdapter.notifyItemChanged(i);
                    }
                }
            }

            @Override
            public void onUploadSuccess(String path, String fileId) {
                switch (event.position) {
                    case MessageInfo.MessageType.IMAGE:
                        finalMessageInfo.image.imageUrl = path;
                        finalMessageInfo.content = new Gson().toJson(finalMessageInfo.image);
                        break;
                    case MessageInfo.MessageType.VOICE:
                        finalMessageInfo.voice.pathUrl = path;
                        finalMessageInfo.content = new Gson().toJson(finalMessageInfo.voice);
                        break;
                    case MessageInfo.MessageType.VIDEO:
                        finalMessageInfo.video.pathUrl = path;
                        finalMessageInfo.content = new Gson().toJson(finalMessageInfo.video);
                        break;
                }
                // The session preview and time are updated only after a successful upload, just
                // before the message is sent.
                sessionInfo.latelyMessage = new Gson().toJson(finalMessageInfo);
                sessionInfo.latelyTime = System.currentTimeMillis();
                ChatDatabase.getDatabase().update(sessionInfo, new ColumnsValue(new String[]{"latelyMessage", "latelyTime"}), ConflictAlgorithm.None);

                ChatDatabase.saveEntity(finalMessageInfo);
                MessageProcessor.getInstance().sendMessage(finalMessageInfo);
            }
        });
    }

    /**
     * 发送消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessageInfo info) {
        // Guards run in order: network, details loaded (skipped for the robot), mute for all on
        // ordinary members, personal mute, then the ad filters for text and QR images. The first
        // guard that fails stops the send with a toast.
        if (!NetworkUtils.isConnected()) {
            toast("网络连接不可用，请稍后再试！");
            return;
        }
        if (groupDetails == null && friendContact == null && sessionInfo.toId != -1) {
            toast("网络连接不稳定，请稍后再试！");
            return;
        }
        if (groupDetails != null && groupDetails.isForbidden && groupDetails.userType.equals("myJoin")) {
            toast("全员禁言，无法发送消息");
            return;
        }
        // A positive countDown blocks sending for every role, not only ordinary members.
        if (groupDetails != null && groupDetails.countDown > 0) {
            toast("已被禁言，无法发送消息");
            return;
        }
        if (groupDetails != null && sessionInfo.sessionType == SessionInfo.GROUP && groupDetails.userType.equals("myJoin") && info.messageType == MessageInfo.MessageType.TEXT && (TimeUtils.containsAdvert(info.text.content)) && groupDetails.isAdFilter) {
            Toast.makeText(MApplication.appContext, "不支持的消息内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (groupDetails != null && sessionInfo.sessionType == SessionInfo.GROUP && groupDetails.userType.equals("myJoin") && info.messageType == MessageInfo.MessageType.IMAGE && info.image.isQr && groupDetails.isAdFilter) {
            Toast.makeText(MApplication.appContext, "不支持的消息内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each remembered nickname found in the text adds its user id to remindId. Example:
        // remindNicknames {"Tom" to "12"} and text "@Tom hi" give remindId ["12"].
        if (info.messageType == MessageInfo.MessageType.TEXT && info.text.content.contains("@")) {
            info.text.remindId = new ArrayList<>();
            for (Object key : remindNicknames.keySet()) {
                if (info.text.content.contains(key.toString())) {
                    info.text.remindId.add(remindNicknames.get(key.toString()));
                }
            }
        }
        // Sending a REMIND message also shows the popup, with true, on the sender's side.
        if (info.messageType == MessageInfo.MessageType.REMIND) {
            ForbiddenPopWindow forbiddenPopWindow = new ForbiddenPopWindow(this);
            forbiddenPopWindow.showForbidden(chatList, getWindow(), true);
        }
        // Gives the message a fresh 32-character uuid with the dashes removed. MessageStatus later
        // matches the acknowledgement against this uuid.
        info.sessionId = sessionInfo.id;
        info.header = currentUser.headImg;
        info.nickname = currentUser.nickName;
        info.uuid = UUID.randomUUID().toString().replaceAll("-", "");//每条消息对应唯一uuid
        info.sendState = MessageInfo.SendType.SENDING;
        info.sendTime = System.currentTimeMillis();
        info.time = TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        info.readTime = System.currentTimeMillis();
        info.fromId = Long.parseLong(currentUser.id);
        info.toId = sessionInfo.toId;
        info.userId = ConfigManager.currentInstance().getUserInfo().id;
        info.type = sessionInfo.sessionType == SessionInfo.GROUP ? 1 : 0;
        ChatDatabase.saveEntity(info);
        messageList.add(info);
        chatAdapter.setNewData(messageList);
        chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
        // The session preview is the whole message serialized with Gson.
        sessionInfo.latelyMessage = new Gson().toJson(info);
        sessionInfo.latelyTime = System.currentTimeMillis();
        ChatDatabase.getDatabase().update(sessionInfo, new ColumnsValue(new String[]{"latelyMessage", "latelyTime"}), ConflictAlgorithm.None);

        MessageProcessor.getInstance().sendMessage(info);
        // Clears all mentions after each send, so the next message starts with none.
        remindNicknames.clear();
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType type) {
        super.onConnected(type);
        // Re-reads the session, which may have changed or been deleted, and reloads the group info
        // and members, or the contact, after the network returns.
        sessionInfo = ChatDatabase.findSession(sessionInfo.toId, sessionInfo.sessionType);
        if (sessionInfo == null) return;
        if (sessionInfo.sessionType == SessionInfo.GROUP) {
            getPresenter().loadGroupInfo(sessionInfo.toId);
            getPresenter().loadGroupMember(sessionInfo.toId);
        } else {
            if (TextUtils.isEmpty(groupId))
                getPresenter().loadContactByUser(sessionInfo.toId);
            else
                getPresenter().loadContact(groupId, sessionInfo.toId + "");
        }
    }

    @Override
    public void showGroupMember(GroupDetailsEntity.MembersBean membersBean) {
        // The manager entry shows only when a member record is returned and it is not the current
        // user. Its click reads groupDetails.id, so group details must already be loaded.
        view_group_manager.setVisibility(membersBean == null ? View.GONE : View.VISIBLE);
        if (membersBean == null) return;
        final boolean isMain = ConfigManager.currentInstance().getUserInfo().id.equals(membersBean.userId);
        view_group_manager.setVisibility(isMain ? View.GONE : View.VISIBLE);
        if (isMain) return;
        view_group_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputPanelHelper.hidePanels();
                if (sessionInfo.toId == -1) return;
                Intent intent = new Intent(ChatActivity.this, DetailedInfoActivity.class);
                intent.putExtra("firendId", Long.parseLong(membersBean.userId));
                intent.putExtra("manager", true);
                intent.putExtra("groupId", groupDetails.id + "");
                startActivity(intent);
            }
        });
    }

    /**
     * 收到聊天消息时
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessageInfoEvent messageEvent) {
        // Messages of other sessions are ignored. A message already in the list stops here, after
        // lastMessage has been updated.
        if (messageEvent.messageInfo.sessionId != sessionInfo.id) {
            return;
        }
        lastMessage = messageEvent.messageInfo;
        if (messageList.contains(messageEvent.messageInfo)) {
            return;
        }
        messageList.add(messageEvent.messageInfo);
        chatAdapter.setNewData(messageList);
        // Keeps the page counter in step with what is in the list. Example: 40 messages give page
        // 2, 39 give page 1.
        currentPage = Math.max(1, messageList.size() / 20);
        LinearLayoutManager layout = (LinearLayoutManager) chatList.getLayoutManager();
        // Near the bottom the list follows the new message. Otherwise the bottom banner counts
        // messages that arrived off screen.
        if (layout.findLastCompletelyVisibleItemPosition() >= layout.getItemCount() - 2) {
            chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
            layNewMessageBottom.setVisibility(View.GONE);
            newMessageCount = 0;
        } else {
            newMessageCount++;
            newMessageBottom.setText(newMessageCount + "条新消息");
            layNewMessageBottom.setVisibility(View.VISIBLE);
        }
        // Unless the session is muted, a ValueFlagEvent with value 1 is posted for other
        // subscribers.
        if (!sessionInfo.undisturb) {
            EventBus.getDefault().post(new ValueFlagEvent(1));
        }
        // The receiver of a REMIND message gets the popup with false, unlike the sender.
        if (messageEvent.messageInfo.messageType == MessageInfo.MessageType.REMIND) {
            ForbiddenPopWindow forbiddenPopWindow = new ForbiddenPopWindow(this);
            forbiddenPopWindow.showForbidden(chatList, getWindow(), false);
        }
        if (messageEvent.messageInfo.messageType == MessageInfo.MessageType.NOTICE) {
            switch (messageEvent.messageInfo.notice.noticeType) {
                // For a red-packet notice, matching packet bubbles are refreshed without opening,
                // and only when someone other than the current user caused the notice.
                case 1:
                    for (int i = 0; i < messageList.size(); i++) {
                        if (messageList.get(i).messageType == MessageInfo.MessageType.REDPACKET) {
                            messageList.get(i).redPacket = new Gson().fromJson(messageList.get(i).content, MessageInfo.RedPacketBean.class);
                            if (messageList.get(i).redPacket.id == Long.parseLong(messageEvent.messageInfo.notice.id)) {
                                if (!TextUtils.equals(messageEvent.messageInfo.notice.userId, ConfigManager.currentInstance().getUserInfo().id)) {
                                    getPresenter().loadRedPacketDetails(messageList.get(i).redPacket.id + "", false);
                                }
                            }
                        }
                    }
                    break;
                // Transfer notices set status 1 (type 7) or 2 (type 18) on the matching transfer
                // bubble and save it.
                case 7:
                    for (int i = 0; i < messageList.size(); i++) {
                        if (messageList.get(i).messageType == MessageInfo.MessageType.TRANSFER) {
                            messageList.get(i).transfer = new Gson().fromJson(messageList.get(i).content, MessageInfo.TransferBean.class);
                            if (messageList.get(i).transfer.id == Long.parseLong(messageEvent.messageInfo.notice.id)) {
                                messageList.get(i).transfer.status = 1;
                                messageList.get(i).content = new Gson().toJson(messageList.get(i).transfer);
                                ChatDatabase.saveEntity(messageList.get(i));
                                chatAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                    break;
                case 18:
                    for (int i = 0; i < messageList.size(); i++) {
                        if (messageList.get(i).messageType == MessageInfo.MessageType.TRANSFER) {
                            messageList.get(i).transfer = new Gson().fromJson(messageList.get(i).content, MessageInfo.TransferBean.class);
                            if (messageList.get(i).transfer.id == Long.parseLong(messageEvent.messageInfo.notice.id)) {
                                messageList.get(i).transfer.status = 2;
                                messageList.get(i).content = new Gson().toJson(messageList.get(i).transfer);
                                ChatDatabase.saveEntity(messageList.get(i));
                                chatAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                    break;
                case 5:
                    getPresenter().loadGroupInfo(sessionInfo.toId);
                    break;
                case 6: {
                    // 撤回
                    Iterator<MessageInfo> iterator = messageList.iterator();
                    int i = 0;
                    while (iterator.hasNext()) {
                        MessageInfo message = iterator.next();
                        if (TextUtils.equals(message.uuid, messageEvent.messageInfo.notice.id)) {
                            ChatDatabase.deleteMessageById(message.msgId);
                            if (longPressPopup != null && longPressPopup.isShowing()) {
                                longPressPopup.dismiss();
                            }
                            iterator.remove();
                            chatAdapter.notifyItemRemoved(i);
                        }
                        i++;
                    }
                    break;
                }
                case 3: {
                    // 群设置
                    switch (messageEvent.messageInfo.notice.key) {
                        case "isForbidden":
                            if (sessionInfo.sessionType == SessionInfo.GROUP) {
                                getPresenter().loadGroupInfo(sessionInfo.toId);
                            } else {
                                if (TextUtils.isEmpty(groupId))
                                    getPresenter().loadContactByUser(sessionInfo.toId);
                                else
                                    getPresenter().loadContact(groupId, sessionInfo.toId + "");
                            }
                            break;
                        case "isRedPrice":
                            groupDetails.isRedPrice = (boolean) messageEvent.messageInfo.notice.value;
                            if (chatAdapter.isAmountVisible() != groupDetails.isRedPrice) {
                                chatAdapter.setAmountVisible(groupDetails.isRedPrice);
                            }
                            break;
                        case "isProtect":
                            groupDetails.isProtect = (boolean) messageEvent.messageInfo.notice.value;
                            break;
                        case "forbiddenUser":
                            if (messageEvent.messageInfo.notice.userId.equals(currentUser.id)) {
                                if (sessionInfo.sessionType == SessionInfo.GROUP) {
                                    getPresenter().loadGroupInfo(sessionInfo.toId);
                                } else {
                                    if (TextUtils.isEmpty(groupId))
                                        getPresenter().loadContactByUser(sessionInfo.toId);
                                    else
                                        getPresenter().loadContact(groupId, sessionInfo.toId + "");
                                }
                            }
                            break;
                        case "isAdFilter":
                            groupDetails.isAdFilter = (boolean) messageEvent.messageInfo.notice.value;
                            break;
                    }
                    break;
                }
                case 8:
                // Dissolution (8) and removal (13) get the same cleanup as a dissolved group in
                // showGroupDetails. The code after the switch still runs once finish() has been
                // called.
                case 13: {
                    // 群聊被解散或移出群聊
                    StringBuilder sb = new StringBuilder();
                    if (messageEvent.messageInfo.notice.noticeType == 8) {
                        sb.append(sessionInfo.name);
                        sb.append("已被群主解散");
                    } else {
                        sb.append("您已被移出群聊");
                        sb.append(sessionInfo.name);
                    }
                    toast(sb.toString());
                    ChatDatabase.deleteSession(sessionInfo.id);
                    HashSet<String> set = new HashSet<>();
                    set.add(sessionInfo.toId + "");
                    JPushInterface.deleteTags(this, 1, set);
                    finish();
                    break;
                }
            }
        }
        // Every accepted incoming message clears the unread count, becomes the session preview
        // with its own time, and is saved.
        sessionInfo.unReadNum = 0;
        messageEvent.messageInfo.readTime = System.currentTimeMillis();
        sessionInfo.latelyMessage = new Gson().toJson(messageEvent.messageInfo);
        sessionInfo.latelyTime = TimeUtils.parseTime(messageEvent.messageInfo.time, "yyyy-MM-dd HH:mm:ss");
        ChatDatabase.getDatabase().update(sessionInfo, new ColumnsValue(new String[]{"unReadNum", "latelyMessage", "latelyTime"}), ConflictAlgorithm.None);
        ChatDatabase.saveEntity(messageEvent.messageInfo);
    }

    /**
     * 更新转账状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageStatus(TimestampTypeEvent pingEvent) {
        // The event's timestamp is matched against transfer ids, and its type becomes the new
        // status of each matching transfer bubble.
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).messageType == MessageInfo.MessageType.TRANSFER) {
                messageList.get(i).transfer = new Gson().fromJson(messageList.get(i).content, MessageInfo.TransferBean.class);
                if (messageList.get(i).transfer.id == pingEvent.timestamp) {
                    messageList.get(i).transfer.status = pingEvent.type;
                    messageList.get(i).content = new Gson().toJson(messageList.get(i).transfer);
                    ChatDatabase.saveEntity(messageList.get(i));
                    chatAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * 重新加载第一页消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageStatus(ProgressView res) {
        // Position 0 maps to page 1, so this reloads the newest page.
        loadPageAt(0);
    }

    /**
     * Adapter index of the voice being played, or -1 when none is playing.
     */
    private int playingPosition = -1;

    /**
     * Stops the animation and restores the bubble icon without touching the player.
     */
    public void releaseVoiceAnimation() {
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation = null;
        }
        if (playingVoiceView != null) {
            playingVoiceView.setImageResource(normalIconRes);
            playingVoiceView = null;
        }
    }

    /**
     * Count of messages that arrived while the user was away from the bottom, shown in the bottom
     * banner.
     */
    private int newMessageCount = 0;
    /**
     * Set when offline messages arrive off screen; the next bottom-banner click or arrival at the
     * bottom reloads page 1.
     */
    private boolean hasNewMessageBelow = false;

    @OnClick({R.id.editText, R.id.layNewMessage, R.id.closeNotice, R.id.title, R.id.back, R.id.menu, R.id.layNotice, R.id.layNewMessage2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.menu:
                if (sessionInfo == null) return;
                if (sessionInfo.sessionType == SessionInfo.GROUP) {
                    Intent intent = new Intent(ChatActivity.this, ChatInfoActivity.class);
                    intent.putExtra("sessionInfo", sessionInfo);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ChatActivity.this, SingleChatInfoActivity.class);
                    intent.putExtra("sessionInfo", sessionInfo);
                    startActivity(intent);
                }
                break;
            case R.id.layNewMessage:
                if (sessionInfo == null) return;
                // The page is read synchronously on the main thread, and then only the per-row
                // mapping runs on the io thread.
                showProgress("正在拉取历史消息...");
                // Jumps to the page that holds the oldest unread message. For unReadNum 45: unreadInPage
                // is 5, currentPage is 45 / 20 + 1 = 3, and size is 20 - 5 - 1 = 14, the row scrolled
                // to in that page.
                int unreadInPage = sessionInfo.unReadNum % 20;
                currentPage = sessionInfo.unReadNum / 20 + 1;
                int size = 20 - unreadInPage - 1;
                MessagePageInfo pageInfo = ChatDatabase.pageMessages(sessionInfo.id, currentPage);
                loadMessagesAsync(pageInfo.messageInfos, new Subscriber<MessageInfo>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                        chatAdapter.setNewData(pageInfo.messageInfos);
                        messageList = chatAdapter.getData();
                        ((LinearLayoutManager) Objects.requireNonNull(chatList.getLayoutManager())).scrollToPositionWithOffset(size, 0);
                        // Clears the unread count only after the jump, then hides the top banner.
                        sessionInfo.unReadNum = 0;
                        ChatDatabase.getDatabase().update(sessionInfo, new ColumnsValue(new String[]{"unReadNum"}), ConflictAlgorithm.None);
                        layNewMessage.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                    }

                    @Override
                    public void onNext(MessageInfo message) {
                    }
                });
                break;
            case R.id.layNewMessage2:
                // Reloads first if offline messages are pending, then scrolls to the end of the
                // current list.
                if (hasNewMessageBelow) {
                    hasNewMessageBelow = false;
                    currentPage = 1;
                    loadMessages();
                }
                newMessageCount = 0;
                layNewMessageBottom.setVisibility(View.GONE);
                chatList.scrollToPosition(chatAdapter.getData().size() - 1);
                break;
            case R.id.layNotice:
                // Passes whether the viewer is an ordinary member, and the notice text when there
                // is one.
                Intent intent = new Intent(ChatActivity.this, GroupNoticeActivity.class);
                intent.putExtra("groupId", sessionInfo.toId);
                intent.putExtra("isJoin", groupDetails.userType.equals("myJoin"));
                if (!TextUtils.isEmpty(groupDetails.notice))
                    intent.putExtra("notice", groupDetails.notice);
                startActivity(intent);
                break;
            case R.id.closeNotice:
                // Ordinary members cannot act on the notice.
                if (!groupDetails.userType.equals("myJoin"))
                    getPresenter().loadFriendRequests(sessionInfo.toId);
                break;
        }
    }

    /**
     * 返回时，回到聊天列表
     */
    @Override
    public void finish() {
        // Posted to the UI thread because finish() can be reached from presenter and upload
        // callbacks.
        runOnUiThread(() -> {
            if (inputPanelHelper != null) inputPanelHelper.hidePanels();
        });
        // The unread count is cleared only when group or contact details had loaded.
        if (groupDetails != null || friendContact != null) {
            if (sessionInfo != null && sessionInfo.unReadNum != 0) {
                sessionInfo.unReadNum = 0;
                ChatDatabase.getDatabase().update(sessionInfo, new ColumnsValue(new String[]{"unReadNum"}), ConflictAlgorithm.None);
            }
        }
        if (sessionInfo != null) {
            // Every exit saves the draft, and an empty input overwrites an earlier draft.
            String draftStr = editText.getText().toString();
            LogUtils.e("cacheEditText " + draftStr);
            sessionInfo.draftStr = draftStr;
            ChatDatabase.getDatabase().update(sessionInfo, new ColumnsValue(new String[]{"draftStr"}), ConflictAlgorithm.None);
        }
        super.finish();
    }

    @Override
    public void onRequestFinish() {
        toast("好友申请已发出");
        finish();
    }

    @Override
    public int getResId() {
        return R.layout.activity_chat;
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    public boolean isNeedHideInput() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaches the keyboard listener and reloads details each time the screen returns, which
        // picks up changes made on the settings screens.
        if (floatingTip != null) {
            floatingTip.setKeyboardListener(this);
        }
        sessionInfo = ChatDatabase.findSession(sessionInfo.toId, sessionInfo.sessionType);
        if (sessionInfo == null) return;
        if (sessionInfo.sessionType == SessionInfo.GROUP) {
            getPresenter().loadGroupInfo(sessionInfo.toId);
            getPresenter().loadGroupMember(sessionInfo.toId);
        } else {
            if (TextUtils.isEmpty(groupId)) {
                getPresenter().loadContactByUser(sessionInfo.toId);
            } else {
                getPresenter().loadContact(groupId, sessionInfo.toId + "");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A true result from hidePanels means a panel was closed, and that consumes the back
        // press.
        if (!inputPanelHelper.hidePanels()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (floatingTip != null) {
            floatingTip.setKeyboardListener(null);
        }
        AppUtils.releasePlayer();
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation = null;
        }
        if (playingVoiceView != null) {
            playingVoiceView.setImageResource(normalIconRes);
            playingVoiceView = null;
        }
    }

    public void onSoftInputHeightChanged(int height, int maxVisibleHeight) {
        // Only positive heights are stored, under "softInputHeight", and the list is scrolled to
        // the newest message.
        if (height > 0) {
            ConfigManager.getPrefs().putInt("softInputHeight", height);
            chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the mute countdown so it cannot write to views after destruction.
        if (forbiddenTimer != null) {
            forbiddenTimer.cancel();
            forbiddenTimer = null;
        }

        // Pending callbacks are removed before the handler is set to null, since the adapter was
        // given this handler.
        handler.removeCallbacksAndMessages(null);

        if (floatingTip != null) {
            floatingTip.detachAndDismiss();
        }
        handler = null;

        if (screenshotObserver != null) {
            screenshotObserver.setListener(null);
            screenshotObserver.stopListen();
        }

        if (inputPanelHelper != null) {
            inputPanelHelper.hidePanels();
        }

        // Sets both MApplication values back to -1 to mark that no chat screen is open.
        MApplication.resumeTime = -1;
        MApplication.pauseTime = -1;

        AppUtils.releasePlayer();

        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation = null;
        }
        if (playingVoiceView != null) {
            playingVoiceView.setImageResource(normalIconRes);
            playingVoiceView = null;
        }
    }

    /**
     * Created at construction and handed to ChatAdapter in initWidget; onDestroy clears its queue
     * and sets it to null.
     */
    private Handler handler = new Handler();

    /**
     * 发送截屏消息
     */
    public void sendScreenshotNotice(String content) {
        // Builds a NOTICE with noticeType 10 and the fixed screenshot text, owned by the session's
        // user.
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.sessionId = sessionInfo.id;
        messageInfo.header = currentUser.headImg;
        messageInfo.nickname = currentUser.nickName;
        messageInfo.sendState = MessageInfo.SendType.SENDING;
        messageInfo.uuid = UUID.randomUUID().toString().replaceAll("-", "");
        messageInfo.time = (TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        messageInfo.fromId = Long.parseLong(currentUser.id);
        messageInfo.toId = sessionInfo.toId;
        messageInfo.type = sessionInfo.sessionType == SessionInfo.GROUP ? 1 : 0;
        messageInfo.messageType = MessageInfo.MessageType.NOTICE;
        MessageInfo.NoticeBean noticeBean = new MessageInfo.NoticeBean();
        noticeBean.content = "在聊天中进行了截屏";
        noticeBean.userName = currentUser.nickName;
        noticeBean.userId = sessionInfo.userId;
        noticeBean.noticeType = 10;
        messageInfo.notice = noticeBean;
        messageInfo.content = new Gson().toJson(noticeBean);
        // The notice is sent without being saved or added to the list.
        MessageProcessor.getInstance().sendMessage(messageInfo);
    }

    /**
     * Message click listener of the chat list; it keeps the activity for the dialog listeners it
     * hands out.
     */
    abstract static class ChatActivityRefHolder implements ChatAdapter.MessageActionListener {
        /**
         * The activity whose handlers the dialog and playback listeners created in the click
         * callbacks call back into.
         */
        final ChatActivity activity;

        ChatActivityRefHolder(ChatActivity activity) {
            this.activity = activity;
        }

        /**
         * Upload listener of a resend; it keeps the click listener it was started from.
         */
        abstract static class Holder implements OssUploader.UploadListener {
            /**
             * The click listener the resend upload came from; ResendMessageRunnable receives the
             * upload listener itself.
             */
            final ChatActivityRefHolder refHolder;

            Holder(ChatActivityRefHolder refHolder) {
                this.refHolder = refHolder;
            }
        }
    }
}
