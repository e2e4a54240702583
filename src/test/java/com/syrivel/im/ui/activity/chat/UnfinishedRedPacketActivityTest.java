/*
 * Tests the group screen that lists red packets not yet opened. The owner creates and pays a fixed
 * group packet through the Retrofit APIs. The friend is then signed in and the list screen is
 * started for the group with amounts shown. The test checks the row, opens the popup from it and
 * verifies the popup's sender and greeting. It then clicks open and checks the success toast, the
 * friend's balance and that the list empties afterward.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.api.PayTradeApi;
import com.syrivel.im.api.RedPacketApi;
import com.syrivel.im.entity.RedPacketEntity;
import com.syrivel.im.network.RetrofitClient;
import com.syrivel.im.ui.WalletFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import stub.server.b.Account;
import stub.server.b.Group;

/** Gen B group red packets not yet opened: the list, the open popup and the grab it makes. */
@RunWith(RobolectricTestRunner.class)
public class UnfinishedRedPacketActivityTest {
    /**
     * A fresh fixture per test; the accounts are made inside the test itself.
     */
    private WalletFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new WalletFixture();
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void opensAnUnopenedGroupPacketFromTheList() {
        // The owner's 20.00 covers the 12 the packet costs.
        Account owner = fx.user("13800000071", "大伟", "123456", "20.00");
        Account friend = fx.user("13800000072", "小美", "654321", "0.00");
        // The group holds the owner and the friend, so the friend can take one share.
        Group group = fx.server.store().createGroup(owner.id, "家人群", friend.id);
        fx.signIn(owner);
        Retrofit api = RetrofitClient.getInstance().getRetrofit();
        // The arguments ask for a fixed group packet of 12 in 2 shares of 6 with notice on; the
        // friend will take one share.
        RedPacketEntity red = api.create(RedPacketApi.class)
                .saveRedOrder("group", group.id, "fixed", "12", "6", "2", "恭喜发财", true).toBlocking().first().data;
        // The packet is listed only once its order is paid.
        api.create(PayTradeApi.class).dealPay(red.orderNo, "123456").toBlocking().first();

        // The list is read as the friend, because an unopened packet is one the signed-in user has
        // not taken.
        fx.signIn(friend);
        // The isShowMoney extra is set to true so that the row shows the total of 12.00.
        UnfinishedRedPacketActivity list = Screens.start(UnfinishedRedPacketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnfinishedRedPacketActivity.class)
                        .putExtra("groupId", group.id).putExtra("isShowMoney", true));
        RecyclerView rows = list.findViewById(R.id.redList);
        // Both the greeting and the total must appear in the list within 10 s.
        assertTrue(Screens.waitUntil(() -> Screens.shows(rows, "恭喜发财") && Screens.shows(rows, "12.00元"), 10000));
        Screens.png(list.getWindow().getDecorView(), "UnfinishedRedPacketActivity");
        // The first row is the only packet, and clicking it opens the open popup.
        rows.getChildAt(0).performClick();

        assertTrue("open popup", Screens.waitUntil(() -> WalletFixture.latestPopup() != null
                && WalletFixture.latestPopup().isShowing(), 10000));
        PopupWindow popup = WalletFixture.latestPopup();
        // The popup shows the sender's nickname and the greeting given when the packet was
        // created.
        assertEquals("大伟", ((TextView) popup.getContentView().findViewById(R.id.nickname)).getText().toString());
        assertEquals("恭喜发财", ((TextView) popup.getContentView().findViewById(R.id.content)).getText().toString());
        Screens.png(popup.getContentView(), "RedPacketPopWindow");
        // Clicking open sends the grab for the signed-in friend.
        popup.getContentView().findViewById(R.id.open).performClick();

        // The toast gives the share as 6.0, while the balance below is in two-decimal form.
        assertTrue(Screens.waitUntil(() -> "成功领取6.0元".equals(WalletFixture.toast()), 10000));
        // The friend started at 0.00, so the balance equals the 6 share.
        assertEquals("6.00", friend.balance);
        // After the grab the friend has no packet left to open, so the list shows its empty text.
        assertTrue(Screens.waitUntil(() -> Screens.shows(rows, "暂无红包记录"), 10000));
    }
}
