/*
 * ButterKnife binding for AddGroupActivity. The constructor looks up header, name, num and join,
 * casts each to its field type, and routes debounced clicks on join to onViewClicked. unbind nulls
 * those fields and detaches the listener, and throws if it is called again after the target has
 * been cleared.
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

public class AddGroupActivity_ViewBinding implements Unbinder {
  private AddGroupActivity target;

  private View joinView;

  @UiThread
  public AddGroupActivity_ViewBinding(final AddGroupActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.num = Utils.castView(Utils.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'", TextView.class);
    // join is both a field and a click source, so one lookup serves both, and the same view is
    // kept in joinView for unbind.
    view = Utils.findRequiredView(source, R.id.join, "field 'join' and method 'onViewClicked'");
    // The cast to StateButton fails at bind time if the layout uses a different view type for this
    // id.
    target.join = Utils.castView(view, R.id.join, "field 'join'", StateButton.class);
    joinView = view;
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
    AddGroupActivity target = this.target;
    // A second unbind reaches this check with target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.name = null;
    target.num = null;
    target.join = null;

    joinView.setOnClickListener(null);
    joinView = null;
  }
}
