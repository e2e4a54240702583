package com.belletor.im.listener;

import com.belletor.im.bean.IMMessageEntity;

/**
 * What the IM client asks of the app: messages to send for handshake and heartbeat, timings
 * (0 = client default), the network state, and where received messages go.
 */
public interface OnEventListener {

    void dispatchMsg(IMMessageEntity msg);

    boolean isNetworkAvailable();

    int getReconnectInterval();

    int getConnectTimeout();

    int getForegroundHeartbeatInterval();

    int getBackgroundHeartbeatInterval();

    IMMessageEntity getHandshakeMsg();

    IMMessageEntity getHeartbeatMsg();

    int getResendCount();

    int getResendInterval();

    void getOfflineMessage();
}
