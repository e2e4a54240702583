/*
 * Follows a stranger's friend application from the server to the screen. The home screen is opened
 * on its messages tab and the user is waited on until online on IM. The stranger then posts an
 * application over HTTP with its own token. The test clicks the system messages row once it
 * appears and checks that the opened list shows the application notice and the stranger's name.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import stub.server.b.Account;

/** System messages: a stranger's friend application arrives over IM and shows under 系统消息. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {
    private ChatTestSupport t;

    @Before
    public void setUp() throws Exception {
        t = new ChatTestSupport().start();
    }

    @After
    public void tearDown() throws Exception {
        t.stop();
    }

    @Test
    public void friendApplicationShowsInSystemMessages() throws Exception {
        Account stranger = t.server.store().createUser("13800000004", "123456", "阿强");
        // Opening the home screen and its messages tab is what brings the user online on IM in
        // this test, since no explicit connection call is made.
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        View root = main.getWindow().getDecorView();
        Screens.clickText(root, "消息");
        // The application is sent only after the user is online, so the notice can reach the
        // device.
        assertTrue("signed in on IM", Screens.waitUntil(() -> t.server.im().isOnline(t.me.id), 8000));

        // A server sign-in for the stranger gives the token used as the request's auth key.
        String token = t.server.signIn(stranger);
        Request apply = new Request.Builder().url(t.server.httpUrl() + "im/friend-apply/sendFriendApply")
                .header("authKey", token)
                .post(new FormBody.Builder().add("friendId", String.valueOf(t.me.id)).add("context", "我是阿强").build())
                .build();
        try (Response response = new OkHttpClient().newCall(apply).execute()) {
            assertEquals(200, response.code());
        }
        // Up to 8 s is allowed for the notice to create a system row in the message list.
        assertTrue("session", Screens.waitUntil(() -> ChatTestSupport.shows(root, "系统消息"), 8000));
        View row = ChatTestSupport.find(root, "系统消息");
        // The text view found is nested inside the row, so the loop climbs parents until it
        // reaches the view with id content, which takes the click. It assumes such an ancestor
        // exists.
        while (row.getId() != R.id.content) {
            row = (View) row.getParent();
        }
        row.performClick();

        SystemMessageActivity system = Screens.next(SystemMessageActivity.class, 5000);
        View list = system.findViewById(R.id.messageList);
        // The notice text may bind after the screen opens, so it is polled for up to 5 s before
        // the name is checked.
        assertTrue("notice", Screens.waitUntil(() -> ChatTestSupport.shows(list, "申请添加您为好友"), 5000));
        assertTrue(ChatTestSupport.shows(list, "阿强"));
        Screens.png(system.getWindow().getDecorView(), "SystemMessageActivity");
    }
}
