/*
 * Base subscriber that routes each WebSocketInfo to an empty hook method, so only the hooks a
 * subclass overrides do anything.
 */
package com.syrivel.im.net.websocket;

import okhttp3.WebSocket;
import okio.ByteString;

import rx.Subscriber;

/**
 * 把 WebSocketInfo 分发到 onOpen / onMessage / onReconnect / onClose
 */
public abstract class WebSocketSubscriber extends Subscriber<WebSocketInfo> {

    @Override
    public void onNext(WebSocketInfo info) {
        // The fields are checked in this order, so an event with none of them set reaches no hook.
        if (info.isOnOpen()) {
            onOpen(info.getWebSocket());
        } else if (info.getString() != null) {
            onMessage(info.getString());
        } else if (info.getByteString() != null) {
            onMessage(info.getByteString());
        } else if (info.isOnReconnect()) {
            onReconnect();
        }
    }

    @Override
    public void onCompleted() {
        onClose();
    }

    @Override
    public void onError(Throwable e) {
        // Completion and error both end in onClose; the error itself is only printed.
        e.printStackTrace();
        onClose();
    }

    protected void onOpen(WebSocket webSocket) {
    }

    protected void onMessage(String text) {
    }

    protected void onMessage(ByteString bytes) {
    }

    protected void onReconnect() {
    }

    protected void onClose() {
    }
}
