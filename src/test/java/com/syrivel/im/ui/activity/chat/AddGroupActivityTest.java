/*
 * Simulates scanning group invite QR codes and follows the screens that open. In each test the
 * friend account creates a group and asks the server for its invite code. scan starts ScanActivity
 * and feeds it a JSON payload with type 0 and that code. The first test joins an open group, then
 * scans again to land in its chat. The second joins a group that needs verification, leaving a
 * pending application, then scans an unknown code that must close the screen. setUp grants the
 * camera permission so the scanner can start.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.WalletFixture;
import com.syrivel.im.ui.activity.ScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.b.Group;

/** A scanned group code: the group's card, joining it, and once in, the code opens the group chat. */
@RunWith(RobolectricTestRunner.class)
public class AddGroupActivityTest {
    private ChatTestSupport t;

    @Before
    public void setUp() throws Exception {
        t = new ChatTestSupport().start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        t.stop();
    }

    @Test
    public void scannedGroupIsJoinedThenOpened() throws Exception {
        Group group = t.server.store().createGroup(t.friend.id, "周末爬山群");
        // The invite code is read from the data field of the server's JSON reply, requested as the
        // group's creator.
        String code = JsonParser.parseString(t.post(t.friend, "im/qrcode/groupInviteQrcode",
                "groupId", String.valueOf(group.id))).getAsJsonObject().get("data").getAsString();
        String scanned = "{\"type\":0,\"code\":\"" + code + "\"}";

        scan(scanned);
        AddGroupActivity add = Screens.next(AddGroupActivity.class, 5000);
        View root = add.getWindow().getDecorView();
        // A new group holds only its creator, so one member is shown.
        assertTrue(Screens.waitUntil(() -> Screens.shows(root, "周末爬山群") && Screens.shows(root, "1人"), 8000));
        add.findViewById(R.id.join).performClick();
        assertTrue(Screens.waitUntil(() -> "已加入该群聊".equals(WalletFixture.toast()), 8000));
        assertTrue(add.isFinishing());
        assertTrue(group.members.contains(t.me.id));

        // Scanning the same code as a member still passes through AddGroupActivity, which then
        // hands over to the group chat.
        scan(scanned);
        Screens.next(AddGroupActivity.class, 5000);
        ChatActivity chat = Screens.next(ChatActivity.class, 8000);
        // The chat's target comes from the SessionInfo extra, which must name this group and the
        // group session type.
        SessionInfo session = (SessionInfo) chat.getIntent().getSerializableExtra("sessionInfo");
        assertEquals(group.id, session.toId);
        assertEquals(SessionInfo.GROUP, session.sessionType);
    }

    @Test
    public void verifyingGroupGetsARequestAndAStaleCodeClosesTheScreen() throws Exception {
        Group group = t.server.store().createGroup(t.friend.id, "读书会");
        // Turning on the group's verify switch makes joining create an application instead of
        // adding the member.
        group.switches.put("isVerify", true);
        String code = JsonParser.parseString(t.post(t.friend, "im/qrcode/groupInviteQrcode",
                "groupId", String.valueOf(group.id))).getAsJsonObject().get("data").getAsString();

        scan("{\"type\":0,\"code\":\"" + code + "\"}");
        AddGroupActivity add = Screens.next(AddGroupActivity.class, 5000);
        assertTrue(Screens.waitUntil(() -> Screens.shows(add.getWindow().getDecorView(), "读书会"), 8000));
        add.findViewById(R.id.join).performClick();
        assertTrue(Screens.waitUntil(() -> "已申请加入，等待群主或管理员审核".equals(WalletFixture.toast()), 8000));
        // The user is not added yet: the application stays waiting for the owner or an admin.
        assertTrue(!group.members.contains(t.me.id));
        assertEquals("wait", group.applies.get(0).status);

        // A code the server does not know must make the group screen close itself.
        scan("{\"type\":0,\"code\":\"nosuchcode\"}");
        AddGroupActivity stale = Screens.next(AddGroupActivity.class, 5000);
        assertTrue(Screens.waitUntil(stale::isFinishing, 8000));
    }

    /** What the scanner reports for the group's QR picture held up to its camera. */
    private static void scan(String content) {
        ScanActivity scan = Screens.start(ScanActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class));
        scan.onScanQRCodeSuccess(content);
    }
}
