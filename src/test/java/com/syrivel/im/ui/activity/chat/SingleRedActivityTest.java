/*
 * Covers the balance side of red packets against the wallet fixture's server. The first test types
 * an amount into the single red packet screen, pays through the password sheet and checks the
 * sender's balance. The second test builds a random group packet straight through the Retrofit
 * APIs. Each member takes a share by switching sign-ins, and the details screen is then checked
 * for the totals, the owner's share and both takers' rows. Account balances are read from the
 * server's Account objects, so each assertion sees the effect of the calls just made.
 */
package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.api.PayTradeApi;
import com.syrivel.im.api.RedPacketApi;
import com.syrivel.im.api.SocialApi;
import com.syrivel.im.entity.RedPacketEntity;
import com.syrivel.im.entity.SessionInfo;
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

/** Gen B red packets: a single one paid from the balance; what a packet's details show once taken. */
@RunWith(RobolectricTestRunner.class)
public class SingleRedActivityTest {
    /**
     * Recreated in setUp and stopped in tearDown, so both accounts and their friendship are
     * rebuilt for each test.
     */
    private WalletFixture fx;
    private Account owner;
    private Account friend;

    @Before
    public void setUp() throws Exception {
        fx = new WalletFixture();
        // The owner starts with 50.00 and pay password 123456, which both tests spend from.
        owner = fx.user("13800000021", "大伟", "123456", "50.00");
        // The friend starts at 0.00, so after a grab the friend's balance equals the share taken.
        friend = fx.user("13800000022", "小美", "654321", "0.00");
        // The two accounts are made friends so that a single packet and a shared group can be
        // created between them.
        fx.server.store().makeFriends(owner.id, friend.id);
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    /**
     * The shared client from RetrofitClient is used, so every API call below carries whichever
     * account fx.signIn set last.
     */
    private static Retrofit api() {
        return RetrofitClient.getInstance().getRetrofit();
    }

    @Test
    public void sendsASingleRedPacketFromTheBalance() {
        // The owner must be signed in before the screen starts, because paying draws on the
        // signed-in account.
        fx.signIn(owner);
        SessionInfo session = new SessionInfo();
        session.toId = friend.id;
        session.name = friend.nickName;
        // The session extra carries only the receiver's id and name, which is all this screen is
        // given here.
        SingleRedActivity red = Screens.start(SingleRedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleRedActivity.class).putExtra("sessionInfo", session));
        ((EditText) red.findViewById(R.id.amount)).setText("8.8");
        // With a condition that never holds, this is a fixed 300 ms pause that lets the amount's
        // text handling run before the tip is read.
        Screens.waitUntil(() -> false, 300);
        // An empty tip means 8.8 is accepted as a valid amount.
        assertEquals("", ((TextView) red.findViewById(R.id.amountTip)).getText().toString());
        red.findViewById(R.id.send_red).performClick();
        // Clicking send must bring up the pay password popup within 5 s.
        assertTrue("pay sheet", Screens.waitUntil(() -> WalletFixture.latestPopup() != null, 5000));
        WalletFixture.enterPayPwd("123456");
        // The screen finishing is taken as the sign that payment succeeded.
        assertTrue(Screens.waitUntil(red::isFinishing, 5000));
        // The balance is 50.00 minus 8.8, which gives 41.20.
        assertEquals("41.20", owner.balance);
    }

    @Test
    public void detailsShowWhatEachMemberTookOfARandomGroupPacket() {
        // The owner creates the group with the friend as its other member, giving two possible
        // takers.
        Group group = fx.server.store().createGroup(owner.id, "家人群", friend.id);
        fx.signIn(owner);
        // The arguments ask for a random group packet of 10 in 2 shares with notice on; the empty
        // string is passed in the slot that holds the per-share price for fixed packets.
        RedPacketEntity created = api().create(RedPacketApi.class)
                .saveRedOrder("group", group.id, "random", "10", "", "2", "新年快乐", true).toBlocking().first().data;
        // The order is paid with the owner's pay password, and the packet can be grabbed only
        // after this.
        api().create(PayTradeApi.class).dealPay(created.orderNo, "123456").toBlocking().first();
        // After the payment the balance is 50.00 minus 10, which gives 40.00.
        assertEquals("40.00", owner.balance);

        fx.signIn(friend);
        // Switching sign-in makes this grab count as the friend's, and grabPrice is that random
        // share.
        double took = api().create(SocialApi.class).grabRedEnvelope(created.id).toBlocking().first().data.grabPrice;
        // The friend started at 0.00, so the friend's balance formatted to two places must equal
        // the share taken.
        assertEquals("小美 takes one share", friend.balance, String.format("%.2f", took));

        fx.signIn(owner);
        // The owner takes the remaining share, so the details screen below has two takers.
        api().create(SocialApi.class).grabRedEnvelope(created.id).toBlocking().first();
        RedPacketDetailsActivity details = Screens.start(RedPacketDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedPacketDetailsActivity.class)
                        .putExtra("redId", String.valueOf(created.id)));
        TextView tip = details.findViewById(R.id.tip);
        // The tip only has to start with the packet count and total, since anything after that
        // depends on the random split.
        assertTrue(Screens.waitUntil(() -> tip.getText().toString().startsWith("2个红包共10.00元"), 5000));
        assertEquals("大伟的红包", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.spell).getVisibility());
        TextView mine = details.findViewById(R.id.amount);
        // The owner's own amount is what remains of 10; for example, a share of 3.27 taken by the
        // friend leaves 6.73.
        assertEquals(String.format("%.2f", 10 - took), mine.getText().toString());
        // The balance is 40.00 plus the owner's remaining share, which is the same as 50 minus the
        // friend's share.
        assertEquals(String.format("%.2f", 40 + 10 - took), owner.balance);
        // both takers' rows show on one screen
        RecyclerView takers = details.findViewById(R.id.user_list);
        // Two bound child views mean both takers' rows are laid out on one screen without
        // scrolling.
        assertTrue(Screens.waitUntil(() -> takers.getChildCount() == 2, 5000));
        Screens.png(details.getWindow().getDecorView(), "RedPacketDetailsActivity");
    }
}
