/*
 * Implements the connection status callback with empty bodies, so connecting, connected and failed
 * events are ignored.
 */
package com.syrivel.im.message;

import com.belletor.im.listener.IMSConnectStatusCallback;

public class NoOpConnectStatusCallback implements IMSConnectStatusCallback {
    @Override // com.belletor.im.listener.IMSConnectStatusCallback
    public void onConnectFailed() {
    }

    @Override // com.belletor.im.listener.IMSConnectStatusCallback
    public void onConnected() {
    }

    @Override // com.belletor.im.listener.IMSConnectStatusCallback
    public void onConnecting() {
    }
}
