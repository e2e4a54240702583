/*
 * Owns the single IM client used to send outgoing messages. init creates and starts a client for
 * one server address. sendMessage turns a MessageInfo into the matching IMMessageEntity shape, and
 * sendEntity hands that entity to the client. Sending depends on the initialized flag, which init
 * sets and close clears, so entities sent before init or after close are dropped without error.
 * init and close are synchronized on the singleton; the send methods are not.
 */
package com.syrivel.im.message;

import com.blankj.utilcode.util.LogUtils;
import com.belletor.im.IMSClientFactory;
import com.belletor.im.bean.IMMessageEntity;
import com.belletor.im.interf.IMSClientInterface;
import com.google.gson.Gson;
import com.syrivel.im.entity.DeviceInfo;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.util.TimeUtils;
import com.syrivel.im.util.user.ConfigManager;

import java.util.Vector;

public class MessageProcessor {
    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    private static final MessageProcessor INSTANCE = new MessageProcessor();
    private IMSClientInterface imsClient;
    /**
     * Gates sendEntity and makes repeated init calls do nothing. To connect again with a different
     * address, call close first.
     */
    private boolean initialized;

    private MessageProcessor() {
    }

    public static MessageProcessor getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing if init never created a client. Clearing the flag before closing stops
     * sendEntity from using the closing client.
     */
    public synchronized void close() {
        if (imsClient == null) {
            return;
        }
        initialized = false;
        imsClient.close();
    }

