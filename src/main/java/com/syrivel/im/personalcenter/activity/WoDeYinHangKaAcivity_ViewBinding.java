/*
 * Binds the bank-card screen's views into a WoDeYinHangKaAcivity and routes clicks on three of
 * them to its onViewClicked(View). Each clickable view is kept in its own field so unbind can
 * detach exactly the listeners the constructor added. The activity then tells the clicks apart by
 * view id, so the back image, the add-card row and the supported-banks link all share one handler.
 * unbind nulls every bound field and may run only once.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class WoDeYinHangKaAcivity_ViewBinding<T extends WoDeYinHangKaAcivity> implements Unbinder {
  protected T target;

  /**
   * Back image view, kept for listener removal in unbind.
   */
  private View view2131231108;

  /**
   * Add-card row view, kept for listener removal in unbind.
   */
  private View view2131231502;

  /**
   * Supported-banks link view, kept for listener removal in unbind.
   */
  private View view2131231766;

  public WoDeYinHangKaAcivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the activity's switch on its id can choose to finish.
        target.onViewClicked(p0);
      }
    });
    target.tvBankNumber = finder.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    // The layout id rltitle is assigned to the field rlTitle; the id and field names differ in
    // case only.
    target.rlTitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.rl_addyinhangka, "field 'rlAddyinhangka' and method 'onViewClicked'");
    target.rlAddyinhangka = finder.castView(view, R.id.rl_addyinhangka, "field 'rlAddyinhangka'", RelativeLayout.class);
    view2131231502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the back image; the id of p0 makes the activity open AddBankActivity.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chankanzhichideyinhangka, "field 'tvChankanzhichideyinhangka' and method 'onViewClicked'");
    target.tvChankanzhichideyinhangka = finder.castView(view, R.id.tv_chankanzhichideyinhangka, "field 'tvChankanzhichideyinhangka'", TextView.class);
    view2131231766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler again; the id of p0 makes the activity open the supported-banks screen.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvBankNumber = null;
    target.rlTitle = null;
    target.recyclerview = null;
    target.rlAddyinhangka = null;
    target.tvChankanzhichideyinhangka = null;

    // Each listener captures target, so clearing them drops the views' hold on the activity.
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231502.setOnClickListener(null);
    view2131231502 = null;
    view2131231766.setOnClickListener(null);
    view2131231766 = null;

    this.target = null;
  }
}
