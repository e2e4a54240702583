// Stand-in for gen B's IM server: a plain TCP server speaking IMMessageEntity frames, one JSON
// object per line (UTF-8, "\n"). It signs clients in by the token of their login frame (ht 0),
// answers heartbeats (ht 2), relays chat frames to a friend or to a group's members, answers
// each with a response command (ht 7, mr), keeps messages in the store and queues them for
// offline users; receipts (ht 14, mc.i / mc.dk) confirm delivered frames and offline pages.
package stub.server.b;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class ImServer {
    private final Store store;
    private final Map<Long, ImConnection> online = new ConcurrentHashMap<>();
    private final List<ImConnection> connections = new ArrayList<>();
    private final Map<Long, List<String>> received = new HashMap<>();
    private ServerSocket serverSocket;

    public ImServer(Store store) {
        this.store = store;
    }

    public void start(InetAddress address, int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, address);
        Thread accept = new Thread(this::acceptLoop, "genB-im-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
            // already closed
        }
        List<ImConnection> copy;
        synchronized (connections) {
            copy = new ArrayList<>(connections);
        }
        for (ImConnection c : copy) {
            c.close();
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                ImConnection c = new ImConnection(this, socket);
                synchronized (connections) {
                    connections.add(c);
                }
                Thread t = new Thread(c, "genB-im-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    public boolean isOnline(long userId) {
        return online.containsKey(userId);
    }

    /** Closes a user's connection (sign-out, account closed). */
    public void disconnect(long userId) {
        ImConnection c = online.remove(userId);
        if (c != null) {
            c.close();
        }
    }

    void handle(ImConnection c, String line) {
        JsonObject frame;
        try {
            frame = JsonParser.parseString(line).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        int ht = (int) Frames.num(frame, "ht");
        if (ht == Frames.LOGIN) {
            login(c, frame);
            return;
        }
        long userId = c.userId;
        if (userId == 0) {
            return;
        }
        switch (ht) {
            case Frames.LOGIN_OUT:
                disconnect(userId);
                break;
            case Frames.HEART_BEAT:
                c.send(Frames.heartbeat(frame).toString());
                break;
            case Frames.RECEIPT:
                JsonObject mc = Frames.obj(frame, "mc");
                if (Frames.str(mc, "i") != null) {
                    c.confirmed(Frames.str(mc, "i"));
                }
                if (Frames.str(mc, "dk") != null) {
                    store.deleteOfflinePage(userId, Frames.str(mc, "dk"));
                }
                break;
            default:
                c.send(relay(userId, frame).toString());
                break;
        }
    }

    private void login(ImConnection c, JsonObject frame) {
        Account a = store.userByToken(Frames.str(frame, "t"));
        if (a == null) {
            c.send(Frames.refused(Frames.LOGIN, null, Envelope.TOKEN_ERROR, "登录已失效，请重新登录").toString());
            c.close();
            return;
        }
        c.userId = a.id;
        ImConnection old = online.put(a.id, c);
        if (old != null && old != c) {
            old.send(Frames.refused(Frames.LOGIN_OUT, null, Envelope.TOKEN_ERROR, "账号已在其他设备登录").toString());
            old.close();
        }
        c.send(Frames.accepted(Frames.LOGIN, null).toString());
    }

    void closed(ImConnection c) {
        synchronized (connections) {
            connections.remove(c);
        }
        if (c.userId != 0) {
            online.remove(c.userId, c);
            for (String frame : c.takeUnconfirmed()) {
                store.queueOffline(c.userId, frame);
            }
        }
    }

    /**
     * Checks and relays one chat frame from a signed-in user; returns the response command for
     * the sender. Single chat (tt 0) needs friendship, group chat (tt 1, t = group id) needs
     * membership.
     */
    public JsonObject relay(long fromId, JsonObject frame) {
        int ht = (int) Frames.num(frame, "ht");
        String id = Frames.str(frame, "i");
        if (id == null || id.isEmpty()) {
            id = Store.newId();
            frame.addProperty("i", id);
        }
        JsonObject body = Frames.body(frame);
        if (body == null) {
            return Frames.accepted(ht, id);
        }
        List<Long> recipients = new ArrayList<>();
        String out;
        synchronized (store) {
            Account from = store.user(fromId);
            boolean notice = frame.has("gn");
            int chatType = (int) Frames.num(body, "tt");
            long to = Frames.num(body, "t");
            if (notice) {
                body.addProperty("ui", fromId);
                Frames.setIfAbsent(body, "un", from.nickName);
            } else {
                body.addProperty("f", fromId);
                Frames.setIfAbsent(body, "fn", from.nickName);
            }
            Frames.setIfAbsent(body, "fh", from.headImg);
            Frames.setIfAbsent(body, "st", Store.now());
            if (chatType == 1) {
                Group g = store.group(to);
                if (g == null || !g.members.contains(fromId)) {
                    return Frames.refused(ht, id, 8, "你已不在该群聊中");
                }
                if (!notice && !g.canSpeak(fromId)) {
                    return Frames.refused(ht, id, 9, g.isMuted(fromId) ? "你已被禁言" : "全员禁言中");
                }
                g.lastSpoke.put(fromId, System.currentTimeMillis());
                Frames.setIfAbsent(body, "gn", g.name);
                Frames.setIfAbsent(body, "gh", g.headImg);
                if (notice) {
                    body.addProperty("gi", g.id);
                }
                String role = g.roleOf(fromId);
                if (!"general".equals(role)) {
                    body.addProperty("ut", role);
                }
                for (long member : g.members) {
                    if (member != fromId) {
                        recipients.add(member);
                    }
                }
            } else if (chatType == 0 && body.has("t")) {
                Account target = store.user(to);
                if (target == null || target.isCancelled()) {
                    return Frames.refused(ht, id, 7, "该用户已注销");
                }
                if (!store.areFriends(fromId, to)) {
                    return Frames.refused(ht, id, 5, "对方还不是你的好友，请先添加好友");
                }
                recipients.add(to);
            }
            JsonObject copy = frame.deepCopy();
            copy.remove("t");
            copy.addProperty("snt", 1);
            copy.addProperty("st", System.currentTimeMillis());
            out = copy.toString();
            ChatMessage message = new ChatMessage();
            message.id = id;
            message.ht = ht;
            message.fromId = fromId;
            message.toId = to;
            message.chatType = chatType;
            message.frame = out;
            message.time = System.currentTimeMillis();
            store.saveMessage(message);
        }
        for (long userId : recipients) {
            deliver(userId, id, out);
        }
        return Frames.accepted(ht, id);
    }

    /** Pushes a frame to a user now, or queues it for the user's next offline sync. */
    public void deliver(long userId, String id, String frame) {
        ImConnection c = online.get(userId);
        if (c != null) {
            c.deliver(id, frame);
        } else {
            store.queueOffline(userId, frame);
        }
    }

    void record(long userId, String frame) {
        synchronized (received) {
            received.computeIfAbsent(userId, k -> new ArrayList<>()).add(frame);
            received.notifyAll();
        }
    }

    /** Every frame written to the user's live connection so far (responses included). */
    public List<String> received(long userId) {
        synchronized (received) {
            List<String> list = received.get(userId);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    /** The first frame written to the user that matches, waiting up to timeoutMs; null if none. */
    public String awaitFrame(long userId, Predicate<JsonObject> match, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (received) {
            while (true) {
                List<String> list = received.get(userId);
                if (list != null) {
                    for (String frame : list) {
                        if (match.test(JsonParser.parseString(frame).getAsJsonObject())) {
                            return frame;
                        }
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                try {
                    received.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
        }
    }
}
