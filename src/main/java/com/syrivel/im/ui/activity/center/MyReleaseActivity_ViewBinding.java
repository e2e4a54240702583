/*
 * Binds MyReleaseActivity's six view fields and routes clicks on the two tab containers, laySale
 * and layShelf, to onViewClicked. unbind reverses this. The two containers have no activity field
 * and are held here only so their listeners can be removed.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class MyReleaseActivity_ViewBinding implements Unbinder {
  private MyReleaseActivity target;

  private View viewSale;

  private View viewShelf;

  /**
   * Runs on the UI thread. A missing id or a view of the wrong class fails here, through
   * findRequiredView or castView, rather than later in the activity.
   */
  @UiThread
  public MyReleaseActivity_ViewBinding(final MyReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.sale = Utils.castView(Utils.findRequiredView(source, R.id.sale, "field 'sale'"), R.id.sale, "field 'sale'", TextView.class);
    target.dividerSale = Utils.findRequiredView(source, R.id.dividerSale, "field 'dividerSale'");
    target.shelf = Utils.castView(Utils.findRequiredView(source, R.id.shelf, "field 'shelf'"), R.id.shelf, "field 'shelf'", TextView.class);
    target.dividerShelf = Utils.findRequiredView(source, R.id.dividerShelf, "field 'dividerShelf'");
    target.goodList = Utils.castView(Utils.findRequiredView(source, R.id.goodList, "field 'goodList'"), R.id.goodList, "field 'goodList'", RecyclerView.class);
    target.refresh = Utils.castView(Utils.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.laySale, "method 'onViewClicked'");
    viewSale = view;
    // Debounced, so a quick double tap on a tab triggers one reload instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layShelf, "method 'onViewClicked'");
    viewShelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws because target is already null. Otherwise the six fields are nulled and
   * both tab listeners detached. Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.sale = null;
    target.dividerSale = null;
    target.shelf = null;
    target.dividerShelf = null;
    target.goodList = null;
    target.refresh = null;
    viewSale.setOnClickListener(null);
    viewSale = null;
    viewShelf.setOnClickListener(null);
    viewShelf = null;
  }
}
