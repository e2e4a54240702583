package com.syrivel.im.message.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import stub.server.a.Crypto;
import stub.server.a.GenAServer;
import stub.server.a.Store;

/** The second account of a chat test: its own WebSocket to the stand-in, signed in as the app does. */
final class Peer {
    private final GenAServer server;
    private final Store.Account account;
    private final WebSocket socket;
    /** The frames the stand-in sent to this account, opened. */
    final List<JSONObject> frames = new CopyOnWriteArrayList<>();

    private Peer(GenAServer server, Store.Account account) {
        this.server = server;
        this.account = account;
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
        socket = client.newWebSocket(new Request.Builder().url(server.wsUrl()).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket ws, String text) {
                JSONObject o = JSON.parseObject(text);
                frames.add(JSON.parseObject(Crypto.decryptData(server.dataKey(), o.getString("data"))));
            }
        });
    }

    static Peer connect(GenAServer server, Store.Account account) throws InterruptedException {
        Peer peer = new Peer(server, account);
        Map<String, String> login = new TreeMap<>();
        login.put("type", "login");
        peer.send(login);
        long end = System.currentTimeMillis() + 5000;
        while (!server.ws().isOnline(account.uid) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return peer;
    }

    /** Sends a text chat frame to a user, as the app's chat screen does. */
    void say(int touid, String text) {
        JSONObject message = new JSONObject(true);
        message.put("message", text);
        message.put("isfive", "0");
        sayKind(touid, 0, message.toJSONString());
    }

    /** Sends a picture frame (mtype 1, "url|height|width|isfive") to a user, as the chat screen does after its upload. */
    void sayPicture(int touid, String url, int height, int width) {
        sayKind(touid, 1, url + "|" + height + "|" + width + "|0");
    }

    /** Sends a frame of another kind in its socket form (mtype 3 red packet, 4 video, 5 transfer: "a|b|...|isfive"). */
    void sayKind(int touid, int mtype, String message) {
        Map<String, String> map = new TreeMap<>();
        map.put("type", "chat");
        map.put("ctype", "0");
        map.put("mtype", String.valueOf(mtype));
        map.put("touid", String.valueOf(touid));
        map.put("message", message);
        map.put("uhead", account.headImg);
        map.put("unick", account.nick);
        map.put("tohead", "");
        map.put("tonick", "");
        map.put("isfive", "0");
        map.put("msgid", String.valueOf(System.nanoTime() % 1000000));
        send(map);
    }

    /** Sends a text frame to a group, as the group chat screen does. */
    void sayInGroup(int gid, String text) {
        JSONObject message = new JSONObject(true);
        message.put("message", text);
        message.put("isfive", "0");
        sayKindInGroup(gid, 0, message.toJSONString());
    }

    /** Sends a frame of another kind to a group in its socket form (see sayKind). */
    void sayKindInGroup(int gid, int mtype, String message) {
        Map<String, String> map = new TreeMap<>();
        map.put("type", "chat");
        map.put("ctype", "1");
        map.put("mtype", String.valueOf(mtype));
        map.put("touid", "0");
        map.put("gid", String.valueOf(gid));
        map.put("message", message);
        map.put("uhead", account.headImg);
        map.put("unick", account.nick);
        map.put("ghead", "");
        map.put("gname", "");
        map.put("qunyuanid", String.valueOf(account.uid));
        map.put("qunyuannicheng", account.nick);
        map.put("isfive", "0");
        map.put("msgid", String.valueOf(System.nanoTime() % 1000000));
        send(map);
    }

    /** True when a chat frame with this text (in its "message" JSON) reached the account. */
    boolean received(String text) {
        for (JSONObject f : frames) {
            if ("chat".equals(f.getString("type")) && f.getString("message").contains(text)) {
                return true;
            }
        }
        return false;
    }

    private void send(Map<String, String> map) {
        map.put("uid", String.valueOf(account.uid));
        map.put("token", account.token);
        JSONObject frame = new JSONObject(true);
        frame.put("sign", Crypto.sign(map));
        frame.put("data", Crypto.encryptData(server.dataKey(), JSON.toJSONString(map)));
        socket.send(frame.toJSONString());
    }

    void close() {
        socket.close(1000, null);
    }
}
