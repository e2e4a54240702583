package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.syrivel.im.Screens;
import com.syrivel.im.ui.WalletFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Gen B life payment: every entry answers that the supplier is under maintenance (no server call). */
@RunWith(RobolectricTestRunner.class)
public class LifePaymentActivityTest {

    @Test
    public void anEntryShowsTheMaintenanceToast() {
        LifePaymentActivity life = Screens.start(LifePaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LifePaymentActivity.class));
        Screens.png(life.getWindow().getDecorView(), "LifePaymentActivity");
        Screens.clickText(life.getWindow().getDecorView(), "水费");
        assertEquals("供货商系统维护中", WalletFixture.toast());
    }
}
