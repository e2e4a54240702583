package com.syrivel.im.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.AppContent;
import com.syrivel.im.SessionA;
import com.syrivel.im.db.CardService;
import com.syrivel.im.message.bean.GroupBean;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GenAServer;
import stub.server.a.GroupApi;
import stub.server.a.Groups;
import stub.server.a.Store;

/**
 * The group tests' set-up: a stand-in, the signed-in user, other accounts, a group on the
 * stand-in and the "groupBean" extra the group profile screen hands to the management screens.
 */
public final class GroupFixture {
    public final GenAServer server;
    public final Store.Account me;

    public GroupFixture(String mobile) throws Exception {
        server = new GenAServer().start();
        me = SessionA.signIn(server, mobile);
        // The local chat store the splash opens; the management screens write notices into it.
        AppContent.cardServicel = new CardService(RuntimeEnvironment.getApplication());
        armClicks();
    }

    /** ButterKnife's click debounce is static: a test that ended right after a click leaves it off. */
    private static void armClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public Groups groups() {
        return server.store().groups();
    }

    /** Another account, not signed in in the app. */
    public Store.Account other(String mobile, String nick) {
        Store.Account a = server.store().createAccount(mobile, "pw123456");
        a.nick = nick;
        return a;
    }

    /** A group with these members; the first uid is the owner. */
    public Groups.Group group(String name, int owner, int... members) {
        return groups().create(owner, name, members);
    }

    /** The extra as the group profile screen passes it: the stand-in's group info for the signed-in user. */
    public Intent intent(Groups.Group g) {
        String json = new GroupApi(server.store()).groupBean(g, me.uid).toJSONString();
        return new Intent().putExtra("groupBean", JSON.parseObject(json, GroupBean.class));
    }

    public void stop() throws Exception {
        server.stop();
        armClicks();
    }

    /** The list of the shown fragment of this class, once it exists. */
    public static RecyclerView list(FragmentActivity a, Class<? extends Fragment> cls, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    /** The text of a view in a list row. */
    public static String text(RecyclerView list, int row, int id) {
        View v = list.getChildAt(row);
        return v == null ? null : ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
