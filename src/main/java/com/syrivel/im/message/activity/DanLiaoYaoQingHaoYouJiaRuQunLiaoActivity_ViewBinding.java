/*
 * Binds the views of DanLiaoYaoQingHaoYouJiaRuQunLiaoActivity to its fields and sends clicks on
 * the back, confirm and search views to the activity's onViewClicked, which switches on the view
 * id. The constructor looks up each required view by id and fails if a view is missing or has the
 * wrong type. unbind undoes this and may be called only once.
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

public class DanLiaoYaoQingHaoYouJiaRuQunLiaoActivity_ViewBinding<T extends DanLiaoYaoQingHaoYouJiaRuQunLiaoActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View imageFanhuiView;

  private View tvQuedingView;

  private View tvSousuoView;

  public DanLiaoYaoQingHaoYouJiaRuQunLiaoActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the message names the field and method,
    // which makes that error easier to trace.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiView = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still pending, so a
    // double tap on confirm does not send add_group twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onViewClicked'");
    target.tvQueding = finder.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are only cast to their field types.
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.etSousuo = finder.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
    target.groupList = finder.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", RecyclerView.class);
    target.wavesidebar = finder.findRequiredViewAsType(source, R.id.wavesidebar, "field 'wavesidebar'", WaveSideBar.class);
    view = finder.findRequiredView(source, R.id.tv_sousuo, "field 'tvSousuo' and method 'onViewClicked'");
    target.tvSousuo = finder.castView(view, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    tvSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields and listeners drops the references between the views and the activity, so
    // the activity can be collected once it is destroyed.
    target.imageFanhui = null;
    target.tvQueding = null;
    target.rltitle = null;
    target.etSousuo = null;
    target.groupList = null;
    target.wavesidebar = null;
    target.tvSousuo = null;

    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;

    this.target = null;
  }
}
