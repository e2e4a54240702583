package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.maillist.Contacts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Scanning another user's code through the scan view, from the add-friend screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    private Contacts c;

    @Before
    public void setUp() throws Exception {
        c = new Contacts();
    }

    @After
    public void tearDown() throws Exception {
        c.stop();
    }

    @Test
    public void liveScanOpensTheCardAndApplies() throws Exception {
        AddFriendActivity add = Screens.start(AddFriendActivity.class, new Intent());
        add.findViewById(R.id.ll_saoyisao).performClick();
        ShadowActivity.IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ScanActivity scan = Screens.start(ScanActivity.class, started.intent);

        // what the scan view reports once the camera (no camera here) has read the code
        scan.onScanQRCodeSuccess("user:" + c.other.uid);
        assertTrue(scan.isFinishing());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals("user:" + c.other.uid, result.getStringExtra("code"));

        shadowOf(add).receiveResult(started.intent, Activity.RESULT_OK, result);
        FriendDetailsActivity card = Screens.next(FriendDetailsActivity.class, 8000);
        assertEquals("小明", ((TextView) card.findViewById(R.id.name)).getText().toString());
        card.findViewById(R.id.tv_tianjiahaoyou).performClick();
        assertTrue(Screens.waitUntil(() -> c.contacts.applications().size() == 1, 8000));
        assertEquals("3", c.contacts.applications().get(0).addType);
    }
}
