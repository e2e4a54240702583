/*
 * Keeps one process-wide OkHttp WebSocket to the URL from setWSURL, sends a login frame when it
 * opens, and relays messages and state changes to one IReceiveMessage on the main thread. setWSURL
 * must precede init, because connect does nothing without a URL. After a close or failure it
 * retries every 5 seconds until close() is called. Listener callbacks compare their socket with
 * the current one, so events from a replaced or closed socket are dropped.
 */
package com.syrivel.im.utils;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.net.L;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.net.websocket.IReceiveMessage;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 聊天用的 WebSocket 连接(地址为配置里的 ws)：连上后发送登录帧，断开后自动重连，回调在主线程
 */
public class WebSocketManager {
    /**
     * Milliseconds between a drop and the next connect attempt.
     */
    private static final long RECONNECT_DELAY = 5000;

    private static WebSocketManager instance;

    /**
     * Pinging every 10 seconds lets a silent dead link surface as onFailure, which triggers a
     * reconnect.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().pingInterval(10, TimeUnit.SECONDS).build();
    /**
     * Callbacks and retries are posted here, so retried connect calls run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String wsUrl;
    private WebSocket webSocket;
    private IReceiveMessage receiveMessage;
    /**
     * Set only when the current socket opens; connect checks it so a second socket is not opened
     * over a live one.
     */
    private boolean isConnect = false;
    /**
     * 主动关闭后不再重连
     */
    private boolean closed = true;

    public static WebSocketManager getInstance() {
        if (instance == null) {
            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new WebSocketManager();
                }
            }
        }
        return instance;
    }

    public void setWSURL(String wsUrl) {
        this.wsUrl = wsUrl;
    }

    public void init(IReceiveMessage receiveMessage) {
        this.receiveMessage = receiveMessage;
        // Clearing the flag re-enables retries; if a socket is already open, connect returns early
        // and only the receiver is replaced.
        closed = false;
        connect();
    }

    private void connect() {
        if (isConnect || wsUrl == null) {
            return;
        }
        // A socket that never opened is cancelled before being replaced; its late callbacks then
        // fail the ws != webSocket check.
        if (webSocket != null) {
            webSocket.cancel();
        }
        webSocket = client.newWebSocket(new Request.Builder().url(wsUrl).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                if (ws != webSocket) {
                    return;
                }
                isConnect = true;
                // The login frame goes out on OkHttp's thread before the UI is told of success.
                login();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (receiveMessage != null) {
                            receiveMessage.onConnectSuccess();
                        }
                    }
                });
            }

            @Override
            public void onMessage(WebSocket ws, final String text) {
                if (ws != webSocket) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (receiveMessage != null) {
                            receiveMessage.onMessage(text);
                        }
                    }
                });
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                // Answers the peer's close with code 1000 so that onClosed follows.
                ws.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                if (ws != webSocket) {
                    return;
                }
                isConnect = false;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (receiveMessage != null) {
                            receiveMessage.onClose();
                        }
                    }
                });
                reconnect();
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                if (ws != webSocket) {
                    return;
                }
                L.i("WebSocket 连接失败: " + t);
                isConnect = false;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (receiveMessage != null) {
                            receiveMessage.onConnectFailed();
                        }
                    }
                });
                reconnect();
            }
        });
    }

    private void reconnect() {
        if (closed) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again when the delay ends, because close may have been called in the
                // meantime.
                if (!closed) {
                    connect();
                }
            }
        }, RECONNECT_DELAY);
    }

    /**
     * 登录帧：{type:login, uid, token}
     */
    private void login() {
        // With no logged-in user no frame is sent, but the socket stays open.
        if (HuoQuDiZhi.getInstance().getUserBean() == null) {
            return;
        }
        // TreeMap keeps the keys sorted (token, type, uid) before the map is passed to
        // MapProcessingUtils.
        Map<String, String> map = new TreeMap<>();
        map.put("type", "login");
        map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
        map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
        sendMessage(JSON.toJSON(MapProcessingUtils.getInstance().getMap(map)).toString());
    }

    public boolean isConnect() {
        return isConnect && webSocket != null;
    }

    public boolean sendMessage(String text) {
        if (!isConnect()) {
            L.i("WebSocket 未连接，消息未发送");
            return false;
        }
        // OkHttp returns false when it will not queue the text, for example when the socket is
        // closing.
        return webSocket.send(text);
    }

    public void close() {
        // Setting closed and clearing the handler first keeps a pending retry from reopening the
        // socket.
        closed = true;
        handler.removeCallbacksAndMessages(null);
        if (webSocket != null) {
            webSocket.close(1000, "close");
            // Nulling the field makes this socket's later onClosed fail the identity check, so
            // onClose and reconnect do not fire for it.
            webSocket = null;
        }
        isConnect = false;
    }
}
