/*
 * Full-screen confirmation dialog with a title, a message, an optional cancel button and a confirm
 * button. Callers set the listeners and then call show with the four texts. The first show runs
 * onCreate, which inflates dialog_tip and binds the TextViews. onViewClicked takes the clicked
 * view, runs the matching listener if one is set, and then dismisses the dialog.
 */
package com.syrivel.im.message.wigte;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.syrivel.im.R;

public class TipDialog extends Dialog {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until the dialog is
     * first shown.
     */
    TextView title;
    TextView content;
    TextView cancel;
    TextView sure;

    private OnDialogClickListener onDialogClickListener;
    private OnCancelClickListener onCancelClickListener;

    public TipDialog(Context context) {
        super(context, R.style.Dialog_FullScreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        ButterKnife.bind(this);
    }

    public void show(String titleStr, String contentStr, String cancelStr, String sureStr) {
        // super.show has to run first, because the first show triggers onCreate and binds the
        // views; setting the text before that would touch null fields.
        super.show();
        title.setText(titleStr);
        content.setText(contentStr);
        // Null or empty cancel text hides the cancel button and leaves a one-button dialog.
        // Otherwise the button is made visible again, which matters when the same dialog is shown
        // again with new text.
        if (TextUtils.isEmpty(cancelStr)) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setText(cancelStr);
            cancel.setVisibility(View.VISIBLE);
        }
        sure.setText(sureStr);
        // The window attributes are applied again on every show to centre the dialog and stretch
        // it to fill the screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    /**
     * Both buttons dismiss the dialog even when no listener is set, and the listener runs before
     * the dismiss; clicks from any other id are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }
                dismiss();
                break;
            case R.id.sure:
                if (onDialogClickListener != null) {
                    onDialogClickListener.onSureClick();
                }
                dismiss();
                break;
        }
    }

    public interface OnDialogClickListener {
        void onSureClick();
    }


    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }
}
