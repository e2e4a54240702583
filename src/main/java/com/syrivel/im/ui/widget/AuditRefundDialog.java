/*
 * Centered dialog with a text box whose length ContentLengthWatcher caps and counts into the num
 * label. Cancel hides the keyboard and closes; confirm hides the keyboard and, when a listener is
 * set, hands the typed text to the listener's activity through refuseRefund while the dialog stays
 * open. The listener must be set before confirm for anything to happen.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrivel.im.R;
import com.syrivel.im.ui.activity.center.SaleDetailsRefundListener;

public class AuditRefundDialog extends Dialog {
    private OnDialogClickListener dialogClickListener;
    /**
     * Kept for the input-method service lookup in hideKeyboard.
     */
    private Context context;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.num)
    TextView num;

    public AuditRefundDialog(@NonNull Context context) {
        super(context, R.style.FindRestDialogStyle);
        this.context = context;
    }

    /**
     * Uses editContent's window token, so it needs the views bound in onCreate.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audit_refund);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Added after binding because the watcher reads editContent and num through this dialog.
        editContent.addTextChangedListener(new ContentLengthWatcher(this));

    }


    @OnClick({R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                hideKeyboard();
                dismiss();
                break;
            case R.id.confirm:
                hideKeyboard();
                if (dialogClickListener != null) {
                    String content = editContent.getText().toString();
                    // The listener is cast to SaleDetailsRefundListener, so any other
                    // implementation throws ClassCastException here.
                    SaleDetailsRefundListener listener = (SaleDetailsRefundListener) dialogClickListener;
                    listener.saleDetailsActivity.refuseRefund(listener.refundDialog, content);
                }
                break;
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Declares no methods; confirm reaches the activity through the cast instead.
     */
    public interface OnDialogClickListener {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void show() {
        // super.show runs first, creating the dialog and running onCreate on the first call; then
        // each show centers the window at full width and height.
        super.show();
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.gravity = Gravity.CENTER;
        localLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        localLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(localLayoutParams);
    }

}
