/*
 * Binds both rows of CancellationFailActivity and sends their clicks to onViewClicked(View), which
 * switches on the view id. Each row is stored both in the activity's field and in a private field
 * that unbind uses to detach its listener. unbind throws if called a second time.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.syrivel.im.R;

public class CancellationFailActivity_ViewBinding implements Unbinder {
  private CancellationFailActivity target;

  private View groupView;

  private View goodsView;

  @UiThread
  public CancellationFailActivity_ViewBinding(final CancellationFailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks R.id.group.
    view = Utils.findRequiredView(source, R.id.group, "field 'group' and method 'onViewClicked'");
    target.group = Utils.castView(view, R.id.group, "field 'group'", TextView.class);
    groupView = view;
    // The debounced listener drops repeat taps that arrive while one is still pending, so the chat
    // screen opens once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods, "field 'goods' and method 'onViewClicked'");
    target.goods = Utils.castView(view, R.id.goods, "field 'goods'", TextView.class);
    goodsView = view;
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
    CancellationFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any later call fails the check above.
    this.target = null;

    target.group = null;
    target.goods = null;

    // Detaching the listeners lets both rows drop the anonymous classes that captured the
    // activity.
    groupView.setOnClickListener(null);
    groupView = null;
    goodsView.setOnClickListener(null);
    goodsView = null;
  }
}
