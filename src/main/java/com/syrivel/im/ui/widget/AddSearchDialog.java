/*
 * Shows the dialog_add_search layout in the common_dialog style, centred and stretched to full
 * width, and closes it on the confirm button.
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
 * Explains the search keywords of a goods release; the confirm button closes it.
 */
public class AddSearchDialog extends Dialog {

    public AddSearchDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_search);
        // Binding on the decor view after setContentView connects the confirm click to
        // onViewClicked.
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        dismiss();
    }
}
