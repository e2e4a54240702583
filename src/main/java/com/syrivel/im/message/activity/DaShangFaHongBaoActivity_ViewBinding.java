/*
 * Connects a DaShangFaHongBaoActivity to its layout. The constructor looks up thirteen views by
 * id, stores them in the activity's fields, and routes clicks on four of them to the activity's
 * onViewClicked. Those four clickable views are also kept here so that unbind can detach their
 * listeners and then clear every field it filled. After unbind the binding cannot be reused.
 */
package com.syrivel.im.message.activity;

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

public class DaShangFaHongBaoActivity_ViewBinding<T extends DaShangFaHongBaoActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds a view that was given a click listener. It is kept only so
   * unbind can remove that listener later.
   */
  private View imageFanhuiClickView;

  private View tvZhidinglingqurenClickView;

  private View tvXuanqurenyuanClickView;

  private View tvSaiqianjinhongbaoClickView;

  /**
   * Runs only once the activity's views exist, since every lookup is required. An id absent from
   * the source makes the Finder throw, with the quoted field description in the message.
   */
  public DaShangFaHongBaoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A clickable view is fetched once and then cast and stored, so the field and the listener
    // refer to the same instance.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
    imageFanhuiClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap reaches onViewClicked
    // once. All four clickable views share this handler, which tells them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.etMoney = finder.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.llDanrenhongbao = finder.findRequiredViewAsType(source, R.id.ll_danrenhongbao, "field 'llDanrenhongbao'", LinearLayout.class);
    target.tvQunrenshu = finder.findRequiredViewAsType(source, R.id.tv_qunrenshu, "field 'tvQunrenshu'", TextView.class);
    target.llQunhongbao = finder.findRequiredViewAsType(source, R.id.ll_qunhongbao, "field 'llQunhongbao'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_zhidinglingquren, "field 'tvZhidinglingquren' and method 'onViewClicked'");
    target.tvZhidinglingquren = finder.castView(view, R.id.tv_zhidinglingquren, "field 'tvZhidinglingquren'", TextView.class);
    tvZhidinglingqurenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xuanqurenyuan, "field 'tvXuanqurenyuan' and method 'onViewClicked'");
    // The view is cast to ImageView although its name starts with tv. The class given here must
    // match the view's actual type or the cast throws.
    target.tvXuanqurenyuan = finder.castView(view, R.id.tv_xuanqurenyuan, "field 'tvXuanqurenyuan'", ImageView.class);
    tvXuanqurenyuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llZhidinglingquren = finder.findRequiredViewAsType(source, R.id.ll_zhidinglingquren, "field 'llZhidinglingquren'", LinearLayout.class);
    target.etShuoming = finder.findRequiredViewAsType(source, R.id.et_shuoming, "field 'etShuoming'", EditText.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_saiqianjinhongbao, "field 'tvSaiqianjinhongbao' and method 'onViewClicked'");
    target.tvSaiqianjinhongbao = finder.castView(view, R.id.tv_saiqianjinhongbao, "field 'tvSaiqianjinhongbao'", TextView.class);
    tvSaiqianjinhongbaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears in the constructor's order of concerns: activity fields first, then listeners, then the
   * target reference.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imageFanhui = null;
    target.tvName = null;
    target.rltitle = null;
    target.etMoney = null;
    target.llDanrenhongbao = null;
    target.tvQunrenshu = null;
    target.llQunhongbao = null;
    target.tvZhidinglingquren = null;
    target.tvXuanqurenyuan = null;
    target.llZhidinglingquren = null;
    target.etShuoming = null;
    target.tvMoney = null;
    target.tvSaiqianjinhongbao = null;

    // Removing each listener means taps on these views no longer call onViewClicked on the target
    // after unbind.
    imageFanhuiClickView.setOnClickListener(null);
    imageFanhuiClickView = null;
    tvZhidinglingqurenClickView.setOnClickListener(null);
    tvZhidinglingqurenClickView = null;
    tvXuanqurenyuanClickView.setOnClickListener(null);
    tvXuanqurenyuanClickView = null;
    tvSaiqianjinhongbaoClickView.setOnClickListener(null);
    tvSaiqianjinhongbaoClickView = null;

    this.target = null;
  }
}
