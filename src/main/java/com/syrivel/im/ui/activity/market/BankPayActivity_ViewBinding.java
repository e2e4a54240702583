package com.syrivel.im.ui.activity.market;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.R;

import butterknife.Unbinder;

/**
 * Binds the views and the back and reload clicks; both clicks go to onViewClicked, which switches
 * on the view id.
 */
public class BankPayActivity_ViewBinding implements Unbinder {
    private BankPayActivity target;

    private View viewBack;

    private View viewReload;

    @UiThread
    public BankPayActivity_ViewBinding(final BankPayActivity target, View source) {
        this.target = target;

        View view;
        target.mWebView = butterknife.b.c_2.a(butterknife.b.c_2.b(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'", WebView.class);
        target.progress = butterknife.b.c_2.a(butterknife.b.c_2.b(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'", ProgressBar.class);
        target.img = butterknife.b.c_2.a(butterknife.b.c_2.b(source, R.id.img, "field 'img'"), R.id.img, "field 'img'", ImageView.class);
        target.tip = butterknife.b.c_2.a(butterknife.b.c_2.b(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
        target.layEmpty = butterknife.b.c_2.a(butterknife.b.c_2.b(source, R.id.lay_empty, "field 'layEmpty'"), R.id.lay_empty, "field 'layEmpty'", LinearLayout.class);
        view = butterknife.b.c_2.b(source, R.id.back, "method 'onViewClicked'");
        // Each clickable view is kept so its listener can be removed on unbind.
        viewBack = view;
        view.setOnClickListener(new butterknife.b.b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        view = butterknife.b.c_2.b(source, R.id.reload, "method 'onViewClicked'");
        viewReload = view;
        view.setOnClickListener(new butterknife.b.b_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Can run once only; a second call throws IllegalStateException. View fields and click
     * listeners are nulled so the views no longer reference the activity.
     */
    @Override
    @CallSuper
    public void a() {
        BankPayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWebView = null;
        target.progress = null;
        target.img = null;
        target.tip = null;
        target.layEmpty = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewReload.setOnClickListener(null);
        viewReload = null;
    }
}
