/*
 * Connects the views of ShangJingGuanLiSheZhiActivity's layout to its fields and routes clicks on
 * three of them to onViewClicked. The constructor looks up every view by id, assigns it and
 * attaches listeners. unbind reverses this once: it clears the fields and listeners and then drops
 * the target.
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

import com.syrivel.im.R;

public class ShangJingGuanLiSheZhiActivity_ViewBinding<T extends ShangJingGuanLiSheZhiActivity> implements Unbinder {
  protected T target;

  /**
   * These three views are kept here, apart from the activity's fields, so unbind can remove their
   * click listeners.
   */
  private View imageFanhuiView;

  private View imageView;

  private View tvQuedingView;

  public ShangJingGuanLiSheZhiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // every id bound here must exist in activity_shangguanlishezhi.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks. It passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFanhui = finder.findRequiredViewAsType(source, R.id.rl_fanhui, "field 'rlFanhui'", RelativeLayout.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = finder.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageView = view;
    // The switch image uses the same onViewClicked entry point; its id selects the toggle branch
    // there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoney = finder.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onViewClicked'");
    target.tvQueding = finder.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    tvQuedingView = view;
    // The confirm text also goes through onViewClicked, where its id leads to the confirmation
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rlFanhui = null;
    target.rltitle = null;
    target.image = null;
    target.etMoney = null;
    target.recyclerview = null;
    target.tvQueding = null;

    // Detaching each listener stops clicks from reaching the activity once the binding has been
    // cleared.
    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;

    this.target = null;
  }
}
