/*
 * Assigns each of WoDeFanKuiXiangQingActivity's view fields from its layout. It wires the back
 * image and the revoke text to the single onViewClicked(View) method, which tells them apart by
 * id. unbind clears the fields, detaches both listeners and refuses to run twice.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class WoDeFanKuiXiangQingActivity_ViewBinding<T extends WoDeFanKuiXiangQingActivity> implements Unbinder {
  protected T target;

  private View imageFanhuiView;

  private View tvChexiaotousuView;

  public WoDeFanKuiXiangQingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The one view variable is reused for both clickable views. Each is also saved in its own
    // field, so unbind can still reach it after the target's fields are nulled.
    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its reset runs, so a
    // quick double tap on revoke opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTousuduixiang = finder.findRequiredViewAsType(source, R.id.tv_tousuduixiang, "field 'tvTousuduixiang'", TextView.class);
    target.tvTousucontext = finder.findRequiredViewAsType(source, R.id.tv_tousucontext, "field 'tvTousucontext'", TextView.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvChulihuifu = finder.findRequiredViewAsType(source, R.id.tv_chulihuifu, "field 'tvChulihuifu'", TextView.class);
    // findRequiredView throws if tv_chexiaotousu is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_chexiaotousu, "field 'tvChexiaotousu' and method 'onViewClicked'");
    target.tvChexiaotousu = finder.castView(view, R.id.tv_chexiaotousu, "field 'tvChexiaotousu'", TextView.class);
    tvChexiaotousuView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call to unbind hits the exception above.
    this.target = null;

    target.imageFanhui = null;
    target.rltitle = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvTousuduixiang = null;
    target.tvTousucontext = null;
    target.recyclerview = null;
    target.tvChulihuifu = null;
    target.tvChexiaotousu = null;

    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;
    // Both listeners are removed so these views no longer call back into the activity.
    tvChexiaotousuView.setOnClickListener(null);
    tvChexiaotousuView = null;
  }
}
