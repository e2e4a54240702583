/*
 * Connects ShangPingXiangQingActivity's fields to the views of its layout through ButterKnife, and
 * later undoes that link. The constructor resolves each resource id against source with the Finder
 * and stores the view in the matching field of target. For ten of those views it also installs a
 * debouncing click listener that forwards the clicked view to target.onViewClicked(View). Those
 * ten views are remembered in private fields so that unbind, called once after construction, can
 * null every bound field, detach each listener and finally clear target.
 */
package com.syrivel.im.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;
import com.youth.banner.Banner;

public class ShangPingXiangQingActivity_ViewBinding<T extends ShangPingXiangQingActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set in the constructor and cleared at the end of
   * unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same view; the nine other
   * *ClickView fields below follow the same pattern.
   */
  private View shoucangClickView;

  private View lianxiClickView;

  private View manggouClickView;

  private View dianpuClickView;

  private View fanhuiClickView;

  private View fenxiangClickView;

  private View datuImageClickView;

  private View datuRlClickView;

  private View fanhuisClickView;

  private View fenxiangsClickView;

  /**
   * Every lookup is required, so a layout lacking any of these ids, or holding a view of another
   * type, stops binding with an exception whose message includes the quoted field description.
   */
  public ShangPingXiangQingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One scratch reference reused for each clickable view: it is fetched untyped, cast into its
    // field, remembered for unbind and given a listener.
    View view;
    target.imageShifoushouchang = finder.findRequiredViewAsType(source, R.id.image_shifoushouchang, "field 'imageShifoushouchang'", ImageView.class);
    target.tvShifousouchang = finder.findRequiredViewAsType(source, R.id.tv_shifousouchang, "field 'tvShifousouchang'", TextView.class);
    // Fetched untyped first because the same view also needs a listener; castView then checks it
    // is a LinearLayout before it is stored in the field.
    view = finder.findRequiredView(source, R.id.ll_shifoushoucang, "field 'llShifoushoucang' and method 'onViewClicked'");
    target.llShifoushoucang = finder.castView(view, R.id.ll_shifoushoucang, "field 'llShifoushoucang'", LinearLayout.class);
    shoucangClickView = view;
    // The listener captures the constructor's final target parameter, not the field. Clearing
    // this.target alone would therefore not release the activity, so unbind removes each listener
    // explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method, so the clicked view p0 is the only thing that
        // tells them apart inside onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lianximaijia, "field 'tvLianximaijia' and method 'onViewClicked'");
    target.tvLianximaijia = finder.castView(view, R.id.tv_lianximaijia, "field 'tvLianximaijia'", TextView.class);
    lianxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_manggou, "field 'tvManggou' and method 'onViewClicked'");
    target.tvManggou = finder.castView(view, R.id.tv_manggou, "field 'tvManggou'", TextView.class);
    manggouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound from here to the next listener are display-only; findRequiredViewAsType does the
    // lookup and the type check in one call.
    target.llButom = finder.findRequiredViewAsType(source, R.id.ll_butom, "field 'llButom'", LinearLayout.class);
    target.tvFengexian = finder.findRequiredViewAsType(source, R.id.tv_fengexian, "field 'tvFengexian'", TextView.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvShifoubaoyou = finder.findRequiredViewAsType(source, R.id.tv_shifoubaoyou, "field 'tvShifoubaoyou'", TextView.class);
    target.tvShifouquanxin = finder.findRequiredViewAsType(source, R.id.tv_shifouquanxin, "field 'tvShifouquanxin'", TextView.class);
    target.tvDiqu = finder.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tvDiqu'", TextView.class);
    target.tvShangpinmiaoshu = finder.findRequiredViewAsType(source, R.id.tv_shangpinmiaoshu, "field 'tvShangpinmiaoshu'", TextView.class);
    target.imageTouxiang = finder.findRequiredViewAsType(source, R.id.image_touxiang, "field 'imageTouxiang'", ImageView.class);
    target.tvDianjiaName = finder.findRequiredViewAsType(source, R.id.tv_dianjia_name, "field 'tvDianjiaName'", TextView.class);
    target.tvZaishoubaibeishuliang = finder.findRequiredViewAsType(source, R.id.tv_zaishoubaibeishuliang, "field 'tvZaishoubaibeishuliang'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_dianpuxiangqing, "field 'llDianpuxiangqing' and method 'onViewClicked'");
    target.llDianpuxiangqing = finder.castView(view, R.id.ll_dianpuxiangqing, "field 'llDianpuxiangqing'", LinearLayout.class);
    dianpuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tupianRecyclerview = finder.findRequiredViewAsType(source, R.id.tupian_recyclerview, "field 'tupianRecyclerview'", RecyclerView.class);
    target.weinituijianRecyclerview = finder.findRequiredViewAsType(source, R.id.weinituijian_recyclerview, "field 'weinituijianRecyclerview'", RecyclerView.class);
    // The field nestedscrollview is bound to id nestedscro and typed as LinearLayout, so the
    // layout element with that id must be a LinearLayout or a subclass of it.
    target.nestedscrollview = finder.findRequiredViewAsType(source, R.id.nestedscro, "field 'nestedscrollview'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    // Although its id starts with image, this view is cast to RelativeLayout, so the layout
    // element must be a RelativeLayout or a subclass.
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
    fanhuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_shangpingfenxiang, "field 'rlShangpingfenxiang' and method 'onViewClicked'");
    target.rlShangpingfenxiang = finder.castView(view, R.id.rl_shangpingfenxiang, "field 'rlShangpingfenxiang'", RelativeLayout.class);
    fenxiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    // image_datu and rl_datu each get their own listener, so a click on either reaches
    // onViewClicked carrying its own view.
    view = finder.findRequiredView(source, R.id.image_datu, "field 'imageDatu' and method 'onViewClicked'");
    target.imageDatu = finder.castView(view, R.id.image_datu, "field 'imageDatu'", ImageView.class);
    datuImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_datu, "field 'rlDatu' and method 'onViewClicked'");
    target.rlDatu = finder.castView(view, R.id.rl_datu, "field 'rlDatu'", RelativeLayout.class);
    datuRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContext = finder.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.huasong = finder.findRequiredViewAsType(source, R.id.huasong, "field 'huasong'", NestedScrollView.class);
    target.imageRe = finder.findRequiredViewAsType(source, R.id.image_re, "field 'imageRe'", ImageView.class);
    target.fenxiangImage = finder.findRequiredViewAsType(source, R.id.fenxiang_image, "field 'fenxiangImage'", ImageView.class);
    // Ids ending in s form a second pair, tracked apart from image_fanhui and
    // rl_shangpingfenxiang; their clicks also route to onViewClicked.
    view = finder.findRequiredView(source, R.id.image_fanhuis, "field 'imageFanhuis' and method 'onViewClicked'");
    target.imageFanhuis = finder.castView(view, R.id.image_fanhuis, "field 'imageFanhuis'", RelativeLayout.class);
    fanhuisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shangpingfenxiangs, "field 'rlShangpingfenxiangs' and method 'onViewClicked'");
    target.rlShangpingfenxiangs = finder.castView(view, R.id.rl_shangpingfenxiangs, "field 'rlShangpingfenxiangs'", RelativeLayout.class);
    fenxiangsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rltitles = finder.findRequiredViewAsType(source, R.id.rltitles, "field 'rltitles'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and all the field clears below use one reference.
    T target = this.target;
    // A second unbind finds target null and throws here, before it reaches the listener views that
    // were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references into the view tree; any code that reads
    // these fields after unbind sees null.
    target.imageShifoushouchang = null;
    target.tvShifousouchang = null;
    target.llShifoushoucang = null;
    target.tvLianximaijia = null;
    target.tvManggou = null;
    target.llButom = null;
    target.tvFengexian = null;
    target.banner = null;
    target.tvPrice = null;
    target.tvShifoubaoyou = null;
    target.tvShifouquanxin = null;
    target.tvDiqu = null;
    target.tvShangpinmiaoshu = null;
    target.imageTouxiang = null;
    target.tvDianjiaName = null;
    target.tvZaishoubaibeishuliang = null;
    target.llDianpuxiangqing = null;
    target.tupianRecyclerview = null;
    target.weinituijianRecyclerview = null;
    target.nestedscrollview = null;
    target.imageFanhui = null;
    target.tvName = null;
    target.rlShangpingfenxiang = null;
    target.rltitle = null;
    target.imageDatu = null;
    target.rlDatu = null;
    target.tvContext = null;
    target.huasong = null;
    target.imageRe = null;
    target.fenxiangImage = null;
    target.imageFanhuis = null;
    target.rlShangpingfenxiangs = null;
    target.rltitles = null;

    // Each listener is removed before its view reference is dropped; otherwise a view that is
    // still alive would keep the anonymous listener, and through it the activity.
    shoucangClickView.setOnClickListener(null);
    shoucangClickView = null;
    lianxiClickView.setOnClickListener(null);
    lianxiClickView = null;
    manggouClickView.setOnClickListener(null);
    manggouClickView = null;
    dianpuClickView.setOnClickListener(null);
    dianpuClickView = null;
    fanhuiClickView.setOnClickListener(null);
    fanhuiClickView = null;
    fenxiangClickView.setOnClickListener(null);
    fenxiangClickView = null;
    datuImageClickView.setOnClickListener(null);
    datuImageClickView = null;
    datuRlClickView.setOnClickListener(null);
    datuRlClickView = null;
    fanhuisClickView.setOnClickListener(null);
    fanhuisClickView = null;
    fenxiangsClickView.setOnClickListener(null);
    fenxiangsClickView = null;

    // Marks this binding as spent; this is the value the check at the top of unbind reads.
    this.target = null;
  }
}
