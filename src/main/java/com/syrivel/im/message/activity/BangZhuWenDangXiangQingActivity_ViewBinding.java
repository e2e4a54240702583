/*
 * Assigns BangZhuWenDangXiangQingActivity's views from the Finder. image_fanhui's clicks go to the
 * no-argument onViewClicked. tv_title, rltitle, tv_context and webview are only looked up and
 * assigned. unbind clears these fields and removes the single listener, and a repeated call throws
 * IllegalStateException.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class BangZhuWenDangXiangQingActivity_ViewBinding<T extends BangZhuWenDangXiangQingActivity> implements Unbinder {
  protected T target;

  private View view2131231108;

  public BangZhuWenDangXiangQingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    // The cast is to RelativeLayout, which matches the type of the activity's imageFanhui field.
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.tvContext = finder.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvTitle = null;
    target.rltitle = null;
    target.tvContext = null;
    target.webview = null;

    // The listener is detached before the stored reference is cleared.
    view2131231108.setOnClickListener(null);
    view2131231108 = null;

    this.target = null;
  }
}
