/*
 * Finds four views of BanBeanGengXinActivity in source, assigns them to its fields, and makes
 * rl_fanhui call the activity's argument-free onViewClicked when clicked. unbind nulls those
 * fields, removes the listener from the saved view, and throws if called a second time.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class BanBeanGengXinActivity_ViewBinding<T extends BanBeanGengXinActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still detach the listener after target.rlFanhui has been nulled.
   */
  private View rlFanhuiClickView;

  public BanBeanGengXinActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.imageFanhui = finder.findRequiredViewAsType(source, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.rl_fanhui, "field 'rlFanhui' and method 'onViewClicked'");
    target.rlFanhui = finder.castView(view, R.id.rl_fanhui, "field 'rlFanhui'", RelativeLayout.class);
    rlFanhuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because this onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rltitle = null;
    target.recyclerview = null;
    target.rlFanhui = null;

    rlFanhuiClickView.setOnClickListener(null);
    rlFanhuiClickView = null;

    this.target = null;
  }
}
