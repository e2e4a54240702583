/*
 * Drives sending goods from a single chat from start to finish. A goods item owned by the
 * signed-in user is put on the test server. The chat's add grid leads to the goods picker, where
 * one row is ticked and confirmed. The test then checks the server's stored messages, the chat's
 * own message list and the rendered price. ChatTestSupport is started and connected to IM before
 * each test and stopped after it, so every step relies on that one server and session.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.SessionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.b.ChatMessage;
import stub.server.b.Goods;

/** The chat's "more" grid opens the goods picker; the ticked goods of mine go to the friend as a goods message. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceGoodsActivityTest {
    private ChatTestSupport t;

    @Before
    public void setUp() throws Exception {
        t = new ChatTestSupport().start();
        // The IM link is opened up front because the test later waits for the user to be online
        // before it touches the chat.
        t.connectIm();
    }

    @After
    public void tearDown() throws Exception {
        t.stop();
    }

    @Test
    public void moreGridSendsPickedGoods() {
        Goods lamp = new Goods();
        // sellerId ties the goods to the signed-in user, which is what puts it in the picker's
        // list of my goods.
        lamp.sellerId = t.me.id;
        lamp.goodsName = "旧台灯";
        lamp.goodsPrice = "50";
        // The first image is a path under the test server's own HTTP address.
        lamp.firstImg = t.server.httpUrl() + "files/none.png";
        t.server.store().addGoods(lamp);

        ChatActivity chat = Screens.start(ChatActivity.class, t.chatIntent(t.session(t.friend.id, "小红", SessionInfo.SINGLE)));
        // Both conditions must hold before the grid is used: the chat has loaded the friend's
        // contact, and the server sees me online.
        assertTrue(Screens.waitUntil(() -> chat.friendContact != null && t.server.im().isOnline(t.me.id), 8000));
        chat.findViewById(R.id.emotion_add).performClick();
        View root = chat.getWindow().getDecorView();
        assertTrue(Screens.waitUntil(() -> ChatTestSupport.shows(root, "宝贝"), 8000));
        ChatTestSupport.tapRow(root, "宝贝");

        ChoiceGoodsActivity picker = Screens.next(ChoiceGoodsActivity.class, 5000);
        RecyclerView list = picker.findViewById(R.id.goods_list);
        assertTrue("my goods listed", Screens.waitUntil(() -> ChatTestSupport.shows(list, "旧台灯"), 8000));
        // Only one goods item exists, so the first child row is the lamp, and ticking its checkbox
        // selects it before confirm.
        list.getChildAt(0).findViewById(R.id.checkbox).performClick();
        picker.findViewById(R.id.confirm_tv).performClick();
        // Confirm finishes the picker at once, before anything is checked on the server.
        assertTrue(picker.isFinishing());

        assertTrue("goods relayed", Screens.waitUntil(() -> {
            for (ChatMessage m : t.server.store().messages()) {
                // A stored message counts only if it has frame type 12, is addressed to the
                // friend, and carries the goods name somewhere in its raw frame.
                if (m.ht == 12 && m.toId == t.friend.id && m.frame.contains("旧台灯")) {
                    return true;
                }
            }
            return false;
        }, 8000));
        // The last entry of the chat's list is the one just sent, so it must be a GOODS message
        // carrying the id the store gave the lamp.
        MessageInfo sent = chat.messageList.get(chat.messageList.size() - 1);
        assertEquals(MessageInfo.MessageType.GOODS, sent.messageType);
        assertEquals(lamp.id, sent.goods.goodsId);
        // The stored price "50" is shown with the yuan sign and two decimals.
        assertTrue(Screens.waitUntil(() -> ChatTestSupport.shows(chat.chatList, "¥50.00"), 8000));
    }
}
