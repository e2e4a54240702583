/*
 * Checks the notice bar of a group chat from both sides: the owner's tap opens the publish screen,
 * and a plain member's tap opens the read view. Setup starts a fresh GenAServer, gives AppContent
 * a new CardService and clears the local chat table so rows from earlier tests don't mix in.
 * Teardown closes the optional peer connection before stopping the server. The owner test also
 * connects the other member through a Peer and looks for the broadcast notice among the frames
 * that peer has received.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.syrivel.im.AppContent;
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

/** The group notice from the group chat's notice bar: the owner publishes a new one (FaBuQunGongGao), a member reads it (ChaKanQunGongGao). */
@RunWith(RobolectricTestRunner.class)
public class QunGongGaoTest {
    private GenAServer server;
    private Peer other;

    @Before
    public void startServer() throws Exception {
        server = new GenAServer().start();
        AppContent.cardServicel = new CardService(RuntimeEnvironment.getApplication());
        BaseDatasource.writeDB.delete("chat", null, null);
    }

    @After
    public void stopServer() throws Exception {
        // Only the owner test connects a peer, so the other test leaves it null.
        if (other != null) {
            other.close();
        }
        server.stop();
    }

    @Test
    public void theOwnerPublishesAndTheMembersGetIt() throws Exception {
        Store.Account me = SessionA.signIn(server, "13800000001");
        Store.Account friend = server.store().createAccount("13800000002", "");
        server.store().login(friend);
        Groups.Group g = server.store().groups().create(me.uid, "周末爬山群", friend.uid);
        // The current notice is set on the server's group before the chat opens; the publish
        // screen is expected to show it prefilled.
        g.placard = "周六八点集合";
        other = Peer.connect(server, friend);
        QunLiaoActivity chat = QunLiaoActivityTest.openGroup(server, me, g);
        chat.findViewById(R.id.tv_gonggao).performClick();

        FaBuQunGongGaoActivity publish = Screens.next(FaBuQunGongGaoActivity.class, 8000);
        TextView text = publish.findViewById(R.id.et_gonggao);
        assertEquals("周六八点集合", text.getText().toString());
        // Publishing the unchanged text must be refused with a toast, and only edited text goes
        // through.
        publish.findViewById(R.id.tv_fabu).performClick();
        assertTrue(Screens.waitUntil(() -> "请更新群公告再发布".equals(ShadowToast.getTextOfLatestToast()), 5000));

        text.setText("改为周日七点集合");
        publish.findViewById(R.id.tv_fabu).performClick();
        assertTrue(Screens.waitUntil(publish::isFinishing, 8000));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The server's group must now hold the new text, not just the screen.
        assertEquals("改为周日七点集合", g.placard);
        // The member's peer must receive a frame whose mtype is "22" and whose message is the new
        // text. The frames are rescanned on each poll because they arrive over the socket at any
        // time.
        assertTrue(Screens.waitUntil(() -> {
            for (JSONObject f : other.frames) {
                if ("22".equals(f.getString("mtype")) && "改为周日七点集合".equals(f.getString("message"))) {
                    return true;
                }
            }
            return false;
        }, 8000));
    }

    @Test
    public void aMemberReadsTheNotice() {
        // Here the other account owns the group and the signed-in account is only a member, which
        // is why the bar leads to the read view.
        Store.Account owner = server.store().createAccount("13800000002", "");
        Store.Account me = SessionA.signIn(server, "13800000001");
        Groups.Group g = server.store().groups().create(owner.uid, "读书会", me.uid);
        g.placard = "本周读《活着》";
        QunLiaoActivity chat = QunLiaoActivityTest.openGroup(server, me, g);
        chat.findViewById(R.id.tv_gonggao).performClick();

        ChaKanQunGongGaoActivity notice = Screens.next(ChaKanQunGongGaoActivity.class, 8000);
        TextView text = notice.findViewById(R.id.et_gonggao);
        assertTrue(Screens.waitUntil(() -> "本周读《活着》".contentEquals(text.getText()), 8000));
    }
}
