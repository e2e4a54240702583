package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.belletor.im.R;

/**
 * Attaches UpdateDialog's seven views and routes clicks on cancel and sure to onViewClicked.
 */
public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View cancelView;

  private View sureView;

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.version = c_2.a(c_2.b(source, R.id.version, "field 'version'"), R.id.version, "field 'version'", TextView.class);
    target.content = c_2.a(c_2.b(source, R.id.content, "field 'content'"), R.id.content, "field 'content'", TextView.class);
    view = c_2.b(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = c_2.a(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.progress = c_2.a(c_2.b(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'", ProgressBar.class);
    target.progressTip = c_2.a(c_2.b(source, R.id.progress_tip, "field 'progressTip'"), R.id.progress_tip, "field 'progressTip'", TextView.class);
    target.layProgress = c_2.a(c_2.b(source, R.id.lay_progress, "field 'layProgress'"), R.id.lay_progress, "field 'layProgress'", LinearLayout.class);
    target.layBottom = c_2.a(c_2.b(source, R.id.lay_bottom, "field 'layBottom'"), R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    // sure has no field in UpdateDialog. The view is kept only to attach its click listener and
    // later remove it.
    view = c_2.b(source, R.id.sure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Can run only once: target is nulled first, so a repeat call throws IllegalStateException.
   * Removing the listeners stops the cancel and sure views from holding the dialog.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.content = null;
    target.cancel = null;
    target.progress = null;
    target.progressTip = null;
    target.layProgress = null;
    target.layBottom = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
