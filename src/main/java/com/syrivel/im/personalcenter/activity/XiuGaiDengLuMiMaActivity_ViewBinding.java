/*
 * Wires XiuGaiDengLuMiMaActivity's views. The constructor looks up each id in source and stores
 * the view in the activity's field. For each of the four clickable ids it also installs a listener
 * that forwards to onViewClicked. Private View fields keep those four views, so unbind can still
 * remove their listeners after the activity's fields are nulled. unbind may run only once per
 * binding.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class XiuGaiDengLuMiMaActivity_ViewBinding<T extends XiuGaiDengLuMiMaActivity> implements Unbinder {
  protected T target;

  private View view2131231108;

  private View view2131231097;

  private View view2131231905;

  private View view2131231276;

  public XiuGaiDengLuMiMaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when source has no view
    // with this id, so binding stops here for such a layout.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    view2131231108 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etYuanmima = finder.findRequiredViewAsType(source, R.id.et_yuanmima, "field 'etYuanmima'", EditText.class);
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = finder.castView(view, R.id.image, "field 'image'", CheckBox.class);
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etXinmima = finder.findRequiredViewAsType(source, R.id.et_xinmima, "field 'etXinmima'", EditText.class);
    target.etQuerenxinmima = finder.findRequiredViewAsType(source, R.id.et_querenxinmima, "field 'etQuerenxinmima'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_querexiugai, "field 'tvQuerexiugai' and method 'onViewClicked'");
    target.tvQuerexiugai = finder.castView(view, R.id.tv_querexiugai, "field 'tvQuerexiugai'", TextView.class);
    view2131231905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_tankuang click reaches onViewClicked, but its case there does nothing.
    view = finder.findRequiredView(source, R.id.ll_tankuang, "field 'llTankuang' and method 'onViewClicked'");
    target.llTankuang = finder.castView(view, R.id.ll_tankuang, "field 'llTankuang'", LinearLayout.class);
    view2131231276 = view;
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
    // A second call throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.etYuanmima = null;
    target.image = null;
    target.etXinmima = null;
    target.etQuerenxinmima = null;
    target.tvQuerexiugai = null;
    target.llTankuang = null;

    // Listeners are removed through the kept view references, because the activity's own fields
    // were nulled just above.
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131231905.setOnClickListener(null);
    view2131231905 = null;
    view2131231276.setOnClickListener(null);
    view2131231276 = null;

    this.target = null;
  }
}
