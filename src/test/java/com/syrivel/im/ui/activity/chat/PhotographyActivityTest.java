/*
 * Starts the camera screen directly, since no screen in the app opens it, while the friend's chat
 * is open and connected. Pressing "拍照" must close the screen, upload the shot to the test server,
 * and relay it to the friend as an image message. The test checks the chat's last message, the
 * uploaded file and the relayed frame.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.syrivel.im.Screens;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.SessionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.ChatMessage;

/** The camera screen (nothing starts it): its shot is uploaded and goes to the friend as a picture. */
@RunWith(RobolectricTestRunner.class)
public class PhotographyActivityTest {
    private ChatTestSupport t;

    @Before
    public void setUp() throws Exception {
        t = new ChatTestSupport().start();
        t.connectIm();
    }

    @After
    public void tearDown() throws Exception {
        t.stop();
    }

    @Test
    public void shotGoesToTheChatAsPicture() {
        // The chat is opened first so that the camera's result has a chat to land in.
        ChatActivity chat = Screens.start(ChatActivity.class, t.chatIntent(t.session(t.friend.id, "小红", SessionInfo.SINGLE)));
        assertTrue(Screens.waitUntil(() -> chat.friendContact != null && t.server.im().isOnline(t.me.id), 8000));
        PhotographyActivity camera = Screens.start(PhotographyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotographyActivity.class));
        Screens.clickText(camera.getWindow().getDecorView(), "拍照");
        // The screen finishes as soon as the shot is taken, before the upload is checked.
        assertTrue(camera.isFinishing());

        String files = t.server.httpUrl() + "files/";
        // Polls the server until the picture's frame reaches the friend.
        assertTrue("picture relayed", Screens.waitUntil(() -> relayed(files) != null, 8000));
        // The newest item in the chat's message list is the picture just sent.
        MessageInfo sent = chat.messageList.get(chat.messageList.size() - 1);
        assertEquals(MessageInfo.MessageType.IMAGE, sent.messageType);
        assertTrue(sent.image.imageUrl, sent.image.imageUrl.startsWith(files));
        // the row shows it through a resize suffix the app puts after the file's name
        String name = sent.image.imageUrl.substring(files.length()).split("\\?")[0];
        // The file's name is taken from the URL without its query, and the server must have stored
        // a file by that name.
        assertNotNull("uploaded", t.server.store().file(name));
        assertTrue(relayed(files).frame.contains(name));
    }

    /**
     * Returns the first stored message of type 3 sent to the friend whose frame holds a file URL,
     * or null if none does yet.
     */
    private ChatMessage relayed(String files) {
        for (ChatMessage m : t.server.store().messages()) {
            if (m.ht == 3 && m.toId == t.friend.id && m.frame.contains(files)) {
                return m;
            }
        }
        return null;
    }
}
