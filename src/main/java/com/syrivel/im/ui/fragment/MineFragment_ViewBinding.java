/*
 * Butter Knife view binding for MineFragment. The constructor looks up twelve views in the
 * inflated layout and writes them into the fragment's fields. It then wires sixteen clickable
 * views to the fragment's single onViewClicked(View). unbind() reverses both steps: it nulls the
 * fragment fields and detaches all sixteen listeners. The binding must be built with the
 * fragment's root view before any bound field is read. unbind() may be called only once, and after
 * it the fields are null again.
 */
package com.syrivel.im.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, set in the constructor. unbind() nulls it first, and that null is
   * how a second unbind() call is detected.
   */
  private MineFragment target;

  /**
   * The sixteen click views are kept only so unbind() can detach their listeners. Each listener
   * captures the fragment, so a view left attached keeps the fragment reachable.
   */
  private View viewSetting;

  /**
   * Each click-view field after viewSetting follows the same pattern. It is assigned once in the
   * constructor and read only in unbind().
   */
  private View viewRlUserInfo;

  private View viewLlWallet;

  private View viewLayRelease;

  private View viewLaySell;

  private View viewLayBuy;

  private View viewLayCollection;

  private View viewTvSecuritySettings;

  private View viewLlAuthentication;

  private View viewLayInvitation;

  private View viewTvFeedbackRecord;

  private View viewAbout;

  private View viewHelp;

  private View viewLayOnlineCustomerService;

  private View viewMineSetting;

  private View viewLivePayment;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // castView also checks the widget type: if R.id.header is not an ImageView in the layout, it
    // throws instead of returning. The same rule applies to each cast below.
    target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
    target.nickname = Utils.castView(Utils.findRequiredView(source, R.id.nickname, "field 'nickname'"), R.id.nickname, "field 'nickname'", TextView.class);
    target.account = Utils.castView(Utils.findRequiredView(source, R.id.account, "field 'account'"), R.id.account, "field 'account'", TextView.class);
    target.release = Utils.castView(Utils.findRequiredView(source, R.id.release, "field 'release'"), R.id.release, "field 'release'", TextView.class);
    target.sell = Utils.castView(Utils.findRequiredView(source, R.id.sell, "field 'sell'"), R.id.sell, "field 'sell'", TextView.class);
    target.buy = Utils.castView(Utils.findRequiredView(source, R.id.buy, "field 'buy'"), R.id.buy, "field 'buy'", TextView.class);
    target.collection = Utils.castView(Utils.findRequiredView(source, R.id.collection, "field 'collection'"), R.id.collection, "field 'collection'", TextView.class);
    // The view with id refresh must be a SmartRefreshLayout itself, or the cast fails.
    target.refresh = Utils.castView(Utils.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // view_mine_top is a plain View field, so it is found but not cast, and any widget type with
    // this id is accepted.
    target.view_mine_top = Utils.findRequiredView(source, R.id.view_mine_top, "field 'view_mine_top'");
    target.layTitle = Utils.castView(Utils.findRequiredView(source, R.id.layTitle, "field 'layTitle'"), R.id.layTitle, "field 'layTitle'", RelativeLayout.class);
    target.tv_money = Utils.castView(Utils.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'", TextView.class);
    target.cb_see = Utils.castView(Utils.findRequiredView(source, R.id.cb_see, "field 'cb_see'"), R.id.cb_see, "field 'cb_see'", CheckBox.class);
    // Reused holder for each click view in turn. The per-view fields keep each reference after
    // this variable is overwritten by the next lookup.
    View view;
    // All sixteen views call the same onViewClicked(View), so that method has to tell them apart
    // by the view it receives. A view added here needs its own field, listener and unbind lines.
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
    viewSetting = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its instances
    // and re-enables it with a post to the main thread. A double tap, or taps on two of these
    // views before that post runs, reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, a missing id is reported as "method 'onViewClicked'" rather than as a field
    // name, because these views exist only to receive clicks.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
    viewRlUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wallet, release, sell, buy and collection blocks below use the same debounced handler as
    // the others. The fragment separates them only by the id of the view it is handed.
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    viewLlWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_release, "method 'onViewClicked'");
    viewLayRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_sell, "method 'onViewClicked'");
    viewLaySell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_buy, "method 'onViewClicked'");
    viewLayBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_collection, "method 'onViewClicked'");
    viewLayCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_security_settings, "method 'onViewClicked'");
    viewTvSecuritySettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_authentication, "method 'onViewClicked'");
    viewLlAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_invitation, "method 'onViewClicked'");
    viewLayInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback_record, "method 'onViewClicked'");
    viewTvFeedbackRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onViewClicked'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_online_customer_service, "method 'onViewClicked'");
    viewLayOnlineCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mine_setting and the setting id bound first are separate views sharing one handler, so the
    // handler needs a case for each id.
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onViewClicked'");
    viewMineSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // live_payment is the last of the sixteen. unbind() detaches the views in the same order they
    // are bound here.
    view = Utils.findRequiredView(source, R.id.live_payment, "method 'onViewClicked'");
    viewLivePayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first drops the binding's own hold on the fragment before the cleanup
    // below.
    this.target = null;

    // After this block, fragment code that reads these twelve fields sees null.
    target.header = null;
    target.nickname = null;
    target.account = null;
    target.release = null;
    target.sell = null;
    target.buy = null;
    target.collection = null;
    target.refresh = null;
    target.view_mine_top = null;
    target.layTitle = null;
    target.tv_money = null;
    target.cb_see = null;

    // These calls dereference every view field without a check. That holds after the constructor
    // has finished, because each required lookup either filled its field or threw.
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewRlUserInfo.setOnClickListener(null);
    viewRlUserInfo = null;
    viewLlWallet.setOnClickListener(null);
    viewLlWallet = null;
    viewLayRelease.setOnClickListener(null);
    viewLayRelease = null;
    viewLaySell.setOnClickListener(null);
    viewLaySell = null;
    viewLayBuy.setOnClickListener(null);
    viewLayBuy = null;
    viewLayCollection.setOnClickListener(null);
    viewLayCollection = null;
    viewTvSecuritySettings.setOnClickListener(null);
    viewTvSecuritySettings = null;
    viewLlAuthentication.setOnClickListener(null);
    viewLlAuthentication = null;
    viewLayInvitation.setOnClickListener(null);
    viewLayInvitation = null;
    viewTvFeedbackRecord.setOnClickListener(null);
    viewTvFeedbackRecord = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewLayOnlineCustomerService.setOnClickListener(null);
    viewLayOnlineCustomerService = null;
    viewMineSetting.setOnClickListener(null);
    viewMineSetting = null;
    viewLivePayment.setOnClickListener(null);
    viewLivePayment = null;
  }
}
