/*
 * Looks up the activity's views by id, stores them in its package-private fields, and sends clicks
 * on tv_yijianlingqu and image_fanhui to onViewClicked. unbind later reverses every one of these
 * assignments and listeners.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class ChangShiJianWeiLinQuDeHongBao_ViewBinding<T extends ChangShiJianWeiLinQuDeHongBao> implements Unbinder {
  protected T target;

  private View viewTvYijianlingqu;

  private View viewImageFanhui;

  public ChangShiJianWeiLinQuDeHongBao_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the layout lacks the id or
    // the view has another type, so the layout and the fields must match.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    target.mRootView = finder.findRequiredViewAsType(source, R.id.m_root_view, "field 'mRootView'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_yijianlingqu, "field 'tvYijianlingqu' and method 'onViewClicked'");
    target.tvYijianlingqu = finder.castView(view, R.id.tv_yijianlingqu, "field 'tvYijianlingqu'", TextView.class);
    // Both clickable views are kept here so that unbind can remove their listeners after the
    // target's fields have been set to null.
    viewTvYijianlingqu = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // does not open the claim-all dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
    viewImageFanhui = view;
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
    // A second unbind finds target null and throws, so unbind must run only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rltitle = null;
    target.recyclerview = null;
    target.smartfreshlayout = null;
    target.mRootView = null;
    target.tvYijianlingqu = null;
    target.imageFanhui = null;

    viewTvYijianlingqu.setOnClickListener(null);
    viewTvYijianlingqu = null;
    viewImageFanhui.setOnClickListener(null);
    viewImageFanhui = null;

    this.target = null;
  }
}
