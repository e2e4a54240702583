/*
 * ButterKnife binding for InvitationGroupActivity. It casts the header image, three text views and
 * the join StateButton from the root view into the activity's fields, and it wires join clicks to
 * onViewClicked. unbind nulls those fields, detaches the listener and throws if called a second
 * time.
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

import com.belletor.im.R;
import com.syrivel.im.ui.widget.StateButton;

public class InvitationGroupActivity_ViewBinding implements Unbinder {
  private InvitationGroupActivity target;

  /**
   * Same view as target.join, held here so unbind can still reach it after that field is cleared.
   */
  private View viewJoin;

  @UiThread
  public InvitationGroupActivity_ViewBinding(final InvitationGroupActivity target, View source) {
    this.target = target;

    View view;
    // castView throws if the view found under the id is not of the expected class.
    target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header,
        "field 'header'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'",
        TextView.class);
    target.num = Utils.castView(Utils.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'",
        TextView.class);
    target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'",
        TextView.class);
    // One lookup serves both the join field and its click handler.
    view = Utils.findRequiredView(source, R.id.join, "field 'join' and method 'onViewClicked'");
    target.join = Utils.castView(view, R.id.join, "field 'join'", StateButton.class);
    viewJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }
    @Override
    @CallSuper
  public void unbind() {
    InvitationGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.name = null;
    target.num = null;
    target.tip = null;
    target.join = null;

    // The listener is removed after the fields are nulled, using this saved reference rather than
    // the cleared field.
    viewJoin.setOnClickListener(null);
    viewJoin = null;
  }
}
