/*
 * Files complaints through the complaint type list and form, then reads and revokes them on the
 * "my complaints" list and detail screens. Each test starts its own GenAServer with CenterApi
 * registered on it. It signs in one account and gives it one friend, and the server is stopped
 * afterwards. Stored complaints are read back through CenterApi as JSON objects. Their state can
 * be changed there directly to simulate handling before the screens load.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;
import com.syrivel.im.message.activity.TouSuActvivty;
import com.syrivel.im.message.activity.TouSuJuBaoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.a.CenterApi;
import stub.server.a.GenAServer;
import stub.server.a.Store;

/** Complaining about a friend and a group, then following and revoking it under "my complaints". */
@RunWith(RobolectricTestRunner.class)
public class WoDeFanKuiActivityTest {
    private GenAServer server;
    /**
     * Server-side complaint store; the tests read complaints from it and set their handling state.
     */
    private CenterApi center;
    private Store.Account me;
    private Store.Account friend;

    @Before
    public void signIn() throws Exception {
        server = new GenAServer().start();
        center = new CenterApi(server.store());
        center.register(server);
        // Signs in as the user who files the complaints; the friend below is only a target.
        me = SessionA.signIn(server, "13800000004");
        friend = server.store().createAccount("13800000005", "");
        server.store().addFriends(me.uid, friend.uid);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Complains about a friend (type 0) or a group (type 1). */
    private void complain(int type, int id) {
        // The target type and id are passed as int extras to the complaint type screen.
        Intent intent = new Intent().putExtra("targer_type", type).putExtra("targer_id", id);
        TouSuJuBaoActivity types = Screens.start(TouSuJuBaoActivity.class, intent);
        RecyclerView list = types.findViewById(R.id.recyclerview);
        // More than one row must be drawn before scanning, so the type list has loaded from the
        // server.
        assertTrue(Screens.waitUntil(() -> list.getChildCount() > 1, 8000));
        // No break follows a match; if no row carries the wanted type nothing is clicked, so the
        // form wait below cannot find the form.
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("欺诈骗钱".equals(text(list.getChildAt(i), R.id.tv_name))) {
                list.getChildAt(i).performClick();
            }
        }
        TouSuActvivty form = Screens.next(TouSuActvivty.class, 3000);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000004");
        ((EditText) form.findViewById(R.id.et_context)).setText("冒充客服骗钱");
        form.findViewById(R.id.tv_tijiao).performClick();
        // The form finishing is the only sign that the submission was accepted.
        assertTrue(Screens.waitUntil(form::isFinishing, 8000));
    }

    /** "My complaints" naming these targets, newest first; the newest opened. */
    private WoDeFanKuiXiangQingActivity openFirst(String... targets) {
        WoDeFanKuiActivity mine = Screens.start(WoDeFanKuiActivity.class, new Intent());
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        // The count must match exactly, so no complaint from elsewhere may appear.
        assertTrue(Screens.waitUntil(() -> list.getChildCount() == targets.length, 8000));
        for (int i = 0; i < targets.length; i++) {
            assertEquals(targets[i], text(list.getChildAt(i), R.id.tv_duixiang));
        }
        // Row 0 is the newest complaint, the one the caller filed last.
        list.getChildAt(0).performClick();
        return Screens.next(WoDeFanKuiXiangQingActivity.class, 3000);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void complaintShowsUnderMineAndIsRevoked() {
        // The group is filed first and the friend second, so the friend complaint comes first in
        // the list below.
        complain(1, server.store().groups().create(me.uid, "周末群", friend.uid).id);
        complain(0, friend.uid);
        // Index 1 is read as the second complaint filed, the friend one; it is the complaint
        // opened and revoked below, so its status must end up REVOKED.
        JSONObject stored = center.complaints().get(1);
        assertEquals("欺诈骗钱", stored.getString("type_name"));

        WoDeFanKuiXiangQingActivity detail = openFirst("个人【" + friend.nick + "】", "群组【周末群】");
        assertTrue(Screens.waitUntil(() -> "待处理".equals(text(detail.getWindow().getDecorView(), R.id.tv_state)), 8000));
        assertEquals("冒充客服骗钱", text(detail.getWindow().getDecorView(), R.id.tv_tousucontext));
        detail.findViewById(R.id.tv_chexiaotousu).performClick();
        // The revoke confirmation is found by the dialog tag given here, and its confirm text is
        // clicked.
        Screens.clickText(Screens.dialog("CheXiaoTouSuDialog").getWindow().getDecorView(), "确定");
        assertTrue(Screens.waitUntil(detail::isFinishing, 8000));
        assertEquals(CenterApi.REVOKED, stored.getIntValue("status"));
    }

    @Test
    public void closedComplaintShowsReplyAndCannotBeRevoked() {
        complain(0, friend.uid);
        // The complaint is closed on the server with a reply before the screen opens, as handling
        // would leave it.
        center.setComplaintState(center.complaints().get(0).getIntValue("id"), CenterApi.CLOSED, "已核实并处理");

        WoDeFanKuiXiangQingActivity detail = openFirst("个人【" + friend.nick + "】");
        assertTrue(Screens.waitUntil(() -> "已完结".equals(text(detail.getWindow().getDecorView(), R.id.tv_state)), 8000));
        assertEquals("已核实并处理", text(detail.getWindow().getDecorView(), R.id.tv_chulihuifu));
        // A closed complaint shows the reply and hides the revoke action entirely.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_chexiaotousu).getVisibility());
    }
}
