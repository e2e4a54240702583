package com.syrivel.im.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.WalletFixture;
import com.syrivel.im.ui.activity.MainActivity;
import com.syrivel.im.ui.adapter.ChoiceUserAdapter;
import com.syrivel.im.util.user.ConfigManager;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.Supplier;
import java.util.stream.Collectors;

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

    /** The group chat's settings as the signed-in user reaches them: 通讯录, 群聊, the group, its chat's menu. */
    public static ChatInfoActivity settings() {
        View tabs = Screens.start(MainActivity.class, new Intent()).getWindow().getDecorView();
        Screens.clickText(tabs, "通讯录");
        ContactsFixture.await(tabs, "群聊");
        ContactsFixture.tap(tabs, "群聊");
        View groups = Screens.next(GroupChatActivity.class, 5000).getWindow().getDecorView();
        ContactsFixture.await(groups, "测试群");
        ChatTestSupport.tapRow(groups, "测试群");
        ChatActivity chat = Screens.next(ChatActivity.class, 5000);
        assertTrue(Screens.waitUntil(() -> chat.groupDetails != null, 10000));
        GroupFixture.click(chat.findViewById(R.id.menu));
        ChatInfoActivity info = Screens.next(ChatInfoActivity.class, 5000);
        assertTrue(Screens.waitUntil(() -> Screens.loaded(info, "groupDetails"), 10000));
        return info;
    }

    /** The group's hub, from the chat's settings (群管理). */
    public static GroupManageActivity hub() {
        GroupFixture.click(settings().findViewById(R.id.lay_group_manage));
        GroupManageActivity hub = Screens.next(GroupManageActivity.class, 5000);
        assertTrue(Screens.waitUntil(() -> Screens.loaded(hub, "groupDetails"), 10000));
        return hub;
    }

    /** Types into the screen's search box; waits until its list holds just these members. */
    public static void search(Activity screen, RecyclerView list, String text, String... members) {
        ((EditText) screen.findViewById(R.id.search)).setText(text);
        Supplier<String> listed = () -> ((ChoiceUserAdapter) list.getAdapter()).getData().stream()
                .map(c -> c.friendNickName).sorted().collect(Collectors.toList()).toString();
        Arrays.sort(members);
        Screens.waitUntil(() -> listed.get().equals(Arrays.toString(members)), 3000);
        assertEquals("\"" + text + "\"", Arrays.toString(members), listed.get());
    }

    /** Two more members, so that "l" finds 李四 and not 张三. */
    public void addZhangSanAndLiSi() {
        group.members.add(server.store().createUser("13900000005", "x", "张三").id);
        group.members.add(server.store().createUser("13900000006", "x", "李四").id);
    }

    public static String toast() {
        return WalletFixture.toast();
    }

    public void stop() throws Exception {
        server.stop();
    }
}
