/*
 * Popup holding six code text views, a title, a tip and a CustomNumKeyView. It is full-width and
 * focusable, and tv_close is the only click it handles, which dismisses it. dismiss unbinds once
 * and then nulls the unbinder, so later dismisses skip the unbind.
 */
package com.syrivel.im.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syrivel.im.R;

/**
 * 设置密码
 */

public class SettingPwdPopWindow extends PopupWindow {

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
    @BindView(R.id.keyView)
    CustomNumKeyView keyView;

    /**
     * Nulled after the first dismiss; null marks the views as unbound.
     */
    private Unbinder unbinder;

    public SettingPwdPopWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_setting_pwd, null);
        setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The binding throws if unbound twice, so the null check makes repeated dismiss calls
        // harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;

        }
    }

    public void setOnCodeClickListener(OnCodeClickListener listener) {
    }


    public interface OnCodeClickListener {
    }
}
