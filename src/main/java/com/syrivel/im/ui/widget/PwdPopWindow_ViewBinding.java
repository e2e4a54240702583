/*
 * Connects PwdPopWindow's annotated fields and click handler to the views of its inflated layout.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it.
 * It routes clicks on forget, the balance row and cancel to onViewClicked through debouncing
 * listeners. The three clickable views are kept so that unbind can detach their listeners; unbind
 * clears the target and every field and can succeed only once.
 */
package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belletor.im.R;

public class PwdPopWindow_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already released.
   */
  private PwdPopWindow target;

  private View viewForget;

  private View viewLayBalance;

  private View viewCancel;

  @UiThread
  public PwdPopWindow_ViewBinding(final PwdPopWindow target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and a view of the wrong class makes castView
    // throw; both errors name the field.
    target.code1 = Utils.castView(Utils.findRequiredView(source, R.id.code1, "field 'code1'"), R.id.code1, "field 'code1'", TextView.class);
    target.code2 = Utils.castView(Utils.findRequiredView(source, R.id.code2, "field 'code2'"), R.id.code2, "field 'code2'", TextView.class);
    target.code3 = Utils.castView(Utils.findRequiredView(source, R.id.code3, "field 'code3'"), R.id.code3, "field 'code3'", TextView.class);
    target.code4 = Utils.castView(Utils.findRequiredView(source, R.id.code4, "field 'code4'"), R.id.code4, "field 'code4'", TextView.class);
    target.code5 = Utils.castView(Utils.findRequiredView(source, R.id.code5, "field 'code5'"), R.id.code5, "field 'code5'", TextView.class);
    target.code6 = Utils.castView(Utils.findRequiredView(source, R.id.code6, "field 'code6'"), R.id.code6, "field 'code6'", TextView.class);
    target.amount = Utils.castView(Utils.findRequiredView(source, R.id.amount, "field 'amount'"), R.id.amount, "field 'amount'", TextView.class);
    // This view is both a field and a click source, so it is looked up once and used for both.
    view = Utils.findRequiredView(source, R.id.forget, "field 'forget' and method 'onViewClicked'");
    target.forget = Utils.castView(view, R.id.forget, "field 'forget'", TextView.class);
    viewForget = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's re-enable runnable has run on the main thread, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
    target.keyView = Utils.castView(Utils.findRequiredView(source, R.id.keyView, "field 'keyView'"), R.id.keyView, "field 'keyView'", CustomNumKeyView.class);
    target.balance = Utils.castView(Utils.findRequiredView(source, R.id.balance, "field 'balance'"), R.id.balance, "field 'balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_balance, "field 'layBalance' and method 'onViewClicked'");
    target.layBalance = Utils.castView(view, R.id.lay_balance, "field 'layBalance'", LinearLayout.class);
    viewLayBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel has no field; the view is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    viewCancel = view;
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
    PwdPopWindow target = this.target;
    // A second unbind throws here because target is already null, and PwdPopWindow.dismiss calls
    // unbind on every dismiss.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code1 = null;
    target.code2 = null;
    target.code3 = null;
    target.code4 = null;
    target.code5 = null;
    target.code6 = null;
    target.amount = null;
    target.forget = null;
    target.tip = null;
    target.keyView = null;
    target.balance = null;
    target.layBalance = null;

    // Removing the listeners drops their references to the target, so later clicks cannot reach a
    // released popup.
    viewForget.setOnClickListener(null);
    viewForget = null;
    viewLayBalance.setOnClickListener(null);
    viewLayBalance = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
