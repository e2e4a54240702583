package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.syrivel.im.Screens;
import com.syrivel.im.ui.WalletFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Gen B life payment (opened by the mine tab's row): every entry answers that the supplier is under maintenance (no server call). */
@RunWith(RobolectricTestRunner.class)
public class LifePaymentActivityTest {

    @Test
    public void everyEntryShowsTheMaintenanceToast() {
        LifePaymentActivity life = Screens.start(LifePaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LifePaymentActivity.class));
        Screens.png(life.getWindow().getDecorView(), "LifePaymentActivity");
        for (String entry : new String[]{"话费充值", "电费", "燃气费", "出行", "生活服务"}) {
            ShadowToast.reset();
            Screens.clickText(life.getWindow().getDecorView(), entry);
            assertEquals(entry, "供货商系统维护中", WalletFixture.toast());
        }
    }
}
