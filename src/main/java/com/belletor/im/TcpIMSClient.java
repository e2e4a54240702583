/*
 * Keeps one line-based TCP connection to an IM server alive from a daemon worker thread that
 * init() starts. The worker tries the servers in turn, connects, sends the handshake, then blocks
 * reading frames and passes the non-heartbeat ones to the listener. A second daemon thread per
 * connection sends heartbeats until it is interrupted or a write fails. The worker, the heartbeat
 * thread and the app's sendMsg() calls all share the socket field, and write() locks on this
 * object so their output never mixes. Messages that could not be sent can wait in pending until
 * the next connection is up.
 */
package com.belletor.im;

import com.belletor.im.bean.IMMessageEntity;
import com.belletor.im.interf.IMSClientInterface;
import com.belletor.im.listener.IMSConnectStatusCallback;
import com.belletor.im.listener.OnEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * TCP IM client. Each frame is one IMMessageEntity as JSON on one line (UTF-8, ending "\n").
 * After connecting it sends the handshake, asks the app to sync offline messages, then sends
 * heartbeats; a lost connection is retried until close().
 */
class TcpIMSClient implements IMSClientInterface {

    /**
     * All timing constants are in milliseconds; each is used only when the listener returns zero
     * or less.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 10 * 1000;
    private static final int DEFAULT_RECONNECT_INTERVAL = 3 * 1000;
    private static final int DEFAULT_FOREGROUND_HEARTBEAT = 30 * 1000;
    private static final int DEFAULT_BACKGROUND_HEARTBEAT = 60 * 1000;

    private final Gson gson = new Gson();
    /**
     * Holds messages kept by sendMsg for resend; it is guarded by its own monitor, not by this.
     */
    private final List<IMMessageEntity> pending = new ArrayList<>();
    private Vector<String> servers;
    private OnEventListener listener;
    private IMSConnectStatusCallback callback;
    /**
     * The app thread writes it and the heartbeat thread reads it; 0 selects the foreground
     * interval and any other value the background one.
     */
    private volatile int appStatus;
    private volatile boolean closed;
    /**
     * Null while disconnected; write() and heartbeat() treat null as no connection.
     */
    private volatile Socket socket;
    private Thread worker;

    @Override
    public void init(Vector<String> serverUrlList, OnEventListener listener, IMSConnectStatusCallback callback) {
        this.servers = serverUrlList;
        this.listener = listener;
        this.callback = callback;
        // Must run before close(), which only interrupts a worker that exists.
        worker = new Thread(this::run, "IMSClient");
        worker.setDaemon(true);
        worker.start();
    }

    @Override
    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    @Override
    public void sendMsg(IMMessageEntity msg, boolean isJoinResendManager) {
        if (!write(msg) && isJoinResendManager) {
            synchronized (pending) {
                pending.add(msg);
            }
        }
    }

    @Override
    public void close() {
        // Set before the socket is closed, so the IOException this causes in the worker is not
        // reported as a connect failure.
        closed = true;
        // Closing the socket unblocks readLine(), and the interrupt wakes a reconnect sleep.
        closeSocket();
        if (worker != null) {
            worker.interrupt();
        }
    }

    private void run() {
        int index = 0;
        while (!closed) {
            // Round-robin: with servers [A, B] the attempts go A, B, A, and so on. An empty list
            // throws ArithmeticException here.
            String server = servers.get(index % servers.size());
            index++;
            callback.onConnecting();
            try {
                connect(server);
                callback.onConnected();
                // The handshake goes out before the offline sync request and before any queued
                // messages, so the server sees it first.
                write(listener.getHandshakeMsg());
                listener.getOfflineMessage();
                flushPending();
                Thread heartbeat = new Thread(this::heartbeat, "IMSClient-heartbeat");
                heartbeat.setDaemon(true);
                heartbeat.start();
                try {
                    read();
                } finally {
                    // Stops the heartbeat thread whether read() ended at end of stream or with an
                    // exception.
                    heartbeat.interrupt();
                }
            } catch (IOException e) {
                if (!closed) {
                    callback.onConnectFailed();
                }
            }
            // Runs after a clean end of stream and after a failure, so every cycle waits before
            // the next server is tried.
            closeSocket();
            sleep(interval(listener.getReconnectInterval(), DEFAULT_RECONNECT_INTERVAL));
        }
    }

    private void connect(String server) throws IOException {
        int colon = server.lastIndexOf(':');
        String host = colon > 0 ? server.substring(0, colon) : server;
        int port = colon > 0 ? Integer.parseInt(server.substring(colon + 1).trim()) : 8088;
        Socket s = new Socket();
        s.connect(new InetSocketAddress(host, port), interval(listener.getConnectTimeout(), DEFAULT_CONNECT_TIMEOUT));
        // The socket is stored only after connect succeeds, so writes made while connecting fail
        // and do not block.
        socket = s;
    }

    private void read() throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String line;
        // At end of stream readLine returns null and the method returns normally, so the worker
        // reconnects without calling onConnectFailed.
        while (!closed && (line = reader.readLine()) != null) {
            if (line.trim().isEmpty()) {
                continue;
            }
            IMMessageEntity entity = gson.fromJson(line, IMMessageEntity.class);
            // 心跳的回应不交给应用
            if (entity != null && entity.ht != IMMessageEntity.HEART_BEAT) {
                listener.dispatchMsg(entity);
            }
        }
    }

    private void heartbeat() {
        while (!closed && socket != null && !Thread.currentThread().isInterrupted()) {
            int ms = appStatus == 0
                    ? interval(listener.getForegroundHeartbeatInterval(), DEFAULT_FOREGROUND_HEARTBEAT)
                    : interval(listener.getBackgroundHeartbeatInterval(), DEFAULT_BACKGROUND_HEARTBEAT);
            // The thread sleeps before each send, so the first heartbeat goes out one interval
            // after connecting. An interrupt or a failed write ends the thread.
            if (!sleep(ms) || !write(listener.getHeartbeatMsg())) {
                return;
            }
        }
    }

    private void flushPending() {
        List<IMMessageEntity> copy;
        synchronized (pending) {
            // The list is copied and cleared under the lock and the messages are sent outside it,
            // so any that fail again are added by sendMsg to a fresh list and not to the one being
            // walked.
            copy = new ArrayList<>(pending);
            pending.clear();
        }
        for (IMMessageEntity msg : copy) {
            sendMsg(msg, true);
        }
    }

    private boolean write(IMMessageEntity msg) {
        // The field is read once, so a concurrent closeSocket() cannot null it between the check
        // and the write.
        Socket s = socket;
        if (s == null || msg == null) {
            return false;
        }
        try {
            byte[] frame = (gson.toJson(msg) + "\n").getBytes(StandardCharsets.UTF_8);
            // The JSON is built before the lock is taken; the lock then keeps frames from
            // different threads from interleaving.
            synchronized (this) {
                OutputStream out = s.getOutputStream();
                out.write(frame);
                out.flush();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void closeSocket() {
        Socket s = socket;
        // The field is cleared before close so other threads stop using the socket; errors from
        // close are ignored.
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static int interval(int value, int defaultValue) {
        // interval(0, 3000) returns 3000, and interval(5000, 3000) returns 5000.
        return value > 0 ? value : defaultValue;
    }

    private static boolean sleep(int ms) {
        try {
            Thread.sleep(ms);
            return true;
        } catch (InterruptedException e) {
            // An interrupt is reported as false so callers can leave their loop.
            return false;
        }
    }
}
