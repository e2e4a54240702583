/*
 * Checks that a system message pushed by the stub server over the websocket is stored locally,
 * acknowledged, and listed on the system-message screen, and that tapping its row starts the
 * wallet. The pushed payload describes a refund with title, remark, amount and times. The list
 * renders it with its own title and a formatted amount. started finds a given activity among the
 * starts the application recorded.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.syrivel.im.AppContent;
import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.db.BaseDatasource;
import com.syrivel.im.db.CardService;
import com.syrivel.im.personalcenter.activity.TheWalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.a.GenAServer;
import stub.server.a.Store;

/** System messages: what the server pushes (ctype 2) is kept and listed; a wallet notice opens the wallet. */
@RunWith(RobolectricTestRunner.class)
public class XiTongXiaoXiActivitnyTest {
    private GenAServer server;

    @Before
    public void startServer() throws Exception {
        server = new GenAServer().start();
        // The static card service is rebuilt on the test application, which is also the store the
        // test reads back through getXiTongXiaoXiData.
        AppContent.cardServicel = new CardService(RuntimeEnvironment.getApplication());
        // as QunLiaoActivityTest: rows of earlier tests (same uids, same server ids) would be taken as duplicates
        BaseDatasource.writeDB.delete("chat", null, null);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void pushedRefundIsListedAndOpensTheWallet() {
        Store.Account me = SessionA.signIn(server, "13800000001");
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        // The push is only sent after the user's websocket is online on the server.
        assertTrue("ws online", Screens.waitUntil(() -> server.ws().isOnline(me.uid), 8000));

        // Passing true gives fastjson's ordered map, so the fields keep the order in which they
        // are put.
        JSONObject refund = new JSONObject(true);
        refund.put("title", "对方未领取");
        refund.put("remark", "转账超过24小时未被领取，已退回");
        refund.put("amount", "12.50");
        refund.put("mode", "退回零钱");
        refund.put("time", "2024-05-01 10:00");
        refund.put("sendtime", "05-01 10:00");
        // The server sends this payload to the user as a system message; the app must store it and
        // acknowledge it.
        server.chat().systemMessage(me.uid, 31, refund);
        assertTrue("kept", Screens.waitUntil(() -> AppContent.cardServicel.getXiTongXiaoXiData(1).size() == 1, 8000));
        // An empty pending queue on the server means the app acknowledged the message.
        assertTrue("acknowledged", Screens.waitUntil(() -> server.store().pendingFor(me.uid).isEmpty(), 5000));

        // as the message tab's system row opens it
        XiTongXiaoXiActivitny list = Screens.start(XiTongXiaoXiActivitny.class, new Intent(main, XiTongXiaoXiActivitny.class));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The list is filled by the time the screen has started, so the row count is checked
        // without waiting.
        assertEquals(1, rows.getChildCount());
        TextView title = rows.getChildAt(0).findViewById(R.id.tv_title);
        TextView amount = rows.getChildAt(0).findViewById(R.id.tv_tuikuanjine_number);
        assertEquals("转账退款", title.getText().toString());
        // The amount is shown with a currency sign in front and a unit after it.
        assertEquals("¥12.50元", amount.getText().toString());

        rows.getChildAt(0).findViewById(R.id.ll_leixing).performClick();
        // The returned intent is not used; the call fails the test if the wallet was never
        // started.
        started(TheWalletActivity.class);
    }

    /** The intent the app started for cls, past the lock screen the app's other set-up may start meanwhile. */
    static Intent started(Class<?> cls) {
        // Drains the application's queue of started intents one at a time. Intents that do not
        // match are dropped for good, and an empty queue ends in an AssertionError naming the
        // class.
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + cls.getSimpleName());
    }
}
