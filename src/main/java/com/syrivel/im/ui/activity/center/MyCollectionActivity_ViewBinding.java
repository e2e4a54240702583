/*
 * Binds MyCollectionActivity's views and click handlers from an inflated view tree. The
 * constructor looks up each required view, assigns typed references to the activity's fields and
 * routes clicks on seven views to onViewClicked. unbind undoes all of this. The seven click views
 * are also held here so their listeners can be cleared later, including the five that have no
 * field on the activity.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private MyCollectionActivity target;

  /**
   * The click sources are kept only so unbind can detach their listeners.
   */
  private View viewAllChoice;

  private View viewChoice;

  private View viewAll;

  private View viewGoods;

  private View viewImage;

  private View viewText;

  private View viewDelete;

  /**
   * Must run on the UI thread. findRequiredView fails when an id is missing from source, naming
   * the given description in its message, and castView fails when the view found is not of the
   * expected class. Either way, a layout mismatch surfaces here rather than later in the activity.
   */
  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.goodList = Utils.castView(Utils.findRequiredView(source, R.id.goodList, "field 'goodList'"), R.id.goodList, "field 'goodList'", RecyclerView.class);
    target.refresh = Utils.castView(Utils.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // A view that is both a field and a click target is looked up once and used for both roles.
    view = Utils.findRequiredView(source, R.id.choice, "field 'choice' and method 'onViewClicked'");
    target.choice = Utils.castView(view, R.id.choice, "field 'choice'", TextView.class);
    viewChoice = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dividerAll = Utils.findRequiredView(source, R.id.dividerAll, "field 'dividerAll'");
    target.dividerImage = Utils.findRequiredView(source, R.id.dividerImage, "field 'dividerImage'");
    target.dividerText = Utils.findRequiredView(source, R.id.dividerText, "field 'dividerText'");
    target.dividerGoods = Utils.findRequiredView(source, R.id.dividerGoods, "field 'dividerGoods'");
    target.layBottom = Utils.castView(Utils.findRequiredView(source, R.id.layBottom, "field 'layBottom'"), R.id.layBottom, "field 'layBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.allChoice, "field 'allChoice' and method 'onViewClicked'");
    target.allChoice = Utils.castView(view, R.id.allChoice, "field 'allChoice'", TextView.class);
    viewAllChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // all, layImage, text, goods and delete are click targets only, so just a listener is set and
    // no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.all, "method 'onViewClicked'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layImage, "method 'onViewClicked'");
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text, "method 'onViewClicked'");
    viewText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods, "method 'onViewClicked'");
    viewGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws because target is already null. Otherwise it clears each bound field on
   * the activity and removes every click listener, so the views no longer hold listeners that
   * point at the activity. Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.goodList = null;
    target.refresh = null;
    target.choice = null;
    target.dividerAll = null;
    target.dividerImage = null;
    target.dividerText = null;
    target.dividerGoods = null;
    target.layBottom = null;
    target.allChoice = null;
    viewChoice.setOnClickListener(null);
    viewChoice = null;
    viewAllChoice.setOnClickListener(null);
    viewAllChoice = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewText.setOnClickListener(null);
    viewText = null;
    viewGoods.setOnClickListener(null);
    viewGoods = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
