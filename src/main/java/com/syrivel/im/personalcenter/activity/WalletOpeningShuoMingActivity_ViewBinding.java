/*
 * Looks up the views of WalletOpeningShuoMingActivity by id, stores them in the activity's fields
 * and routes taps on tv_tuichu, check_box and tv_shouquan to its onViewClicked. It keeps its own
 * references to those three clickable views so unbind can detach their listeners. check_boxs is
 * only stored and gets no listener. unbind may run only once, since a second call throws.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class WalletOpeningShuoMingActivity_ViewBinding<T extends WalletOpeningShuoMingActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.tvTuichu so unbind can still remove the listener after nulling the
   * activity's field.
   */
  private View tvTuichuView;

  private View checkBoxView;

  private View tvShouquanView;

  public WalletOpeningShuoMingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the bound layout, so every id used here
    // must exist there.
    view = finder.findRequiredView(source, R.id.tv_tuichu, "field 'tvTuichu' and method 'onViewClicked'");
    target.tvTuichu = finder.castView(view, R.id.tv_tuichu, "field 'tvTuichu'", ImageView.class);
    tvTuichuView = view;
    // DebouncingOnClickListener swallows rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_box, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = finder.castView(view, R.id.check_box, "field 'checkBox'", LinearLayout.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shouquan, "field 'tvShouquan' and method 'onViewClicked'");
    target.tvShouquan = finder.castView(view, R.id.tv_shouquan, "field 'tvShouquan'", TextView.class);
    tvShouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored without a listener; onViewClicked only loads images into it.
    target.checkBoxs = finder.findRequiredViewAsType(source, R.id.check_boxs, "field 'checkBoxs'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; failing here stops a second call from touching
    // listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTuichu = null;
    target.checkBox = null;
    target.tvShouquan = null;
    target.checkBoxs = null;

    tvTuichuView.setOnClickListener(null);
    tvTuichuView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    tvShouquanView.setOnClickListener(null);
    tvShouquanView = null;

    this.target = null;
  }
}
