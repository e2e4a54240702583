/*
 * Binds each chat message in the list to one of twelve row layouts, picked by its message type and
 * drawn on the right for the current user's own messages or on the left for others. For each row,
 * convert decides the side, binds the shared avatar, nickname and time parts through bindBaseItem,
 * then parses the message's JSON content into a typed bean and fills the layout for that type.
 * Every click, long click and touch-down is passed to one MessageActionListener set by the host
 * screen. The amountVisible flag is shared by all red-packet rows, and changing it rebinds the
 * whole list.
 */
package com.syrivel.im.ui.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrivel.im.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.UserMark;
import com.syrivel.im.ui.widget.GifTextView;
import com.syrivel.im.util.HelpPages;
import com.syrivel.im.util.ImageLoader;
import com.syrivel.im.util.TimeUtils;
import com.syrivel.im.util.user.ConfigManager;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 聊天页面消息列表适配器
 */
public class ChatAdapter extends BaseMultiItemQuickAdapter {

    //是否显示红包金额
    private boolean amountVisible = false;
    /**
     * Handed to GifTextView.setGifContent when text messages are bound; the adapter does nothing
     * else with it.
     */
    public Handler handler;
    /**
     * Registers one layout per message type, so each row's view type must equal a MessageType
     * constant. Types with no registered layout are not handled by the switch in convert.
     */
    public ChatAdapter(List data, Handler handler) {
        super(data);
        this.handler = handler;
        //注册各消息类型对应的布局
        addItemType(MessageInfo.MessageType.TEXT, R.layout.item_chat_text);
        addItemType(MessageInfo.MessageType.IMAGE, R.layout.item_chat_image);
        addItemType(MessageInfo.MessageType.VOICE, R.layout.item_chat_voice);
        addItemType(MessageInfo.MessageType.VIDEO, R.layout.item_chat_video);
        addItemType(MessageInfo.MessageType.REMIND, R.layout.item_chat_poke);
        addItemType(MessageInfo.MessageType.REDPACKET, R.layout.item_chat_red_packet);
        addItemType(MessageInfo.MessageType.TRANSFER, R.layout.item_chat_transfer);
        addItemType(MessageInfo.MessageType.CARD, R.layout.item_chat_card);
        addItemType(MessageInfo.MessageType.GOODS, R.layout.item_chat_goods);
        addItemType(MessageInfo.MessageType.GROUP, R.layout.item_chat_group_invite);
        addItemType(MessageInfo.MessageType.NOTICE, R.layout.item_chat_notice);
        addItemType(MessageInfo.MessageType.H5, R.layout.item_chat_h5);
    }

    /**
     * 绑定基础数据
     */
    private void bindBaseItem(BaseViewHolder holder, final MessageInfo info, final boolean isSelf) {
        // In this holder, setGone shows the view when its flag is true and removes it otherwise,
        // so only one of the two sides is visible for a row.
        holder.setGone(R.id.lay_right, isSelf);
        holder.setGone(R.id.lay_left, !isSelf);
        holder.setGone(R.id.time, info.showTime);
        // The sender row appears only for other people's messages whose type field is 1.
        holder.setGone(R.id.lay_sender, !isSelf&&info.type==1);
        String nickname = info.nickname;
        //如果是好友，则显示备注
        if(!isSelf){
            // A remark stored for the sender replaces the nickname only when it is non-empty, but
            // the stored avatar always replaces info.header for a matching id. The loop does not
            // stop at the first match, so a later entry with the same id wins. Because info is
            // changed in place, the new header stays on the message after this bind.
            List<UserMark> userMarks = ConfigManager.currentInstance().getUserMarks();
            if(userMarks!=null&&userMarks.size()>0){
                for(int i = 0;i<userMarks.size();i++){
                    if(userMarks.get(i).userId==info.fromId){
                        if(!TextUtils.isEmpty(userMarks.get(i).mark)){
                            nickname = userMarks.get(i).mark;
                        }
                        //更新好友的头像
                        info.header = userMarks.get(i).header;
                    }
                }
            }
        }

        // The nickname and role are set for every message not sent by the current user, and for
        // the current user's messages when type is 1.
        if (!isSelf || info.type==1){
            holder.setText(R.id.nickname, nickname);
            // The role label shows only when the role is non-empty and not equal to "api";
            // otherwise it is hidden and its text is cleared.
            holder.setGone(R.id.group_role, !TextUtils.isEmpty(info.groupRoler) && !TextUtils.equals(info.groupRoler,"api"));
            holder.setText(R.id.group_role, !TextUtils.isEmpty(info.groupRoler) && !TextUtils.equals(info.groupRoler,"api") ? info.groupRoler : "");
        }
        // The message time is parsed with the pattern yyyy-MM-dd HH:mm:ss before it is formatted
        // for display.
        holder.setText(R.id.time, TimeUtils.formatChatTime(TimeUtils.parseTime(info.time,"yyyy-MM-dd HH:mm:ss"),true));
        // Views are recycled, so the click listener is set again on every bind; each lambda holds
        // the message of the current bind.
        holder.getView(R.id.left_avatar).setOnClickListener(view -> {
            if (listener != null) {
                listener.onAvatarClick(info);
            }
        });
        // Long-pressing another person's avatar goes to onMessageLongClick, not to
        // onContentLongClick.
        if (!isSelf) {
            holder.getView(R.id.left_avatar).setOnLongClickListener(view -> onBubbleLongClick(info, view));
        }
        // A sender id of -1 gets a bundled drawable instead of a network avatar. Own messages load
        // the logged-in user's headImg into the right avatar.
        if (!isSelf && info.fromId == -1) {
            ImageLoader.loadResource(holder.itemView.getContext(), R.drawable.ic_customer_service, (ImageView) holder.getView(R.id.left_avatar));
        } else {
            if(isSelf){
                ImageLoader.loadAvatar(holder.itemView.getContext(), ConfigManager.currentInstance().getUserInfo().headImg, (ImageView) holder.getView(R.id.right_avatar));
            }else {
                if (info.type == 0) {
                    ImageLoader.loadAvatar(holder.itemView.getContext(), info.header, (ImageView) holder.getView(R.id.left_avatar));
                } else {
                    ImageLoader.loadAvatar(holder.itemView.getContext(), info.header, (ImageView) holder.getView(R.id.left_avatar));
                }
            }
        }
    }


