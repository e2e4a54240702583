/*
 * Looks up the admin picker's views by id, assigns them to the activity's fields, and routes
 * clicks on the back icon and the confirm text to onViewClicked. unbind reverses this by clearing
 * the fields and detaching both listeners.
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

public class XinZengGuanliYuanActivity_ViewBinding<T extends XinZengGuanliYuanActivity> implements Unbinder {
  protected T target;

  /**
   * The click views are kept only so unbind can detach their listeners.
   */
  private View imageFanhuiView;

  private View tvQuedingView;

  public XinZengGuanliYuanActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so every
    // listed id must exist in activity_xinzengguanliyuan.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiView = view;
    // The debouncing listener ignores further clicks until the main thread runs its posted
    // re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onViewClicked'");
    target.tvQueding = finder.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.etSousuo = finder.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
    target.groupList = finder.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", RecyclerView.class);
    target.wavesidebar = finder.findRequiredViewAsType(source, R.id.wavesidebar, "field 'wavesidebar'", WaveSideBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvQueding = null;
    target.rltitle = null;
    target.etSousuo = null;
    target.groupList = null;
    target.wavesidebar = null;

    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;

    this.target = null;
  }
}
