/*
 * Binds YiChuQunChengYuanActivity's layout views to its package-private fields and sends clicks on
 * imageFanhui and tvQueding to its onViewClicked. The constructor looks each view up by id through
 * the Finder and stores it on target; only the two clickable views are also kept here so unbind
 * can remove their listeners. unbind may run only once, and nulls every field it set.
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

public class YiChuQunChengYuanActivity_ViewBinding<T extends YiChuQunChengYuanActivity> implements Unbinder {
  protected T target;

  private View imageFanhuiClickView;

  private View tvQuedingClickView;

  public YiChuQunChengYuanActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the field and method from
    // the description in the error.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiClickView = view;
    // The debouncing listener passes the clicked view through so onViewClicked can switch on its
    // id.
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
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.etSousuo = finder.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
    target.groupList = finder.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", RecyclerView.class);
    target.wavesidebar = finder.findRequiredViewAsType(source, R.id.wavesidebar, "field 'wavesidebar'", WaveSideBar.class);
    // tvSousuo is found and cast but gets no listener, so onViewClicked receives only the
    // imageFanhui and tvQueding ids from this binding.
    target.tvSousuo = finder.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvQueding = null;
    target.rltitle = null;
    target.etSousuo = null;
    target.groupList = null;
    target.wavesidebar = null;
    target.tvSousuo = null;

    // Listeners are removed through the kept views because the target's fields are already null at
    // this point.
    imageFanhuiClickView.setOnClickListener(null);
    imageFanhuiClickView = null;
    tvQuedingClickView.setOnClickListener(null);
    tvQuedingClickView = null;

    this.target = null;
  }
}
