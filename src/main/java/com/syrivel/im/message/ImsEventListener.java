/*
 * Answers the IM client library's OnEventListener callbacks. Incoming entities and the start of
 * offline sync are both handed to the MessageProcessor2 singleton. Handshake and heartbeat
 * entities are built from the DeviceInfo given at construction. Every interval, timeout and count
 * getter returns 0. Network availability comes from a DNS lookup, with a single ping as the
 * fallback.
 */
package com.syrivel.im.message;

import android.text.TextUtils;

import com.blankj.utilcode.util.ShellUtils;
import com.belletor.im.bean.IMMessageEntity;
import com.belletor.im.listener.OnEventListener;
import com.syrivel.im.entity.DeviceInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.UUID;

public class ImsEventListener implements OnEventListener {
    /**
     * The fields are read each time a handshake or heartbeat is built, so changes to this same
     * DeviceInfo object show up in later messages.
     */
    private DeviceInfo deviceInfo;

    public ImsEventListener(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Forwards with false and 0, unlike OfflineSubscriber, which forwards parsed offline items
     * with true and the page size.
     */
    @Override // com.belletor.im.listener.OnEventListener
    public void dispatchMsg(IMMessageEntity iMMessageEntity) {
        ((MessageProcessor2) MessageProcessor2.InstanceHolder.INSTANCE).handleIncomingMessage(iMMessageEntity, false, 0);
    }

    @Override // com.belletor.im.listener.OnEventListener
    public int getBackgroundHeartbeatInterval() {
        return 0;
    }

    @Override // com.belletor.im.listener.OnEventListener
    public int getConnectTimeout() {
        return 0;
    }

    @Override // com.belletor.im.listener.OnEventListener
    public IMMessageEntity getHandshakeMsg() {
        // A fresh entity is built on every call, carrying the device token, device id and version,
        // plus the constant "2" in the nested bean.
        IMMessageEntity iMMessageEntity = new IMMessageEntity();
        iMMessageEntity.ht = 0;
        iMMessageEntity.t = this.deviceInfo.token;
        IMMessageEntity.LBean lBean = new IMMessageEntity.LBean();
        lBean.di = this.deviceInfo.deviceId;
        lBean.pf = "2";
        lBean.av = this.deviceInfo.version;
        iMMessageEntity.l = lBean;
        return iMMessageEntity;
    }

    @Override // com.belletor.im.listener.OnEventListener
    public int getForegroundHeartbeatInterval() {
        return 0;
    }

    @Override // com.belletor.im.listener.OnEventListener
    public IMMessageEntity getHeartbeatMsg() {
        IMMessageEntity iMMessageEntity = new IMMessageEntity();
        iMMessageEntity.ht = 2;
        iMMessageEntity.t = this.deviceInfo.token;
        IMMessageEntity.MhbBean mhbBean = new IMMessageEntity.MhbBean();
        // Strips the hyphens from a random UUID, so "123e4567-e89b-12d3-a456-426614174000" becomes
        // the 32-character "123e4567e89b12d3a456426614174000". Each heartbeat therefore gets a new
        // id.
        mhbBean.i = UUID.randomUUID().toString().replaceAll("-", "");
        iMMessageEntity.mhb = mhbBean;
        return iMMessageEntity;
    }

    /**
     * Starts the offline sync. Further pages are requested by OfflineDeleteAction with the delete
     * key of the page just handled.
     */
    @Override // com.belletor.im.listener.OnEventListener
    public void getOfflineMessage() {
        ((MessageProcessor2) MessageProcessor2.InstanceHolder.INSTANCE).syncOfflineMessages("");
    }

    @Override // com.belletor.im.listener.OnEventListener
    public int getReconnectInterval() {
        return 0;
    }

    @Override // com.belletor.im.listener.OnEventListener
    public int getResendCount() {
        return 0;
    }

    @Override // com.belletor.im.listener.OnEventListener
    public int getResendInterval() {
        return 0;
    }

    @Override // com.belletor.im.listener.OnEventListener
    public boolean isNetworkAvailable() {
        String host = "";
        if (TextUtils.isEmpty(host)) {
            host = "www.baidu.com";
        }
        // Reports available if a fixed host name resolves. Only when it does not is the
        // single-ping command passed to ShellUtils.execCmd, and then its result must be 0.
        int resolved = 0;
        try {
            if (InetAddress.getByName(host) != null) {
                resolved = 1;
            }
        } catch (UnknownHostException e) {
            // A failed lookup is only printed, so resolved stays 0 and the result depends on the
            // ping.
            e.printStackTrace();
        }
        // ShellUtils runs the command without root (false), and a zero exit code counts as
        // reachable.
        return resolved != 0 || ShellUtils.execCmd(String.format("ping -c 1 %s", TextUtils.isEmpty(null) ? "223.5.5.5" : null), false).result == 0;
    }
}
