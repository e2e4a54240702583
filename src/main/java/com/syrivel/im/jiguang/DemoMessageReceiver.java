/*
 * Receives Xiaomi push callbacks for pass-through messages, notification arrival and clicks,
 * command results and registration results. Each callback only writes the message to the log
 * through L.i. None of them changes state or starts any further work.
 */
package com.syrivel.im.jiguang;

import android.content.Context;

import com.syrivel.im.net.L;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DemoMessageReceiver extends PushMessageReceiver {

    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;


    /**
     * String concatenation turns a null message into the text null here and in onCommandResult.
     * The two notification callbacks call toString() explicitly.
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        L.i("小米推送日志5====" + message);
    }


    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        L.i("小米推送日志1====" + message.toString());
    }


    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        L.i("小米推送日志2====" + message.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        L.i("小米推送日志3====" + message);
    }

    @Override
    public void onReceiveRegisterResult(Context context,
                                        MiPushCommandMessage message) {
        L.i("小米推送日志4====" + message);
    }


    /**
     * Formats the current time as month-day followed by a 12-hour clock time (hh), with no year
     * and no AM/PM marker.
     */
    private static String getSimpleDate() {
        return new SimpleDateFormat("MM-dd hh:mm:ss").format(new Date());
    }
}
