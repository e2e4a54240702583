// Stand-in for the one-click number sign-in SDK (com.mobile.auth, not served): the listener that
// receives the SDK's answer as a JSON string (see model.TokenRet).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
