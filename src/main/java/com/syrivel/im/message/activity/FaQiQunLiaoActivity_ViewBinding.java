/*
 * Binds the views of a FaQiQunLiaoActivity to its fields and sends clicks on three of them to its
 * onViewClicked method. The constructor looks up each id within source, casts the view to the
 * field's type and stores it on the target. For the clickable views it also keeps the view in a
 * private field and installs a debouncing listener. unbind reverses all of this: it nulls the
 * target's fields, removes the listeners from the saved views and drops the target, so it can
 * succeed only once per binding.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.R;

public class FaQiQunLiaoActivity_ViewBinding<T extends FaQiQunLiaoActivity> implements Unbinder {
  /**
   * Becomes null at the end of unbind; unbind checks it to reject a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener set in the constructor; the two fields below do
   * the same job.
   */
  private View imageFanhuiClickView;

  private View tvQuedingClickView;

  private View tvSousuoClickView;

  public FaQiQunLiaoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description text if the id is absent from source, so the
    // layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiClickView = view;
    // DebouncingOnClickListener suppresses repeated clicks fired in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onViewClicked'");
    target.tvQueding = finder.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    tvQuedingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views get no listener, so findRequiredViewAsType finds and casts each of them in a
    // single step.
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.etSousuo = finder.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
    target.groupList = finder.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", RecyclerView.class);
    target.wavesidebar = finder.findRequiredViewAsType(source, R.id.wavesidebar, "field 'wavesidebar'", WaveSideBar.class);
    view = finder.findRequiredView(source, R.id.tv_sousuo, "field 'tvSousuo' and method 'onViewClicked'");
    target.tvSousuo = finder.castView(view, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    tvSousuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of failing on the already cleared click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvQueding = null;
    target.rltitle = null;
    target.etSousuo = null;
    target.groupList = null;
    target.wavesidebar = null;
    target.tvSousuo = null;

    // Removing the listener breaks the reference that runs from each view back to the target
    // through the anonymous listener.
    imageFanhuiClickView.setOnClickListener(null);
    imageFanhuiClickView = null;
    tvQuedingClickView.setOnClickListener(null);
    tvQuedingClickView = null;
    tvSousuoClickView.setOnClickListener(null);
    tvSousuoClickView = null;

    this.target = null;
  }
}
