/*
 * Turns incoming IM protocol entities into stored chat messages and sessions, and pulls the
 * offline backlog from the server. syncOfflineMessages fetches a page through HomeApi on an IO
 * thread and streams a non-empty list, on an IO thread, into OfflineSubscriber with one timestamp
 * for the whole page. handleIncomingMessage either forwards an entity straight to EventBus or maps
 * it by ht into a MessageInfo, skips uuids already stored (group notice type 6 excepted), and
 * finds or creates its SessionInfo. It then applies notice side effects, saves both rows, and
 * posts UI events, sound and vibration. Live messages that pass the early checks end with an ht 14
 * receipt sent through MessageProcessor, and the single instance from InstanceHolder keeps
 * lastVibrateTime across calls.
 */
package com.syrivel.im.message;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.belletor.im.bean.IMMessageEntity;
import com.google.gson.Gson;
import com.syrivel.im.api.HomeApi;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.DisturbInfo;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.OfflineEntity;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.entity.SettingInfo;
import com.syrivel.im.event.GroupInfoNotifyEvent;
import com.syrivel.im.event.GroupNoticeEvent;
import com.syrivel.im.event.MessageEvent;
import com.syrivel.im.event.MessageInfoEvent;
import com.syrivel.im.event.OpenVoiceNoticeEvent;
import com.syrivel.im.event.SessionEvent;
import com.syrivel.im.event.TextEvent;
import com.syrivel.im.network.RetrofitClient;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.ThreadUtils;
import com.syrivel.im.util.TimeUtils;
import com.syrivel.im.util.user.ConfigManager;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageProcessor2 implements Marker {

    /**
     * Printed next to the count argument in the offline log line of handleIncomingMessage.
     */
    int offlineCount = 0;

    /**
     * Forwards an entity to the MessageProcessor singleton only once that processor reports it is
     * initialized; before that the entity is dropped with an error log (the text reads 'failed to
     * send message') and nothing here keeps it for a later retry.
     */
    static void sendMessage(IMMessageEntity entity) {
        if (MessageProcessor.getInstance().isInitialized()) {
            MessageProcessor.getInstance().sendEntity(entity);
        } else {
            LogUtils.log(Log.ERROR, TAG, "发送消息失败");
        }
    }

    static final String TAG = "j";

    /**
     * Value of the local flag in handleIncomingMessage when no @-mention of the current user or of
     * everyone was found; the only other value ever set is 1.
     */
    public static final int NO_FLAG = 0;// 无标签
    /**
     * Wall-clock millis of the last vibration; it starts at 0, so the first vibration always
     * passes the 1000 ms gap check.
     */
    private long lastVibrateTime = 0;

    /**
     * Private so that the only instance is the one InstanceHolder builds.
     */
    private MessageProcessor2() {
    }

    /**
     * 同步离线消息
     */
    public void syncOfflineMessages(String clientId) {
        // The request runs and is unsubscribed on the IO scheduler, while the callbacks below run
        // on the Android main thread. A failed request is only printed, with no retry and no state
        // change.
        RetrofitClient.getInstance().getRetrofit().create(HomeApi.class)
                .loadOfflinePage(clientId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new OfflineOwner(this) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }


                    @Override
                    public void onNext(Object o) {
                        // onNext receives an untyped value, so the response is cast to
                        // HttpDataEntity and its data to OfflineEntity; only status 0 with a
                        // non-empty list goes further, and anything else is ignored without a log.
                        final HttpDataEntity entity = (HttpDataEntity) o;
                        if (entity.status == 0) {
                            if (entity.data != null && ((OfflineEntity) entity.data).list != null && ((OfflineEntity) entity.data).list.size() > 0) {
                                offlineCount = 0;
                                OfflineEntity dataBean = (OfflineEntity) entity.data;
                                // One timestamp is taken here and handed to OfflineSubscriber once
                                // for the whole page rather than once per item.
                                long updateTime = System.currentTimeMillis();
                                // Each list item passes through BooleanResultFunc.INSTANCE, and
                                // the survivors are delivered on an IO thread, off the main thread
                                // the response arrived on. The this passed here is the anonymous
                                // OfflineOwner, not the processor.
                                Observable.from(dataBean.list).filter(BooleanResultFunc.INSTANCE)
                                        .subscribeOn(rx.schedulers.Schedulers.io())
                                        .observeOn(rx.schedulers.Schedulers.io())
                                        .subscribe(new OfflineSubscriber(this, dataBean, updateTime));
                            }
                        }
                    }
                });
    }

    /**
     * Entry point for one entity, live or from the offline backlog; count is only logged. Offline
     * calls still save the message and session, but they post no MessageInfoEvent, play no sound
     * and send no receipt, and they only move the session preview forward when the message is
     * newer than the stored one.
     */
    public void handleIncomingMessage(final IMMessageEntity entity, boolean isOffline, int count) {
        if (isOffline) {
            LogUtils.log(Log.ERROR, TAG, "收到离线消息" + new Gson().toJson(entity));
            LogUtils.log(Log.ERROR, TAG, "收到离线消息 count:" + count + ",num:" + offlineCount);
        } else {
            LogUtils.log(Log.ERROR, TAG, "收到消息" + new Gson().toJson(entity));
        }

        // Entities with snt 0 and a non-null mr are never stored: an empty mr.i drops them,
        // otherwise they go out as a MessageEvent. Like every early return before the receipt
        // block, this skips the ht 14 receipt at the end.
        if (entity.snt == 0 && entity.mr != null) {

            if (TextUtils.isEmpty(entity.mr.i))
                return;
            EventBus.getDefault().post(new MessageEvent(entity));
            return;
        } else if (entity.ht == 10 && entity.gn != null && entity.gn.nt == 11) {
            EventBus.getDefault().post(new TextEvent(entity.gn.c));
            return;
        }
        MessageInfo info = new MessageInfo();

        // sendTime comes from the outer entity, while time, which drives the session preview
        // ordering, is filled from the inner record in each branch.
        info.sendTime  = entity.st;// 发送时间
        // Each ht branch returns early when its inner record is null, so a missing payload
        // produces no row, no event and no receipt. The type set here decides the session lookup
        // later: 1 keys the session by toId, any other value by fromId.
        switch (entity.ht) {
            case 3://Message消息,直接展示聊天
                if (entity.m == null) return;
                info.uuid = entity.m.i;
                info.type = entity.m.tt;
                if (info.type == 1) {
                    info.groupName = entity.m.gn;
                    info.groupHeader = entity.m.gh;
                }
                info.sendState = 2;
                info.time = entity.m.st;
                info.header = entity.m.fh;
                info.nickname = entity.m.fn;
                info.fromId = entity.m.f;
                info.toId = entity.m.t;

                // Maps the sender's group role to a display label: myCreate becomes the owner
                // label, myManager the administrator label, and api is kept verbatim. This is the
                // only branch that keeps api; the others blank it.
                if (!TextUtils.isEmpty(entity.m.ut)){
                    switch (entity.m.ut) {
                        case "myCreate":
                            info.groupRoler = "群主";
                            break;
                        case "myManager":
                            info.groupRoler = "管理员";
                            break;
                        case "api":
                            info.groupRoler = entity.m.ut;
                            break;
                        default:
                            info.groupRoler = "";
                            break;
                    }
                } else {
                    info.groupRoler = "";
                }
                // mt picks the stored messageType and the bean serialized into content, which is
                // what later readers parse back. The numbers don't line up one-to-one: mt 10
                // becomes 11 with no bean or content set here, mt 11 becomes 12 (H5), and any
                // unknown mt is stored as a text message with a fixed 'unsupported message' text.
                switch (entity.m.mt) {
                    case 0:
                        info.messageType = 0;
                        MessageInfo.TextBean text = new MessageInfo.TextBean();
                        text.content = entity.m.c;
                        // The @-mention ids travel in op; they are read back out of content
                        // further down when the session has undisturbRemind on.
                        text.remindId = entity.m.op;
                        info.text = text;
                        info.content = new Gson().toJson(text);
                        break;
                    case 1:
                        info.messageType = 1;
                        MessageInfo.ImageBean image = new MessageInfo.ImageBean();
                        image.imageUrl = entity.m.u;
                        image.height = entity.m.h;
                        image.width = entity.m.w;
                        info.image = image;
                        info.content = new Gson().toJson(image);
                        break;
                    case 2:
                        info.messageType = 2;
                        MessageInfo.VoiceBean voice = new MessageInfo.VoiceBean();
                        voice.pathUrl = entity.m.u;
                        voice.voiceTime = entity.m.vt;
                        info.voice = voice;
                        info.content = new Gson().toJson(voice);
                        break;
                    case 3:
                        info.messageType = 3;
                        MessageInfo.VideoBean video = new MessageInfo.VideoBean();
                        video.pathUrl = entity.m.u;
                        video.videoTime = entity.m.vt;
                        video.imageUrl = entity.m.fi;
                        info.video = video;
                        info.content = new Gson().toJson(video);
                        break;

                    case 10:
                        info.messageType = 11;
                        break;

                    case 11:// H5 消息
                        info.messageType = 12;
                        MessageInfo.H5Bean h5Bean = new MessageInfo.H5Bean();
                        h5Bean.url = entity.m.u;
                        h5Bean.content = entity.m.c;
                        info.h5Bean = h5Bean;
                        info.content = new Gson().toJson(h5Bean);
                        break;

                    default:
                        info.messageType = 0;
                        MessageInfo.TextBean mtext = new MessageInfo.TextBean();
                        mtext.content = "暂不支持的消息";
                        info.text = mtext;
                        info.content = new Gson().toJson(mtext);
                        break;
                }
                break;

             case 4:// 红包消息直接保存

                 if (entity.rp == null)return;
                 // uuid is the numeric id turned into a string, the same form findMessageByUuid is
                 // queried with below.
                 info.uuid = entity.rp.i + "";
                 info.type = entity.rp.tt;
                 if (info.type == 1){
                     info.groupName = entity.rp.gn;
                     info.groupHeader = entity.rp.gh;
                     info.fromId = entity.rp.f;
                     info.toId = entity.rp.t;
                 }else {
                     // For non-group entries the ids are swapped when the current user is the
                     // sender, so fromId names the other party and the session lookup by fromId
                     // lands on the peer's chat. Example: user id "100", rp.f 100, rp.t 200 gives
                     // fromId 200 and toId 100.
                     if (ConfigManager.currentInstance().getUserInfo().id.equals(entity.rp.f + "")) {
                         info.fromId = entity.rp.t;
                         info.toId = entity.rp.f;
                     } else {
                         info.fromId = entity.rp.f;
                         info.toId = entity.rp.t;
                     }
                 }
                 info.sendState = 2;
                 info.time = entity.rp.st;
                 info.header = entity.rp.fh;
                 info.nickname = entity.rp.fn;
                 info.messageType = 4;
                 MessageInfo.RedPacketBean packetBean = new MessageInfo.RedPacketBean();
                 packetBean.content = entity.rp.c;
                 packetBean.id = entity.rp.i;
                 packetBean.redStatus = 0;
                 packetBean.sendId = entity.rp.f;
                 packetBean.money = entity.rp.m;
                 info.redPacket = packetBean;
                 info.content = new Gson().toJson(packetBean);

                 // Unlike the ht 3 branch, api is not kept here and falls through to the empty
                 // label.
                 if (!TextUtils.isEmpty(entity.rp.ut)){
                     switch (entity.rp.ut) {
                         case "myCreate":
                             info.groupRoler = "群主";
                             break;
                         case "myManager":
                             info.groupRoler = "管理员";
                             break;
                         default:
                             info.groupRoler = "";
                             break;
                     }
                 } else {
                     info.groupRoler = "";
                 }

                 break;
            case 5:// 转账消息
                if (entity.tm == null) return;
                info.uuid = entity.tm.i + "";
                // Transfers are always filed as one-to-one (type 0), with the same sender swap as
                // above so the session is keyed by the other user.
                info.type = 0;
                info.sendState = 2;
                info.time = entity.tm.st;
                info.header = entity.tm.fh;
                info.nickname = entity.tm.fn;
                if (ConfigManager.currentInstance().getUserInfo().id.equals(entity.tm.f + "")){
                    info.fromId = entity.tm.t;
                    info.toId = entity.tm.f;
                }else {
                    info.fromId = entity.tm.f;
                    info.toId = entity.tm.t;
                }
                info.messageType = 5;
                MessageInfo.TransferBean transferBean = new MessageInfo.TransferBean();
                transferBean.content = entity.tm.c;
                transferBean.id = entity.tm.i;
                transferBean.amount = entity.tm.m;
                transferBean.sendId = entity.tm.f;
                // Status 0 is the starting state; group notices 7 and 18 later rewrite it to 1 or
                // 2 in the stored row found by this id.
                transferBean.status = 0;
                info.transfer = transferBean;
                info.content = new Gson().toJson(transferBean);

                break;
            case 8:
                if (entity.fa == null) return;
                info.uuid = entity.fa.i + "";
                // Type 3 with fromId -2 routes this into the system session: type 3 maps to
                // session type 2 and the lookup key is fromId. The extra system message built for
                // notices 2 and 4 uses the same key.
                info.type = 3;
                info.header = "";// 系统通知icon
                info.nickname = "系统消息";
                info.fromId = -2L;
                // toId parses the current user id as a long, so a non-numeric id throws
                // NumberFormatException here.
                info.toId = Long.parseLong(ConfigManager.currentInstance().getUserInfo().id);
                info.messageType = 6;
                MessageInfo.CardBean systemCardBean = new MessageInfo.CardBean();
                systemCardBean.userId = entity.fa.i;
                systemCardBean.nickname = entity.fa.nk;
                systemCardBean.header = entity.fa.h;
                info.card = systemCardBean;
                info.time = entity.fa.it;
                info.content = new Gson().toJson(systemCardBean);
                break;
            case 9:
                if (entity.gi == null) return;
                // uuid is taken from gi.a, the same value stored as applyId, so a repeated entity
                // with the same a is treated as a duplicate.
                info.uuid = entity.gi.a + "";
                info.type = 0;
                info.sendState = 2;
                info.time = entity.gi.it;
                info.header = entity.gi.fh;
                info.nickname = entity.gi.fn;
                info.fromId = entity.gi.f;
                info.toId = Long.parseLong(ConfigManager.currentInstance().getUserInfo().id);
                info.messageType = 8;
                MessageInfo.GroupBean groupBean = new MessageInfo.GroupBean();
                groupBean.userName = entity.gi.fn;
                groupBean.groupHeader = entity.gi.gh;
                groupBean.groupName = entity.gi.gn;
                groupBean.applyId = entity.gi.a;
                groupBean.groupId = entity.gi.gi;
                info.group = groupBean;
                info.content = new Gson().toJson(groupBean);
                break;
            case 10:// 群通知
                if (entity.gn == null) return;
                info.uuid = entity.gn.id;
                info.type = entity.gn.tt;
                info.sendState = 2;

                // For type 0 notices the peer is worked out from ui and t. If ui is someone else
                // and not -1, ui sends to t, or to the current user when t is -1; if ui is -1, t
                // is the sender. If ui is the current user, t is also the sender. Example: ui -1,
                // t 300 gives fromId 300 and toId self.
                if (info.type == 0){
                    if (entity.gn.ui != Long.parseLong(ConfigManager.currentInstance().getUserInfo().id)){
                        // 发给他人的通知
                        if (entity.gn.ui != -1){
                            info.fromId = entity.gn.ui;
                            info.toId = entity.gn.t == -1? Long.parseLong(ConfigManager.currentInstance().getUserInfo().id):entity.gn.t;
                        }else {
                            info.fromId = entity.gn.t;
                            info.toId = Long.parseLong(ConfigManager.currentInstance().getUserInfo().id);
                        }

                    }else {
                        //个人可直接显示
                        info.fromId = entity.gn.t;
                        info.toId = Long.parseLong(ConfigManager.currentInstance().getUserInfo().id);
                    }

                    info.nickname = entity.gn.un;
                    info.header = entity.gn.fh;
                }else {
                    info.fromId = entity.gn.ui;
                    info.toId = entity.gn.gi;
                    info.nickname = entity.gn.gn;
                    info.header = entity.gn.gh;
                }

                info.groupHeader = entity.gn.gh;
                info.groupName = entity.gn.gn;
                // Only this branch produces messageType 9, and it always sets info.notice; that is
                // why every later notice.noticeType check is guarded by messageType == 9 first.
                info.messageType = 9;
                MessageInfo.NoticeBean noticeBean = new MessageInfo.NoticeBean();
                noticeBean.id = entity.gn.i;
                info.time = entity.gn.st;
                noticeBean.userName = entity.gn.un;
                noticeBean.content = entity.gn.c;
                noticeBean.noticeType = entity.gn.nt;
                noticeBean.key = entity.gn.k;
                noticeBean.value = entity.gn.v;
                noticeBean.userId = entity.gn.ui + "";
                info.notice = noticeBean;
                info.content = new Gson().toJson(noticeBean);
                break;

            case 11:// 名片
                if (entity.c == null) return;
                info.uuid = entity.c.i;
                info.messageType = 6;
                MessageInfo.CardBean cardBean = new MessageInfo.CardBean();
                info.type = entity.c.tt;
                // Group fields and the role label are only filled for group cards; one-to-one
                // cards leave groupRoler as it was.
                if (info.type == 1){
                    info.groupName = entity.c.gn;
                    info.groupHeader = entity.c.gh;

                    if (!TextUtils.isEmpty(entity.c.ut)){
                        switch (entity.c.ut) {
                            case "myCreate":
                                info.groupRoler = "群主";
                                break;
                            case "myManager":
                                info.groupRoler = "管理员";
                                break;
                            default:
                                info.groupRoler = "";
                                break;
                        }
                    } else {
                        info.groupRoler = "";
                    }

                }
                info.sendState = 2;
                info.time = entity.c.st;
                info.header = entity.c.fh;
                info.nickname = entity.c.fn;
                info.fromId = entity.c.f;
                info.toId = entity.c.t;
                cardBean.userId = entity.c.ci;
                cardBean.nickname = entity.c.cn;
                cardBean.header = entity.c.ch;
                info.card = cardBean;
                info.content = new Gson().toJson(cardBean);
                break;

            case 12:// 商品消息
                if (entity.g == null) return;
                info.uuid = entity.g.i;
                info.type = entity.g.tt;
                if (info.type == 1){
                    info.groupName = entity.g.gn;
                    info.groupHeader = entity.g.gh;
                }

                // Unlike the card branch, the role label is set for every goods message, group or
                // not.
                if (!TextUtils.isEmpty(entity.g.ut)){
                    switch (entity.g.ut) {
                        case "myCreate":
                            info.groupRoler = "群主";
                            break;
                        case "myManager":
                            info.groupRoler = "管理员";
                            break;
                        default:
                            info.groupRoler = "";
                            break;
                    }
                } else {
                    info.groupRoler = "";
                }

                info.sendState = 2;
                info.time = entity.g.st;
                info.header = entity.g.fh;
                info.nickname = entity.g.fn;
                info.fromId = entity.g.f;
                info.toId = entity.g.t;

                info.messageType = 7;
                MessageInfo.GoodsBean goodsBean = new MessageInfo.GoodsBean();
                goodsBean.goodsId = entity.g.gId;
                goodsBean.title = entity.g.gt;
                goodsBean.price = entity.g.gp;
                goodsBean.imageUrl = entity.g.gImg;
                info.goods = goodsBean;
                info.content = new Gson().toJson(goodsBean);
                break;

            case 13:// 系统通知
                if (entity.sn == null) return;
                info.uuid = entity.sn.i;

                info.messageType = 10;
                info.type = 3;
                info.header = "";// 系统通知icon
                info.nickname = "系统消息";
                info.fromId = -2L;
                info.toId = Long.parseLong(ConfigManager.currentInstance().getUserInfo().id);
                info.time = entity.sn.st;

                MessageInfo.SystemBean systemBean = new MessageInfo.SystemBean();
                // The bean id comes from sn.e while the message uuid comes from sn.i.
                systemBean.id = entity.sn.e;
                systemBean.title = entity.sn.t;
                systemBean.noticeType = entity.sn.nt;
                systemBean.content = entity.sn.c;
                systemBean.header = entity.sn.h;
                info.system = systemBean;
                info.content = new Gson().toJson(systemBean);
                
                break;
            default:
                break;
        }

        // Any record whose branch left nickname empty stops here, before dedup or storage, and no
        // receipt is sent for it.
        if (TextUtils.isEmpty(info.nickname)) {//info为空时
            return;
        }

        //查询是否有相同的消息（防止消息重复）
        boolean isExsitMsg = info.messageType == 9 && info.notice.noticeType == 6;
        List<MessageInfo> hasMessage = ChatDatabase.findMessageByUuid(info.uuid);
        if (isExsitMsg || hasMessage == null || hasMessage.size() == 0) {

            int flag = NO_FLAG;

            //生成session
            int sessionType;
            // Session type mirrors type for 0 and 1; every other value, such as system type 3,
            // goes to session type 2.
            switch (info.type) {
                case 0:
                    sessionType = 0;
                    break;
                case 1:
                    sessionType = 1;
                    break;
                default:
                    sessionType = 2;
                    break;
            }

            // 群通知 16 且对象为自己时稍作等待
            if (sessionType == 1 && info.messageType == 9 && info.notice.noticeType == 16) {
                if (info.notice.userName.equals("你")) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Group messages are keyed by the group id in toId, everything else by fromId, which
            // is the peer after the swaps above. A missing session is only built in memory here
            // and is written by saveEntity further down, except for notices 8 and 13.
            SessionInfo session = ChatDatabase.findSession(info.type == 1 ? info.toId : info.fromId, sessionType);
            boolean isNewSession = true;
            if (session == null) {
                session = new SessionInfo();
                if (info.type == 1) {
                    session.toId = info.toId;
                    session.header = info.groupHeader;
                    session.name = info.groupName;
                } else {
                    session.toId = info.fromId;
                    // fromId -1 marks the online customer-service chat, which gets a fixed name
                    // instead of the sender's nickname.
                    if (session.toId == -1L) {
                        session.name = "在线客服";
                    } else {
                        session.name = info.nickname;
                    }
                    session.header = info.header;
                }
                session.userId = ConfigManager.currentInstance().getUserInfo().id;
                session.sessionType = sessionType;
                //查询是否有免打扰的信息
                DisturbInfo disturbInfo = ChatDatabase.findDisturbInfo(info.type == 1 ? info.toId : info.fromId, sessionType);
                if (disturbInfo != null) {
                    session.undisturb = disturbInfo.undisturb;
                    session.undisturbRemind = disturbInfo.undisturbRemind;
                }
            } else {
                isNewSession = false;
            }

            //解散群、退群
            if (info.messageType == 9 && (info.notice.noticeType == 8 || info.notice.noticeType == 13)) {
                if (!session.undisturb) { //免打扰不提示新消息条数
                    OpenVoiceNoticeEvent event = new OpenVoiceNoticeEvent(session.unReadNum);
                    EventBus.getDefault().post(event);
                }
                ChatDatabase.deleteSession(session.id);

                Set<String> tags = new HashSet<>();
                tags.add(session.toId + "");
                JPushInterface.deleteTags(MApplication.appContext, 1, tags);//删除标签
                // session is reassigned above, so it isn't effectively final and can't be captured
                // by the Runnable; this copy can.
                final SessionInfo closedSession = session;
                MApplication.getTopActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // info is never reassigned, so it is captured directly; the group id is
                        // sent for group notices and the sender id otherwise.
                        GroupInfoNotifyEvent idEvent = new GroupInfoNotifyEvent(info.type == 1 ? info.toId : info.fromId);
                        EventBus.getDefault().post(idEvent);
                        GroupNoticeEvent groupNoticeEvent = new GroupNoticeEvent();
                        groupNoticeEvent.setStartIsSystem(true);
                        groupNoticeEvent.setStartName("系统消息");
                        groupNoticeEvent.setContent(info.notice.content);
                        groupNoticeEvent.setSessionId(closedSession.id);
                        EventBus.getDefault().post(groupNoticeEvent);
                    }
                });
            }

            // 删除对应 uuid 的消息
            else if (info.messageType == 9 && info.notice.noticeType == 6) {
                // The sound event fires unless the session is muted, but a muted session with
                // undisturbRemind still gets it.
                if (!session.undisturb || session.undisturbRemind) {//免打扰
                    OpenVoiceNoticeEvent event = new OpenVoiceNoticeEvent(1);
                    EventBus.getDefault().post(event);
                }
                session.unReadNum--;

                String tempId = info.notice.id;
                lib.orm.core.LiteOrm db = ChatDatabase.getDatabase();
                lib.orm.core.db.assit.WhereBuilder whereBuilder = new lib.orm.core.db.assit.WhereBuilder(MessageInfo.class);
                whereBuilder.equals("uuid", tempId);
                ((lib.orm.core.db.impl.CascadeSQLiteImpl) db).delete(whereBuilder);
            }

            else if(info.messageType == 0 && session.undisturbRemind){
                info.text = new Gson().fromJson(info.content, MessageInfo.TextBean.class);
                if (info.text.remindId != null && info.text.remindId.size() > 0) {
                    if (info.text.remindId.contains(ConfigManager.currentInstance().getUserInfo().id) || info.text.remindId.contains("-1")) {//有@自己的或者@所有人
                        flag = 1;
                    }
                }
            }else if (info.messageType == 9 && info.notice.noticeType == 16) {//加群添加标签
                Set<String> tags = new HashSet<>();
                tags.add(session.toId + "");
                JPushInterface.addTags(MApplication.appContext, 1, tags);//添加标签
            }
            //转账状态变更，修改消息状态
            else if (info.messageType == 9 && (info.notice.noticeType == 7 || info.notice.noticeType == 18)) {
                long sessionId = session.id;
                long id = Long.parseLong(info.notice.id);
                lib.orm.core.LiteOrm db = ChatDatabase.getDatabase();
                lib.orm.core.db.assit.QueryBuilder<MessageInfo> queryBuilder = new lib.orm.core.db.assit.QueryBuilder<>(MessageInfo.class);
                queryBuilder.whereEquals("sessionId", sessionId);
                queryBuilder.whereAppendAnd();
                queryBuilder.whereEquals("messageType", 5);
                queryBuilder.whereAppendAnd();
                // LIKE on the JSON text is only a coarse filter: %"id":12% also matches "id":123.
                // The loop below keeps the first hit where the key is followed by ',' or '}', so
                // only an exact 12 matches.
                String key = "\"id\":" + id;
                queryBuilder.whereAppend("content LIKE ?", "%" + key + "%");
                List<MessageInfo> infoList = ((lib.orm.core.db.impl.CascadeSQLiteImpl) db).query(queryBuilder);
                MessageInfo message = null;

                int s = infoList.size();
                for (int k = 0; k < s; k++) {
                    String c = infoList.get(k).content;
                    if (c != null && (c.contains(key + ",") || c.contains(key + "}"))) {
                        message = infoList.get(k);
                        break;
                    }
                }
                if (message != null) {
                    message.transfer = new Gson().fromJson(message.content, MessageInfo.TransferBean.class);
                    // Status becomes 1 for notice 7 and 2 for notice 18; content is re-serialized
                    // because that JSON, not the transfer field, is what gets stored and matched.
                    message.transfer.status = info.notice.noticeType == 7 ? 1 : 2;
                    message.content = new Gson().toJson(message.transfer);
                    ChatDatabase.replaceEntity(message);
                }
            }

            // Live messages without a mention flag always replace the session preview, while a
            // flagged one sets hasRemind instead. Offline messages skip this block.
            if (!isOffline) {//非离线消息才更新以下字段
                if (flag == NO_FLAG) {
                    session.latelyMessage = new Gson().toJson(info);
                    session.latelyTime = TimeUtils.toMillis(info.time, "yyyy-MM-dd HH:mm:ss");
                } else
                    session.hasRemind = true;
            }

            // Every message, live or offline, replaces the preview only when its time is later
            // than the stored latelyTime, so an older backlog item arriving late can't push back a
            // newer preview. time is read in yyyy-MM-dd HH:mm:ss form.
            long stamp = TimeUtils.toMillis(info.time, "yyyy-MM-dd HH:mm:ss");
            if (session.latelyTime < stamp) {
                session.latelyMessage = new Gson().toJson(info);
                session.latelyTime = stamp;
            }

            // Every record stored here counts as unread, notices included.
            session.unReadNum += 1;
            // A type 3 notice with key cleanTime sets the session's clearTime from value, read
            // through its string form as a double and truncated; for example "7.0" becomes 7.
            if (info.messageType == 9 && info.notice.noticeType == 3) {//清除时间
                switch (info.notice.key) {
                    case "cleanTime":
                        session.clearTime = (int) Double.parseDouble(info.notice.value.toString());
                        break;
                }
            }
            // The session deleted for notices 8 and 13 is not saved again, which would otherwise
            // bring it back.
            if (!(info.messageType == 9 && (info.notice.noticeType == 8 || info.notice.noticeType == 13))) {
                ChatDatabase.saveEntity(session);
            }

            //保存消息
            info.sessionId = session.id;
            info.userId = ConfigManager.currentInstance().getUserInfo().id;
            ChatDatabase.saveEntity(info);

            //生成新通知消息
            if (isOffline == false) {
                // Only live messages raise a MessageInfoEvent.
                EventBus.getDefault().post(new MessageInfoEvent(info));
            }

            // The session-list event is skipped whenever AppUtils.isThrottledFor(2000) returns
            // true.
            if (!AppUtils.isThrottledFor(2000)){
                //更新Home消息列表
                EventBus.getDefault().post(new SessionEvent(session, isNewSession));
            }

            MessageInfo info1 = null;
            // Group notices 2 and 4 also produce a second entry in the system session. It is a
            // type 3 message from -2 with messageType 8, whose GroupBean copies the group name,
            // header, notice text, type and user name, with applyId set to notice.id parsed as an
            // int. It gets no uuid.
            if (info.messageType == 9 && (info.notice.noticeType == 4 || info.notice.noticeType == 2)) {
                info1 = new MessageInfo();
                info1.type = 3;
                info1.header = "";// 系统通知icon
                info1.nickname = "系统消息";
                info1.fromId = -2L;
                info1.toId = Long.parseLong(ConfigManager.currentInstance().getUserInfo().id);
                info1.messageType = 8;
                info1.time = info.time;
                MessageInfo.GroupBean groupBean1 = new MessageInfo.GroupBean();
                groupBean1.groupName = info.groupName;
                groupBean1.groupHeader = info.groupHeader;
                groupBean1.content = info.notice.content;
                groupBean1.applyId = Integer.parseInt(info.notice.id);
                groupBean1.type = info.notice.noticeType;
                groupBean1.userName = info.notice.userName;
                info1.group = groupBean1;
                info1.content = new Gson().toJson(groupBean1);
            }
            if (info1 != null) {//创建特定的session
                // The system session is found by fromId -2 and session type 2, the same one ht 8
                // and 13 messages use. Its preview is overwritten without the time comparison used
                // for the main session, and no mute settings are read for it.
                SessionInfo session1 = ChatDatabase.findSession(info1.fromId, 2);
                boolean isNewSession1 = true;
                if (session1 == null) {
                    session1 = new SessionInfo();
                    session1.toId = info1.fromId;
                    session1.header = info1.header;
                    session1.name = info1.nickname;
                    session1.userId = ConfigManager.currentInstance().getUserInfo().id;
                    session1.sessionType = 2;
                } else {
                    isNewSession1 = false;
                }

                session1.latelyMessage = new Gson().toJson(info1);
                session1.latelyTime = TimeUtils.toMillis(info.time, "yyyy-MM-dd HH:mm:ss");
                session1.unReadNum += 1;
                ChatDatabase.saveEntity(session1);

                //保存消息
                info1.sessionId = session1.id;
                ChatDatabase.saveEntity(info1);
                //生成新通知消息
                if (isOffline == false) {
                    EventBus.getDefault().post(new MessageInfoEvent(info1));
                }
                if (!AppUtils.isThrottledFor(2000)) {
                    //更新Home消息列表
                    EventBus.getDefault().post(new SessionEvent(session1, isNewSession1));
                }
            }


            // isVoice is true when the message should stay silent, meaning the session is muted
            // and no mention set flag. Sound and vibration also need a live message and
            // MApplication.resumeTime differing from session.toId.
            boolean isVoice = session.undisturb == true && flag == NO_FLAG;    //免打扰并且没有标签，不提示音
            if (isOffline == false && isVoice == false && MApplication.resumeTime != session.toId) {

                final SettingInfo setting = ChatDatabase.findSetting();
                // Sound and vibration are switched on separately by the stored settings.
                if (setting.openVoice) {
                    AppUtils.playTipVoice(MApplication.appContext);
                }
                if (setting.openShock) {
                    long currentVibrateTime = System.currentTimeMillis();
                    long gap = currentVibrateTime - lastVibrateTime;
                    // Vibrations are spaced more than 1000 ms apart: messages at 0, 600 and 1200
                    // ms vibrate at 0 and 1200 only. The 600 ms one falls inside the gap and
                    // doesn't move lastVibrateTime.
                    if (gap > 1000) {
                        this.lastVibrateTime = currentVibrateTime;

                        Vibrator vibrator = (Vibrator) MApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null && vibrator.hasVibrator()) {
                            vibrator.vibrate(500);
                        }
                    }
                }
            }
        }
        // Every live entity that got past the early returns, duplicates included, is acknowledged.
        // The receipt is an ht 14 entity with snt 0, the formatted token in t and the original
        // entity.i in mc.i, sent off the current thread through sendMessage.
        if (isOffline == false) {// 发送消息回执
            IMMessageEntity entity1 = new IMMessageEntity();
            String txt = TimeUtils.formatToken(ConfigManager.currentInstance().getToken());
            entity1.t = txt;
            entity1.ht = 14;
            entity1.snt = 0;
            IMMessageEntity.MCBean command = new IMMessageEntity.MCBean();
            command.i = entity.i;
            entity1.mc = command;
            ThreadUtils.runAsync(() -> sendMessage(entity1));
        }
    }

    /**
     * Holder idiom: the JVM builds INSTANCE the first time InstanceHolder is accessed and runs
     * class initialization once, so one processor exists and lastVibrateTime is shared by all
     * callers.
     */
    static class InstanceHolder {
        static final Marker INSTANCE = new MessageProcessor2();
    }
}
