/*
 * Static shortcuts to the RxWebSocketUtil singleton: get returns the shared, reconnecting
 * observable for a URL, and asyncSend sends text over that URL's open socket.
 */
package com.syrivel.im.net.websocket;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * RxWebSocketUtil 的静态入口
 */
public class RxWebSocket {

    public static Observable<WebSocketInfo> get(String url, long timeout, TimeUnit timeUnit) {
        return RxWebSocketUtil.getInstance().getWebSocketInfo(url, timeout, timeUnit);
    }

    public static void asyncSend(String url, String msg) {
        RxWebSocketUtil.getInstance().asyncSend(url, msg);
    }
}
