/*
 * Pushes frames into an open chat as if the friend's client sent them, via GenBServer.sendAs over
 * the IM link that setUp connects, and checks the row each frame produces in the chat's
 * RecyclerView. send builds a frame with a fresh id, the user as target and the kind's own fields,
 * while shown and last poll the adapter's last row for an expected view type and text. The first
 * test sends its kinds one after another, so each check looks only at the newest row; the second
 * sends a group notice and checks that the group's local session is gone.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.Shadows;

import stub.server.b.Group;

/** Every kind of message the chat list shows, sent by the friend's client through the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageTypesTest {
    /**
     * Per-test helper; the chat and its root view are kept in fields because last reads the chat's
     * list.
     */
    private ChatTestSupport t;
    private ChatActivity chat;
    private View root;

    @Before
    public void setUp() throws Exception {
        t = new ChatTestSupport().start();
        // These tests receive frames over IM, so the client is connected here after sign-in.
        t.connectIm();
    }

    @After
    public void tearDown() throws Exception {
        t.stop();
    }

    @Test
    public void eachMessageKindShowsItsRow() throws Exception {
        SessionInfo session = t.session(t.friend.id, "小红", SessionInfo.SINGLE);
        chat = Screens.start(ChatActivity.class, t.chatIntent(session));
        root = chat.getWindow().getDecorView();
        // Frames are sent only once the contact is loaded and the server sees the user online, so
        // sendAs has a connected recipient.
        assertTrue(Screens.waitUntil(() -> chat.friendContact != null && t.server.im().isOnline(t.me.id), 8000));
        // One file URL from the test server serves as the media for image, voice, video and goods
        // frames.
        String img = t.server.httpUrl() + "file/a.png";

        send(3, "m", "\"mt\":0,\"c\":\"文字消息\"");
        assertTrue("text", shown(0, "文字消息"));
        send(3, "m", "\"mt\":1,\"u\":\"" + img + "\",\"w\":400,\"h\":300");
        assertTrue("image", Screens.waitUntil(() -> last(1) != null, 8000));
        View image = last(1).findViewById(R.id.left_image);
        assertTrue(image.isShown());
        // The image row's width is 160 dp in pixels, whatever the 400 by 300 size in the frame: at
        // density 1.0 that is 160, at 2.0 it is 320.
        assertEquals(Math.round(160 * image.getResources().getDisplayMetrics().density), image.getLayoutParams().width);
        send(3, "m", "\"mt\":2,\"u\":\"" + img + "\",\"vt\":5000");
        // The 5000 sent in vt is expected to read as 5″.
        assertTrue("voice", shown(2, "5″"));
        last(2).findViewById(R.id.left_voice).performClick();
        // Tapping the voice bubble starts its icon's AnimationDrawable.
        assertTrue("voice plays", ((AnimationDrawable) ((ImageView) last(2).findViewById(R.id.left_voice_icon)).getDrawable()).isRunning());
        send(3, "m", "\"mt\":3,\"u\":\"" + img + "\",\"fi\":\"" + img + "\",\"vt\":12");
        assertTrue("video", Screens.waitUntil(() -> last(3) != null, 8000));
        assertTrue(((TextView) last(3).findViewById(R.id.left_video_duration)).getText().length() > 0);
        send(3, "m", "\"mt\":11,\"u\":\"https://shop.example/item\",\"c\":\"限时活动\"");
        // The expected view types are the adapter's own numbering, not the numbers in the frame:
        // this frame carries 11 and its row is type 12.
        assertTrue("h5", shown(12, "限时活动") && shown(12, "https://shop.example/item"));
        send(4, "rp", "\"i\":9001,\"m\":8.8,\"c\":\"恭喜发财\"");
        assertTrue("red packet", shown(4, "恭喜发财") && shown(4, "立即领取"));
        send(5, "tm", "\"i\":9002,\"m\":\"12.5\",\"c\":\"房租\"");
        // The amount arrives as the string "12.5" and is shown with two decimals, as the goods
        // price "88" shows as ¥88.00.
        assertTrue("transfer", shown(5, "¥12.50") && shown(5, "转账给你"));
        send(11, "c", "\"ci\":" + t.me.id + ",\"cn\":\"名片上的人\",\"ch\":\"\"");
        assertTrue("card", shown(6, "名片上的人"));
        send(12, "g", "\"gId\":7,\"gImg\":\"" + img + "\",\"gt\":\"二手相机\",\"gp\":\"88\"");
        assertTrue("goods", shown(7, "二手相机") && shown(7, "¥88.00"));
        send(10, "gn", "\"id\":\"n1\",\"nt\":0,\"c\":\"拍了拍你\"");
        // The notice row puts the sender's name before the text of the frame.
        assertTrue("notice", shown(9, "小红拍了拍你"));

        // a group invitation comes from the server when the friend invites the user
        Group group = t.server.store().createGroup(t.friend.id, "周末爬山群");
        // The invitation is posted to the server as the friend rather than sent with sendAs, so
        // the server itself builds the frame the user receives.
        t.post(t.friend, "im/group/inviteMemberUser", "groupId", String.valueOf(group.id),
                "memberUserIds", String.valueOf(t.me.id));
        assertTrue("invitation", shown(8, "\"小红\"邀请你加入\"周末爬山群\""));

        // a poke shows its row and the shaking popup
        send(3, "m", "\"mt\":10");
        assertTrue("poke", shown(11, "戳了一下"));
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        Screens.png(root, "ChatMessageTypes");
    }

    @Test
    public void aDissolvedGroupLeavesTheChatList() {
        // The user is a member of this group, and its local session is saved so there is a session
        // to remove.
        Group group = t.server.store().createGroup(t.friend.id, "周末爬山群", t.me.id);
        t.session(group.id, "周末爬山群", SessionInfo.GROUP);
        // A one-to-one chat is opened only to bring the IM client online.
        chat = Screens.start(ChatActivity.class, t.chatIntent(t.session(t.friend.id, "小红", SessionInfo.SINGLE)));
        assertTrue(Screens.waitUntil(() -> t.server.im().isOnline(t.me.id), 8000));
        // The same id goes into the outer frame and the notice so findMessageByUuid can find the
        // stored notice; in this frame t is the group's id and tt is 1.
        String id = java.util.UUID.randomUUID().toString().replace("-", "");
        t.server.sendAs(t.friend.id, "{\"ht\":10,\"i\":\"" + id + "\",\"gn\":{\"id\":\"" + id + "\",\"i\":\"" + id
                + "\",\"t\":" + group.id + ",\"tt\":1,\"nt\":13,\"c\":\"群主已解散该群\"}}");
        // Waiting for the stored notice orders the session check after the frame has been handled.
        assertTrue("notice handled", Screens.waitUntil(() -> !ChatDatabase.findMessageByUuid(id).isEmpty(), 8000));
        assertNull(ChatDatabase.findSession(group.id, SessionInfo.GROUP));
    }

    private void send(int ht, String bean, String fields) {
        // Removing the dashes from a random UUID gives 32 hex characters, new for each frame.
        String id = java.util.UUID.randomUUID().toString().replace("-", "");
        // The frame holds ht and the id, and under the bean key the id, the user as t, tt 0 and
        // the caller's fields.
        t.server.sendAs(t.friend.id, "{\"ht\":" + ht + ",\"i\":\"" + id + "\",\"" + bean + "\":{\"i\":\"" + id
                + "\",\"t\":" + t.me.id + ",\"tt\":0," + fields + "}}");
    }

    /** Waits until the last row is of the adapter type and shows text. */
    private boolean shown(int type, String text) {
        // Polls for up to 8000 ms and reads the last row again on each check.
        return Screens.waitUntil(() -> last(type) != null && ChatTestSupport.shows(last(type), text), 8000);
    }

    /** The chat list's last row when it is of the adapter type, else null. */
    private View last(int type) {
        RecyclerView list = chat.chatList;
        // The row is taken at position count minus 1, and a holder not laid out or of another type
        // gives null, so shown keeps waiting.
        int count = list.getAdapter().getItemCount();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(count - 1);
        return holder != null && holder.getItemViewType() == type ? holder.itemView : null;
    }
}
