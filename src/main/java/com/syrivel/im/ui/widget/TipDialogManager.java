/*
 * Process-wide singleton that keeps at most one TipDialog. showTipDialog dismisses any current
 * dialog and creates a new one. It attaches the click listener, fills in the title, content and
 * the two extra strings, and shows the dialog.
 */
package com.syrivel.im.ui.widget;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示对话框管理器
 */
public class TipDialogManager {

    private static TipDialogManager instance = new TipDialogManager();
    private TipDialog tipDialog;

    public static TipDialogManager getInstance() {
        return instance;
    }

    public void showTipDialog(Context context, String content,String County,String no, TipDialog.SureClickListener onDialogClickListener) {
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
        final TipDialog dialog = new TipDialog(context);
        tipDialog = dialog;
        tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The field is cleared only if it still holds this dialog, so a late dismiss
                // callback from a replaced dialog does not clear its successor.
                if (tipDialog == dialog) {
                    tipDialog = null;
                }
            }
        });
        tipDialog.setOnDialogClickListener(onDialogClickListener);
        tipDialog.showTip("提示", content,County,no);
        tipDialog.show();
    }
}
