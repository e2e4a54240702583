/*
 * Two-button confirmation dialog with a title and content text. Views are bound in onCreate, so
 * title, content, cancel and sure stay null until the dialog is first created; each button
 * notifies the optional DialogClickListener and then dismisses.
 */
package com.syrivel.im.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrivel.im.R;

public class PayDialog extends Dialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.sure)
    TextView sure;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog);
        // Binding against the decor view needs setContentView to have run first.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @OnClick({R.id.cancel, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.sure:
                if (listener != null) {
                    listener.onSure();
                }
                dismiss();
                break;
        }
    }


    private DialogClickListener listener;

    public void setOnDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Protected, so only the same package or subclasses can build one.
     */
    protected PayDialog(android.content.Context context) {
        super(context);
    }

    public interface DialogClickListener {
        void onSure();

        void onCancel();
    }
}
