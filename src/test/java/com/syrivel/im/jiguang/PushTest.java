package com.syrivel.im.jiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.syrivel.im.MainActivity;
import com.syrivel.im.Screens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Gen A's push: the JPush receiver declared for the SDK's actions; a tapped notification opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void tappedNotificationOpensMain() {
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("notificationTitle", "新消息");
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(opened, PackageManager.MATCH_ALL);
        assertTrue(receivers.stream().anyMatch(r -> MyReceiver.class.getName().equals(r.activityInfo.name)));
        // The system hands the broadcast to each declared receiver; gen B's answers its own pushes.
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);
        Screens.waitUntil(() -> false, 200);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
