/*
 * Attaches YuYinFragment's AudioRecorderImageView, the RelativeLayout rlChanganshuohua and two
 * text views from source by id, failing if any of them is missing. The image and the layout
 * forward clicks through a DebouncingOnClickListener to onViewClicked. Their View references are
 * held here so that unbind can remove those listeners after the target fields are cleared. unbind
 * must run only once: a second call finds target null and throws IllegalStateException.
 */
package com.syrivel.im.message.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;
import com.syrivel.im.message.yuyin.AudioRecorderImageView;

public class YuYinFragment_ViewBinding<T extends YuYinFragment> implements Unbinder {
  protected T target;

  /**
   * Held separately because unbind nulls target.image before it detaches this view's listener.
   */
  private View imageClickView;

  private View rlChanganshuohuaClickView;

  public YuYinFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = finder.castView(view, R.id.image, "field 'image'", AudioRecorderImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_changanshuohua, "field 'rlChanganshuohua' and method 'onViewClicked'");
    target.rlChanganshuohua = finder.castView(view, R.id.rl_changanshuohua, "field 'rlChanganshuohua'", RelativeLayout.class);
    rlChanganshuohuaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views take no clicks, so only their fields are bound.
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvZhuangtai = finder.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.rlChanganshuohua = null;
    target.tvTime = null;
    target.tvZhuangtai = null;

    imageClickView.setOnClickListener(null);
    imageClickView = null;
    rlChanganshuohuaClickView.setOnClickListener(null);
    rlChanganshuohuaClickView = null;

    this.target = null;
  }
}
