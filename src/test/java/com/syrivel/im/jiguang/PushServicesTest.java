/*
 * Checks through the PackageManager that the app's manifest routes the MiPush receive action to
 * DemoMessageReceiver and the JPush user-service action to MyService, each matched by class name
 * within the app's package. MyService is then created and destroyed once, and a pass-through
 * message fed directly to the receiver must show up in the log under the tag syrivel.
 */
package com.syrivel.im.jiguang;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Gen A's MiPush receiver and JPush service: declared for the SDKs' actions; the receiver takes a message. */
@RunWith(RobolectricTestRunner.class)
public class PushServicesTest {

    @Test
    public void declaredAndMiPushMessageIsTaken() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        assertTrue(pm.queryBroadcastReceivers(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(pkg), PackageManager.MATCH_ALL)
                .stream().anyMatch(r -> DemoMessageReceiver.class.getName().equals(r.activityInfo.name)));
        assertTrue(pm.queryIntentServices(new Intent("cn.jiguang.user.service.action").setPackage(pkg), PackageManager.MATCH_ALL)
                .stream().anyMatch(r -> MyService.class.getName().equals(r.serviceInfo.name)));
        // Runs the service through create and destroy; the test only needs neither call to throw.
        Robolectric.buildService(MyService.class).create().destroy();

        // The MiPush SDK hands a pass-through message to the declared receiver, which logs it.
        MiPushMessage message = new MiPushMessage();
        new DemoMessageReceiver().onReceivePassThroughMessage(RuntimeEnvironment.getApplication(), message);
        // The expected log line ends in the message's toString, so the match depends on how
        // MiPushMessage renders itself.
        assertTrue(ShadowLog.getLogsForTag("syrivel").stream().anyMatch(l -> l.msg.equals("小米推送日志5====" + message)));
    }
}