    /**
     * Receives every user action from the rows. It may be null, and each call site checks for that
     * before calling.
     */
    private ChatAdapter.MessageActionListener listener;



    /**
     * Rows bound before this call keep lambdas that read the field when clicked, so they use the
     * new listener as well.
     */
    public void setListener( MessageActionListener listener){
        this.listener = listener;
    }



    /**
     * Read by the host to tell whether red-packet amounts are currently shown.
     */
    public boolean isAmountVisible() {
        return amountVisible;
    }

    /**
     * Returns true so the long press is consumed and no click is fired after it.
     */
    public boolean onBubbleLongClick(final MessageInfo info, View v) {
        if (listener!=null)
            listener.onMessageLongClick(info);
        return true;
    }

    /**
     * Reports only ACTION_DOWN and returns false, so the touch still reaches the row's click and
     * long-click handling.
     */
    public boolean onTouchDown(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            if (listener!=null)
             listener.onDown();
        return false;
    }

    /**
     * This handler and the other per-type long-click handlers below all send the pressed view and
     * the message to onContentLongClick and return true to consume the event.
     */
    public boolean onTextLongClick(MessageInfo info, View view) {
        if (listener!=null)
            listener.onContentLongClick(view,info);
        return true;
    }

    public boolean onImageLongClick(MessageInfo info, View view) {
        if (listener!=null)
            listener.onContentLongClick(view,info);
        return true;
    }

    public boolean onVoiceLongClick(MessageInfo info, View view) {
        if (listener!=null)
            listener.onContentLongClick(view,info);
        return true;
    }

    public boolean onVideoLongClick(MessageInfo info, View view) {
        if (listener!=null)
            listener.onContentLongClick(view,info);
        return true;
    }

    public boolean onRedPacketLongClick(MessageInfo info, View view) {
        if (listener!=null)
            listener.onContentLongClick(view,info);
        return true;
    }

    public boolean onTransferLongClick(MessageInfo info, View view) {
        if (listener!=null)
            listener.onContentLongClick(view,info);
        return true;
    }

    public boolean onCardLongClick(MessageInfo info, View view) {
        if (listener!=null)
            listener.onContentLongClick(view,info);
        return true;
    }

    public boolean onGoodsLongClick(MessageInfo info, View view) {
        if (listener!=null)
            listener.onContentLongClick(view,info);
        return true;
    }

    public boolean onGroupLongClick(MessageInfo info, View view) {
        if (listener!=null)
            listener.onContentLongClick(view,info);
        return true;
    }

    /**
     * Also used by the remind row, which has no long-click handler of its own.
     */
    public boolean onNoticeLongClick(MessageInfo info, View view) {
        if (listener!=null)
            listener.onContentLongClick(view,info);
        return true;
    }

