/*
 * Bottom menu with one item and a cancel button, shown over a dimmed host window. showAt stores
 * the host window and dims it. dismiss undims it and releases the ButterKnife binding. When a
 * listener is set, the item triggers deleteSession on the activity held by that listener before
 * dismissing. Without a listener it only dismisses.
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
import com.syrivel.im.ui.activity.chat.SystemMessageMenuListener;

public class SystemMenuPopWindow extends PopupWindow {

    private Unbinder unbinder;
    private OnSystemMenuClickListener menuClickListener;
    /**
     * Set only by showAt and read by dismiss, so the menu has to be shown through showAt before it
     * can be dismissed.
     */
    private Window window;

    public SystemMenuPopWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_system_menu, null);
        setContentView(view);
        // The binding wires item and cancel to onViewClicked. It is released in dismiss.
        unbinder = ButterKnife.bind(this, view);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.anim_popup_bottom);
    }

    public void showAt(View rootView, Window window) {

        this.window = window;

        WindowManager.LayoutParams params = window.getAttributes();
        // Alpha 0.6 plus FLAG_DIM_BEHIND darkens the host. dismiss returns alpha to 1 and clears
        // the flag.
        params.alpha = 0.6f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);

        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        // The pop-up closes before the host is restored and the binding released. Outside taps and
        // the back key also come through here.
        super.dismiss();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);

        unbinder.unbind();
    }

    @OnClick({R.id.item, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item:
                if (menuClickListener != null) {
                    // the listener is always a SystemMessageMenuListener; its activity handles the item
                    ((SystemMessageMenuListener) menuClickListener).activity.deleteSession();
                }
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public void setOnMenuClickListener(OnSystemMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    /**
     * Declares no methods. onViewClicked reaches its handler through the cast instead.
     */
    public interface OnSystemMenuClickListener {
    }
}
