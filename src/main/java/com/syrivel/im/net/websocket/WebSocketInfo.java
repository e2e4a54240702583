/*
 * One event from the shared WebSocket stream; the constructor used decides which field is set, and
 * WebSocketSubscriber tells events apart by those fields.
 */
package com.syrivel.im.net.websocket;

import okhttp3.WebSocket;
import okio.ByteString;

/**
 * RxWebSocket 发出的一个事件：连接打开、重连、文字或二进制消息
 */
public class WebSocketInfo {
    /**
     * reconnect() leaves this null.
     */
    private WebSocket webSocket;
    private String string;
    private ByteString byteString;
    /**
     * True only for the open event; message events leave it false.
     */
    private boolean onOpen;
    private boolean onReconnect;

    public WebSocketInfo(WebSocket webSocket, boolean onOpen) {
        this.webSocket = webSocket;
        this.onOpen = onOpen;
    }

    public WebSocketInfo(WebSocket webSocket, String string) {
        this.webSocket = webSocket;
        this.string = string;
    }

    public WebSocketInfo(WebSocket webSocket, ByteString byteString) {
        this.webSocket = webSocket;
        this.byteString = byteString;
    }

    public static WebSocketInfo reconnect() {
        // Reuses the flag constructor with onOpen false, so the event carries no socket and no
        // payload.
        WebSocketInfo info = new WebSocketInfo(null, false);
        info.onReconnect = true;
        return info;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public String getString() {
        return string;
    }

    public ByteString getByteString() {
        return byteString;
    }

    public boolean isOnOpen() {
        return onOpen;
    }

    public boolean isOnReconnect() {
        return onReconnect;
    }
}
