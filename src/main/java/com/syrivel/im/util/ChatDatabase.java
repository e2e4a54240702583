/*
 * Keeps one process-wide LiteOrm database, backed by CascadeSQLiteImpl, in static fields. It
 * offers static helpers to save, update, query and delete chat messages, sessions, do-not-disturb
 * entries and settings. Every helper obtains the instance through getDatabase, which falls back to
 * init with the stored appContext on first use. Most lookups filter by the signed-in user's id,
 * read from ConfigManager at call time, so they expect a logged-in user.
 */
package com.syrivel.im.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import lib.orm.core.LiteOrm;
import lib.orm.core.db.DataBaseConfig;
import lib.orm.core.db.assit.QueryBuilder;
import lib.orm.core.db.assit.WhereBuilder;
import lib.orm.core.db.impl.CascadeSQLiteImpl;
import lib.orm.core.db.model.ConflictAlgorithm;

import com.syrivel.im.entity.DisturbInfo;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.MessagePageInfo;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.entity.SettingInfo;
import com.syrivel.im.util.user.ConfigManager;

import java.util.ArrayList;
import java.util.List;

public class ChatDatabase {
    public static Context appContext;
    private static LiteOrm database;
    public static String dbName;
    public static int dbVersion;

    /**
     * Stores the application context, name and version, then builds the database under a lock on
     * LiteOrm.class and reports version 2 to ConfigManager. It returns true on every path, and
     * calling it again replaces the stored instance.
     */
    public static boolean init(Context context) {
        appContext = context.getApplicationContext();
        dbName = "\u5c0f\u95f2\u95f2_DB";
        dbVersion = 2;
        DataBaseConfig dbConfig = new DataBaseConfig(context, dbName);
        dbConfig.dbVersion = dbVersion;
        LiteOrm db;
        synchronized (LiteOrm.class) {
            db = CascadeSQLiteImpl.newInstance(dbConfig);
        }
        database = db;
        database.setDebugged(false);
        ConfigManager.currentInstance().setDbVersion(dbVersion);
        return true;
    }

    /**
     * Double-checked lazy access: the unlocked fast path returns an existing instance, and the
     * null check is repeated under the class lock so concurrent first callers run init only once.
     */
    @SuppressLint("Assert")
    public static LiteOrm getDatabase() {
        if (database != null) {
            return database;
        }
        synchronized (ChatDatabase.class) {
            if (database == null) {
                if (appContext == null) {
                    appContext = appContext.getApplicationContext();
                }
                assert appContext != null;
                boolean init = init(appContext);
                assert init;
            }
        }
        return database;
    }
    public static LiteOrm getDb() {
        return getDatabase();
    }

    public static int updateMessage(MessageInfo info) {
        return replaceEntity(info);
    }

    public static int updateSession(SessionInfo info) {
        return replaceEntity(info);
    }

    /**
     * Writes the entity back with the Replace conflict algorithm and returns the count the ORM
     * reports; updateMessage and updateSession both delegate here.
     */
    public static <T> int replaceEntity(T entity) {
        return ((CascadeSQLiteImpl) getDatabase()).update(entity, null, ConflictAlgorithm.Replace);
    }
    public static <T> long saveEntity(T entity) {
        return ((CascadeSQLiteImpl) getDatabase()).save(entity);
    }

    /**
     * Returns the first SettingInfo row for the current user, or a fresh unsaved SettingInfo when
     * none exists instead of null; the user id is read without a null check, so a user must be
     * signed in.
     */
    public static SettingInfo findSetting() {
        LiteOrm db = getDatabase();
        QueryBuilder<SettingInfo> selector = new QueryBuilder<>(SettingInfo.class);
        selector.whereEquals("userId", ConfigManager.currentInstance().getUserInfo().id);
        ArrayList<SettingInfo> list = ((CascadeSQLiteImpl) db).query(selector);
        return list.size() > 0 ? list.get(0) : new SettingInfo();
    }

