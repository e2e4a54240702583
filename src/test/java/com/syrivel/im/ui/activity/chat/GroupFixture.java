package com.syrivel.im.ui.activity.chat;

import android.content.Intent;

import com.syrivel.im.SessionB;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.WalletFixture;
import com.syrivel.im.util.user.ConfigManager;

import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;
import stub.server.b.GenBServer;
import stub.server.b.Group;
import stub.server.b.Shapes;

/**
 * Gen B group management tests: the stand-in with a group of an owner (signed in), a manager and
 * two plain members. Stops the stand-in after the test.
 */
public class GroupFixture {
    public final GenBServer server = new GenBServer();
    public final Account owner;
    public final Account manager;
    public final Account alice;
    public final Account bob;
    public final Group group;

    public GroupFixture() throws Exception {
        server.start();
        SessionB.point(server);
        owner = server.store().createUser("13900000001", "abc123", "群主");
        manager = server.store().createUser("13900000002", "abc123", "管理");
        alice = server.store().createUser("13900000003", "abc123", "Alice");
        bob = server.store().createUser("13900000004", "abc123", "Bob");
        group = server.store().createGroup(owner.id, "测试群", manager.id, alice.id, bob.id);
        group.managers.add(manager.id);
        signIn(owner);
    }

    /** Signs the account in on the stand-in and in the app's prefs. */
    public void signIn(Account a) {
        String token = server.signIn(a);
        ConfigManager config = ConfigManager.currentInstance();
        config.setToken(token);
        config.setUserInfo(Shapes.user(server.store(), a, token).toString());
        config.setAppConfig(Shapes.login(server.store(), a, token, server.h5Domain()).get("appConfig").toString());
        config.setLogin(true);
    }

    /** Posts a form to the stand-in as the account does from its own phone; returns the answer's data. */
    public com.google.gson.JsonElement post(Account a, String path, String... pairs) throws java.io.IOException {
        return com.google.gson.JsonParser.parseString(SessionB.post(server, a, path, pairs)).getAsJsonObject().get("data");
    }

    /** An intent for a screen of this group, with "groupId" as GroupManageActivity sends it. */
    public Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("groupId", group.id);
    }

    /** GroupManageActivity's intent, as ChatInfoActivity sends it. */
    public Intent manageIntent() {
        SessionInfo info = new SessionInfo();
        info.toId = group.id;
        return new Intent(RuntimeEnvironment.getApplication(), GroupManageActivity.class).putExtra("sessionInfo", info);
    }

    /** Taps a view and lets the main looper run (ButterKnife drops a second click until it has). */
    public static void click(android.view.View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the row of a list that shows the text (the row, not the text view, takes the tap). */
    public static void clickRow(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            if (shows(row, text)) {
                click(row);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Whether a row of the list shows the text. */
    public static boolean listShows(androidx.recyclerview.widget.RecyclerView list, String text) {
        return shows(list, text);
    }

    private static boolean shows(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String toast() {
        return WalletFixture.toast();
    }

    public void stop() throws Exception {
        server.stop();
    }
}
