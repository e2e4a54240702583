/*
 * Copies the views of a FriendApplicationActivity layout into the activity's fields and sends taps
 * on three views to its onViewClicked(View), then undoes both in unbind. The constructor looks up
 * each id under source and casts the view to the field's type. A missing id or a wrong type throws
 * an exception naming the field. All three listeners pass the tapped view on, and onViewClicked
 * picks its action from that view's id.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;
import com.syrivel.im.ui.widget.StateButton;

public class FriendApplicationActivity_ViewBinding implements Unbinder {
  private FriendApplicationActivity target;

  /**
   * The three clickable views are kept only so unbind can take their listeners off.
   */
  private View sureView;
  private View blacklistView;
  private View reportView;

  @UiThread
  public FriendApplicationActivity_ViewBinding(final FriendApplicationActivity target,
      View source) {
    this.target = target;

    View view;
    target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.castView(Utils.findRequiredView(source, R.id.sex, "field 'sex'"), R.id.sex, "field 'sex'", ImageView.class);
    target.id = Utils.castView(Utils.findRequiredView(source, R.id.id, "field 'id'"), R.id.id, "field 'id'", TextView.class);
    target.mark = Utils.castView(Utils.findRequiredView(source, R.id.mark, "field 'mark'"), R.id.mark, "field 'mark'", TextView.class);
    target.res = Utils.castView(Utils.findRequiredView(source, R.id.res, "field 'res'"), R.id.res, "field 'res'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", StateButton.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layBottom = Utils.castView(Utils.findRequiredView(source, R.id.lay_bottom, "field 'layBottom'"), R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.blacklist, "field 'blacklist' and method 'onViewClicked'");
    target.blacklist = Utils.castView(view, R.id.blacklist, "field 'blacklist'", TextView.class);
    blacklistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The report view is looked up only for its click. It has no field on the activity, so unbind
    // clears just its listener.
    view = Utils.findRequiredView(source, R.id.report, "method 'onViewClicked'");
    reportView = view;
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
    FriendApplicationActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.name = null;
    target.sex = null;
    target.id = null;
    target.mark = null;
    target.res = null;
    target.sure = null;
    target.layBottom = null;
    target.blacklist = null;

    // Taking each listener off drops the reference its anonymous class holds to the activity.
    sureView.setOnClickListener(null);
    sureView = null;
    blacklistView.setOnClickListener(null);
    blacklistView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
