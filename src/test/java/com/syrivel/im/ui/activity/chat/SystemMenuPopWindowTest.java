/*
 * Checks the menu on the system messages screen. A stranger's friend application is sent over
 * plain HTTP so that the signed-in user, already online on IM, stores a system notice. The test
 * then opens the system messages screen for that stored session, opens its menu popup and clicks
 * the clear entry. The screen must finish and the session must hold no messages afterward.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.util.ChatDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import stub.server.b.Account;

/** The system messages' menu: 清空消息 deletes the kept notices and closes the list. */
@RunWith(RobolectricTestRunner.class)
public class SystemMenuPopWindowTest {
    private ChatTestSupport t;

    @Before
    public void setUp() throws Exception {
        t = new ChatTestSupport().start();
        // Connects the fixture's user to IM up front, because the notice reaches the device only
        // while the user is online.
        t.connectIm();
    }

    @After
    public void tearDown() throws Exception {
        t.stop();
    }

    @Test
    public void clearDeletesNotices() throws Exception {
        Account stranger = t.server.store().createUser("13800000004", "123456", "阿强");
        // Sending the application before the user is online could leave nothing for the device to
        // store, so the test waits for that first.
        assertTrue(Screens.waitUntil(() -> t.server.im().isOnline(t.me.id), 8000));
        // The request goes straight to the server with the stranger's own auth key, outside the
        // app's client, so it acts like the stranger's phone.
        Request apply = new Request.Builder().url(t.server.httpUrl() + "im/friend-apply/sendFriendApply")
                .header("authKey", t.server.signIn(stranger))
                .post(new FormBody.Builder().add("friendId", String.valueOf(t.me.id)).add("context", "我是阿强").build())
                .build();
        // Try-with-resources closes the response body, and a 200 is the only check that the
        // application was accepted.
        try (Response response = new OkHttpClient().newCall(apply).execute()) {
            assertEquals(200, response.code());
        }
        // The system session is looked up by id -2 and the SYSTEM type, and its first page must
        // hold exactly one message, the stranger's notice.
        assertTrue("notice kept", Screens.waitUntil(() -> ChatDatabase.findSession(-2, SessionInfo.SYSTEM) != null
                && ChatDatabase.pageMessages(ChatDatabase.findSession(-2, SessionInfo.SYSTEM).id, 1).messageInfos.size() == 1, 8000));

        // The screen is started with the stored session itself as its extra, so it lists what is
        // in that session.
        SystemMessageActivity system = Screens.start(SystemMessageActivity.class,
                new Intent().putExtra("sessionInfo", ChatDatabase.findSession(-2, SessionInfo.SYSTEM)));
        assertTrue(ChatTestSupport.shows(system.findViewById(R.id.messageList), "阿强"));
        system.findViewById(R.id.menu).performClick();
        // Robolectric's shadow application returns the most recently shown popup, which here is
        // the menu just opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        Screens.png(menu.getContentView(), "SystemMenuPopWindow");
        Screens.waitUntil(() -> true, 0); // the menu's debounced click lets the next one through
        Screens.clickText(menu.getContentView(), "清空消息");
        // The screen finishing right after the click shows that clearing also closes the list.
        assertTrue(system.isFinishing());
        // The session itself still exists, and only its first page of messages is empty.
        assertEquals(0, ChatDatabase.pageMessages(ChatDatabase.findSession(-2, SessionInfo.SYSTEM).id, 1).messageInfos.size());
    }
}