    public synchronized void init(DeviceInfo deviceInfo, String imAddress, int appStatus) {
        if (!initialized) {
            Vector<String> vector = new Vector<>();
            vector.add(imAddress);
            if (vector.size() == 0) {
                LogUtils.e("init IMLibClientBootstrap error,ims hosts is null");
                return;
            }
            // The flag is set before the client is created, so a second init call during setup
            // returns at once.
            initialized = true;
            LogUtils.e("init IMLibClientBootstrap, servers=" + imAddress);
            // Any previous client is closed before a new one is fetched, so only one client is
            // held at a time.
            IMSClientInterface oldClient = this.imsClient;
            if (oldClient != null) {
                oldClient.close();
            }
            this.imsClient = IMSClientFactory.getIMSClient();
            if (this.imsClient != null) {
                this.imsClient.setAppStatus(appStatus);
            }
            // The listener builds handshakes and heartbeats from deviceInfo. The callback ignores
            // connection status changes.
            this.imsClient.init(vector, new ImsEventListener(deviceInfo), new NoOpConnectStatusCallback());
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void sendEntity(IMMessageEntity iMMessageEntity) {
        if (initialized) {
            LogUtils.log(6, "MessageProcessor", "发送消息" + new Gson().toJson(iMMessageEntity));
            // The second argument is false only when ht is 14, the value OfflineSubscriber uses
            // for its completion entity; every other entity is sent with true.
            this.imsClient.sendMsg(iMMessageEntity, iMMessageEntity.ht != 14);
        }
    }

    /**
     * Each case copies the sender, target, time and payload into the entity shape for that message
     * type. Each case needs its payload object (text, image, voice, video, redPacket, transfer,
     * card, goods, group/notice or h5Bean) to be non-null, or a NullPointerException is thrown.
     */
    public void sendMessage(MessageInfo messageInfo) {
        IMMessageEntity iMMessageEntity = new IMMessageEntity();
        // The token is read from the current ConfigManager instance on each send, not from the
        // DeviceInfo given to init.
        iMMessageEntity.t = TimeUtils.formatToken(ConfigManager.currentInstance().getToken());
        // Types 0 to 3, 11 and 12 all build an MBean with ht 3 and differ only in mt (0, 1, 2, 3,
        // 10, 11) and the payload fields they fill. Type 10 and any unknown type fall to default,
        // so an entity carrying only the token still reaches sendEntity.
        switch (messageInfo.messageType) {
            case 0:
                iMMessageEntity.ht = 3;
                iMMessageEntity.i = messageInfo.uuid;
                IMMessageEntity.MBean mBean = new IMMessageEntity.MBean();
                mBean.i = messageInfo.uuid;
                mBean.f = messageInfo.fromId;
                mBean.fn = messageInfo.nickname;
                mBean.fh = messageInfo.header;
                mBean.t = messageInfo.toId;
                mBean.tt = messageInfo.type;
                mBean.st = messageInfo.time;
                mBean.mt = 0;
                // Text is capped at 2000 characters. A 2500-character message keeps its first
                // 2000, and a 2000-character message is sent whole.
                mBean.c = messageInfo.text.content.length() <= 2000 ? messageInfo.text.content : messageInfo.text.content.substring(0, 2000);
                mBean.op = messageInfo.text.remindId;
                iMMessageEntity.m = mBean;
                break;
            // Image messages send the URL with its width and height.
            case 1:
                iMMessageEntity.ht = 3;
                iMMessageEntity.i = messageInfo.uuid;
                IMMessageEntity.MBean mBean2 = new IMMessageEntity.MBean();
                mBean2.i = messageInfo.uuid;
                mBean2.f = messageInfo.fromId;
                mBean2.fn = messageInfo.nickname;
                mBean2.fh = messageInfo.header;
                mBean2.t = messageInfo.toId;
                mBean2.tt = messageInfo.type;
                mBean2.st = messageInfo.time;
                mBean2.mt = 1;
                mBean2.u = messageInfo.image.imageUrl;
                mBean2.w = messageInfo.image.width;
                mBean2.h = messageInfo.image.height;
                iMMessageEntity.m = mBean2;
                break;
            // Voice messages send the file URL and the duration in vt.
            case 2:
                iMMessageEntity.ht = 3;
                iMMessageEntity.i = messageInfo.uuid;
                IMMessageEntity.MBean mBean3 = new IMMessageEntity.MBean();
                mBean3.i = messageInfo.uuid;
                mBean3.f = messageInfo.fromId;
                mBean3.fn = messageInfo.nickname;
                mBean3.fh = messageInfo.header;
                mBean3.t = messageInfo.toId;
                mBean3.tt = messageInfo.type;
                mBean3.st = messageInfo.time;
                mBean3.mt = 2;
                mBean3.u = messageInfo.voice.pathUrl;
                mBean3.vt = messageInfo.voice.voiceTime;
                iMMessageEntity.m = mBean3;
                break;
            // Video messages reuse vt for the video duration and add the cover image URL in fi.
            case 3:
                iMMessageEntity.ht = 3;
                iMMessageEntity.i = messageInfo.uuid;
                IMMessageEntity.MBean mBean4 = new IMMessageEntity.MBean();
                mBean4.i = messageInfo.uuid;
                mBean4.f = messageInfo.fromId;
                mBean4.fn = messageInfo.nickname;
                mBean4.fh = messageInfo.header;
                mBean4.t = messageInfo.toId;
                mBean4.tt = messageInfo.type;
                mBean4.st = messageInfo.time;
                mBean4.mt = 3;
                mBean4.u = messageInfo.video.pathUrl;
                mBean4.vt = messageInfo.video.videoTime;
                mBean4.fi = messageInfo.video.imageUrl;
                iMMessageEntity.m = mBean4;
                break;
            case 4:
                iMMessageEntity.ht = 4;
                // Red packets and transfers (type 5 below) use their own numeric id as the entity
                // id instead of uuid, turned into a string, so id 42 becomes "42".
                iMMessageEntity.i = messageInfo.redPacket.id + "";
                IMMessageEntity.RpBean rpBean = new IMMessageEntity.RpBean();
                rpBean.i = messageInfo.redPacket.id;
                rpBean.m = messageInfo.redPacket.money;
                rpBean.f = messageInfo.fromId;
                rpBean.fn = messageInfo.nickname;
                rpBean.fh = messageInfo.header;
                rpBean.t = messageInfo.toId;
                rpBean.tt = messageInfo.type;
                rpBean.st = messageInfo.time;
                rpBean.c = messageInfo.redPacket.content;
                iMMessageEntity.rp = rpBean;
                break;
            case 5:
                iMMessageEntity.ht = 5;
                iMMessageEntity.i = messageInfo.transfer.id + "";
                IMMessageEntity.TmBean tmBean = new IMMessageEntity.TmBean();
                tmBean.i = messageInfo.transfer.id;
                tmBean.f = messageInfo.fromId;
                tmBean.fn = messageInfo.nickname;
                tmBean.fh = messageInfo.header;
                tmBean.t = messageInfo.toId;
                tmBean.c = messageInfo.transfer.content;
                tmBean.m = messageInfo.transfer.amount;
                tmBean.st = messageInfo.time;
                iMMessageEntity.tm = tmBean;
                break;
            // Card messages carry the shared user's id, header and nickname next to the sender's
            // own fields.
            case 6:
                iMMessageEntity.ht = 11;
                iMMessageEntity.i = messageInfo.uuid;
                IMMessageEntity.CBean cBean = new IMMessageEntity.CBean();
                cBean.ci = messageInfo.card.userId;
                cBean.ch = messageInfo.card.header;
                cBean.cn = messageInfo.card.nickname;
                cBean.i = messageInfo.uuid;
                cBean.f = messageInfo.fromId;
                cBean.fn = messageInfo.nickname;
                cBean.fh = messageInfo.header;
                cBean.t = messageInfo.toId;
                cBean.tt = messageInfo.type;
                cBean.st = messageInfo.time;
                iMMessageEntity.c = cBean;
                break;
            // Goods messages carry the goods id, image, title and price.
            case 7:
                iMMessageEntity.ht = 12;
                iMMessageEntity.i = messageInfo.uuid;
                IMMessageEntity.GBean gBean = new IMMessageEntity.GBean();
                gBean.gId = messageInfo.goods.goodsId;
                gBean.gImg = messageInfo.goods.imageUrl;
                gBean.gt = messageInfo.goods.title;
                gBean.gp = messageInfo.goods.price;
                gBean.i = messageInfo.uuid;
                gBean.f = messageInfo.fromId;
                gBean.fn = messageInfo.nickname;
                gBean.fh = messageInfo.header;
                gBean.t = messageInfo.toId;
                gBean.tt = messageInfo.type;
                gBean.st = messageInfo.time;
                iMMessageEntity.g = gBean;
                break;
            // Here the bean id is msgId rather than uuid, and the whole group object is sent as a
            // Gson JSON string.
            case 8:
                iMMessageEntity.ht = 6;
                iMMessageEntity.i = messageInfo.uuid;
                IMMessageEntity.MnBean mnBean = new IMMessageEntity.MnBean();
                mnBean.i = messageInfo.msgId;
                mnBean.t = messageInfo.time;
                mnBean.c = new Gson().toJson(messageInfo.group);
                iMMessageEntity.mn = mnBean;
                break;
            // Group notices put uuid in both id and i. They take the notice type and content from
            // notice and the sender's role from groupRoler.
            case 9:
                iMMessageEntity.ht = 10;
                iMMessageEntity.i = messageInfo.uuid;
                IMMessageEntity.GnBean gnBean = new IMMessageEntity.GnBean();
                gnBean.id = messageInfo.uuid;
                gnBean.i = messageInfo.uuid;
                gnBean.tt = messageInfo.type;
                gnBean.un = messageInfo.nickname;
                gnBean.ui = messageInfo.fromId;
                gnBean.fh = messageInfo.header;
                gnBean.nt = messageInfo.notice.noticeType;
                gnBean.t = messageInfo.toId;
                gnBean.ut = messageInfo.groupRoler;
                gnBean.c = messageInfo.notice.content;
                iMMessageEntity.gn = gnBean;
                break;
            default:
                break;
            // Type 11 sends only the common fields with mt 10; no payload is copied.
            case 11:
                iMMessageEntity.ht = 3;
                iMMessageEntity.i = messageInfo.uuid;
                IMMessageEntity.MBean mBean5 = new IMMessageEntity.MBean();
                mBean5.i = messageInfo.uuid;
                mBean5.f = messageInfo.fromId;
                mBean5.fn = messageInfo.nickname;
                mBean5.fh = messageInfo.header;
                mBean5.t = messageInfo.toId;
                mBean5.tt = messageInfo.type;
                mBean5.st = messageInfo.time;
                mBean5.mt = 10;
                iMMessageEntity.m = mBean5;
                break;
            // Type 12 sends the h5Bean url and content through the same u and c fields that other
            // types use for media URL and text.
            case 12:
                iMMessageEntity.ht = 3;
                iMMessageEntity.i = messageInfo.uuid;
                IMMessageEntity.MBean mBean6 = new IMMessageEntity.MBean();
                mBean6.i = messageInfo.uuid;
                mBean6.f = messageInfo.fromId;
                mBean6.fn = messageInfo.nickname;
                mBean6.fh = messageInfo.header;
                mBean6.t = messageInfo.toId;
                mBean6.tt = messageInfo.type;
                mBean6.st = messageInfo.time;
                mBean6.mt = 11;
                mBean6.u = messageInfo.h5Bean.url;
                mBean6.c = messageInfo.h5Bean.content;
                iMMessageEntity.m = mBean6;
                break;
        }
        // Runs for every type, including the default case.
        sendEntity(iMMessageEntity);
    }
}
