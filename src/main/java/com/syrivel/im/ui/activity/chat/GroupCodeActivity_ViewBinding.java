/*
 * Binds GroupCodeActivity's avatar, name, QR image, capture layout and the save and share buttons
 * from the source view. Both buttons call onViewClicked, which tells them apart by view id. unbind
 * clears every field and detaches both listeners.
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

public class GroupCodeActivity_ViewBinding implements Unbinder {
  private GroupCodeActivity target;

  /**
   * Kept so that unbind can detach the save listener.
   */
  private View saveView;

  /**
   * Kept so that unbind can detach the share listener.
   */
  private View shareView;

  @UiThread
  public GroupCodeActivity_ViewBinding(final GroupCodeActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.imgCode = Utils.castView(Utils.findRequiredView(source, R.id.img_code, "field 'imgCode'"), R.id.img_code, "field 'imgCode'", ImageView.class);
    target.layCode = Utils.castView(Utils.findRequiredView(source, R.id.lay_code, "field 'layCode'"), R.id.lay_code, "field 'layCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, because one method serves both buttons and switches on
        // its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    shareView = view;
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
    GroupCodeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.name = null;
    target.imgCode = null;
    target.layCode = null;
    target.save = null;
    target.share = null;

    // Detaching the listeners drops their references to the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
