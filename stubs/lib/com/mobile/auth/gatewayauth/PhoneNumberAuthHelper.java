// Stand-in for the one-click number sign-in SDK (com.mobile.auth, not served): its entry point.
// There is no carrier gateway here, so every token request is answered through the listener with
// a failure ("not available"); the sign-in page is never shown, so quitting/hiding it does nothing.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

public class PhoneNumberAuthHelper {
    public static final String CODE_NOT_AVAILABLE = "600002";

    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    /**
     * Asks for a sign-in token; the answer comes later on the main thread through onTokenFailed.
     */
    public void getLoginToken(Context context, int timeout) {
        JSONObject ret = new JSONObject();
        ret.put("code", CODE_NOT_AVAILABLE);
        ret.put("msg", "本机号码一键登录不可用");
        final String json = ret.toJSONString();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTokenFailed(json);
                }
            }
        });
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }
}
