/*
 * ButterKnife binding for WebViewActivity. The constructor resolves seven views from the layout
 * into the activity's fields and attaches debouncing click listeners on menu, web_reload and back,
 * all calling onViewClicked. unbind, which can run once, nulls those fields and detaches the
 * listeners.
 */
package com.syrivel.im.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private WebViewActivity target;

    /**
     * Of these three views only menu is also an activity field; reload and back are held only here
     * so unbind can detach them.
     */
    private View menuView;
    private View reloadView;
    private View backView;

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredView throws with the quoted description if the id is missing, and
        // castView throws if the view's type differs.
        target.webView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView,
                "field 'webView'", WebView.class);
        target.progress = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'progress'"),
                R.id.progress, "field 'progress'", ProgressBar.class);
        target.img = Utils.castView(Utils.findRequiredView(source, R.id.img, "field 'img'"), R.id.img,
                "field 'img'", ImageView.class);
        target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip,
                "field 'tip'", TextView.class);
        // The title id is bound to tvTitle, so the field name and the id differ.
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'tvTitle'"), R.id.title,
                "field 'tvTitle'", TextView.class);
        target.layEmpty = Utils.castView(Utils.findRequiredView(source, R.id.layEmpty, "field 'layEmpty'"),
                R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
        // One lookup supplies both the menu field and its click listener.
        view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onViewClicked'");
        target.menu = Utils.castView(view, R.id.menu, "field 'menu'", ImageView.class);
        menuView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so one tap makes one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.web_reload, "method 'onViewClicked'");
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind reach the exception above.
        this.target = null;

        // The fields are nulled so the activity stops holding its views; WebViewActivity.onDestroy
        // also nulls webView itself.
        target.webView = null;
        target.progress = null;
        target.img = null;
        target.tip = null;
        target.tvTitle = null;
        target.layEmpty = null;
        target.menu = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        menuView.setOnClickListener(null);
        menuView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
