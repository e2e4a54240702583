/*
 * Assigns the activity's header and RecyclerView fields from the layout and makes the back image
 * call onViewClicked, which finishes the activity. Required lookups fail with the quoted field
 * name if an id is missing or has the wrong type. unbind clears the four fields, removes the
 * listener and forbids a second call.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class XiTongXiaoXiActivitny_ViewBinding<T extends XiTongXiaoXiActivitny> implements Unbinder {
  protected T target;

  private View viewImageFanhui;

  public XiTongXiaoXiActivitny_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    viewImageFanhui = view;
    // Rapid repeated taps are filtered by the debouncing listener before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rlFanhui = finder.findRequiredViewAsType(source, R.id.rl_fanhui, "field 'rlFanhui'", RelativeLayout.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rlFanhui = null;
    target.rltitle = null;
    target.recyclerview = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    viewImageFanhui.setOnClickListener(null);
    viewImageFanhui = null;

    this.target = null;
  }
}
