package com.syrivel.im.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import b.e.a.c.a_2;
import b.e.a.c.g.g_2;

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
    private static b.e.a.b_2 database;
    public static String dbName;
    public static int dbVersion;

    public static boolean init(Context context) {
        appContext = context.getApplicationContext();
        dbName = "\u5c0f\u95f2\u95f2_DB";
        dbVersion = 2;
        a_2 dbConfig = new a_2(context, dbName);
        dbConfig.d = dbVersion;
        b.e.a.b_2 db;
        synchronized (b.e.a.b_2.class) {
            db = b.e.a.c.i.a_2.N(dbConfig);
        }
        database = db;
        database.g(false);
        ConfigManager.currentInstance().setDbVersion(dbVersion);
        return true;
    }

    @SuppressLint("Assert")
    public static b.e.a.b_2 getDatabase() {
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
    public static <T> int replaceEntity(T entity) {
        return ((b.e.a.c.i.a_2) getDatabase()).T(entity, null, b.e.a.c.j.b_2.Replace);
    }
    public static <T> long saveEntity(T entity) {
        return ((b.e.a.c.i.a_2) getDatabase()).S(entity);
    }

    public static SettingInfo findSetting() {
        b.e.a.b_2 db = getDatabase();
        b.e.a.c.g.b_2<SettingInfo> selector = new b.e.a.c.g.b_2<>(SettingInfo.class);
        selector.o("userId", ConfigManager.currentInstance().getUserInfo().id);
        ArrayList<SettingInfo> list = ((b.e.a.c.i.a_2) db).O(selector);
        SettingInfo settingInfo = list.size() > 0 ? list.get(0) : new SettingInfo();
        return settingInfo;
    }

    public static List<SessionInfo> listSessions(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return new ArrayList<>();
        }

        b.e.a.b_2 db = getDatabase();
        b.e.a.c.g.b_2 selector = new b.e.a.c.g.b_2(SessionInfo.class);
        selector.o("userId", userId);
        selector.c("latelyTime");
        return ((b.e.a.c.i.a_2) db).O(selector);
    }

    public static SessionInfo findSession(long toId, int sessionType) {
        SessionInfo sessionInfo = null;
        if (ConfigManager.currentInstance().getUserInfo() == null || TextUtils.isEmpty(ConfigManager.currentInstance().getUserInfo().id)) {
            return sessionInfo;
        }

        b.e.a.b_2 db = getDatabase();
        b.e.a.c.g.b_2<SessionInfo> selector = new b.e.a.c.g.b_2<>(SessionInfo.class);
        selector.o("toId", toId);
        selector.n();
        selector.o("userId", ConfigManager.currentInstance().getUserInfo().id);
        selector.n();
        selector.o("sessionType", sessionType);

        ArrayList<SessionInfo> list = ((b.e.a.c.i.a_2) db).O(selector);
        if (list.size() > 0) {
            sessionInfo = list.get(0);
        }
        return sessionInfo;
    }

    public static int countMessagesSendTimeSince(long sessionId, long sendTime) {
        b.e.a.b_2 db = getDatabase();
        b.e.a.c.g.b_2 selector = new b.e.a.c.g.b_2(MessageInfo.class);
        selector.b("sendTime");
        selector.b("msgId");
        selector.l("sessionId=? and sendTime>=?", sessionId, sendTime);
        long count = db.f(selector);
        return (int) count;
    }

    public static int countMessagesSince(long sessionId, String time) {
        b.e.a.b_2 db = getDatabase();
        b.e.a.c.g.b_2 selector = new b.e.a.c.g.b_2(MessageInfo.class);
        selector.b("time");
        selector.b("msgId");

        selector.l("sessionId=? and time>=?", sessionId, time);

        long count = db.f(selector);
        return (int) count;
    }

    public static MessagePageInfo pageMessages(long sessionId, int page) {
        MessagePageInfo messagePageInfo = new MessagePageInfo();
        b.e.a.b_2 db = getDatabase();
        b.e.a.c.g.b_2 selector = new b.e.a.c.g.b_2(MessageInfo.class);
        selector.o("sessionId", sessionId);

        long total = db.f(selector);
        messagePageInfo.total = (int) total;

        int paging = page * 20;

        b.e.a.b_2 db1 = getDatabase();
        b.e.a.c.g.b_2 selector1 = new b.e.a.c.g.b_2(MessageInfo.class);
        selector1.b("time");
        selector1.g(true);
        selector1.o("sessionId", sessionId);
        int pageth = (int) Math.max(total - paging + 1, 0);
        selector1.j(pageth, paging);

        List<MessageInfo> messageInfoList = ((b.e.a.c.i.a_2) db1).O(selector1);
        messagePageInfo.messageInfos = messageInfoList;

        return messagePageInfo;
    }

    public static List<MessageInfo> findMessageByUuid(String uuid) {
        List<MessageInfo> messageInfos;
        if (TextUtils.isEmpty(uuid)) {
            return null;
        }
        b.e.a.b_2 db1 = getDatabase();
        b.e.a.c.g.b_2<MessageInfo> selector1 = new b.e.a.c.g.b_2<>(MessageInfo.class);
        selector1.o("uuid", uuid);
        selector1.n();
        selector1.o("userId", ConfigManager.currentInstance().getUserInfo().id);
        messageInfos = ((b.e.a.c.i.a_2) db1).O(selector1);
        return messageInfos;
    }

    public static List<MessageInfo> listMessages(long sessionId) {
        b.e.a.b_2 db = getDatabase();
        b.e.a.c.g.b_2 selector = new b.e.a.c.g.b_2(MessageInfo.class);

        selector.b("time");
        selector.g(true);
        selector.o("sessionId", sessionId);
        selector.n();
        selector.o("messageType", 1);

        List<MessageInfo> messages = ((b.e.a.c.i.a_2) db).O(selector);
        return messages;
    }

    public static void deleteSession(long sessionId) {
        b.e.a.b_2 db = getDatabase();
        g_2 deleter = new g_2(MessageInfo.class);
        deleter.c("sessionId", sessionId);
        ((b.e.a.c.i.a_2) db).I(deleter);


        b.e.a.b_2 db1 = getDatabase();
        g_2 deleter1 = new g_2(SessionInfo.class);
        deleter1.c("id", sessionId);
        ((b.e.a.c.i.a_2) db1).I(deleter1);

    }

    public static void deleteMessagesBySession(long sessionId) {
        b.e.a.b_2 db = getDatabase();
        g_2 deleter = new g_2(MessageInfo.class);
        deleter.c("sessionId", sessionId);
        ((b.e.a.c.i.a_2) db).I(deleter);
    }

    public static void deleteMessageById(long msgId) {
        b.e.a.b_2 db = getDatabase();
        g_2 deleter = new g_2(MessageInfo.class);
        deleter.c("msgId", msgId);
        ((b.e.a.c.i.a_2) db).I(deleter);
    }

    public static DisturbInfo findDisturbInfo(long toId, int sessionType) {
        b.e.a.b_2 db = getDatabase();
        b.e.a.c.g.b_2 selector = new b.e.a.c.g.b_2(DisturbInfo.class);
        selector.o("toId", toId);
        selector.n();
        selector.o("userId", ConfigManager.currentInstance().getUserInfo().id);
        selector.n();
        selector.o("sessionType", sessionType);

        ArrayList<DisturbInfo> list = ((b.e.a.c.i.a_2) db).O(selector);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public static void deleteDisturbInfo(long id) {
        b.e.a.b_2 db = getDatabase();
        g_2 deleter = new g_2(DisturbInfo.class);
        deleter.c("id", id);
        ((b.e.a.c.i.a_2) db).I(deleter);
    }
}
