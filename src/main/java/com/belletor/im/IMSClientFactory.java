package com.belletor.im;

import com.belletor.im.interf.IMSClientInterface;

/**
 * Gives the IM client implementation (a TCP client).
 */
public class IMSClientFactory {

    public static IMSClientInterface getIMSClient() {
        return new TcpIMSClient();
    }
}
