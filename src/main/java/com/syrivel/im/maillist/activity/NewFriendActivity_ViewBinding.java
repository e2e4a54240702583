/*
 * Binds the new-friend screen's back image, title bar, list and back row into NewFriendActivity
 * fields. A click on the back row calls onViewClicked(), which takes no view argument. unbind()
 * nulls those fields, removes the listener and may succeed only once.
 */
package com.syrivel.im.maillist.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

@SuppressWarnings("all")
public class NewFriendActivity_ViewBinding<T extends NewFriendActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the click listener from the back row.
   */
  private View viewRlFanhui;

  public NewFriendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.imageFanhui = finder.findRequiredViewAsType(source, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.rl_fanhui, "field 'rlFanhui' and method 'onViewClicked'");
    target.rlFanhui = finder.castView(view, R.id.rl_fanhui, "field 'rlFanhui'", RelativeLayout.class);
    viewRlFanhui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rltitle = null;
    target.recyclerview = null;
    target.rlFanhui = null;

    // Uses the saved view, because target.rlFanhui was nulled just above.
    viewRlFanhui.setOnClickListener(null);
    viewRlFanhui = null;

    this.target = null;
  }
}
