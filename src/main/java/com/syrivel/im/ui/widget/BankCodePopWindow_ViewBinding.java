/*
 * Binds BankCodePopWindow's six code cells, resend button, tip text and numeric keypad into its
 * fields with type checks, and sends again and close clicks to onViewClicked through debouncing
 * listeners. unbind nulls every field, detaches both listeners and throws on a second call.
 */
package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class BankCodePopWindow_ViewBinding implements Unbinder {
  private BankCodePopWindow target;

  private View againView;

  private View closeView;

  @UiThread
  public BankCodePopWindow_ViewBinding(final BankCodePopWindow target, View source) {
    this.target = target;

    View view;
    // code1 to code6 are bound in order; each must exist in the layout and be a TextView or
    // binding throws.
    target.code1 = Utils.castView(Utils.findRequiredView(source, R.id.code1, "field 'code1'"), R.id.code1, "field 'code1'", TextView.class);
    target.code2 = Utils.castView(Utils.findRequiredView(source, R.id.code2, "field 'code2'"), R.id.code2, "field 'code2'", TextView.class);
    target.code3 = Utils.castView(Utils.findRequiredView(source, R.id.code3, "field 'code3'"), R.id.code3, "field 'code3'", TextView.class);
    target.code4 = Utils.castView(Utils.findRequiredView(source, R.id.code4, "field 'code4'"), R.id.code4, "field 'code4'", TextView.class);
    target.code5 = Utils.castView(Utils.findRequiredView(source, R.id.code5, "field 'code5'"), R.id.code5, "field 'code5'", TextView.class);
    target.code6 = Utils.castView(Utils.findRequiredView(source, R.id.code6, "field 'code6'"), R.id.code6, "field 'code6'", TextView.class);
    // again is both a field and a click target, so one lookup serves both and its description
    // names both uses.
    view = Utils.findRequiredView(source, R.id.again, "field 'again' and method 'onViewClicked'");
    target.again = Utils.castView(view, R.id.again, "field 'again'", TextView.class);
    againView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
    // keyView must be a CustomNumKeyView; the popup's constructor sets its callback right after
    // binding, so it has to be bound here.
    target.keyView = Utils.castView(Utils.findRequiredView(source, R.id.keyView, "field 'keyView'"), R.id.keyView, "field 'keyView'", CustomNumKeyView.class);
    // close has no field; the view is kept only in closeView for unbind.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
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
    // The local copy lets the popup's fields be nulled after this.target is cleared.
    BankCodePopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code1 = null;
    target.code2 = null;
    target.code3 = null;
    target.code4 = null;
    target.code5 = null;
    target.code6 = null;
    target.again = null;
    target.tip = null;
    target.keyView = null;

    // Detaching the listeners stops later clicks from reaching a popup whose fields are now null.
    againView.setOnClickListener(null);
    againView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
