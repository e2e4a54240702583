/*
 * Bottom share menu with two actions and a cancel button. showAt dims the host window and
 * remembers it. dismiss restores that window's alpha and flag, then releases the ButterKnife
 * binding made in the constructor. Each action calls the optional listener before dismissing, so
 * the caller's callback runs while the menu is still showing.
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

public class SharePopWindow extends PopupWindow {

    private Unbinder unbinder;
    private OnMenuClickListener menuClickListener;
    /**
     * Set only by showAt and read by dismiss, so the menu has to be opened through showAt before
     * it can be dismissed.
     */
    private Window window;

    public SharePopWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        setContentView(view);
        // The binding routes the three buttons to onViewClicked. The returned Unbinder is released
        // in dismiss.
        unbinder = ButterKnife.bind(this, view);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // With outside touches and focus enabled, a tap outside the menu or the back key closes it
        // through the overridden dismiss. That path also undoes the dimming.
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.anim_popup_bottom);
    }

    public void showAt(View rootView, Window window) {

        this.window = window;

        WindowManager.LayoutParams params = window.getAttributes();
        // Alpha 0.6 with FLAG_DIM_BEHIND darkens the host screen behind the menu. dismiss sets
        // alpha back to 1 and clears the flag.
        params.alpha = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);

        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        // The pop-up closes first, then the host window is restored and the binding is released.
        // After unbind the buttons no longer reach onViewClicked.
        super.dismiss();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);

        unbinder.unbind();
    }

    @OnClick({R.id.first_action, R.id.second_action, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.first_action:
                // The listener is optional. Without one, each action only closes the menu.
                if (menuClickListener != null) {
                    menuClickListener.onFirstAction();
                }
                dismiss();
                break;
            case R.id.second_action:
                if (menuClickListener != null) {
                    menuClickListener.onSecondAction();
                }
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    public interface OnMenuClickListener {
        void onFirstAction();
        void onSecondAction();
    }
}
