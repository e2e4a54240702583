// Plain stand-in for Xiaomi MiPush SDK: MiPushClient. There is no MiPush service behind it;
// registering does nothing and no callback follows.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
