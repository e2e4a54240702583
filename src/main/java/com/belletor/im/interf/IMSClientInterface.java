package com.belletor.im.interf;

import com.belletor.im.bean.IMMessageEntity;
import com.belletor.im.listener.IMSConnectStatusCallback;
import com.belletor.im.listener.OnEventListener;

import java.util.Vector;

/**
 * IM client: connects to one of the servers ("host:port"), keeps the connection alive and
 * exchanges IMMessageEntity frames.
 */
public interface IMSClientInterface {

    void init(Vector<String> serverUrlList, OnEventListener listener, IMSConnectStatusCallback callback);

    /**
     * 0 = foreground, 1 = background; chooses the heartbeat interval.
     */
    void setAppStatus(int appStatus);

    /**
     * When isJoinResendManager is true, a message that cannot be written now is kept and sent
     * after the next connect.
     */
    void sendMsg(IMMessageEntity msg, boolean isJoinResendManager);

    void close();
}
