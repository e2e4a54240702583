// Stand-in for gen A's backend: the WebSocket at /ws (login, pong heartbeat, notice receipts,
// chat and friend frames relayed between users).
package stub.server.a;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stub.server.a.Envelope.Call;
import stub.server.a.Store.Account;
import stub.server.a.Store.Message;

/**
 * Frames from the app: {"sign":..,"data":AES(JSON(map))}; every map carries uid + token, and a
 * frame whose token is not the account's current one is dropped (friend frames carry no token:
 * they count as the user the socket signed in as). Frames to the app:
 * {"code":200,"data":AES(json)} ({"code":0} when a frame did not decrypt: the app re-keys).
 * - login {type:login, uid, token}: binds the socket to the user (a second socket of the same
 *   user closes the first) and sends the chat/friend frames the user has not acknowledged yet.
 * - pong {type:pong, uid, token}: heartbeat, no answer.
 * - notice {type:notice, msgid, smsid, uid, token}: the receiver acknowledges a relayed frame.
 * - chat {type:chat, uid, touid|gid, ctype, mtype, message, uhead, unick, tohead, tonick, isfive,
 *   msgid (the sender's local id), ...}: kept in the store under a server id; the sender gets
 *   {type:notice, sendtype:chat, msgid: its local id, smsid: server id}; for ctype 0 the
 *   receiver gets the frame with uid = sender, msgid = smsid = server id, time (seconds).
 * - friend {type:friend, atype apply|agree|refuse, uid, touid, message, applyid, msgid}: the same,
 *   with sendtype friend, and the sender's nick/head_img/mobile and both sides' heads and nicks
 *   added to the frame.
 * - chat with ctype 1 (gid = group): relayed (touid = the receiving member) to the group's other members that are online, when the
 *   sender may speak there (store.groups().canSpeak); offline members do not get it later.
 */
public final class WsHub {

    private final Store store;
    private final String dataKey;
    private final Map<Integer, WebSocket> online = new ConcurrentHashMap<>();

    public WsHub(Store store, String dataKey) {
        this.store = store;
        this.dataKey = dataKey;
    }

    /** One listener per upgraded connection. */
    public WebSocketListener newListener() {
        return new WebSocketListener() {
            private int uid = -1;

            @Override
            public void onMessage(WebSocket socket, String text) {
                int bound = handle(socket, text, uid);
                if (bound > 0) {
                    uid = bound;
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(1000, null);
                online.remove(uid, socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                online.remove(uid, socket);
            }
        };
    }

    public boolean isOnline(int uid) {
        return online.containsKey(uid);
    }

    /** Sends a frame (plain JSON; it is sealed here) to a connected user; false when offline. */
    public boolean sendToUser(int uid, String json) {
        WebSocket socket = online.get(uid);
        return socket != null && socket.send(Envelope.frame(json, dataKey));
    }

    public void closeAll() {
        for (WebSocket socket : online.values()) {
            socket.close(1001, "server stopped");
        }
        online.clear();
    }

    /**
     * Returns the uid the frame authenticated, or -1. A frame without a token (the app's friend
     * frames) counts as the user this socket signed in as.
     */
    private int handle(WebSocket socket, String text, int boundUid) {
        Call call = Envelope.openFrame(text, dataKey);
        if (call == null) {
            socket.send(Envelope.expired());
            return -1;
        }
        synchronized (store) {
            Account me = store.account(call.getInt("uid", -1));
            boolean socketUser = me != null && me.uid == boundUid && !call.fields.containsKey("token");
            if (me == null || me.state != Store.NORMAL || me.token.isEmpty() || !me.token.equals(call.get("token")) && !socketUser) {
                return -1;
            }
            WebSocket previous = online.put(me.uid, socket);
            if (previous != null && previous != socket) {
                previous.close(1000, "signed in elsewhere");
            }
            switch (call.get("type")) {
                case "login":
                    for (Message m : store.pendingFor(me.uid)) {
                        socket.send(Envelope.frame(m.frame.toJSONString(), dataKey));
                    }
                    break;
                case "notice":
                    long id = parseLong(call.get("smsid"), parseLong(call.get("msgid"), -1));
                    store.markDelivered(me.uid, id);
                    break;
                case "chat":
                case "friend":
                    relay(me, call);
                    break;
                default:
                    // pong and anything else: the socket is kept alive, nothing to answer
                    break;
            }
            return me.uid;
        }
    }

    private void relay(Account me, Call call) {
        String type = call.get("type");
        int ctype = call.getInt("ctype", 0);
        JSONObject frame = new JSONObject(true);
        for (Map.Entry<String, String> e : call.fields.entrySet()) {
            if (!"token".equals(e.getKey())) {
                frame.put(e.getKey(), e.getValue());
            }
        }
        frame.put("uid", String.valueOf(me.uid));
        frame.put("time", System.currentTimeMillis() / 1000);
        int to = ctype == 1 ? call.getInt("gid", -1) : call.getInt("touid", -1);
        if ("friend".equals(type)) {
            Account other = store.account(to);
            frame.put("nick", me.nick);
            frame.put("head_img", me.headImg);
            frame.put("mobile", me.mobile);
            frame.put("uhead", me.headImg);
            frame.put("unick", me.nick);
            frame.put("tohead", other == null ? "" : other.headImg);
            frame.put("tonick", other == null ? "" : other.nick);
        }
        String localId = call.get("msgid");
        Message m = store.addMessage(me.uid, to, ctype, frame);

        JSONObject notice = new JSONObject(true);
        notice.putAll(frame);
        notice.put("type", "notice");
        notice.put("sendtype", type);
        notice.put("msgid", localId);
        notice.put("smsid", m.id);
        sendToUser(me.uid, notice.toJSONString());

        if (to == me.uid) {
            m.delivered = true;
        } else if (ctype != 1) {
            sendToUser(to, frame.toJSONString());
        } else if (store.groups().canSpeak(to, me.uid)) {
            store.groups().spoke(to, me.uid);
            for (int uid : store.groups().memberUids(to)) {
                if (uid != me.uid) {
                    JSONObject copy = new JSONObject(true);
                    copy.putAll(frame);
                    copy.put("touid", String.valueOf(uid));
                    sendToUser(uid, copy.toJSONString());
                }
            }
        }
    }

    private static long parseLong(String s, long fallback) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
