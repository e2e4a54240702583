/*
 * Full-screen dialog with an optional message. The layout is set and content is bound in onCreate,
 * which Dialog runs on the first show, so showWithMessage calls show before it writes the text.
 */
package com.syrivel.im.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belletor.im.R;

public class ProgressDialog extends Dialog {

    @BindView(R.id.content)
    TextView content;

    public ProgressDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    public void showWithMessage(String message) {
        show();
        // A null or empty message hides the text view, leaving only the rest of the layout.
        if (!TextUtils.isEmpty(message)) {
            content.setText(message);
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
        }
        // Applied on every call, so the window fills the screen with centered gravity.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity= Gravity.CENTER;
        params.width=WindowManager.LayoutParams.MATCH_PARENT;
        params.height=WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        ButterKnife.bind(this,getWindow().getDecorView());
    }
}
