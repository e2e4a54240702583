/*
 * Checks TipDialog's show(title, content, cancel, sure) hosted by a plain Robolectric activity. A
 * null cancel text hides the cancel button and a non-null one shows it. Tapping the sure button
 * both runs the click listener and dismisses the dialog. The second test reuses one dialog to show
 * that a hidden cancel does not carry over to the next show.
 */
package com.syrivel.im.message.wigte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The full-screen tip dialog nothing opens: its texts, the hidden cancel, and each button closing it. */
@RunWith(RobolectricTestRunner.class)
public class TipDialogTest {

    @Test
    public void showsTextsAndButtonsCloseIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TipDialog notice = new TipDialog(host);
        notice.show("提示", "网络已断开", null, "知道了");
        assertEquals(View.GONE, notice.findViewById(R.id.cancel).getVisibility());
        notice.dismiss();

        TipDialog dialog = new TipDialog(host);
        // One-element array so the lambda can record that the callback ran.
        boolean[] sure = {false};
        dialog.setOnDialogClickListener(() -> sure[0] = true);
        dialog.show("提示", "确定删除该好友吗？", "取消", "确定");
        // The shown dialog is found through Screens.dialog("TipDialog") and its views are read
        // from the window's decor view.
        View root = Screens.dialog("TipDialog").getWindow().getDecorView();
        assertEquals("确定删除该好友吗？", ((TextView) root.findViewById(R.id.content)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.cancel).getVisibility());
        // Clicks the view showing 确定, the sure button; the listener must have run and the dialog
        // must be closed.
        Screens.clickText(root, "确定");
        assertTrue(sure[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelComesBackWhenShownAgainWithACancelText() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TipDialog dialog = new TipDialog(host);
        dialog.show("提示", "网络已断开", null, "知道了");
        dialog.dismiss();
        // The same instance is shown again with a cancel text, so a cancel hidden by the first
        // show must become visible again.
        dialog.show("提示", "确定删除该好友吗？", "取消", "确定");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
    }
}
