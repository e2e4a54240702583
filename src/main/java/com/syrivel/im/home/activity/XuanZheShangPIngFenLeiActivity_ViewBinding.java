/*
 * Binds the category picker's back view, title views and two RecyclerViews by id, and wires the
 * back view's click to target.onViewClicked(). unbind must run once afterwards to null those
 * fields and detach the listener.
 */
package com.syrivel.im.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class XuanZheShangPIngFenLeiActivity_ViewBinding<T extends XuanZheShangPIngFenLeiActivity> implements Unbinder {
  protected T target;

  private View fanhuiClickView;

  public XuanZheShangPIngFenLeiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
    fanhuiClickView = view;
    // The listener captures target, which is why unbind also removes it from fanhuiClickView
    // instead of only clearing this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, because this is the only clickable view bound here, so the
        // activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.zhufenleiRecyclerview = finder.findRequiredViewAsType(source, R.id.zhufenlei_recyclerview, "field 'zhufenleiRecyclerview'", RecyclerView.class);
    target.zifenleiRecyclerview = finder.findRequiredViewAsType(source, R.id.zifenlei_recyclerview, "field 'zifenleiRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; a second call throws instead of touching the
    // cleared listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvName = null;
    target.rltitle = null;
    target.zhufenleiRecyclerview = null;
    target.zifenleiRecyclerview = null;

    fanhuiClickView.setOnClickListener(null);
    fanhuiClickView = null;

    this.target = null;
  }
}
