/*
 * Action menu for one chat message with forward, copy, collection, withdraw, delete and choice
 * entries. The constructor binds the views, then sets entry visibility from the send state, the
 * sender, the message's type field, the caller's group role and the message kind; entries it does
 * not touch keep their layout visibility. onViewClicked either acts directly (starting
 * ForwardActivity, filling the clipboard, sending a withdraw notice) or reports to the optional
 * MessageClickListener, and each finished action dismisses the popup, which also unbinds the
 * views.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.syrivel.im.R;
import com.syrivel.im.message.MessageProcessor;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.util.user.ConfigManager;
import com.syrivel.im.ui.activity.chat.ForwardActivity;

public class MessageLongPopWindow extends PopupWindow {

    @BindView(R.id.forward)
    TextView forward;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.collection)
    TextView collection;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.choice)
    TextView choice;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.withdraw)
    TextView withdraw;
    private Context context;
    private Unbinder unbinder;
    /**
     * The caller's own instance; withdraw rewrites it in place.
     */
    private MessageInfo message;
    private String role;//群关系：myCreate、myJoin、myManager

    @SuppressLint("ClickableViewAccessibility")
    public MessageLongPopWindow(Context context, MessageInfo message,String role) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_long_click_pop, null);
        setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        this.context = context;
        this.message = message;
        this.role = role;
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(true);
        setFocusable(true);
        // For any send state other than SUCCESS, withdraw, forward and copy are hidden and the
        // other entries keep their layout visibility.
        if(message.sendState==MessageInfo.SendType.SUCCESS){
            //判断是否显示撤回
            if(message.fromId==Long.valueOf(ConfigManager.currentInstance().getUserInfo().id)){
                //判断是否是当前用户
                if(this.message.type==0){
                    // Sender is the current user: with type 0 withdraw is shown; otherwise each of
                    // the three known roles shows it and any other role string leaves the layout
                    // default.
                    withdraw.setVisibility(View.VISIBLE);
                }else{
                    //判断是我的什么人
                    switch (role){
                        case "myCreate":
                            withdraw.setVisibility(View.VISIBLE);
                            break;
                        case "myJoin":
                            withdraw.setVisibility(View.VISIBLE);
                            break;
                        case "myManager":
                            withdraw.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }else{
                // Sender is someone else: type 0 hides withdraw; otherwise myCreate shows it,
                // myJoin hides it, and myManager shows it only when groupRoler is empty, e.g.
                // myManager with a non-empty groupRoler gives GONE.
                if(this.message.type==0){
                    withdraw.setVisibility(View.GONE);
                }else{
                    //判断是我的什么人
                    switch (role){
                        case "myCreate":
                            withdraw.setVisibility(View.VISIBLE);
                            break;
                        case "myJoin":
                            withdraw.setVisibility(View.GONE);
                            break;
                        case "myManager":
                            if(TextUtils.isEmpty(message.groupRoler)){
                                withdraw.setVisibility(View.VISIBLE);
                            }else{
                                withdraw.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            }
            //判断是否显示收藏，转发、复制
            if(message.messageType==MessageInfo.MessageType.TRANSFER||message.messageType==MessageInfo.MessageType.REDPACKET){
                // This block runs after the role checks, so transfer and red-packet messages lose
                // withdraw even if it was just shown; kinds not listed here keep the layout's
                // forward, copy and collection visibility.
                forward.setVisibility(View.GONE);
                copy.setVisibility(View.GONE);
                withdraw.setVisibility(View.GONE);
            }else if(message.messageType==MessageInfo.MessageType.TEXT){
                forward.setVisibility(View.VISIBLE);
                copy.setVisibility(View.VISIBLE);
                collection.setVisibility(View.VISIBLE);
            }else if(message.messageType==MessageInfo.MessageType.IMAGE){
                forward.setVisibility(View.VISIBLE);
                collection.setVisibility(View.VISIBLE);
            }
        }else {
            withdraw.setVisibility(View.GONE);
            forward.setVisibility(View.GONE);
            copy.setVisibility(View.GONE);
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Each dismiss unbinds; the binding throws IllegalStateException if unbind is reached a
        // second time.
        unbinder.unbind();
    }

    @OnClick({R.id.forward, R.id.copy, R.id.collection, R.id.withdraw,R.id.delete,R.id.choice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forward:
                Intent intent = new Intent(context, ForwardActivity.class);
                // type is 0 for images and 1 for every other kind.
                intent.putExtra("type", message.messageType == MessageInfo.MessageType.IMAGE ? 0 : 1);
                intent.putExtra("messageinfo", message);
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.copy:
                //得到剪贴板管理器
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("chat", message.text.content));
                ToastUtils.showShort("已复制到粘贴板");
                dismiss();
                break;
            case R.id.collection:
                // Without a listener nothing is collected, but the popup still closes.
                if (listener != null) {
                    String content = "";
                    int type = -1;
                    // Content and containType: TEXT gives the text and 1, IMAGE gives the trimmed
                    // image URL and 2, any other kind leaves empty content and -1.
                    switch (message.messageType) {
                        case MessageInfo.MessageType.TEXT:
                            content = message.text.content;
                            type = 1;
                            break;
                        case MessageInfo.MessageType.IMAGE:
                            type = 2;
                            String url = message.image.imageUrl;
                            // Splitting on the literal ?x-oss-process=image keeps what precedes
                            // it: a.jpg?x-oss-process=image/resize,w_200 yields a.jpg, and a URL
                            // without the marker comes back whole.
                            String[] split = url.split("\\?x-oss-process=image");
                            content = split[0];
                            break;
                    }
                    String fromId = "";
                    int fromType = -1;
                    // Type 0 reports fromId with fromType 2. Otherwise a message from another user
                    // reports toId with fromType 1, and the user's own message reports fromId with
                    // fromType 2; the check compares the stored id with fromId as decimal text.
                    if (this.message.type == 0) {
                        fromId = "" + this.message.fromId;
                        fromType = 2;
                    } else {
                        if (!ConfigManager.currentInstance().getUserInfo().id.equals("" + this.message.fromId)) {
                            fromId = "" + this.message.toId;
                            fromType = 1;
                        } else {
                            fromId = "" + this.message.fromId;
                            fromType = 2;
                        }
                    }
                    listener.onCollect(message.uuid, type, content, fromType, fromId);
                }
                dismiss();
                break;
            case R.id.withdraw:
                //撤回操作，判断网络是否可用
                if(!NetworkUtils.isConnected()){
                    ToastUtils.showShort("网络连接不可用，请稍后再试！");
                    return;
                }
                // The message becomes a NOTICE in place, its content replaced by the Gson JSON of
                // the notice (noticeType 6), before sending; the listener then receives this
                // mutated object.
                message.messageType = MessageInfo.MessageType.NOTICE;
                MessageInfo.NoticeBean noticeBean = new MessageInfo.NoticeBean();
                noticeBean.content = "撤回了一条消息";
                noticeBean.noticeType=6;
                message.notice = noticeBean;
                message.content = new Gson().toJson(noticeBean);
                MessageProcessor.getInstance().sendMessage(message);
                if (listener != null) {
                    listener.onMessageChanged(message);
                }
                dismiss();
                break;
            case R.id.delete:
                // Delete reports the untouched message through the same onMessageChanged callback
                // that withdraw uses.
                if (listener != null) {
                    listener.onMessageChanged(message);
                }
                dismiss();
                break;
            case R.id.choice:
                if (listener != null) {
                    listener.onChoice();
                }
                dismiss();
                break;
        }
    }

    /**
     * Optional; every action that reports through it checks for null first.
     */
    private MessageClickListener listener;

    public void setOnMessageClickListener(MessageClickListener listener) {
        this.listener = listener;
    }

    /**
     * onCollect gets the message uuid, containType (1, 2 or -1), content, fromType (1 or 2) and
     * fromId as derived in the collection branch.
     */
    public interface MessageClickListener {
        void onCollect(String messageId,  int containType, String content,  int fromType, String fromId);

        void onChoice();

        void onMessageChanged(MessageInfo message);
    }
}
