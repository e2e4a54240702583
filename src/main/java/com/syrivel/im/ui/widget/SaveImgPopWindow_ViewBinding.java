package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

/**
 * Wires SaveImgPopWindow's views. All five buttons route to onViewClicked, which switches on the
 * view id.
 */
public class SaveImgPopWindow_ViewBinding implements Unbinder {
  private SaveImgPopWindow target;

  private View view2131230954;

  private View view2131231103;

  private View view2131231700;

  private View view2131230911;

  private View view2131230963;

  @UiThread
  public SaveImgPopWindow_ViewBinding(SaveImgPopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is absent, so the layout must contain code, forward,
    // storage, close and send.
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onViewClicked'");
    target.code = Utils.castView(view, R.id.code, "field 'code'", TextView.class);
    view2131230954 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not act
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forward, "method 'onViewClicked'");
    view2131231103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storage, "method 'onViewClicked'");
    view2131231700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveImgPopWindow target = this.target;
    // Only one unbind is allowed per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;

    // Clearing the listeners drops their references back to the window.
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131231700.setOnClickListener(null);
    view2131231700 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
  }
}
