/*
 * Connects MyCodeActivity's six view fields to the layout and routes clicks on save and share to
 * onViewClicked(View), which switches on the view id. The imgCode field is bound to R.id.code, not
 * to an id matching its own name. unbind clears all six fields, detaches both listeners, and may
 * run only once.
 */
package com.syrivel.im.ui.activity.center;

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

public class MyCodeActivity_ViewBinding implements Unbinder {
  private MyCodeActivity target;

  private View viewSave;

  private View viewShare;

  @UiThread
  public MyCodeActivity_ViewBinding(final MyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.imgCode = Utils.castView(Utils.findRequiredView(source, R.id.code, "field 'imgCode'"), R.id.code, "field 'imgCode'", ImageView.class);
    target.layCode = Utils.castView(Utils.findRequiredView(source, R.id.layCode, "field 'layCode'"), R.id.layCode, "field 'layCode'", LinearLayout.class);
    // save and share are each stored both as a typed field and as a raw View, because unbind needs
    // the View to remove the listener.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the activity's switch tell save from share; any other id falls through
        // with no action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.name = null;
    target.imgCode = null;
    target.layCode = null;
    target.save = null;
    target.share = null;

    // Listeners are removed after the fields are cleared. Each anonymous listener holds the
    // activity, so leaving one attached would keep the activity reachable.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
