/*
 * Models one conversation row in the local session table: who it is with, its type, the latest
 * message text and time, unread count, pin time, do-not-disturb switches, draft, clear time and a
 * remind flag. userId stores which account the row belongs to.
 */
package com.syrivel.im.entity;

import lib.orm.core.db.annotation.DefaultValue;
import lib.orm.core.db.annotation.PrimaryKey;
import lib.orm.core.db.annotation.Table;
import lib.orm.core.db.enums.GenerationType;

import java.io.Serializable;

/**
 * Maps to the session table, separate from MessageInfo's message table.
 */
@Table("session_table")
public class SessionInfo implements Serializable {

    /**
     * SINGLE 单聊 GROUP 群聊
     */
    public static final int SINGLE = 0;
    /**
     * The session type constants are 0, 1 and 2. They differ from MessageInfo.MessageType, where
     * GROUP is 8.
     */
    public static final int GROUP = 1;
    public static final int SYSTEM = 2;
    public String name;
    public String header;
    public long toId;
    /**
     * Holds SINGLE, GROUP or SYSTEM.
     */
    public int sessionType;

    public String latelyMessage;
    public long latelyTime;
    /**
     * Starts at 0 in the table when no value is written.
     */
    @DefaultValue("0")
    public int unReadNum;

    public String userId;

    /**
     * Generated by the database on insert, so an unsaved session has 0 here.
     */
    @PrimaryKey(GenerationType.AUTO_INCREMENT)
    public long id;

    /**
     * The column defaults to 0 when no value is written.
     */
    @DefaultValue("0")
    public long overheadTime;//置顶时间

    @DefaultValue("false")
    public boolean undisturb;//勿干扰开关

    @DefaultValue("false")
    public boolean undisturbRemind;//勿干扰在线提醒开关
    public String draftStr;//草稿

    /**
     * The column defaults to 0, so 0 means the conversation has never been cleared.
     */
    @DefaultValue("0")
    public long clearTime;//清除时间

    @DefaultValue("false")
    public boolean hasRemind;//是否存在提醒


}
