package com.syrivel.im.home;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.syrivel.im.net.subscribers.HttpMethods;
import com.syrivel.im.utils.Aes.AES;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import stub.server.a.GenAServer;
import stub.server.a.Ledger;
import stub.server.a.MarketApi;
import stub.server.a.StartApi;
import stub.server.a.Store;

/** The market tests' set-up: a seller with goods on sale, a buyer whose wallet is open. */
public final class Market {
    public final GenAServer server;
    public final MarketApi market;
    public final Store.Account seller;
    public final Store.Account buyer;

    public Market() throws Exception {
        server = new GenAServer().start();
        market = new MarketApi(server.store(), null, server.ledger());
        market.register(server);
        seller = server.store().createAccount("13800000201", "pw123456");
        server.store().login(seller);
        seller.nick = "卖家小王";
        buyer = server.store().createAccount("13800000202", "pw123456");
        server.store().login(buyer);
        Ledger.Wallet w = server.ledger().wallet(buyer.uid);
        w.opened = true;
        w.payPassword = "135790";
        w.realName = "张三";
        w.idNum = "500103199001011234";
        server.ledger().credit(buyer.uid, "100.00", "充值");
    }

    /** A goods item of the seller in 数码 / 相机, on sale, with a cover and a detail picture. */
    public MarketApi.Goods goods(String name, String price) {
        MarketApi.Goods g = market.publish(seller.uid, 4, name, price, 1);
        g.firstImg.add(server.url() + "files/cover.png");
        g.detailImg.add(server.url() + "files/detail.png");
        return g;
    }

    /** Signs the account in in the app, with the wallet state the account page would have cached. */
    public Store.Account signIn(Store.Account a) {
        // As SessionA leaves the prefs, for an account that is already there.
        server.store().login(a);
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("IP", Context.MODE_PRIVATE).edit()
                .putString("ip", AES.getInstance().encrypt(server.configJson())).commit();
        Ledger.Wallet w = server.ledger().wallet(a.uid);
        JSONObject info = StartApi.userInfo(a);
        info.put("is_pay_wallet", w.opened ? 1 : 0);
        info.put("identifyNum", w.idNum);
        info.put("real_name", w.realName);
        info.put("balance", w.balance.toPlainString());
        app.getSharedPreferences("USER", Context.MODE_APPEND).edit()
                .putString("userinfo", a.userBean().toJSONString())
                .putString("token", a.token)
                .putString("uid", String.valueOf(a.uid))
                .putString("mobile", a.mobile)
                .putString("userinfoDetails", info.toJSONString()).commit();
        HttpMethods.getInstance().qiehuanyuming(server.url());
        return a;
    }

    /** The list of the shown tab fragment of that class once it holds n rows. */
    public static RecyclerView rows(FragmentActivity host, Class<? extends Fragment> tab, int n) {
        RecyclerView[] list = new RecyclerView[1];
        Screens.waitUntil(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null && !f.isHidden()) {
                    list[0] = f.getView().findViewById(R.id.recyclerview);
                }
            }
            return list[0] != null && list[0].getChildCount() == n;
        }, 8000);
        assertNotNull("no list in " + tab.getSimpleName(), list[0]);
        assertEquals(n, list[0].getChildCount());
        return list[0];
    }

    public void stop() throws Exception {
        server.stop();
    }
}
