/*
 * Fills a BanExplainActivity's fields from a root view and sends clicks on four of those views to
 * the activity's single onViewClicked(View), then undoes both in unbind. The constructor looks up
 * each id as required and casts it to ImageView or TextView. It keeps the clickable views in
 * private fields so unbind can detach their listeners later. unbind works only once, because it
 * clears target first and a second call then finds it null and throws.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.syrivel.im.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BanExplainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private BanExplainActivity target;

  /**
   * Held only so unbind can remove the listener set in the constructor; applyView, cashView and
   * backView serve the same purpose.
   */
  private View readView;

  private View applyView;

  private View cashView;

  private View backView;

  @UiThread
  public BanExplainActivity_ViewBinding(final BanExplainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source lacks the id, and castView throws when the view is not
    // of the given class, so a layout mismatch fails here instead of leaving a null field.
    target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
    target.nickname = Utils.castView(Utils.findRequiredView(source, R.id.nickname, "field 'nickname'"), R.id.nickname, "field 'nickname'", TextView.class);
    target.account = Utils.castView(Utils.findRequiredView(source, R.id.account, "field 'account'"), R.id.account, "field 'account'", TextView.class);
    target.time = Utils.castView(Utils.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'", TextView.class);
    target.reason = Utils.castView(Utils.findRequiredView(source, R.id.reason, "field 'reason'"), R.id.reason, "field 'reason'", TextView.class);
    target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
    // One View instance goes into both target.read and readView, so the activity field and the
    // listener share the same object.
    view = Utils.findRequiredView(source, R.id.read, "field 'read' and method 'onViewClicked'");
    target.read = Utils.castView(view, R.id.read, "field 'read'", TextView.class);
    readView = view;
    // The debounced listener drops repeat taps that arrive while one is still pending; passing v
    // on lets onViewClicked tell the four buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onViewClicked'");
    target.apply = Utils.castView(view, R.id.apply, "field 'apply'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash, "field 'cash' and method 'onViewClicked'");
    target.cash = Utils.castView(view, R.id.cash, "field 'cash'", TextView.class);
    cashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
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
    BanExplainActivity target = this.target;
    // Copying target to a local and nulling the field before any clearing makes a second unbind
    // throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.nickname = null;
    target.account = null;
    target.time = null;
    target.reason = null;
    target.tip = null;
    target.read = null;
    target.apply = null;
    target.cash = null;
    target.back = null;

    // Removing the listeners lets the views drop the anonymous classes that captured the activity.
    readView.setOnClickListener(null);
    readView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    cashView.setOnClickListener(null);
    cashView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
