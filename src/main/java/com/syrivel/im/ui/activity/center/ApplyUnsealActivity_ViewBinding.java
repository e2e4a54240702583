/*
 * Binds ApplyUnsealActivity's four view fields by id and routes taps on the submit_appeal view to
 * onViewClicked through a debouncing listener. unbind releases the same references and the click
 * listener. It may run only once, and a second call throws IllegalStateException.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.syrivel.im.R;

public class ApplyUnsealActivity_ViewBinding implements Unbinder {
  private ApplyUnsealActivity activity;

  private View clickView;

  @UiThread
  public ApplyUnsealActivity_ViewBinding(final ApplyUnsealActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so a missing
    // view surfaces at bind time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.editContent, "field 'editContent'");
    activity.editContent = Utils.castView(view, R.id.editContent, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.num, "field 'num'");
    activity.num = Utils.castView(view, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_list, "field 'imageList'");
    activity.imageList = Utils.castView(view, R.id.image_list, "field 'imageList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone'");
    activity.phone = Utils.castView(view, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_appeal, "method 'onViewClicked'");
    // The clicked view is kept so unbind can detach its listener.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyUnsealActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the activity reference first marks the binding as spent for the check above.
    this.activity = null;

    activity.editContent = null;
    activity.num = null;
    activity.imageList = null;
    activity.phone = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
