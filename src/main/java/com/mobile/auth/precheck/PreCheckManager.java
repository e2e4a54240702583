/*
 * Performs a phone-number pre-check over HTTP and uploads log data, as a process-wide singleton.
 * preCheck picks the path from the network type. Type 1 posts a PreCheckTask to the main thread,
 * type 0 calls doPreCheck directly with a fixed URL and no Network, and any other type fails at
 * once. doPreCheck builds a signed JSON parameter set, turns it into a query string and sends it
 * with device-info headers. Each path that reaches the listener reports code 1 with a body or code
 * 2 on failure, and calls RequestMonitor.onRequestEnd.
 */
package com.mobile.auth.precheck;

import android.content.Context;
import android.net.Network;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mobile.auth.codec.ByteEncoder;
import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.util.Logger;
import com.mobile.auth.util.PackageUtil;
import com.mobile.auth.util.RequestMonitor;
import com.mobile.auth.util.SdkInfo;
import com.mobile.auth.util.UrlUtil;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * <p>Description: [预取号]</p >
 */
public class PreCheckManager {

    private HttpRequester requester;
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile PreCheckManager instance = null;
    private Handler mainHandler;

    private PreCheckManager() {
        mainHandler = new Handler(Looper.getMainLooper());
        requester = new HttpRequester();
    }

    /**
     * Returns null only if building the instance throws; the error is passed to ErrorReporter.
     */
    public static PreCheckManager getInstance() {
        try {
            if (instance == null) {
                synchronized (PreCheckManager.class) {
                    if (instance == null) {
                        instance = new PreCheckManager();
                    }
                }
            }
            return instance;
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
        return null;
    }

    /**
     * Returns the JSON text. An Exception while building gives "", and any other Throwable gives
     * null; doPreCheck treats both as failure through TextUtils.isEmpty.
     */
    private String buildPreCheckParam(Context context, int network, String phone) {
        try {
            String preCheckStr = "";
            try {
                String packname = context.getPackageName();
                String packsign = PackageUtil.getSignature(context, context.getPackageName());
                if (packname == null) {
                    packname = "";
                }

                if (packsign == null) {
                    packsign = "";
                }

                String appId = SdkInfo.getClientId();

                String businessType = "1";

                // For network 2 business_type is left out of the body, yet it still enters the
                // signed string as empty.
                if (network == 2) {
                    businessType = "";
                }

                String clientType = "30100";

                String format = "jsonp";

                String timeStamp = System.currentTimeMillis() + "";

                String version = "4.3.1AR02B0615";

                String deviceCache = PackageUtil.getDeviceCache(context);
                // The fingerprint is the encoded device cache bytes, using the platform default
                // charset; a null cache throws here and ends in "".
                final String fingerPrintStr = ByteEncoder.encode(deviceCache.getBytes());

                String mobile = PackageUtil.encodeKey(phone);
                // The URL-decoded key is the same value that is signed and sent as "key".
                mobile = URLDecoder.decode(mobile, "utf-8");

                //签名
                final String sign = PackageUtil.sign(
                        businessType + appId + clientType + format + fingerPrintStr
                                + mobile + packname + packsign + timeStamp + version + SdkInfo.getClientSecret());

                JSONObject body = new JSONObject();
                body.put("client_id", appId);
                body.put("client_type", clientType);
                body.put("format", format);
                body.put("version", version);

                if (network != 2) {
                    body.put("business_type", businessType);
                }
                body.put("packname", packname);
                body.put("packsign", URLEncoder.encode(packsign, "utf-8"));
                body.put("timeStamp", timeStamp);
                body.put("key", mobile);
                body.put("fp", fingerPrintStr);
                body.put("sign", sign);

                preCheckStr = body.toString();
            } catch (Exception e) {
                Logger.error("getPreCheckParam error:" + e.getMessage());
            }
            return preCheckStr;
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
        return null;
    }

    private HashMap<String, String> buildDeviceInfo(Context context) {
        try {
            // Model, OS release and device id, passed to sendRequest along with the URL.
            HashMap<String, String> deviceInfoMap = new HashMap<>();
            deviceInfoMap.put("model", Build.MODEL);
            deviceInfoMap.put("system", android.os.Build.VERSION.RELEASE);
            deviceInfoMap.put("device_id", PackageUtil.getDeviceId(context));
            Logger.debug(deviceInfoMap.toString());
            return deviceInfoMap;
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
        return null;
    }

    /**
     * Result code 1 carries the response body, and 2 means failure. onRequestEnd() is called when
     * the response arrives, when the parameters cannot be built or when sending throws.
     */
    final void doPreCheck(Context context, int type, String phone, String url, Network net, final PreCheckCallback listener) {
        try {
            try {
                String params = buildPreCheckParam(context, type, phone);
                if (TextUtils.isEmpty(params)) {
                    listener.onResult(2, "");
                    RequestMonitor.getInstance().onRequestEnd();
                    return;
                }
                // The fixed URLs end in "?", so the query string is appended directly.
                String result = UrlUtil.buildQuery(params, "&");
                url = url + result;
                Logger.info(url);
                requester.sendRequest(url, buildDeviceInfo(context),
                        net, new HttpRequester.ResponseCallback() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    Logger.info("precheck:" + response);

                                    // The monitor is ended before the listener is called; an empty
                                    // response counts as failure, code 2.
                                    RequestMonitor.getInstance().onRequestEnd();

                                    if (TextUtils.isEmpty(response)) {
                                        listener.onResult(2, "");
                                    } else {
                                        listener.onResult(1, response);
                                    }
                                } catch (Throwable e) {
                                    ErrorReporter.report(e);
                                }
                            }
                        });
            } catch (Exception e) {
                listener.onResult(2, "");
                RequestMonitor.getInstance().onRequestEnd();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    public void preCheck(final Context context, final int type, final String phone, final PreCheckCallback listener) {
        try {
            try {
                Logger.info("onlinetype:" + PackageUtil.getNetworkType(context.getApplicationContext()));
                // The network type is read again for each branch, so the branches test separate
                // reads.
                if (PackageUtil.getNetworkType(context.getApplicationContext()) == 1) {
                    // 切到主线程执行
                    mainHandler.post(new PreCheckTask(this, context, type, phone, listener));
                } else if (PackageUtil.getNetworkType(context.getApplicationContext()) == 0) {
                    doPreCheck(context, type, phone, "https://api.example/openapi/netauth/precheck/wp?", null, listener);
                } else {
                    // Neither type 0 nor 1: the result is failure, code 2, with a message instead
                    // of an empty string.
                    listener.onResult(2, "获取鉴权信息失败");
                    RequestMonitor.getInstance().onRequestEnd();
                }
            } catch (Exception e) {
                listener.onResult(2, "");
                RequestMonitor.getInstance().onRequestEnd();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    public void reportLog(Context context, String data) {
        try {
            try {
                String url = "https://log.example:18080/logserver/account/sdknopasswd";
                // The response is only logged at debug level; an Exception thrown while sending is
                // ignored and not reported.
                requester.sendData(url, data, new HttpRequester.ResponseCallback() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Logger.debug(response);
                        } catch (Throwable e) {
                            ErrorReporter.report(e);
                        }
                    }
                });
            } catch (Exception e) {
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }
}
