/*
 * Bottom popup for changing a password with six code cells, a title, a tip line and a custom
 * number keypad. The keypad reports to a PwdKeyListener, and PasswordVerifySubscriber updates the
 * title, tip and oldPassword after the server checks the original password. showDimmed stores the
 * activity window and dims it; dismiss restores that window and unbinds the views.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syrivel.im.R;

public class UpdatePwdPopWindow extends PopupWindow {
    @BindView(R.id.code1)
    TextView code1;
    @BindView(R.id.code2)
    TextView code2;
    @BindView(R.id.code3)
    TextView code3;
    @BindView(R.id.code4)
    TextView code4;
    @BindView(R.id.code5)
    TextView code5;
    @BindView(R.id.code6)
    TextView code6;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tip)
    TextView tip;
    /**
     * Keypad whose input is handed to a PwdKeyListener.
     */
    @BindView(R.id.key_view)
    CustomNumKeyView keyView;

    /**
     * Stored by setOnCodeClickListener; the interface declares no methods.
     */
    OnCodeClickListener codeClickListener;
    private Unbinder unbinder;
    /**
     * Set only by showDimmed, and dismiss reads it, so showDimmed must run first.
     */
    private Window window;

    /**
     * Package-private so helpers here can update them; PasswordVerifySubscriber stores the
     * verified original password in oldPassword.
     */
    String oldPassword="";
    String inputPassword="";

    @SuppressLint("ClickableViewAccessibility")
    public UpdatePwdPopWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_code, null);
        setContentView(view);
        // Bound before any field is touched; the title and keypad below depend on it.
        unbinder = ButterKnife.bind(this, view);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.popupAnimation);
        // The window opens on the original-password step.
        title.setText("请输入原密码");
        keyView.setOnCallBack(new PwdKeyListener(this));

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Undoes the dimming from showDimmed: alpha back to 1 and the dim flag cleared.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 1f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
        // Unbinding nulls every view field, and a second dismiss throws because the binding is
        // already cleared.
        unbinder.unbind();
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

    @OnClick({R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
        }
    }

    public void setOnCodeClickListener(OnCodeClickListener codeClickListener) {
        this.codeClickListener = codeClickListener;
    }

    public interface OnCodeClickListener {
    }
}
