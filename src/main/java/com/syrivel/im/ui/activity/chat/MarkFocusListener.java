package com.syrivel.im.ui.activity.chat;

import android.view.View;

public final class MarkFocusListener implements View.OnFocusChangeListener {
    public final MarkActivity activity;

    public MarkFocusListener(MarkActivity markActivity) {
        this.activity = markActivity;
    }

    // Clear button is shown only while focused and the mark is not empty
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MarkActivity activity = this.activity;
        activity.clear.setVisibility(hasFocus && activity.mark.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
