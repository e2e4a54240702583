package com.syrivel.im.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The push SDK's init (gen A's service answers the same action and starts too) at the app's start starts the declared PushService, which runs and takes no binding. */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Test
    public void appStartStartsPushService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        while (started != null && !PushService.class.getName().equals(started.getComponent().getClassName())) {
            started = Shadows.shadowOf(app).getNextStartedService();
        }
        assertNotNull("PushService not started at the app's start", started);

        PushService service = Robolectric.buildService(PushService.class, started).create().startCommand(0, 1).get();
        assertNull(service.onBind(started));
    }
}
