/*
 * Connects CollectionDetailsActivity's four view fields and its action button to the inflated
 * layout, and undoes the links on unbind. The constructor looks up each view by id, failing if one
 * is missing or has the wrong type, and routes action clicks to onViewClicked. unbind clears the
 * fields and the listener, and it can run only once.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class CollectionDetailsActivity_ViewBinding implements Unbinder {
  private CollectionDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View actionView;

  @UiThread
  public CollectionDetailsActivity_ViewBinding(final CollectionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.sourceName = Utils.castView(Utils.findRequiredView(source, R.id.source_name, "field 'sourceName'"), R.id.source_name, "field 'sourceName'", TextView.class);
    target.time = Utils.castView(Utils.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'", TextView.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.text = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action, "method 'onViewClicked'");
    actionView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // opens one menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionDetailsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourceName = null;
    target.time = null;
    target.image = null;
    target.text = null;

    actionView.setOnClickListener(null);
    actionView = null;
  }
}
