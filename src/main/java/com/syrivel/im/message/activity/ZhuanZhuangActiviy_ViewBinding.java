/*
 * Looks up each view of ZhuanZhuangActiviy in the given source, assigns it to the matching
 * activity field, and sends clicks on the back, confirm and done views to onViewClicked. The
 * constructor does all of the binding at once, and the quoted description passed with each lookup
 * names the field and method involved. findRequiredView and findRequiredViewAsType fail if an ID
 * is not in the layout. unbind reverses the binding: it nulls every view field, removes the three
 * click listeners and clears target, so a second call throws.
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

public class ZhuanZhuangActiviy_ViewBinding<T extends ZhuanZhuangActiviy> implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131231108;

  private View view2131231918;

  private View view2131231992;

  public ZhuanZhuangActiviy_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    view2131231108 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.etMoney = finder.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Clicks on the confirm view reach onViewClicked, which acts only when ismazutiaozhuan is
    // true.
    view = finder.findRequiredView(source, R.id.tv_saiqianjinhongbao, "field 'tvSaiqianjinhongbao' and method 'onViewClicked'");
    target.tvSaiqianjinhongbao = finder.castView(view, R.id.tv_saiqianjinhongbao, "field 'tvSaiqianjinhongbao'", TextView.class);
    view2131231918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDaiqueren = finder.findRequiredViewAsType(source, R.id.tv_daiqueren, "field 'tvDaiqueren'", TextView.class);
    target.tvMoneyNumber = finder.findRequiredViewAsType(source, R.id.tv_money_number, "field 'tvMoneyNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_wancheng, "field 'tvWancheng' and method 'onViewClicked'");
    target.tvWancheng = finder.castView(view, R.id.tv_wancheng, "field 'tvWancheng'", TextView.class);
    view2131231992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llZhuanzhangchenggong = finder.findRequiredViewAsType(source, R.id.ll_zhuanzhangchenggong, "field 'llZhuanzhangchenggong'", LinearLayout.class);
    target.llZhuanzhuang = finder.findRequiredViewAsType(source, R.id.ll_zhuanzhuang, "field 'llZhuanzhuang'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvName = null;
    target.rltitle = null;
    target.tvUserName = null;
    target.etMoney = null;
    target.tvMoney = null;
    target.tvSaiqianjinhongbao = null;
    target.tvDaiqueren = null;
    target.tvMoneyNumber = null;
    target.tvWancheng = null;
    target.llZhuanzhangchenggong = null;
    target.llZhuanzhuang = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231918.setOnClickListener(null);
    view2131231918 = null;
    view2131231992.setOnClickListener(null);
    view2131231992 = null;

    this.target = null;
  }
}