    /**
     * A null or empty userId yields a new empty list without touching the database; otherwise
     * sessions come back newest latelyTime first.
     */
    public static List<SessionInfo> listSessions(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return new ArrayList<>();
        }

        LiteOrm db = getDatabase();
        QueryBuilder selector = new QueryBuilder(SessionInfo.class);
        selector.whereEquals("userId", userId);
        selector.appendOrderDescBy("latelyTime");
        return ((CascadeSQLiteImpl) db).query(selector);
    }

    /**
     * Returns null both when no user is signed in and when no session matches toId, the current
     * user and sessionType; if several rows match, the first one is used.
     */
    public static SessionInfo findSession(long toId, int sessionType) {
        SessionInfo sessionInfo = null;
        if (ConfigManager.currentInstance().getUserInfo() == null || TextUtils.isEmpty(ConfigManager.currentInstance().getUserInfo().id)) {
            return sessionInfo;
        }

        LiteOrm db = getDatabase();
        QueryBuilder<SessionInfo> selector = new QueryBuilder<>(SessionInfo.class);
        selector.whereEquals("toId", toId);
        selector.whereAppendAnd();
        selector.whereEquals("userId", ConfigManager.currentInstance().getUserInfo().id);
        selector.whereAppendAnd();
        selector.whereEquals("sessionType", sessionType);

        ArrayList<SessionInfo> list = ((CascadeSQLiteImpl) db).query(selector);
        if (list.size() > 0) {
            sessionInfo = list.get(0);
        }
        return sessionInfo;
    }

    /**
     * Counts the session's messages whose numeric sendTime is at or after the given value; for
     * sendTimes 100, 200 and 300 with sendTime 200, the result is 2.
     */
    public static int countMessagesSendTimeSince(long sessionId, long sendTime) {
        LiteOrm db = getDatabase();
        QueryBuilder selector = new QueryBuilder(MessageInfo.class);
        selector.appendOrderAscBy("sendTime");
        selector.appendOrderAscBy("msgId");
        selector.where("sessionId=? and sendTime>=?", sessionId, sendTime);
        return (int) db.queryCount(selector);
    }

    /**
     * Same count over the string column time, so the comparison follows SQLite text ordering
     * rather than numeric order.
     */
    public static int countMessagesSince(long sessionId, String time) {
        LiteOrm db = getDatabase();
        QueryBuilder selector = new QueryBuilder(MessageInfo.class);
        selector.appendOrderAscBy("time");
        selector.appendOrderAscBy("msgId");

        selector.where("sessionId=? and time>=?", sessionId, time);

        return (int) db.queryCount(selector);
    }

    /**
     * The position is just the count of messages from that sendTime on, as computed by
     * countMessagesSendTimeSince.
     */
    public static int queryPositionBySendTime(long sessionId, long sendTime) {
        return countMessagesSendTimeSince(sessionId, sendTime);
    }

    public static int queryPositionByTime(long sessionId, String time) {
        return countMessagesSince(sessionId, time);
    }

    /**
     * Counts all messages in the session first and stores that total on the result, then loads a
     * time-ordered, distinct window of page*20 rows into messageInfos.
     */
    public static MessagePageInfo pageMessages(long sessionId, int page) {
        MessagePageInfo messagePageInfo = new MessagePageInfo();
        LiteOrm db = getDatabase();
        QueryBuilder selector = new QueryBuilder(MessageInfo.class);
        selector.whereEquals("sessionId", sessionId);

        long total = db.queryCount(selector);
        messagePageInfo.total = (int) total;

        int paging = page * 20;

        LiteOrm db1 = getDatabase();
        QueryBuilder selector1 = new QueryBuilder(MessageInfo.class);
        selector1.appendOrderAscBy("time");
        selector1.distinct(true);
        selector1.whereEquals("sessionId", sessionId);
        // The start row is total - page*20 + 1, clamped at 0: total 50 and page 1 give an offset
        // of 31 with a limit of 20, while total 10 and page 1 give offset 0.
        int offset = (int) Math.max(total - paging + 1, 0);
        selector1.limit(offset, paging);

        messagePageInfo.messageInfos = ((CascadeSQLiteImpl) db1).query(selector1);

        return messagePageInfo;
    }

    /**
     * Returns null, not an empty list, for a null or empty uuid; otherwise it returns all of the
     * current user's messages with that uuid.
     */
    public static List<MessageInfo> findMessageByUuid(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return null;
        }
        LiteOrm db = getDatabase();
        QueryBuilder<MessageInfo> selector = new QueryBuilder<>(MessageInfo.class);
        selector.whereEquals("uuid", uuid);
        selector.whereAppendAnd();
        selector.whereEquals("userId", ConfigManager.currentInstance().getUserInfo().id);
        return ((CascadeSQLiteImpl) db).query(selector);
    }

    /**
     * Filters to messageType IMAGE, so only the session's image messages are returned, as distinct
     * rows in ascending time order.
     */
    public static List<MessageInfo> listMessages(long sessionId) {
        LiteOrm db = getDatabase();
        QueryBuilder selector = new QueryBuilder(MessageInfo.class);

        selector.appendOrderAscBy("time");
        selector.distinct(true);
        selector.whereEquals("sessionId", sessionId);
        selector.whereAppendAnd();
        selector.whereEquals("messageType", MessageInfo.MessageType.IMAGE);

        return ((CascadeSQLiteImpl) db).query(selector);
    }

    /**
     * Removes the session's messages first and then the SessionInfo row whose id equals sessionId,
     * as two separate delete calls.
     */
    public static void deleteSession(long sessionId) {
        LiteOrm db = getDatabase();
        WhereBuilder deleter = new WhereBuilder(MessageInfo.class);
        deleter.equals("sessionId", sessionId);
        ((CascadeSQLiteImpl) db).delete(deleter);


        LiteOrm db1 = getDatabase();
        WhereBuilder deleter1 = new WhereBuilder(SessionInfo.class);
        deleter1.equals("id", sessionId);
        ((CascadeSQLiteImpl) db1).delete(deleter1);

    }

    public static void deleteMessagesBySession(long sessionId) {
        LiteOrm db = getDatabase();
        WhereBuilder deleter = new WhereBuilder(MessageInfo.class);
        deleter.equals("sessionId", sessionId);
        ((CascadeSQLiteImpl) db).delete(deleter);
    }

    public static void deleteMessageById(long msgId) {
        LiteOrm db = getDatabase();
        WhereBuilder deleter = new WhereBuilder(MessageInfo.class);
        deleter.equals("msgId", msgId);
        ((CascadeSQLiteImpl) db).delete(deleter);
    }

    /**
     * Uses the same match rule as findSession for do-not-disturb entries, but without the
     * signed-in check, and returns null when nothing matches.
     */
    public static DisturbInfo findDisturbInfo(long toId, int sessionType) {
        LiteOrm db = getDatabase();
        QueryBuilder selector = new QueryBuilder(DisturbInfo.class);
        selector.whereEquals("toId", toId);
        selector.whereAppendAnd();
        selector.whereEquals("userId", ConfigManager.currentInstance().getUserInfo().id);
        selector.whereAppendAnd();
        selector.whereEquals("sessionType", sessionType);

        ArrayList<DisturbInfo> list = ((CascadeSQLiteImpl) db).query(selector);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Deletes by the DisturbInfo row id, not by toId.
     */
    public static void deleteDisturbInfo(long id) {
        LiteOrm db = getDatabase();
        WhereBuilder deleter = new WhereBuilder(DisturbInfo.class);
        deleter.equals("id", id);
        ((CascadeSQLiteImpl) db).delete(deleter);
    }
}
