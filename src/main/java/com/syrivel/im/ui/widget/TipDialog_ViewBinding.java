/*
 * Binds TipDialog's four text views and routes clicks on cancel and sure to its onViewClicked.
 * ButterKnife creates this binding when TipDialog.onCreate binds the window's decor view. Clicks
 * pass through DebouncingOnClickListener, which drops repeat clicks until it re-enables on the
 * next main-thread pass. unbind undoes all of it once, and a second call throws.
 */
package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.syrivel.im.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View cancelView;

  private View sureView;

  @UiThread
  public TipDialog_ViewBinding(final TipDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not a TextView.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.content = Utils.castView(Utils.findRequiredView(source, com.belletor.im.R.id.content, "field 'content'"), com.belletor.im.R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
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
    TipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.cancel = null;
    target.sure = null;

    // Removing the listeners drops the anonymous classes' reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
