/*
 * Goes from the main screen's message tab, through the plus menu, to the friend picker. It then
 * checks that the server made a group of the user and the one picked friend, and that the group's
 * chat opened. startServer starts a fresh server, gives the app a new CardService and clears the
 * local chat table. row finds a list row by its shown name, or returns null until that row is
 * bound.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.AppContent;
import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.db.BaseDatasource;
import com.syrivel.im.db.CardService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;
import stub.server.a.Groups;
import stub.server.a.Store;

/** Start a group chat from the message tab's plus menu: pick friends, the group is made and its chat opens. */
@RunWith(RobolectricTestRunner.class)
public class FaQiQunLiaoActivityTest {
    private GenAServer server;

    @Before
    public void startServer() throws Exception {
        server = new GenAServer().start();
        AppContent.cardServicel = new CardService(RuntimeEnvironment.getApplication());
        // Clearing the chat table keeps rows from an earlier test out of the new chat.
        BaseDatasource.writeDB.delete("chat", null, null);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(R.id.tv_name);
            // Rows without a name view are skipped.
            if (view != null && name.contentEquals(view.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void pickedFriendsMakeANewGroup() {
        Store.Account me = SessionA.signIn(server, "13800000001");
        Store.Account a = server.store().createAccount("13800000002", "");
        Store.Account b = server.store().createAccount("13800000003", "");
        server.store().addFriends(me.uid, a.uid);
        server.store().addFriends(me.uid, b.uid);
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        main.findViewById(R.id.rl_xiaoxi).performClick();
        Screens.waitUntil(() -> main.findViewById(R.id.image_jiahao).isShown(), 3000);
        main.findViewById(R.id.image_jiahao).performClick();
        // The plus menu is a PopupWindow, taken from Robolectric's record of the latest one shown.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_faqiqunliao).performClick();
        FaQiQunLiaoActivity pick = Screens.next(FaQiQunLiaoActivity.class, 8000);

        pick.findViewById(R.id.tv_queding).performClick();
        // Confirming before any friend is picked is refused with a toast.
        assertTrue(Screens.waitUntil(() -> "请选择好友".equals(ShadowToast.getTextOfLatestToast()), 3000));

        RecyclerView list = pick.findViewById(R.id.group_list);
        // Polls until the picker has bound a row for b, since row returns null before then.
        assertTrue(Screens.waitUntil(() -> row(list, b.nick) != null, 8000));
        row(list, b.nick).performClick();
        // With one friend picked, the confirm button reads 确定(1) and is clicked by that text.
        Screens.clickText(pick.getWindow().getDecorView(), "确定(1)");
        QunLiaoActivity chat = Screens.next(QunLiaoActivity.class, 8000);

        // Exactly one group was made.
        assertEquals(1, server.store().groups().all().size());
        Groups.Group g = server.store().groups().all().get(0);
        assertEquals(me.uid, g.ownerUid);
        assertTrue(g.members.containsKey(b.uid));
        // Two members, the owner and b, so the unpicked friend a was left out.
        assertEquals(2, g.members.size());
        TextView title = chat.findViewById(R.id.tv_name);
        // The chat title is the group name followed by its member count in brackets.
        assertTrue(Screens.waitUntil(() -> (g.name + "(2)").contentEquals(title.getText()), 8000));
        // The new chat must show the system line saying the user invited b.
        assertTrue(Screens.shows(chat.findViewById(R.id.recyclerview), "你邀请了" + b.nick + "加入群聊"));
    }
}
