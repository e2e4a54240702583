/*
 * Covers GroupManageActivity, the group management hub, opened with the SessionInfo intent that
 * ChatInfoActivity sends. One test checks what the owner sees and that the verification switch
 * reaches the server, and another checks that a manager gets none of the owner-only sections. The
 * VIP row either leads an owner without VIP to the VIP web page or upgrades the group until the
 * owner's VIP group quota is used. open() starts the hub and waits for the manager count, so every
 * test begins on a loaded screen.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.activity.center.VIPActivity;
import com.syrivel.im.ui.activity.market.BankPayActivity;
import com.syrivel.im.util.ActivityResultDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gen B group management hub and the VIP upgrade it offers. */
@RunWith(RobolectricTestRunner.class)
public class GroupManageActivityTest {
    private GroupFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new GroupFixture();
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    /**
     * The count "1个" matches the single manager GroupFixture makes and is taken as the sign that
     * the group details have loaded.
     */
    private GroupManageActivity open() {
        GroupManageActivity hub = Screens.start(GroupManageActivity.class, fx.manageIntent());
        TextView managers = hub.findViewById(R.id.manager);
        assertTrue(Screens.waitUntil(() -> "1个".contentEquals(managers.getText()), 10000));
        return hub;
    }

    @Test
    public void ownerSeesTheGroupStateAndSwitchesVerification() {
        // Bob's mute ends a minute from now, so the muted count reads "1人".
        fx.group.mutedUntil.put(fx.bob.id, System.currentTimeMillis() + 60_000);
        GroupManageActivity hub = open();
        assertEquals("1人", ((TextView) hub.findViewById(R.id.forbiddenNum)).getText().toString());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.laySettingOwner).getVisibility());
        Switch verify = hub.findViewById(R.id.verification);
        GroupFixture.click(verify);
        // The tap counts only once the server's group has isVerify switched on.
        assertTrue(Screens.waitUntil(() -> fx.group.on("isVerify"), 10000));
        Screens.png(hub.getWindow().getDecorView(), "GroupManageActivity");
    }

    @Test
    public void aManagerGetsNoOwnerRows() {
        // Signs in again as the manager before the hub opens, so the hub loads with the manager's
        // token.
        fx.signIn(fx.manager);
        GroupManageActivity hub = open();
        assertEquals(View.GONE, hub.findViewById(R.id.layOwner).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.laySettingOwner).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.lay_manager).getVisibility());
    }

    @Test
    public void withoutMembershipTheVipRowOpensTheVipPage() {
        GroupManageActivity hub = open();
        GroupFixture.click(hub.findViewById(R.id.layVip));
        // The owner has no VIP grade, so the row offers the "GroupManageVipTip" dialog, whose
        // button leads to the VIP page.
        Screens.clickText(Screens.dialog("GroupManageVipTip").getWindow().getDecorView(), "去开通");
        VIPActivity vip = Screens.next(VIPActivity.class, 5000);
        WebView page = vip.findViewById(R.id.webView);
        // The page loads the server's h5 domain followed by /#/app/vip.
        assertEquals(fx.server.h5Domain() + "/#/app/vip", shadowOf(page).getLastLoadedUrl());
        // A card payment started from the page comes back paid: the page reloads and the screen stays.
        Intent pay = new Intent(vip, BankPayActivity.class);
        // The shadow delivers the payment result to the VIP activity; a payStatus of 0 must
        // produce the success toast and leave the page open.
        vip.startActivityForResult(pay, ActivityResultDispatcher.REQUEST_BANK_PAY);
        shadowOf(vip).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("payStatus", 0));
        assertEquals("购买成功", GroupFixture.toast());
        assertFalse(vip.isFinishing());
    }

    @Test
    public void aVipMemberUpgradesTheGroupUntilTheQuotaIsUsed() {
        // The grade is set on the account first, and signing in again stores user info that
        // carries it.
        fx.owner.grade = "vip";
        fx.signIn(fx.owner);
        GroupManageActivity hub = open();
        GroupFixture.click(hub.findViewById(R.id.layVip));
        Screens.clickText(Screens.dialog("GroupManageUpgrade").getWindow().getDecorView(), "升级");
        assertTrue(Screens.waitUntil(() -> "群升级成功".equals(GroupFixture.toast()), 10000));
        assertTrue(fx.group.vip);
        // This group plus two more VIP groups gives the owner three VIP groups, so upgrading a
        // fourth must hit the limit.
        for (int i = 0; i < 2; i++) {
            fx.server.store().createGroup(fx.owner.id, "群" + i).vip = true;
        }
        stub.server.b.Group fourth = fx.server.store().createGroup(fx.owner.id, "第四个群");
        // Calls the presenter directly for the fourth group, because the hub shows only fx.group.
        hub.getPresenter().upgradeGroup(fourth.id);
        assertTrue(Screens.waitUntil(() -> "VIP群达到上限".equals(GroupFixture.toast()), 10000));
        assertFalse(fourth.vip);
    }
}
