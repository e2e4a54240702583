/*
 * Runs the share-goods flow end to end on a stub server with IM connected. The first test collects
 * a friend's goods and saves an unrelated recent chat. It long-presses the collection row, picks
 * forward from the popup menu, searches for the friend on the share screen and confirms the share
 * dialog. It then waits for the chat screen, for the server to see the user online, and for a
 * stored message from the user to the friend that carries the goods title. The second test shows
 * that search finds a friend when no sessions exist.
 */
package com.syrivel.im.ui.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.MarketFixture;
import com.syrivel.im.ui.activity.center.CenterFixture;
import com.syrivel.im.ui.activity.center.MyCollectionActivity;
import com.syrivel.im.ui.activity.chat.ChatActivity;
import com.syrivel.im.util.ChatDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stub.server.b.Account;
import stub.server.b.ChatMessage;
import stub.server.b.Goods;
import stub.server.b.Shapes;

/** Sharing collected goods: the long-press menu opens the share list, and the card reaches the friend over IM. */
@RunWith(RobolectricTestRunner.class)
public class ShareGoodsActivityTest {
    private MarketFixture f;

    @Before
    public void setUp() throws Exception {
        f = new MarketFixture();
        // This static flag is set on every run so the IM flow below runs with the app marked as
        // being in the foreground, whatever an earlier test left behind.
        com.syrivel.im.base.MApplication.inBackground = false;
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void collectedGoodsAreSharedToAFriendsChat() {
        Account me = f.user("13800000001", "小明", null, "0");
        Account friend = f.user("13800000002", "小红", null, "0");
        f.server.store().makeFriends(me.id, friend.id);
        Goods g = f.goods(friend, "九成新自行车", "300");
        // The collection entry stores the goods shape as its payload, together with the owner's
        // id; the collection list shows the title from this payload.
        f.server.center.collect(me.id, 0, String.valueOf(g.id), Shapes.goods(g).toString(), 1, String.valueOf(friend.id));
        f.signIn(me);
        // IM must be connected before sharing, because the card is relayed as an IM message.
        f.connectIm();
        // an earlier chat with someone else: it is listed under recent chats
        SessionInfo earlier = new SessionInfo();
        // Id 999 belongs to no created account; the session only fills the recent-chats section,
        // so the friend must be found through search.
        earlier.toId = 999;
        earlier.name = "小刚";
        earlier.userId = String.valueOf(me.id);
        ChatDatabase.saveEntity(earlier);

        MyCollectionActivity collections = CenterFixture.open(MyCollectionActivity.class);
        View root = collections.getWindow().getDecorView();
        assertTrue(CenterFixture.await(root, "九成新自行车"));
        RecyclerView list = collections.findViewById(R.id.goodList);
        // A long press on the first row opens the popup menu; its view is not attached at once, so
        // the next lines wait for that.
        list.getChildAt(0).performLongClick();
        View menu = MarketFixture.latestPopup().getContentView();
        assertTrue("menu drawn", Screens.waitUntil(menu::isAttachedToWindow, 5000));
        menu.findViewById(R.id.collection_forward).performClick();

        ShareGoodsActivity share = Screens.next(ShareGoodsActivity.class, 5000);
        // Setting the text inside the poll reruns the search on every try, until tv_user shows or
        // 8000 ms pass.
        assertTrue("friends loaded", Screens.waitUntil(() -> {
            ((EditText) share.findViewById(R.id.search)).setText("小红");
            return share.findViewById(R.id.tv_user).isShown();
        }, 8000));
        View users = share.findViewById(R.id.user_list);
        assertTrue(Screens.waitUntil(() -> Screens.shows(users, "小红"), 5000));
        CenterFixture.tap(users, "小红");
        // The confirm dialog is found by its name through the Screens helper.
        Dialog dialog = Screens.dialog("ShareGoodsDialog");
        // The content line prefixes the goods title with a fixed goods-card tag.
        assertEquals("[闲置宝贝]九成新自行车", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.sure).performClick();

        ChatActivity chat = Screens.next(ChatActivity.class, 5000);
        // Sending can only be checked once the chat has loaded its friend contact and the server
        // counts the user as online.
        assertTrue(Screens.waitUntil(() -> Screens.loaded(chat, "friendContact") && f.server.im().isOnline(me.id), 8000));
        // Advancing the main looper by 600 ms lets the delayed send work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // relayed reads the server's message store, so this checks the message that was actually
        // delivered, not only what the screen shows.
        assertTrue("relayed", Screens.waitUntil(() -> relayed(me.id, friend.id, "九成新自行车"), 8000));
        // Sharing also finishes the share screen behind the chat.
        assertTrue(share.isFinishing());
        assertTrue(Screens.waitUntil(() -> Screens.shows(chat.getWindow().getDecorView(), "九成新自行车"), 5000));
    }

    @Test
    public void aFriendIsFoundBySearchWhenThereAreNoChatsYet() {
        Account me = f.user("13800000001", "小明", null, "0");
        Account friend = f.user("13800000002", "小红", null, "0");
        f.server.store().makeFriends(me.id, friend.id);
        f.signIn(me);

        ShareGoodsActivity share = CenterFixture.open(ShareGoodsActivity.class);
        assertTrue("friend found", Screens.waitUntil(() -> {
            ((EditText) share.findViewById(R.id.search)).setText("小红");
            return share.findViewById(R.id.tv_user).isShown();
        }, 8000));
    }

    /**
     * Scans every stored message and returns true on the first one from `from` to `to` whose raw
     * frame contains the text; it returns false when the store is empty or nothing matches.
     */
    private boolean relayed(long from, long to, String text) {
        for (ChatMessage m : f.server.store().messages()) {
            if (m.fromId == from && m.toId == to && m.frame.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
