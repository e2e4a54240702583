/*
 * Butter Knife binding for StrategyFragment. The constructor fills the fragment's four view fields
 * from the inflated layout and sends clicks on the reload view to onViewClicked(). unbind() nulls
 * those fields and removes the click listener, and a second call throws.
 */
package com.syrivel.im.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.syrivel.im.R;

public class StrategyFragment_ViewBinding implements Unbinder {
  private StrategyFragment target;

  private View reloadView;

  @UiThread
  public StrategyFragment_ViewBinding(StrategyFragment target, View source) {
    this.target = target;

    // Each field lookup is required and type-checked, so the layout must hold a WebView,
    // ImageView, TextView and LinearLayout under these ids.
    target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.mWebView, "field 'mWebView'"), R.id.mWebView, "field 'mWebView'", WebView.class);
    target.img = Utils.castView(Utils.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'", ImageView.class);
    target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
    target.layEmpty = Utils.castView(Utils.findRequiredView(source, R.id.layEmpty, "field 'layEmpty'"), R.id.layEmpty, "field 'layEmpty'", LinearLayout.class);
    View view;
    // The click target is looked up by R.id.web_reload and is required, so the layout must contain
    // that id.
    view = Utils.findRequiredView(source, R.id.web_reload, "method 'onViewClicked'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    // After unbind(), the WebViewClient's error handler finds img, tip and layEmpty null.
    target.img = null;
    target.tip = null;
    target.layEmpty = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment.
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
