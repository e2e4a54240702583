/*
 * Shows the dialog_manager_permission layout as a centred, full-width dialog in the common_dialog
 * style. Its only interaction is the bossSurePermission button, which dismisses it.
 */
package com.syrivel.im.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrivel.im.R;

/**
 * Explains what a group manager may do; the confirm button closes it.
 */
public class ManagerPermissionDialog extends Dialog {

    public ManagerPermissionDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_manager_permission);
        // Binding must come after setContentView, because the @OnClick target is looked up in the
        // inflated decor view.
        ButterKnife.bind(this, getWindow().getDecorView());
        // The window attributes are changed after the content is set, which stretches the dialog
        // to the full screen width.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.bossSurePermission)
    public void onViewClicked() {
        dismiss();
    }
}
