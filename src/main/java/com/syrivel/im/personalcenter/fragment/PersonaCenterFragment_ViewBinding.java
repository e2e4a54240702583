/*
 * Binds PersonaCenterFragment's view fields to their layout views, attaches click handling, and
 * undoes both in unbind. The constructor looks up each id through the supplied Finder in one pass.
 * Display-only views are fetched and cast in one call, while the fourteen clickable ones are
 * fetched, cast, stored in a *ClickView field and given a DebouncingOnClickListener that forwards
 * to target.onViewClicked. unbind clears every target field and every listener, then drops target,
 * so a binding can be unbound only once. Adding a clickable view means changing three places: a
 * *ClickView field, a constructor block and the matching lines in unbind.
 */
package com.syrivel.im.personalcenter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class PersonaCenterFragment_ViewBinding<T extends PersonaCenterFragment> implements Unbinder {
  /**
   * Held until unbind; a null target marks the binding as already cleared.
   */
  protected T target;

  /**
   * Each *ClickView field keeps the raw View that received a listener, so unbind can still remove
   * that listener after the matching target field has been nulled.
   */
  private View inamgeerweimaClickView;

  private View imageshezhiClickView;

  private View tvGerenzhongxintixianClickView;

  private View tvGerenzhongxinchongzhiClickView;

  private View llWodefabuClickView;

  private View llWodedingdanClickView;

  private View llWomaidaodeClickView;

  private View llWodeshoucangClickView;

  private View llQianbaoClickView;

  private View llBangzhuClickView;

  private View llKefuClickView;

  private View llShezhiClickView;

  private View rlGerenzhongxiClickView;

  private View llWodefankuiClickView;

  /**
   * A missing id or a view of the wrong class makes the Finder throw here, so the constructor
   * never completes with a partial binding; the description strings are the text used in those
   * errors.
   */
  public PersonaCenterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // view is reused for every clickable id, so each one is saved in its *ClickView field before
    // the next lookup overwrites it.
    View view;
    // findRequiredViewAsType does the lookup and the cast together, which is enough for views that
    // need no listener.
    target.touxiang = finder.findRequiredViewAsType(source, R.id.touxiang, "field 'touxiang'", ImageView.class);
    // Clickable views are first looked up as a plain View, because the listener and the *ClickView
    // field need that View; castView then produces the typed value for the fragment field.
    view = finder.findRequiredView(source, R.id.inamgeerweima, "field 'inamgeerweima' and method 'onViewClicked'");
    target.inamgeerweima = finder.castView(view, R.id.inamgeerweima, "field 'inamgeerweima'", ImageView.class);
    inamgeerweimaClickView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a fast double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures target, so unbind must remove it; otherwise the views
        // would keep the fragment reachable.
        target.onViewClicked(clickedView);
      }
    });
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDuoduohao = finder.findRequiredViewAsType(source, R.id.tv_duoduohao, "field 'tvDuoduohao'", TextView.class);
    view = finder.findRequiredView(source, R.id.imageshezhi, "field 'imageshezhi' and method 'onViewClicked'");
    target.imageshezhi = finder.castView(view, R.id.imageshezhi, "field 'imageshezhi'", ImageView.class);
    imageshezhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvZhanghuyue is bound without a listener, so taps on it are not handled.
    target.tvZhanghuyue = finder.findRequiredViewAsType(source, R.id.tv_zhanghuyue, "field 'tvZhanghuyue'", TextView.class);
    target.tvZhanghuyueNumber = finder.findRequiredViewAsType(source, R.id.tv_zhanghuyue_number, "field 'tvZhanghuyueNumber'", TextView.class);
    // These two TextViews are clickable, and their taps reach the wallet and identity checks in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_gerenzhongxintixian, "field 'tvGerenzhongxintixian' and method 'onViewClicked'");
    target.tvGerenzhongxintixian = finder.castView(view, R.id.tv_gerenzhongxintixian, "field 'tvGerenzhongxintixian'", TextView.class);
    tvGerenzhongxintixianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gerenzhongxinchongzhi, "field 'tvGerenzhongxinchongzhi' and method 'onViewClicked'");
    target.tvGerenzhongxinchongzhi = finder.castView(view, R.id.tv_gerenzhongxinchongzhi, "field 'tvGerenzhongxinchongzhi'", TextView.class);
    tvGerenzhongxinchongzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWodefabuNumber = finder.findRequiredViewAsType(source, R.id.tv_wodefabu_number, "field 'tvWodefabuNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_wodefabu, "field 'llWodefabu' and method 'onViewClicked'");
    target.llWodefabu = finder.castView(view, R.id.ll_wodefabu, "field 'llWodefabu'", LinearLayout.class);
    llWodefabuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llWodedingdanNumber is bound as a TextView under R.id.ll_wodedingdan_number.
    target.llWodedingdanNumber = finder.findRequiredViewAsType(source, R.id.ll_wodedingdan_number, "field 'llWodedingdanNumber'", TextView.class);
    // tvXiaoyuandian is also bound without a listener and is never cleared by this class except in
    // unbind.
    target.tvXiaoyuandian = finder.findRequiredViewAsType(source, R.id.tv_xiaoyuandian, "field 'tvXiaoyuandian'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_wodedingdan, "field 'llWodedingdan' and method 'onViewClicked'");
    target.llWodedingdan = finder.castView(view, R.id.ll_wodedingdan, "field 'llWodedingdan'", LinearLayout.class);
    llWodedingdanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWomaidaodeNumber = finder.findRequiredViewAsType(source, R.id.tv_womaidaode_number, "field 'tvWomaidaodeNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_womaidaode, "field 'llWomaidaode' and method 'onViewClicked'");
    target.llWomaidaode = finder.castView(view, R.id.ll_womaidaode, "field 'llWomaidaode'", LinearLayout.class);
    llWomaidaodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Cast to ImageView to match the field type in the fragment; a layout with another view class
    // at this id fails here at bind time.
    target.tvWodeshoucangNumber = finder.findRequiredViewAsType(source, R.id.tv_wodeshoucang_number, "field 'tvWodeshoucangNumber'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_wodeshoucang, "field 'llWodeshoucang' and method 'onViewClicked'");
    target.llWodeshoucang = finder.castView(view, R.id.ll_wodeshoucang, "field 'llWodeshoucang'", LinearLayout.class);
    llWodeshoucangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qianbao, "field 'llQianbao' and method 'onViewClicked'");
    target.llQianbao = finder.castView(view, R.id.ll_qianbao, "field 'llQianbao'", LinearLayout.class);
    llQianbaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bangzhu, "field 'llBangzhu' and method 'onViewClicked'");
    target.llBangzhu = finder.castView(view, R.id.ll_bangzhu, "field 'llBangzhu'", LinearLayout.class);
    llBangzhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'");
    target.llKefu = finder.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    llKefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shezhi, "field 'llShezhi' and method 'onViewClicked'");
    target.llShezhi = finder.castView(view, R.id.ll_shezhi, "field 'llShezhi'", LinearLayout.class);
    llShezhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rl_gerenzhongxi is the only view bound as a RelativeLayout.
    view = finder.findRequiredView(source, R.id.rl_gerenzhongxi, "field 'rlGerenzhongxi' and method 'onViewClicked'");
    target.rlGerenzhongxi = finder.castView(view, R.id.rl_gerenzhongxi, "field 'rlGerenzhongxi'", RelativeLayout.class);
    rlGerenzhongxiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wodefankui, "field 'llWodefankui' and method 'onViewClicked'");
    target.llWodefankui = finder.castView(view, R.id.ll_wodefankui, "field 'llWodefankui'", LinearLayout.class);
    llWodefankuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Must run at most once: a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the fragment's view fields are null, so fragment code that touches
    // them must run only while the binding is active.
    target.touxiang = null;
    target.inamgeerweima = null;
    target.tvName = null;
    target.tvDuoduohao = null;
    target.imageshezhi = null;
    target.tvZhanghuyue = null;
    target.tvZhanghuyueNumber = null;
    target.tvGerenzhongxintixian = null;
    target.tvGerenzhongxinchongzhi = null;
    target.tvWodefabuNumber = null;
    target.llWodefabu = null;
    target.llWodedingdanNumber = null;
    target.tvXiaoyuandian = null;
    target.llWodedingdan = null;
    target.tvWomaidaodeNumber = null;
    target.llWomaidaode = null;
    target.tvWodeshoucangNumber = null;
    target.llWodeshoucang = null;
    target.llQianbao = null;
    target.llBangzhu = null;
    target.llKefu = null;
    target.llShezhi = null;
    target.rlGerenzhongxi = null;
    target.llWodefankui = null;

    // Listeners are removed through the *ClickView fields because the target fields were just
    // nulled; removing them also drops each listener's captured reference to target.
    inamgeerweimaClickView.setOnClickListener(null);
    inamgeerweimaClickView = null;
    imageshezhiClickView.setOnClickListener(null);
    imageshezhiClickView = null;
    tvGerenzhongxintixianClickView.setOnClickListener(null);
    tvGerenzhongxintixianClickView = null;
    tvGerenzhongxinchongzhiClickView.setOnClickListener(null);
    tvGerenzhongxinchongzhiClickView = null;
    llWodefabuClickView.setOnClickListener(null);
    llWodefabuClickView = null;
    llWodedingdanClickView.setOnClickListener(null);
    llWodedingdanClickView = null;
    llWomaidaodeClickView.setOnClickListener(null);
    llWomaidaodeClickView = null;
    llWodeshoucangClickView.setOnClickListener(null);
    llWodeshoucangClickView = null;
    llQianbaoClickView.setOnClickListener(null);
    llQianbaoClickView = null;
    llBangzhuClickView.setOnClickListener(null);
    llBangzhuClickView = null;
    llKefuClickView.setOnClickListener(null);
    llKefuClickView = null;
    llShezhiClickView.setOnClickListener(null);
    llShezhiClickView = null;
    rlGerenzhongxiClickView.setOnClickListener(null);
    rlGerenzhongxiClickView = null;
    llWodefankuiClickView.setOnClickListener(null);
    llWodefankuiClickView = null;

    // Clearing target last marks the binding as used, which the check at the top of unbind relies
    // on.
    this.target = null;
  }
}