    public boolean onH5LongClick(MessageInfo info, View view) {
        if (listener!=null)
            listener.onContentLongClick(view,info);
        return true;
    }

    /**
     * Also sets a touch listener on the whole row so any press reports onDown before the
     * type-specific binding runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
        final MessageInfo info = (MessageInfo) o;
        // Nothing is bound when no logged-in user is available, because the side of every message
        // is found by comparing against that user's id.
        if(ConfigManager.currentInstance().getUserInfo()==null)
            return;

        boolean isSelf;
        // For red packets and transfers the sender comes from sendId inside the parsed content,
        // not from fromId. The user id is a string and is parsed to long for the comparison.
        if (baseViewHolder.getItemViewType() == MessageInfo.MessageType.REDPACKET) {//红包
            info.redPacket = new Gson().fromJson(info.content, MessageInfo.RedPacketBean.class);
            isSelf = info.redPacket.sendId==(Long.parseLong(ConfigManager.currentInstance().getUserInfo().id));
        } else if (baseViewHolder.getItemViewType() == MessageInfo.MessageType.TRANSFER) {//转账
            info.transfer = new Gson().fromJson(info.content, MessageInfo.TransferBean.class);
            isSelf = info.transfer.sendId==(Long.parseLong(ConfigManager.currentInstance().getUserInfo().id));
        } else {
            // For every other type, the message is the user's own when fromId equals the logged-in
            // id.
            isSelf =  info.fromId==(Long.parseLong(ConfigManager.currentInstance().getUserInfo().id)) ;
        }
        //捕获触摸事件
        baseViewHolder.itemView.setOnTouchListener((view, event) -> onTouchDown(view, event));
        // Each case first parses info.content into the bean for its type and keeps it on info. The
        // group and notice cases skip bindBaseItem and set up their own views.
        switch (baseViewHolder.getItemViewType()) {
            case MessageInfo.MessageType.TEXT://文字
                bindBaseItem(baseViewHolder, info, isSelf);
                // Rows with null parsed text stop here after the shared parts are bound, and get
                // no text, resend control or long-click handler.
                info.text = new Gson().fromJson(info.content, MessageInfo.TextBean.class);
                if(info.text==null)
                    return;
                final GifTextView giftextView1 = (GifTextView) baseViewHolder.getView(isSelf?R.id.right_text:R.id.left_text);
                //判断是不是机器人回复
                if(info.text.content!=null){
                    // Text from others that starts with this fixed greeting is replaced by the
                    // content built by HelpPages; the message's own text is not shown.
                    if(info.text.content.startsWith("您好，我是机器人客服小闲！")&&!isSelf){//如果是KF，则特殊处理
                        giftextView1.setText(HelpPages.getInstance().buildHelpContent(giftextView1));
                    }else{
                        // Other text is set through GifTextView, which gets the adapter's handler
                        // along with the content.
                        giftextView1.setGifContent(handler, info.text.content, false);
                    }
                }

                if(isSelf){
                    // Own messages show the resend button only in SEND_ERROR state and the
                    // progress indicator only in SENDING state. The image, voice, video and remind
                    // cases repeat this same block.
                    baseViewHolder.setGone(R.id.resend, info.sendState==MessageInfo.SendType.SEND_ERROR);
                    baseViewHolder.setGone(R.id.send_progress, info.sendState==MessageInfo.SendType.SENDING);
                    // The position is read when the button is tapped, not at bind time, so it
                    // stays correct after rows are added or removed.
                    baseViewHolder.getView(R.id.resend).setOnClickListener(view -> {
                        if (listener!=null)
                            listener.onResendClick(info,baseViewHolder.getAdapterPosition());
                    });
                }
                // The long click is set on the bubble of the visible side.
                baseViewHolder.getView(isSelf?R.id.right_text:R.id.left_text).setOnLongClickListener(view -> onTextLongClick(info, view));
                break;
            case MessageInfo.MessageType.IMAGE://图片
                bindBaseItem(baseViewHolder, info, isSelf);
                info.image = new Gson().fromJson(info.content, MessageInfo.ImageBean.class);
                //动态设置图片框宽高，绘制出本地图片的正确比例
                final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) baseViewHolder.getView(isSelf?R.id.right_image:R.id.left_image).getLayoutParams();
                // Square or wide images get a 160dp box and tall ones an 80dp box, both converted
                // to pixels.
                if(info.image.width>=info.image.height){
                    params.width = (int)TimeUtils.dp2px(baseViewHolder.itemView.getContext(),160.0F);
                }else{
                    params.width = (int)TimeUtils.dp2px(baseViewHolder.itemView.getContext(), 80.0F);
                }
                // Height keeps the source ratio and is then clamped to 20–160dp. Example: 1000x500
                // gives width 160dp and height 160/1000*500 = 80dp. For 300x900, width is 80dp and
                // height is 240dp, clamped to 160dp, so the box ratio no longer matches the image.
                params.height = (int)((float)params.width/info.image.width*info.image.height);
                //将高度限制在最小与最大高度之间
                if(params.height < (int)TimeUtils.dp2px(baseViewHolder.itemView.getContext(), 20.0F)){
                    params.height = (int)TimeUtils.dp2px(baseViewHolder.itemView.getContext(), 20.0F);
                }else if(params.height > (int)TimeUtils.dp2px(baseViewHolder.itemView.getContext(), 160.0F)){
                    params.height = (int)TimeUtils.dp2px(baseViewHolder.itemView.getContext(), 160.0F);
                }
                //如果是云图，则使用云剪切
                if(info.image.imageUrl.contains("http")){
                    // Cuts off any resize query already in the URL, so only the one added next is
                    // used.
                    info.image.imageUrl = info.image.imageUrl.split("\\?x-oss-process=image")[0];
                    // Asks the server for an image resized to the box's pixel height and width, so
                    // the download fits the view. Only URLs containing "http" are changed this
                    // way.
                    info.image.imageUrl = info.image.imageUrl+"?x-oss-process=image/resize,m_lfit,h_"+params.height+",w_"+params.width;
                }
                // The box size is set before the image load so the image is shown at the computed
                // size.
                baseViewHolder.getView(isSelf?R.id.right_image:R.id.left_image).setLayoutParams(params);
                ImageLoader.loadImage(baseViewHolder.itemView.getContext(),info.image.imageUrl, (ImageView) baseViewHolder.getView(isSelf?R.id.right_image:R.id.left_image));
                // The image view is looked up again when tapped and given to onImageClick along
                // with the message.
                baseViewHolder.getView(isSelf?R.id.right_image:R.id.left_image).setOnClickListener(view -> {
                    if (listener!=null)
                        listener.onImageClick(baseViewHolder.getView(isSelf?R.id.right_image:R.id.left_image),info);
                });
                if(isSelf){
                    baseViewHolder.setGone(R.id.resend, info.sendState==MessageInfo.SendType.SEND_ERROR);
                    baseViewHolder.setGone(R.id.send_progress, info.sendState==MessageInfo.SendType.SENDING);
                    baseViewHolder.getView(R.id.resend).setOnClickListener(view -> {
                        if (listener!=null)
                            listener.onResendClick(info,baseViewHolder.getAdapterPosition());
                    });
                }
                baseViewHolder.getView(isSelf?R.id.right_image:R.id.left_image).setOnLongClickListener(view -> onImageLongClick(info, view));
                break;
            case MessageInfo.MessageType.VOICE://音频
                bindBaseItem(baseViewHolder, info, isSelf);
                info.voice = new Gson().fromJson(info.content, MessageInfo.VoiceBean.class);
                final RelativeLayout.LayoutParams voiceParams = (RelativeLayout.LayoutParams) baseViewHolder.getView(isSelf?R.id.right_voice:R.id.left_voice).getLayoutParams();
                // Voice notes longer than 60000 ms (one minute) get a 160dp bubble; all others get
                // 80dp.
                if(info.voice.voiceTime>60000L){
                    voiceParams.width = (int)TimeUtils.dp2px(baseViewHolder.itemView.getContext(), 160.0F);
                }else{
                    voiceParams.width = (int)TimeUtils.dp2px(baseViewHolder.itemView.getContext(), 80.0F);
                }
                baseViewHolder.getView(isSelf?R.id.right_voice:R.id.left_voice).setLayoutParams(voiceParams);
                //计算音频时长。
                Long day=info.voice.voiceTime/(1000*60*60*24);
                // Splits voiceTime in milliseconds into whole days, hours, minutes and seconds.
                // Each step removes the parts already counted before dividing, and leftover
                // milliseconds are dropped.
                Long hour= (info.voice.voiceTime-day*60*60*24*1000)/(60*60*1000);
                Long min=(info.voice.voiceTime-day*60*60*24*1000-hour*60*60*1000)/(60*1000);
                Long s=(info.voice.voiceTime-day*60*60*24*1000-hour*60*60*1000-min*60*1000)/(1000);
                // Only non-zero parts are added. Example: 75000 ms gives day 0, hour 0, min 1, s
                // 15, which shows as 1′15″. Anything under 1000 ms gives an empty label.
                StringBuffer sb=new StringBuffer();
                if(day>0) {
                    sb.append(day + "d");
                }
                if(hour>0) {
                    sb.append(hour + "h");
                }
                if(min>0) {
                    sb.append(min + "′");
                }
                if(s>0) {
                    sb.append(s + "″");
                }
                baseViewHolder.setText(isSelf?R.id.right_voice_duration:R.id.left_voice_duration, sb.toString());
                // onVoiceClick receives the side's voice icon, the message, the current position
                // and the unread dot. For own messages the dot is passed as null.
                baseViewHolder.getView(isSelf?R.id.right_voice:R.id.left_voice).setOnClickListener(view -> {
                    if (listener!=null)
                        listener.onVoiceClick((ImageView) baseViewHolder.getView(isSelf?R.id.right_voice_icon:R.id.left_voice_icon), info,baseViewHolder.getAdapterPosition(),isSelf?null:(ImageView) baseViewHolder.getView(R.id.voice_unread));
                });
                if(isSelf){
                    baseViewHolder.setGone(R.id.resend, info.sendState==MessageInfo.SendType.SEND_ERROR);
                    baseViewHolder.setGone(R.id.send_progress, info.sendState==MessageInfo.SendType.SENDING);
                    baseViewHolder.getView(R.id.resend).setOnClickListener(view -> {
                        if (listener!=null)
                            listener.onResendClick(info,baseViewHolder.getAdapterPosition());
                    });
                }else{
                    // The unread dot exists only on the left side and shows while the voice note
                    // is not yet read.
                    baseViewHolder.setGone(R.id.voice_unread,!info.voice.read);
                }
                baseViewHolder.getView(isSelf?R.id.right_voice:R.id.left_voice).setOnLongClickListener(view -> onVoiceLongClick(info, view));
                break;
            case MessageInfo.MessageType.VIDEO://视频
                bindBaseItem(baseViewHolder, info, isSelf);
                info.video = new Gson().fromJson(info.content, MessageInfo.VideoBean.class);
                // Only the cover image and the formatted length are bound; playback starts in
                // onVideoClick.
                ImageLoader.loadImage(baseViewHolder.itemView.getContext(),info.video.imageUrl, (ImageView) baseViewHolder.getView(isSelf?R.id.right_image:R.id.left_image));
                baseViewHolder.setText(isSelf?R.id.right_video_duration:R.id.left_video_duration,TimeUtils.formatDuration(info.video.videoTime));
                baseViewHolder.getView(isSelf?R.id.right_video:R.id.left_video).setOnClickListener(view -> {
                    if (listener!=null)
                        listener.onVideoClick(info);
                });
                if(isSelf){
                    baseViewHolder.setGone(R.id.resend, info.sendState==MessageInfo.SendType.SEND_ERROR);
                    baseViewHolder.setGone(R.id.send_progress, info.sendState==MessageInfo.SendType.SENDING);
                    baseViewHolder.getView(R.id.resend).setOnClickListener(view -> {
                        if (listener!=null)
                            listener.onResendClick(info,baseViewHolder.getAdapterPosition());
                    });
                }
                baseViewHolder.getView(isSelf?R.id.right_video:R.id.left_video).setOnLongClickListener(view -> onVideoLongClick(info, view));
                break;
            case MessageInfo.MessageType.REDPACKET://红包
                bindBaseItem(baseViewHolder, info, isSelf);
                info.redPacket = new Gson().fromJson(info.content, MessageInfo.RedPacketBean.class);
                // redStatus 0 uses the unclaimed colour, background and icon. Any other value uses
                // the done styling.
                baseViewHolder.setTextColor(isSelf?R.id.right_red_packet_label:R.id.left_red_packet_label, baseViewHolder.itemView.getResources().getColor(info.redPacket.redStatus==0?R.color.text_red:R.color.red_packet_label_done));
                baseViewHolder.setBackgroundRes(isSelf ? R.id.right_red_packet_body : R.id.left_red_packet_body, info.redPacket.redStatus==0?R.drawable.bg_red_packet_unclaimed:R.drawable.bg_red_packet_done);
                baseViewHolder.setImageResource(isSelf ? R.id.right_money_icon : R.id.left_money_icon, info.redPacket.redStatus==0? R.mipmap.ic_chat_red_packet_unclaimed:R.mipmap.ic_chat_red_packet_done);
                baseViewHolder.setText(isSelf ? R.id.right_red_packet_content : R.id.left_red_packet_content, info.redPacket.content);
                // The status text is taken from statusDesc at index redStatus, so the array must
                // have an entry for each status the content can hold.
                baseViewHolder.setText(isSelf ? R.id.right_red_packet_status : R.id.left_red_packet_status, info.redPacket.statusDesc[info.redPacket.redStatus]);
                // Money is formatted with two decimals; for example 5 becomes "5.00" and is shown
                // with the 元 suffix.
                String amount = new DecimalFormat("0.00").format(info.redPacket.money);
                // The amount is shown only when the shared flag is on, the formatted amount is not
                // "0.00" and the message type is 1.
                baseViewHolder.setGone(isSelf ? R.id.right_red_packet_amount : R.id.left_red_packet_amount, amountVisible && !TextUtils.equals(amount,"0.00") && info.type == 1);
                baseViewHolder.setText(isSelf ? R.id.right_red_packet_amount : R.id.left_red_packet_amount, amount+"元");
                //跳转红包详情页面
                baseViewHolder.getView(isSelf ? R.id.right_red_packet : R.id.left_red_packet).setOnClickListener(view -> {
                    if (listener!=null)
                        listener.onRedPacketClick(info);
                });
                baseViewHolder.getView(isSelf ? R.id.right_red_packet : R.id.left_red_packet).setOnLongClickListener(view -> onRedPacketLongClick(info, view));
                break;
            case MessageInfo.MessageType.TRANSFER://转账
                bindBaseItem(baseViewHolder, info, isSelf);
                info.transfer = new Gson().fromJson(info.content, MessageInfo.TransferBean.class);
                baseViewHolder.setTextColor(isSelf?R.id.right_transfer_label:R.id.left_transfer_label, baseViewHolder.itemView.getResources().getColor(info.transfer.status==0?R.color.transfer_label_pending:R.color.transfer_label_done));
                baseViewHolder.setBackgroundRes(isSelf ? R.id.right_transfer_body : R.id.left_transfer_body, info.transfer.status==0?R.drawable.bg_transfer_pending:R.drawable.bg_transfer_done);
                // The amount string from the content is parsed as a double and shown with two
                // decimals after ¥; for example "12.5" shows as ¥12.50.
                baseViewHolder.setText(isSelf ? R.id.right_transfer_amount : R.id.left_transfer_amount, "¥"+new DecimalFormat("0.00").format(Double.parseDouble(info.transfer.amount)));
                // Status 0 shows the pending icon and a text that depends on the side. Status 1
                // shows received. Statuses 2 and 3 share the returned icon and differ only in
                // text.
                switch (info.transfer.status){
                    case 0://待收款
                        baseViewHolder.setBackgroundRes(isSelf ? R.id.right_money_icon : R.id.left_money_icon, R.mipmap.ic_chat_transfer_pending);
                        baseViewHolder.setText(isSelf ? R.id.right_transfer_status : R.id.left_transfer_status, isSelf?"转账给好友":"转账给你");
                        break;
                    case 1://已收款
                        baseViewHolder.setBackgroundRes(isSelf ? R.id.right_money_icon : R.id.left_money_icon, R.mipmap.ic_chat_transfer_received);
                        baseViewHolder.setText(isSelf ? R.id.right_transfer_status : R.id.left_transfer_status, "已收钱");
                        break;
                    case 2://已退还
                    case 3://已过期
                        baseViewHolder.setBackgroundRes(isSelf ? R.id.right_money_icon : R.id.left_money_icon, R.mipmap.ic_chat_transfer_returned);
                        baseViewHolder.setText(isSelf ? R.id.right_transfer_status : R.id.left_transfer_status, info.transfer.status==2?"已退回":"已过期");
                        break;
                }
                //跳转转账详情页面
                baseViewHolder.getView(isSelf ? R.id.right_transfer : R.id.left_transfer).setOnClickListener(view -> {
                    if (listener!=null)
                        listener.onTransferClick(info);
                });
                baseViewHolder.getView(isSelf ? R.id.right_transfer : R.id.left_transfer).setOnLongClickListener(view -> onTransferLongClick(info, view));
                break;
            case MessageInfo.MessageType.CARD://名片消息
                bindBaseItem(baseViewHolder, info, isSelf);
                info.card = new Gson().fromJson(info.content, MessageInfo.CardBean.class);
                ImageLoader.loadAvatar(baseViewHolder.itemView.getContext(),info.card.header, (ImageView) baseViewHolder.getView(isSelf?R.id.right_card_avatar:R.id.left_card_avatar));
                baseViewHolder.setText(isSelf?R.id.right_card_nickname:R.id.left_card_nickname,info.card.nickname);
                baseViewHolder.getView(isSelf?R.id.right_card:R.id.left_card).setOnClickListener(view -> {
                    if (listener!=null)
                        listener.onCardClick(info);
                });
                baseViewHolder.getView(isSelf?R.id.right_card:R.id.left_card).setOnLongClickListener(view -> onCardLongClick(info, view));

                break;
            case MessageInfo.MessageType.GOODS://购物消息
                bindBaseItem(baseViewHolder, info, isSelf);
                info.goods = new Gson().fromJson(info.content, MessageInfo.GoodsBean.class);
                ImageLoader.loadGoodsImage(baseViewHolder.itemView.getContext(),info.goods.imageUrl, (ImageView) baseViewHolder.getView(isSelf?R.id.right_goods_image:R.id.left_goods_image));
                baseViewHolder.setText(isSelf?R.id.right_goods_title:R.id.left_goods_title,info.goods.title);
                baseViewHolder.setText(isSelf?R.id.right_price:R.id.left_price,"¥"+new DecimalFormat("0.00").format(Double.parseDouble(info.goods.price)));
                baseViewHolder.getView(isSelf?R.id.right_goods:R.id.left_goods).setOnClickListener(view -> {
                    if (listener!=null)
                        listener.onGoodsClick(info);
                });
                baseViewHolder.getView(isSelf?R.id.right_goods:R.id.left_goods).setOnLongClickListener(view -> onGoodsLongClick(info, view));
                break;
            case MessageInfo.MessageType.GROUP://邀请入群
                // Group invites skip bindBaseItem and always use the left avatar, loaded straight
                // from info.header with no remark lookup, and the sender row is hidden.
                info.group = new Gson().fromJson(info.content, MessageInfo.GroupBean.class);
                ImageLoader.loadAvatar(baseViewHolder.itemView.getContext(),info.header, (ImageView) baseViewHolder.getView(R.id.left_avatar));
                ImageLoader.loadGroupAvatar(baseViewHolder.itemView.getContext(),info.groupHeader, (ImageView) baseViewHolder.getView(R.id.group_avatar));
                baseViewHolder.setGone(R.id.lay_sender, false);
                // Builds the invite text from the inviter name and group name, each wrapped in
                // quotes.
                baseViewHolder.setText(R.id.left_description,"\""+info.group.userName+"\""+"邀请你加入"+"\""+info.group.groupName+"\""+"，进入查看详情");
                baseViewHolder.getView(R.id.group_invite).setOnClickListener(view -> {
                    if (listener!=null)
                        listener.onGroupClick(info);
                });
                baseViewHolder.getView(R.id.group_invite).setOnLongClickListener(view -> onGroupLongClick(info, view));
                break;
            case MessageInfo.MessageType.NOTICE://消息通知
                info.notice = new Gson().fromJson(info.content, MessageInfo.NoticeBean.class);
                // The red-packet icon shows only for notice type 1.
                baseViewHolder.setGone(R.id.notice_red_packet_icon, info.notice.noticeType==1);
                TextView systemNoticeTile = (TextView) baseViewHolder.getView(R.id.notice);
                SpannableStringBuilder span = new SpannableStringBuilder();
                // Every notice type except -1 starts with the user's name. A space is added after
                // the content so the coloured word that follows is separated.
                String noticePrefix = (info.notice.noticeType!=-1?info.notice.userName:"")+info.notice.content+" ";
                span.append(noticePrefix);
                //红包类型
                switch (info.notice.noticeType){
                    case 1://红包
                        span.append("红包");
                        // Each coloured span starts at the prefix length and covers exactly the
                        // appended word, here 2 characters. The add-friend, confirm and transfer
                        // cases use 4, 3 and 2. If an appended word changes, its span length must
                        // change with it. Other notice types get no extra word.
                        span.setSpan(new ForegroundColorSpan(baseViewHolder.itemView.getContext().getResources().getColor(R.color.colorPrimary)), noticePrefix.length(), noticePrefix.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
                        break;
                    case -1://添加好友
                        span.append("添加好友");
                        span.setSpan(new ForegroundColorSpan(baseViewHolder.itemView.getContext().getResources().getColor(R.color.text_link)), noticePrefix.length(), noticePrefix.length()+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
                        break;
                    case 2://红包领取
                    case 4://提醒核验
                        span.append("去确认");
                        span.setSpan(new ForegroundColorSpan(baseViewHolder.itemView.getContext().getResources().getColor(R.color.text_link)), noticePrefix.length(), noticePrefix.length()+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
                        break;
                    case 7://转账（需要核验)
                    case 18://转账
                        span.append("转账");
                        span.setSpan(new ForegroundColorSpan(baseViewHolder.itemView.getContext().getResources().getColor(R.color.notice_transfer_text)), noticePrefix.length(), noticePrefix.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
                        break;
                }
                // A link movement method is set on the notice text, and the whole notice view also
                // has a click listener that sends the message to onNoticeClick.
                systemNoticeTile.setMovementMethod(LinkMovementMethod.getInstance());
                systemNoticeTile.setText(span);
                baseViewHolder.getView(R.id.notice).setOnClickListener(view -> {
                    if (listener!=null)
                        listener.onNoticeClick(info);
                });
                break;
            case MessageInfo.MessageType.REMIND://刷新信息
                bindBaseItem(baseViewHolder, info, isSelf);
                // Tapping the remind bubble passes only the side, not the message, to
                // onRefreshClick.
                baseViewHolder.getView(isSelf?R.id.right_poke : R.id.left_poke).setOnClickListener(view -> {
                    if (listener!=null)
                        listener.onRefreshClick(isSelf);
                });
                if(isSelf){
                    baseViewHolder.setGone(R.id.resend, info.sendState==MessageInfo.SendType.SEND_ERROR);
                    baseViewHolder.setGone(R.id.send_progress, info.sendState==MessageInfo.SendType.SENDING);
                    baseViewHolder.getView(R.id.resend).setOnClickListener(view -> {
                        if (listener!=null)
                            listener.onResendClick(info,baseViewHolder.getAdapterPosition());
                    });
                }
                // Long presses here go through onNoticeLongClick, which also ends in
                // onContentLongClick.
                baseViewHolder.getView(isSelf?R.id.right_poke : R.id.left_poke).setOnLongClickListener(view -> onNoticeLongClick(info, view));
                break;
            case MessageInfo.MessageType.H5://H5
                bindBaseItem(baseViewHolder, info, isSelf);
                info.h5Bean = new Gson().fromJson(info.content, MessageInfo.H5Bean.class);
                // The H5 row shows the raw content and URL text from the parsed bean; opening it
                // is left to onH5Click.
                baseViewHolder.setText(isSelf?R.id.right_h5_content:R.id.left_h5_content,info.h5Bean.content);
                baseViewHolder.setText(isSelf?R.id.right_h5_url:R.id.left_h5_url,info.h5Bean.url);
                baseViewHolder.getView(isSelf?R.id.right_h5:R.id.left_h5).setOnClickListener(view -> {
                    if (listener!=null)
                        listener.onH5Click(info);
                });
                baseViewHolder.getView(isSelf?R.id.right_h5:R.id.left_h5).setOnLongClickListener(view -> onH5LongClick(info, view));
                break;
        }
    }

    /**
     * Rebinds every row so each red-packet row checks its amount visibility again against the new
     * flag.
     */
    public void setAmountVisible(boolean amountVisible) {
        this.amountVisible = amountVisible;
        notifyDataSetChanged();
    }

