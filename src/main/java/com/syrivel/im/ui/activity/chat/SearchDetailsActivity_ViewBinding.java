/*
 * Connects SearchDetailsActivity's annotated fields to views under source and sends state_button
 * clicks to the no-argument onViewClicked. unbind nulls the fields, detaches the listener and may
 * succeed only once.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;
import com.syrivel.im.ui.widget.StateButton;

public class SearchDetailsActivity_ViewBinding implements Unbinder {
  private SearchDetailsActivity target;

  private View stateButtonView;

  @UiThread
  public SearchDetailsActivity_ViewBinding(final SearchDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.castView(Utils.findRequiredView(source, R.id.sex, "field 'sex'"), R.id.sex, "field 'sex'", ImageView.class);
    target.id = Utils.castView(Utils.findRequiredView(source, R.id.id, "field 'id'"), R.id.id, "field 'id'", TextView.class);
    // state_button is both a bound field and the click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.state_button, "field 'stateButton' and method 'onViewClicked'");
    target.stateButton = Utils.castView(view, R.id.state_button, "field 'stateButton'", StateButton.class);
    stateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDetailsActivity target = this.target;
    // A second unbind fails here; target is nulled right after, before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.name = null;
    target.sex = null;
    target.id = null;
    target.stateButton = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    stateButtonView.setOnClickListener(null);
    stateButtonView = null;
  }
}
