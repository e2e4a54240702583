/*
 * Sends JPush-style broadcasts, limited to the app's own package, while a GenBServer runs for each
 * test. It then reads what the push receiver did: the activities it started, the notifications it
 * posted and the sessions it saved in ChatDatabase. After each broadcast the test pauses briefly
 * before checking. The last test calls onNotifyMessageOpened directly, with no broadcast at all.
 */
package com.syrivel.im.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.activity.chat.ChatActivity;
import com.syrivel.im.util.ChatDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;
import stub.server.b.GenBServer;

/** The manifest's push receiver: a tapped poke notification opens the chat with the poker. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {
    private GenBServer server;

    @Before
    public void startServer() throws Exception {
        server = new GenBServer();
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void pokeNotificationTapOpensChat() {
        Account me = SessionB.signIn(server, "13800000001", "小明");
        Account friend = server.store().createUser("13800000002", null, "小红");
        Context app = RuntimeEnvironment.getApplication();

        // setPackage keeps the broadcast inside this app. notificationExtras is a JSON string
        // carrying an event, the friend's id as targetId, and a name.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(app.getPackageName())
                .putExtra("notificationTitle", "小红戳了你一下")
                .putExtra("notificationExtras", "{\"event\":\"IM_POKE\",\"targetId\":\"" + friend.id + "\",\"name\":\"小红\"}"));
        // A condition that is never true turns waitUntil into a 200 ms pause before the checks.
        Screens.waitUntil(() -> false, 200);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        // The chat is expected to receive the session as a serializable sessionInfo extra.
        SessionInfo session = (SessionInfo) started.getSerializableExtra("sessionInfo");
        assertEquals("小红", session.name);
        // The session must also have been saved, found by the friend's id and the SINGLE type.
        assertNotNull(ChatDatabase.findSession(friend.id, SessionInfo.SINGLE));
    }

    @Test
    public void tappingTheOlderOfTwoChatNotificationsOpensItsSender() {
        SessionB.signIn(server, "13800000001", "小明");
        Account red = server.store().createUser("13800000002", null, "小红");
        Account blue = server.store().createUser("13800000003", null, "小蓝");
        Context app = RuntimeEnvironment.getApplication();
        // Marks the app as in the background before the messages arrive. The test then looks for
        // posted notifications.
        MApplication.inBackground = true;
        // Red is sent first, so red's notification is the older of the two.
        for (Account from : new Account[]{red, blue}) {
            app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                    .setPackage(app.getPackageName())
                    .putExtra("message", from.nickName + "：你好")
                    .putExtra("extra", "{\"fUserId\":\"" + from.id + "\",\"friendName\":\"" + from.nickName + "\"}"));
            Screens.waitUntil(() -> false, 200);
        }

        // Notifications are looked up by the sender's id cast to int. Red's id must still lead to
        // red's notification after blue's has been posted.
        Notification older = shadowOf(app.getSystemService(NotificationManager.class)).getNotification((int) red.id);
        // getSavedIntent returns the intent inside the PendingIntent without firing it.
        Intent opens = shadowOf(older.contentIntent).getSavedIntent();
        assertEquals(red.id, ((SessionInfo) opens.getSerializableExtra("sessionInfo")).toId);
    }

    @Test
    public void tapOnANotificationWithoutExtrasOpensNothing() {
        SessionB.signIn(server, "13800000001", "小明");
        // The message has a title but no extras.
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "系统通知";
        new PushMessageReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);

        // Null means the receiver started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