    /**
     * Callbacks the host screen implements. The adapter only reports actions and the message
     * involved; it does not navigate, play media or resend anything itself.
     */
    public interface MessageActionListener {
        void onDown();

        void onAvatarClick(MessageInfo info);

        void onH5Click(MessageInfo info);

        void onGoodsClick(MessageInfo info);

        void onTransferClick(MessageInfo info);

        void onImageClick(View view, MessageInfo info);

        void onNoticeClick(MessageInfo info);

        void onMessageLongClick(MessageInfo info);

        void onVideoClick(MessageInfo info);

        void onRedPacketClick(MessageInfo info);

        void onGroupClick(MessageInfo info);

        void onCardClick(MessageInfo info);

        /**
         * The parameters are the voice icon of the tapped side, the message, its adapter position
         * at tap time, and the left-side unread dot, which is null for the user's own messages.
         */
        void onVoiceClick(ImageView imageView, MessageInfo info, int i, ImageView imageView1);

        void onResendClick(MessageInfo info, int position);

        /**
         * Called with whether the tapped remind message was the current user's own.
         */
        void onRefreshClick(boolean refresh);

        /**
         * Shared by all per-type content long-click handlers; it receives the pressed bubble view
         * with the message.
         */
        void onContentLongClick(View view, MessageInfo info);
    }
}
