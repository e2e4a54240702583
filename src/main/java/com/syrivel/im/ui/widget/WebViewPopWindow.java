/*
 * Bottom popup menu with four items and a cancel button. Each item notifies the
 * OnMenuClickListener when one is set and then dismisses; showDimmed stores and dims the activity
 * window, and dismiss restores it and unbinds. Clicks are wired by the ButterKnife binding created
 * in the constructor.
 */
package com.syrivel.im.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syrivel.im.R;

public class WebViewPopWindow extends PopupWindow {
    /**
     * May stay null; each item then only dismisses.
     */
    private OnMenuClickListener menuClickListener;
    private Unbinder unbinder;
    /**
     * Set only by showDimmed, and dismiss reads it, so showDimmed must run first.
     */
    private Window window;

    public WebViewPopWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_webview, null);
        setContentView(view);
        // Binding attaches click listeners to the items and cancel; there are no view fields.
        unbinder = ButterKnife.bind(this, view);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.popupAnimation);
    }

    /**
     * Dims the given window to alpha 0.6 and keeps it for dismiss, then shows the popup at the
     * bottom of parent.
     */
    public void showDimmed(View parent, Window window) {
        this.window = window;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Undoes the dimming from showDimmed: alpha back to 1 and the dim flag cleared.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 1f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
        // A second dismiss throws because the binding is already cleared.
        unbinder.unbind();
    }

    @OnClick({R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item1:
                // The listener runs before dismiss, while the popup is still showing.
                if (menuClickListener != null) menuClickListener.onFirstItem();
                dismiss();
                break;
            case R.id.item2:
                if (menuClickListener != null) menuClickListener.onSecondItem();
                dismiss();
                break;
            case R.id.item3:
                if (menuClickListener != null) menuClickListener.onThirdItem();
                dismiss();
                break;
            case R.id.item4:
                if (menuClickListener != null) menuClickListener.onFourthItem();
                dismiss();
                break;
            // cancel dismisses without notifying the listener.
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * One method per menu item, in the order item1 to item4.
     */
    public interface OnMenuClickListener {
        void onFirstItem();

        void onSecondItem();

        void onThirdItem();

        void onFourthItem();
    }
}
