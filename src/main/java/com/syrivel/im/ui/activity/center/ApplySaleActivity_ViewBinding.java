/*
 * Connects ApplySaleActivity's annotated fields and its click handler to the layout. Each id is
 * looked up in the source view and cast into the matching field. Type, reason and submit also get
 * debouncing listeners that forward to onViewClicked. unbind reverses all of this, clearing every
 * field and listener, and it can run only once.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belletor.im.R;

public class ApplySaleActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as meaning the bindings are
   * already cleared.
   */
  private ApplySaleActivity target;

  /**
   * Kept only so unbind can detach their listeners; submit has no activity field.
   */
  private View typeView;
  private View reasonView;
  private View submitView;

  @UiThread
  public ApplySaleActivity_ViewBinding(ApplySaleActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are only looked up and cast. A missing id makes
    // findRequiredView fail with the quoted description.
    target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.price = Utils.castView(Utils.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'", TextView.class);
    target.isNew = Utils.castView(Utils.findRequiredView(source, R.id.isNew, "field 'isNew'"), R.id.isNew, "field 'isNew'", TextView.class);
    target.realPrice = Utils.castView(Utils.findRequiredView(source, R.id.realPrice, "field 'realPrice'"), R.id.realPrice, "field 'realPrice'", TextView.class);
    // Type and reason are both fields and click targets, so the same view is stored in the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", TextView.class);
    typeView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before it re-arms, so a quick
    // double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reason, "field 'reason' and method 'onViewClicked'");
    target.reason = Utils.castView(view, R.id.reason, "field 'reason'", TextView.class);
    reasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.amount = Utils.castView(Utils.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'", EditText.class);
    target.content = Utils.castView(Utils.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'", EditText.class);
    // Submit is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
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
    ApplySaleActivity target = this.target;
    // Guards against a second unbind, since by then the fields and kept views below have already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.name = null;
    target.price = null;
    target.isNew = null;
    target.realPrice = null;
    target.type = null;
    target.reason = null;
    target.amount = null;
    target.content = null;

    // Removing the listeners stops the kept views from calling into the activity after unbind.
    typeView.setOnClickListener(null);
    typeView = null;
    reasonView.setOnClickListener(null);
    reasonView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
