/*
 * Checks the red packet statistics screen against ledger data built through the app's own API
 * clients. The owner signs in, then creates and pays a fixed group packet. The friend then signs
 * in and grabs one share. The screen is opened as the friend for the received tab, then used as
 * the owner for the sent tab. Because each request acts for whichever account signed in last, the
 * order of the signIn calls decides whose data each step sees.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.api.PayTradeApi;
import com.syrivel.im.api.RedPacketApi;
import com.syrivel.im.api.SocialApi;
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

/** Gen B red packet statistics: what a user took and sent, per tab, from the ledger. */
@RunWith(RobolectricTestRunner.class)
public class RedStatisticsActivityTest {
    private WalletFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new WalletFixture();
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    /**
     * Returns the app's shared Retrofit instance, so these calls go through the same client the
     * screens use.
     */
    private static Retrofit api() {
        return RetrofitClient.getInstance().getRetrofit();
    }

    @Test
    public void showsTakenAndSentPackets() {
        Account owner = fx.user("13800000081", "大刚", "123456", "50.00");
        Account friend = fx.user("13800000082", "小丽", "654321", "0.00");
        fx.server.store().makeFriends(owner.id, friend.id);
        Group group = fx.server.store().createGroup(owner.id, "球友群", friend.id);
        fx.signIn(owner);
        // The later checks expect 6.0 sent in total, 3.0 received by the friend and 1 of 2 shares
        // taken, so the single grab takes one 3.00 share.
        RedPacketEntity created = api().create(RedPacketApi.class)
                .saveRedOrder("group", group.id, "fixed", "6", "3", "2", "周末快乐", true).toBlocking().first().data;
        // The order must be paid with the owner's pay password before the friend can grab a share.
        api().create(PayTradeApi.class).dealPay(created.orderNo, "123456").toBlocking().first();
        fx.signIn(friend);
        api().create(SocialApi.class).grabRedEnvelope(created.id).toBlocking().first();

        // The screen opens while the friend is signed in, so the first tab shows what the friend
        // received.
        RedStatisticsActivity stats = Screens.start(RedStatisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedStatisticsActivity.class));
        TextView title = stats.findViewById(R.id.title);
        TextView amount = stats.findViewById(R.id.amount);
        View list = stats.findViewById(R.id.record_list);
        assertTrue(Screens.waitUntil(() -> "小丽共收到".contentEquals(title.getText())
                && Screens.shows(list, "大刚"), 10000));
        assertEquals("3.0元", amount.getText().toString());
        Screens.png(stats.getWindow().getDecorView(), "RedStatisticsActivity");

        // Switching back to the owner before tapping the send tab makes that tab load the owner's
        // packets.
        fx.signIn(owner);
        stats.findViewById(R.id.lay_send).performClick();
        assertTrue(Screens.waitUntil(() -> "大刚共发出".contentEquals(title.getText())
                && Screens.shows(list, "普通红包") && Screens.shows(list, "1/2个"), 10000));
        assertEquals("6.0元", amount.getText().toString());
    }
}
