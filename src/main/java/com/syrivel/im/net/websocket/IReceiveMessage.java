/*
 * Callbacks for connect success or failure, close, and each incoming text message.
 */
package com.syrivel.im.net.websocket;

/**
 * WebSocketManager 的连接和消息回调
 */
public interface IReceiveMessage {
    void onConnectSuccess();

    void onConnectFailed();

    void onClose();

    void onMessage(String message);
}
