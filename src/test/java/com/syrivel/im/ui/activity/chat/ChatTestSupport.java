package com.syrivel.im.ui.activity.chat;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionB;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.DeviceInfo;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.message.MessageProcessor;
import com.syrivel.im.ui.activity.MainActivity;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.user.ConfigManager;

import org.robolectric.RuntimeEnvironment;

import stub.server.b.Account;
import stub.server.b.GenBServer;

/** Gen B chat tests: a signed-in user with a friend on the stand-in, the IM link, sessions. */
final class ChatTestSupport {
    final GenBServer server = new GenBServer();
    Account me;
    Account friend;

    ChatTestSupport start() throws Exception {
        // already in the foreground: the first-launch lock screen (after 5 s) stays out of these tests
        MApplication.inBackground = false;
        server.start();
        ChatDatabase.init(RuntimeEnvironment.getApplication());
        me = SessionB.signIn(server, "13800000001", "小明");
        friend = server.store().createUser("13800000002", "123456", "小红");
        server.store().makeFriends(me.id, friend.id);
        server.signIn(friend);
        return this;
    }

    /** Connects the IM client as MainActivity.connectIm does. */
    void connectIm() {
        DeviceInfo device = new DeviceInfo();
        device.token = ConfigManager.currentInstance().getToken();
        device.deviceId = "test";
        device.version = "1.0";
        // a client left by an earlier test would make init a no-op
        MessageProcessor.getInstance().close();
        MessageProcessor.getInstance().init(device, ConfigManager.getPrefs().getString("imAddress", ""), 1);
    }

    void stop() throws Exception {
        MessageProcessor.getInstance().close();
        server.stop();
    }

    /** The session a chat opens with, saved as DetailedInfoActivity's send button saves it. */
    SessionInfo session(long toId, String name, int type) {
        SessionInfo info = ChatDatabase.findSession(toId, type);
        if (info == null) {
            info = new SessionInfo();
            info.toId = toId;
            info.name = name;
            info.sessionType = type;
            info.latelyTime = System.currentTimeMillis();
            info.userId = ConfigManager.currentInstance().getUserInfo().id;
            ChatDatabase.saveEntity(info);
        }
        return info;
    }

    Intent chatIntent(SessionInfo info) {
        return new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("sessionInfo", info);
    }

    /** Starts MainActivity and opens the chat named name from its chat list (消息), as a user taps it. */
    static ChatActivity chatFromMain(String name) {
        View home = Screens.start(MainActivity.class, new Intent()).getWindow().getDecorView();
        Screens.clickText(home, "消息");
        Screens.waitUntil(() -> shows(home, name), 8000);
        View row = find(home, name);
        while (row.getId() != R.id.content) {
            row = (View) row.getParent();
        }
        row.performClick();
        return Screens.next(ChatActivity.class, 5000);
    }

    /** A text frame as the friend's client sends it. */
    static String textFrame(long to, int chatType, String text) {
        String id = java.util.UUID.randomUUID().toString().replace("-", "");
        return "{\"ht\":3,\"i\":\"" + id + "\",\"m\":{\"i\":\"" + id + "\",\"t\":" + to + ",\"tt\":" + chatType
                + ",\"mt\":0,\"c\":\"" + text + "\"}}";
    }

    /** Posts a form to the stand-in as user (signed in with its own token); returns the body. */
    String post(Account user, String path, String... pairs) throws java.io.IOException {
        return SessionB.post(server, user, path, pairs);
    }

    /** True when some TextView under root shows text. */
    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** The shown TextView under root whose text contains text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types text into the search box; true once the list shows shown and not hidden. */
    static boolean lists(EditText input, View list, String text, String shown, String hidden) {
        input.setText(text);
        return Screens.waitUntil(() -> shows(list, shown) && !shows(list, hidden), 3000);
    }

    /** Taps the list row (the RecyclerView's child) that shows text. */
    static void tapRow(View root, String text) {
        View row = find(root, text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }
}
