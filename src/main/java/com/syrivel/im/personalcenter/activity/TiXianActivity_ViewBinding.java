/*
 * Fills the activity's view fields from its layout and routes six views' clicks to onViewClicked
 * through debouncing listeners, which drop taps that arrive in quick succession. The constructor
 * does all lookups, and unbind reverses them. Views with listeners are also kept in this object's
 * own fields so unbind can detach them later.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class TiXianActivity_ViewBinding<T extends TiXianActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks bindings that were
   * already cleared.
   */
  protected T target;

  private View imageFanhuiView;

  private View llQiehuanyinhangkaView;

  private View llKaiqimiaodaoView;

  private View tvQuanbutixianView;

  private View tvTixianView;

  private View llView;

  /**
   * Each required lookup receives a description naming the field and, for clickable views, the
   * method; the lookups run in the order of the layout ids listed here. Clicks pass the clicked
   * view on, so onViewClicked tells the views apart by id.
   */
  public TiXianActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qiehuanyinhangka, "field 'llQiehuanyinhangka' and method 'onViewClicked'");
    target.llQiehuanyinhangka = finder.castView(view, R.id.ll_qiehuanyinhangka, "field 'llQiehuanyinhangka'", RelativeLayout.class);
    llQiehuanyinhangkaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYinhang = finder.findRequiredViewAsType(source, R.id.tv_yinhang, "field 'tvYinhang'", TextView.class);
    target.tvXianeduoshao = finder.findRequiredViewAsType(source, R.id.tv_xianeduoshao, "field 'tvXianeduoshao'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_kaiqimiaodao, "field 'llKaiqimiaodao' and method 'onViewClicked'");
    target.llKaiqimiaodao = finder.castView(view, R.id.ll_kaiqimiaodao, "field 'llKaiqimiaodao'", LinearLayout.class);
    llKaiqimiaodaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoney = finder.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_quanbutixian, "field 'tvQuanbutixian' and method 'onViewClicked'");
    target.tvQuanbutixian = finder.castView(view, R.id.tv_quanbutixian, "field 'tvQuanbutixian'", TextView.class);
    tvQuanbutixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = finder.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.tvDaozhangyinhang = finder.findRequiredViewAsType(source, R.id.tv_daozhangyinhang, "field 'tvDaozhangyinhang'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTishi = finder.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
  }

  /**
   * Nulls every bound field on the activity and removes each stored click listener, so neither the
   * views nor the listeners keep the activity reachable. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.llQiehuanyinhangka = null;
    target.tvYinhang = null;
    target.tvXianeduoshao = null;
    target.llKaiqimiaodao = null;
    target.etMoney = null;
    target.tvMoney = null;
    target.tvQuanbutixian = null;
    target.tvTixian = null;
    target.rltitle = null;
    target.tvDaozhangyinhang = null;
    target.ll = null;
    target.tvTishi = null;

    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;
    llQiehuanyinhangkaView.setOnClickListener(null);
    llQiehuanyinhangkaView = null;
    llKaiqimiaodaoView.setOnClickListener(null);
    llKaiqimiaodaoView = null;
    tvQuanbutixianView.setOnClickListener(null);
    tvQuanbutixianView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    llView.setOnClickListener(null);
    llView = null;

    this.target = null;
  }
}
