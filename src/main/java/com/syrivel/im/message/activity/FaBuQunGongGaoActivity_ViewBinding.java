/*
 * Binds the views of FaBuQunGongGaoActivity to its fields and sends clicks on the back and publish
 * views to onViewClicked, which switches on the view id. Each view is looked up as required, so a
 * missing id or wrong type fails at bind time. unbind clears the fields and listeners and throws
 * if it is called a second time.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class FaBuQunGongGaoActivity_ViewBinding<T extends FaBuQunGongGaoActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View imageFanhuiView;

  private View tvFabuView;

  public FaBuQunGongGaoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.etGonggao = finder.findRequiredViewAsType(source, R.id.et_gonggao, "field 'etGonggao'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
    target.tvFabu = finder.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    tvFabuView = view;
    // Debouncing drops a click that arrives while another is pending, so a quick double tap on
    // publish starts only one request.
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
    // Clearing target at the end of unbind makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvTitle = null;
    target.rltitle = null;
    target.etGonggao = null;
    target.tvFabu = null;

    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;

    this.target = null;
  }
}
