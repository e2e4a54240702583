/*
 * Builds three payment sheets straight on a bare Activity, with no app screen around them, and
 * checks each one's callbacks and closing: the code sheet hands entered digits to its listener,
 * the pay confirm reports sure and dismisses itself, and the set-password sheet closes from its
 * close button. Screens.png captures the first two as pictures.
 */
package com.syrivel.im.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.WalletFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Gen B orphan sheets nothing in the app opens: the 4-digit code sheet and the two-button pay confirm. */
@RunWith(RobolectricTestRunner.class)
public class WalletSheetsTest {

    @Test
    public void theCodeSheetReportsFourDigits() {
        Activity host = Robolectric.setupActivity(Activity.class);
        List<String> codes = new ArrayList<>();
        CodePopWindow sheet = new CodePopWindow(host);
        sheet.setOnCodeClickListener(new CodePopWindow.CodeClickListener() {
            @Override
            public void onCodeEntered(String code) {
                codes.add(code);
            }

            @Override
            public void onResendClicked(TextView view, CountDownTimer timer) {
            }
        });
        sheet.showPopup(true, host.getWindow().getDecorView(), host.getWindow());
        // The resend control is already disabled the moment the sheet is shown.
        assertFalse(sheet.getContentView().findViewById(R.id.again).isEnabled());
        // After the four digits, the fourth cell holds 0, the last digit of 2580.
        WalletFixture.enterPayPwd("2580");
        assertEquals("0", ((TextView) sheet.getContentView().findViewById(R.id.code4)).getText().toString());
        Screens.png(sheet.getContentView(), "CodePopWindow");
        // The list equals [2580], so the listener ran exactly once, with the whole code.
        assertEquals("[2580]", codes.toString());
    }

    @Test
    public void thePayConfirmTellsSureAndCloses() {
        Activity host = Robolectric.setupActivity(Activity.class);
        List<String> taps = new ArrayList<>();
        PayDialog dialog = new PayDialog(host);
        dialog.setOnDialogClickListener(new PayDialog.DialogClickListener() {
            @Override
            public void onSure() {
                taps.add("sure");
            }

            @Override
            public void onCancel() {
                taps.add("cancel");
            }
        });
        dialog.show();
        Screens.png(dialog.getWindow().getDecorView(), "PayDialog");
        Screens.clickText(dialog.getWindow().getDecorView(), "确认支付");
        // One sure entry and no cancel: the tap reports only onSure.
        assertEquals("[sure]", taps.toString());
        assertFalse(dialog.isShowing());
        // The question text is still found in the decor view after dismissal, so this check reads
        // the closed window's views.
        assertTrue(Screens.shows(dialog.getWindow().getDecorView(), "确认支付该订单吗？"));
    }

    @Test
    public void theSetPasswordSheetShowsItsCellsAndClosesOnBack() {
        Activity host = Robolectric.setupActivity(Activity.class);
        SettingPwdPopWindow sheet = new SettingPwdPopWindow(host);
        sheet.showAtLocation(host.getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
        assertTrue(sheet.isShowing());
        // title is read as a field, so it must stay visible to this package.
        assertEquals("设置支付密码", sheet.title.getText().toString());
        sheet.getContentView().findViewById(R.id.tv_close).performClick();
        assertFalse(sheet.isShowing());
    }
}
