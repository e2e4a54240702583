/*
 * Binds YaoQingHaoYouJinQunActivity's layout views to its package-private fields and sends clicks
 * on imageFanhui, tvQueding and tvSousuo to its onViewClicked. The constructor looks up each view
 * by resource id in source through the Finder, casts it and stores it on target. The three
 * clickable views are also kept in this object so unbind can detach their listeners after the
 * target's fields are cleared. unbind may run only once; afterwards target and the kept views are
 * null.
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

public class YaoQingHaoYouJinQunActivity_ViewBinding<T extends YaoQingHaoYouJinQunActivity> implements Unbinder {
  protected T target;

  private View imageFanhuiClickView;

  private View tvQuedingClickView;

  private View tvSousuoClickView;

  /**
   * findRequiredView throws if the id is absent from source, and the quoted description names the
   * field and method in that error; castView then checks the view has the requested class.
   */
  public YaoQingHaoYouJinQunActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiClickView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a rapid double tap reaches onViewClicked once; the clicked view is passed so
    // onViewClicked can switch on its id.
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
    // These four views get no listener, so findRequiredViewAsType finds and casts in one step and
    // no reference is kept here for unbind.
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
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvQueding = null;
    target.rltitle = null;
    target.etSousuo = null;
    target.groupList = null;
    target.wavesidebar = null;
    target.tvSousuo = null;

    // Listeners are removed through the kept references because the target's fields were nulled
    // just above.
    imageFanhuiClickView.setOnClickListener(null);
    imageFanhuiClickView = null;
    tvQuedingClickView.setOnClickListener(null);
    tvQuedingClickView = null;
    tvSousuoClickView.setOnClickListener(null);
    tvSousuoClickView = null;

    this.target = null;
  }
}
