/*
 * Binds CancellationActivity's agreement checkbox and sends clicks on the sure button to
 * onViewClicked(View); unbind clears the field and listener once.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.syrivel.im.R;

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  private View nextView;

  @UiThread
  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    this.target = target;

    View view;
    target.agreement = Utils.castView(Utils.findRequiredView(source, R.id.agreement, "field 'agreement'"), R.id.agreement, "field 'agreement'", CheckBox.class);
    // The sure button is held only in nextView; the activity sees it only as the view passed to
    // onViewClicked, which checks its id.
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    nextView = view;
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
    CancellationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreement = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
