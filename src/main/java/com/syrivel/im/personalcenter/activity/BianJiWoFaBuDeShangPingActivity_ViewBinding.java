/*
 * Wires the views of a BianJiWoFaBuDeShangPingActivity layout into the activity's fields and
 * routes clicks on fifteen of them to its onViewClicked, then undoes all of that in unbind. The
 * constructor looks up each view in source through the ButterKnife Finder, which throws if a
 * required view is missing or is not of the requested type. Clickable views are also kept in
 * private fields so that unbind can reach them again. unbind must run at most once: it nulls every
 * bound field, detaches the fifteen listeners and drops target, and a second call throws.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;
import com.syrivel.im.view.MaxLengthEditText;

/**
 * The type parameter lets the same binding fill a subclass of the activity, and implementing
 * Unbinder gives the caller a handle for releasing everything later through unbind.
 */
public class BianJiWoFaBuDeShangPingActivity_ViewBinding<T extends BianJiWoFaBuDeShangPingActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks the bindings as
   * already cleared, so unbind uses it as its once-only guard.
   */
  protected T target;

  /**
   * Each of these fifteen private View fields keeps the raw view that received a click listener,
   * since unbind must reach that view to detach the listener even after the typed field on target
   * is null.
   */
  private View view2131231108;

  private View view2131231111;

  private View view2131231118;

  private View view2131231310;

  private View view2131231311;

  private View view2131231225;

  private View view2131231226;

  private View view2131231328;

  private View view2131231261;

  private View view2131231143;

  private View view2131231142;

  private View view2131232014;

  private View view2131231306;

  private View view2131231799;

  private View view2131231138;

  /**
   * target is final so the anonymous listeners can capture it, which means each listener keeps the
   * activity reachable until unbind removes it. Lookups run in layout order and stop at the first
   * view that Finder cannot find or cast, leaving the fields assigned before it already set.
   */
  public BianJiWoFaBuDeShangPingActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    // Reused for every clickable lookup as a staging slot between finding the view, casting it
    // into target's field and attaching the listener.
    View view;
    // Clickable views take two steps, findRequiredView and then castView, so the untyped View can
    // be saved and given a listener while target still receives the typed field; the description
    // string is what Finder reports when the lookup fails.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
    view2131231108 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All fifteen
    // listeners call the same onViewClicked, so the clicked view v is the only thing that tells
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call, findRequiredViewAsType, and
    // get no private field because unbind only needs to null them on target.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.image_fengmian_jia, "field 'imageFengmianJia' and method 'onViewClicked'");
    target.imageFengmianJia = finder.castView(view, R.id.image_fengmian_jia, "field 'imageFengmianJia'", ImageView.class);
    view2131231111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two are requested as MaxLengthEditText, so the views behind et_shop_name and
    // et_shop_miaoshu must be that custom type or the cast throws.
    target.etShopName = finder.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", MaxLengthEditText.class);
    target.etShopMiaoshu = finder.findRequiredViewAsType(source, R.id.et_shop_miaoshu, "field 'etShopMiaoshu'", MaxLengthEditText.class);
    target.jieshaotuRecyclerview = finder.findRequiredViewAsType(source, R.id.jieshaotu_recyclerview, "field 'jieshaotuRecyclerview'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.image_jieshao_fengmian_jia, "field 'imageJieshaoFengmianJia' and method 'onViewClicked'");
    target.imageJieshaoFengmianJia = finder.castView(view, R.id.image_jieshao_fengmian_jia, "field 'imageJieshaoFengmianJia'", ImageView.class);
    view2131231118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDizhi = finder.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_xuanzefahuodi, "field 'llXuanzefahuodi' and method 'onViewClicked'");
    target.llXuanzefahuodi = finder.castView(view, R.id.ll_xuanzefahuodi, "field 'llXuanzefahuodi'", LinearLayout.class);
    view2131231310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the target field is assigned for these inputs; no listener is attached, so unbind has
    // nothing to detach for them.
    target.etZuidirangli = finder.findRequiredViewAsType(source, R.id.et_zuidirangli, "field 'etZuidirangli'", EditText.class);
    target.etShichangshoujia = finder.findRequiredViewAsType(source, R.id.et_shichangshoujia, "field 'etShichangshoujia'", EditText.class);
    target.tvShuoming = finder.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    target.etShoujia = finder.findRequiredViewAsType(source, R.id.et_shoujia, "field 'etShoujia'", EditText.class);
    target.etDanjia = finder.findRequiredViewAsType(source, R.id.et_danjia, "field 'etDanjia'", EditText.class);
    target.etKucun = finder.findRequiredViewAsType(source, R.id.et_kucun, "field 'etKucun'", EditText.class);
    target.tvFenlei = finder.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_xuanzefenlei, "field 'llXuanzefenlei' and method 'onViewClicked'");
    target.llXuanzefenlei = finder.castView(view, R.id.ll_xuanzefenlei, "field 'llXuanzefenlei'", LinearLayout.class);
    view2131231311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // In each image and row pair, such as imageBaoyou with llBaoyou, only the LinearLayout row
    // gets a listener; the ImageView beside it is bound as a plain field.
    target.imageBaoyou = finder.findRequiredViewAsType(source, R.id.image_baoyou, "field 'imageBaoyou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_baoyou, "field 'llBaoyou' and method 'onViewClicked'");
    target.llBaoyou = finder.castView(view, R.id.ll_baoyou, "field 'llBaoyou'", LinearLayout.class);
    view2131231225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageBubaoyou = finder.findRequiredViewAsType(source, R.id.image_bubaoyou, "field 'imageBubaoyou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_bubaoyou, "field 'llBubaoyou' and method 'onViewClicked'");
    target.llBubaoyou = finder.castView(view, R.id.ll_bubaoyou, "field 'llBubaoyou'", LinearLayout.class);
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageZiti = finder.findRequiredViewAsType(source, R.id.image_ziti, "field 'imageZiti'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_ziti, "field 'llZiti' and method 'onViewClicked'");
    target.llZiti = finder.castView(view, R.id.ll_ziti, "field 'llZiti'", LinearLayout.class);
    view2131231328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three wuliujine views are bound as plain fields with no listener.
    target.etWuliujine = finder.findRequiredViewAsType(source, R.id.et_wuliujine, "field 'etWuliujine'", EditText.class);
    target.llWuliujine = finder.findRequiredViewAsType(source, R.id.ll_wuliujine, "field 'llWuliujine'", LinearLayout.class);
    target.tvWuliujine = finder.findRequiredViewAsType(source, R.id.tv_wuliujine, "field 'tvWuliujine'", TextView.class);
    target.imageQuanxin = finder.findRequiredViewAsType(source, R.id.image_quanxin, "field 'imageQuanxin'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_quanxian, "field 'llQuanxian' and method 'onViewClicked'");
    target.llQuanxian = finder.castView(view, R.id.ll_quanxian, "field 'llQuanxian'", LinearLayout.class);
    view2131231261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShidoukaitongfuwu = finder.findRequiredViewAsType(source, R.id.tv_shidoukaitongfuwu, "field 'tvShidoukaitongfuwu'", TextView.class);
    // Unlike the rows above, the ImageView itself is clickable here, so it goes through the
    // two-step lookup and its view is saved.
    view = finder.findRequiredView(source, R.id.image_shouyetuijian, "field 'imageShouyetuijian' and method 'onViewClicked'");
    target.imageShouyetuijian = finder.castView(view, R.id.image_shouyetuijian, "field 'imageShouyetuijian'", ImageView.class);
    view2131231143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShouyemiaoshaVip = finder.findRequiredViewAsType(source, R.id.tv_shouyemiaosha_vip, "field 'tvShouyemiaoshaVip'", TextView.class);
    view = finder.findRequiredView(source, R.id.image_shouyemiaosha, "field 'imageShouyemiaosha' and method 'onViewClicked'");
    target.imageShouyemiaosha = finder.castView(view, R.id.image_shouyemiaosha, "field 'imageShouyemiaosha'", ImageView.class);
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageShifoutongyifuwu = finder.findRequiredViewAsType(source, R.id.image_shifoutongyifuwu, "field 'imageShifoutongyifuwu'", ImageView.class);
    // tv_xieyi and ll_xieyi each get their own listener, so a click on either one reaches
    // onViewClicked carrying its own view.
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    view2131232014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xieyi, "field 'llXieyi' and method 'onViewClicked'");
    target.llXieyi = finder.castView(view, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
    view2131231306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
    target.tvFabu = finder.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    view2131231799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last clickable binding; its view is saved the same way, and unbind also releases
    // it last.
    view = finder.findRequiredView(source, R.id.image_shidoujiatushousuo, "field 'imageShidoujiatushousuo' and method 'onViewClicked'");
    target.imageShidoujiatushousuo = finder.castView(view, R.id.image_shidoujiatushousuo, "field 'imageShidoujiatushousuo'", ImageView.class);
    view2131231138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads target into a local first so the null check and all the clearing act on one value. A
   * second call finds this.target null and throws IllegalStateException instead of touching views
   * that were already released.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned is set back to null so target stops holding views,
    // including the clickable ones whose raw views are still held in the private fields below.
    target.imageFanhui = null;
    target.tvName = null;
    target.rltitle = null;
    target.recyclerview = null;
    target.imageFengmianJia = null;
    target.etShopName = null;
    target.etShopMiaoshu = null;
    target.jieshaotuRecyclerview = null;
    target.imageJieshaoFengmianJia = null;
    target.tvDizhi = null;
    target.llXuanzefahuodi = null;
    target.etZuidirangli = null;
    target.etShichangshoujia = null;
    target.tvShuoming = null;
    target.etShoujia = null;
    target.etDanjia = null;
    target.etKucun = null;
    target.tvFenlei = null;
    target.llXuanzefenlei = null;
    target.imageBaoyou = null;
    target.llBaoyou = null;
    target.imageBubaoyou = null;
    target.llBubaoyou = null;
    target.imageZiti = null;
    target.llZiti = null;
    target.etWuliujine = null;
    target.llWuliujine = null;
    target.tvWuliujine = null;
    target.imageQuanxin = null;
    target.llQuanxian = null;
    target.tvShidoukaitongfuwu = null;
    target.imageShouyetuijian = null;
    target.tvShouyemiaoshaVip = null;
    target.imageShouyemiaosha = null;
    target.imageShifoutongyifuwu = null;
    target.tvXieyi = null;
    target.llXieyi = null;
    target.tvFabu = null;
    target.imageShidoujiatushousuo = null;

    // Each listener is removed before its saved view is dropped; otherwise the view would keep the
    // listener and, through the captured target, the activity reachable after unbind.
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231118.setOnClickListener(null);
    view2131231118 = null;
    view2131231310.setOnClickListener(null);
    view2131231310 = null;
    view2131231311.setOnClickListener(null);
    view2131231311 = null;
    view2131231225.setOnClickListener(null);
    view2131231225 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131231328.setOnClickListener(null);
    view2131231328 = null;
    view2131231261.setOnClickListener(null);
    view2131231261 = null;
    view2131231143.setOnClickListener(null);
    view2131231143 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131232014.setOnClickListener(null);
    view2131232014 = null;
    view2131231306.setOnClickListener(null);
    view2131231306 = null;
    view2131231799.setOnClickListener(null);
    view2131231799 = null;
    view2131231138.setOnClickListener(null);
    view2131231138 = null;

    // Cleared last, so target only reads as unbound after all the steps above have run; if any of
    // them threw, this.target stays set.
    this.target = null;
  }
}
