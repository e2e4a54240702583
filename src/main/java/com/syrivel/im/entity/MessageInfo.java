/*
 * Models one chat message that is both a row of the local message table and an item in a
 * multi-type list. The ORM annotations decide storage: scalar fields become columns, while the
 * per-kind payload beans are marked to be skipped. getItemType hands messageType to the list
 * adapter, so the MessageType codes choose how a row is shown. SendType holds the codes for
 * sendState. The nested beans carry the payload for each message kind.
 */
package com.syrivel.im.entity;

import lib.orm.core.db.annotation.DefaultValue;
import lib.orm.core.db.annotation.Index;
import lib.orm.core.db.annotation.PrimaryKey;
import lib.orm.core.db.annotation.SkipFieldAnnotation;
import lib.orm.core.db.annotation.Table;
import lib.orm.core.db.enums.GenerationType;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belletor.im.bean.IMMessageEntity;

import java.io.Serializable;
import java.util.List;

@Table("message_table")
public class MessageInfo implements MultiItemEntity, Serializable {
    /**
     * messageType, 文本消息 图片消息 语音消息 视频消息 红包消息 转账消息 名片消息 商品消息 群通知消息 系统消息
     */
    @Index(1)
    public String uuid;
    /**
     * Holds one of the MessageType codes, from TEXT = 0 to H5 = 12. getItemType returns it as is.
     */
    public int messageType;
    public long sessionId;
    @Index(1)
    public String userId;
    public String content;
    public int type;

    public String header;
    public String nickname;
    public long fromId;
    public long toId;
    @PrimaryKey(GenerationType.AUTO_INCREMENT)
    public long msgId;
    /**
     * Both times default to 0 in the table when no value is written, so 0 means the time was never
     * set.
     */
    @DefaultValue("0")
    public long readTime;
    @DefaultValue("0")
    public long sendTime;

    public String time;
    public boolean showTime;

    /**
     * The values match SendType: SENDING = 0, SEND_ERROR = 1, SUCCESS = 2.
     */
    public int sendState;//0 正在发送 1发送失败 2.发送成功

    /**
     * Because none of these beans is a column, a message read back from the table has all of them
     * null. Only the scalar fields such as content and type survive a round trip.
     */
    @SkipFieldAnnotation//不存本地数据库
    public TextBean text;
    @SkipFieldAnnotation
    public ImageBean image;
    @SkipFieldAnnotation
    public VoiceBean voice;
    @SkipFieldAnnotation
    public VideoBean video;
    @SkipFieldAnnotation
    public RedPacketBean redPacket;
    @SkipFieldAnnotation
    public TransferBean transfer;
    @SkipFieldAnnotation
    public CardBean card;
    @SkipFieldAnnotation
    public GoodsBean goods;
    @SkipFieldAnnotation
    public GroupBean group;
    @SkipFieldAnnotation
    public NoticeBean notice;
    @SkipFieldAnnotation
    public SystemBean system;
    @SkipFieldAnnotation
    public H5Bean h5Bean;
    //增加群角色
    public String groupRoler;
    public String groupHeader;
    public String groupName;


    @Override
    public int getItemType() {
        return messageType;
    }

    public static class TextBean implements Serializable {
        public String content;
        public List<String> remindId;
    }

    public static class ImageBean implements Serializable {
        /**
         * imageUrl 图片地址
         * width 宽
         * height 高
         */
        public String imageUrl;
        public int width;
        public int height;
        public boolean isQr;//二维码
    }

    public static class VideoBean implements Serializable {
        public String pathUrl;
        public String imageUrl;
        public long videoTime;
    }

    public static class VoiceBean implements Serializable {
        /**
         * voiceTime
         * read
         */
        public long voiceTime;
        /**
         * Starts false for every new voice payload.
         */
        public boolean read = false;
        public String pathUrl;
    }

    public static class RedPacketBean implements Serializable {
        /**
         * content 填写红包祝福
         */
        public String content;
        public long id;
        public long sendId;
        public double money;//金额
        public int redStatus;
        /**
         * Each instance builds its own five-element array. As a non-transient field of a
         * Serializable class, it is serialized with the bean.
         */
        public String[] statusDesc=new String[]{"立即领取","已领取","已抢完","已过期","权限限制"};
    }
    public static class TransferBean implements Serializable {
        public long id;
        public String content;
        public String amount;
        public int status;
        public long sendId;
    }



    public static class CardBean implements Serializable {
        public String header;
        public String nickname;
        public long userId;
    }

    public static class GoodsBean implements Serializable {
        public String imageUrl;
        public String title;
        public String price;
        public int goodsId;
    }

    public static class GroupBean implements Serializable {
        /**
         * 入群申请： type =>applyId, userName=> 申请人 groupName=> 群名称
         * 邀请入群： type =>applyId, userName=> 邀请人 groupName=> 群名称
         * 管理员通过申请： type =>applyId, userName=> 管理员 groupName=> 群名称
         * 成员被管理员移出：  type =>applyId, userName=> 管理员 groupName=> 群名称
         * 成员主动退群：  type =>applyId, userName=> 成功退群人员 groupName=> 群名称
         */
        public int type;
        public long groupId;
        public String groupName;
        public String groupHeader;
        public String userName;
        public String content;
        public int applyId;
    }

    public static class NoticeBean implements Serializable {
        /**
         * noticeType : 0
         */

        public String id;
        public String content;
        public String userId;
        public String userName;
        public String key;
        public Object value;
        public int noticeType;
        public long toId;
    }

    public static class SystemBean implements Serializable {

        public int noticeType;//通知状态：0转账交易成功；1红包通知；2账号审核；3转账退款；4退款成功； 5红包退款；6提现失败退还；7押金冻结；8押金解冻
        public String id;
        public String title;
        /**
         * Both lists reuse nested bean types from IMMessageEntity rather than types declared here.
         */
        public List<IMMessageEntity.SNBean.HeadBean> header;
        public List<IMMessageEntity.SNBean.ValueBean> content;
    }

    public static class H5Bean implements Serializable {
        public String url;
        public String content;
    }

    /**
     * Plain int constants, not an enum, so sendState can hold any int. Only 0, 1 and 2 have names.
     */
    public static class SendType {
        public static final int SENDING = 0;
        public static final int SEND_ERROR = 1;
        public static final int SUCCESS = 2;
    }

    /**
     * These codes are a separate space from SessionInfo's constants: GROUP is 8 here but 1 there,
     * so the two must not be mixed.
     */
    public static class MessageType {
        public static final int TEXT = 0;
        public static final int IMAGE = 1;
        public static final int VOICE = 2;
        public static final int VIDEO = 3;
        public static final int REDPACKET = 4;
        public static final int TRANSFER = 5;//转账
        public static final int CARD = 6;//名片
        public static final int GOODS = 7;//商品
        public static final int GROUP = 8;//入群 退群
        public static final int NOTICE = 9;//通知消息
        public static final int SYSTEM = 10;//系统消息
        public static final int REMIND = 11;//客服提醒
        public static final int H5 = 12;

    }

}
