/*
 * Binds UpdateDialog's text, progress and layout views by id, and routes clicks on cancel and sure
 * to onViewClicked through ButterKnife's DebouncingOnClickListener. ButterKnife creates this
 * binding when UpdateDialog.onCreate binds the decor view. The sure button has a listener but no
 * field on the dialog, so only its view is kept here. unbind clears the dialog's fields and both
 * listeners, and it may run only once.
 */
package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belletor.im.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  /**
   * cancelView and sureView are held only so unbind can detach their listeners.
   */
  private View cancelView;

  private View sureView;

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.version = Utils.castView(Utils.findRequiredView(source, R.id.version, "field 'version'"), R.id.version, "field 'version'", TextView.class);
    target.content = Utils.castView(Utils.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'", TextView.class);
    // cancel is looked up once and used both as the bound field and as the click target.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progress = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'progress'"), R.id.progress, "field 'progress'", ProgressBar.class);
    target.progressTip = Utils.castView(Utils.findRequiredView(source, R.id.progress_tip, "field 'progressTip'"), R.id.progress_tip, "field 'progressTip'", TextView.class);
    target.layProgress = Utils.castView(Utils.findRequiredView(source, R.id.lay_progress, "field 'layProgress'"), R.id.lay_progress, "field 'layProgress'", LinearLayout.class);
    target.layBottom = Utils.castView(Utils.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'"), R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    // A missing sure view throws here, even though no field receives it.
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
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
    UpdateDialog target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.content = null;
    target.cancel = null;
    target.progress = null;
    target.progressTip = null;
    target.layProgress = null;
    target.layBottom = null;

    // Clearing the listeners drops the anonymous classes' hold on the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
