/*
 * Connects the views of a GoodsSearchActivity layout to its fields and sends clicks on seven views
 * to its onViewClicked. The constructor finds every view by id under source and casts it to the
 * field type. The clickable views are also kept here so that unbind can remove their listeners.
 * unbind may run once only: it clears the activity fields, then detaches and drops each kept view.
 */
package com.syrivel.im.ui.activity.market;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.syrivel.im.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings are gone, and a further
   * unbind throws.
   */
  private GoodsSearchActivity target;

  private View clearView;

  /**
   * searchButtonView holds tv_search and clearHistoryView holds delete. Like the sort rows, they
   * have no field on the activity and are kept only so that unbind can reach them.
   */
  private View searchButtonView;

  private View backView;

  private View clearHistoryView;

  private View defaultSortView;

  private View buzzSortView;

  private View priceSortView;

  @UiThread
  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    target.search = Utils.castView(Utils.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'", EditText.class);
    // clear is both a field and a click source, so one lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goodsList = Utils.castView(Utils.findRequiredView(source, R.id.goodsList, "field 'goodsList'"), R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    target.refresh = Utils.castView(Utils.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.labels = Utils.castView(Utils.findRequiredView(source, R.id.labels, "field 'labels'"), R.id.labels, "field 'labels'", LabelsView.class);
    target.layHistory = Utils.castView(Utils.findRequiredView(source, R.id.layHistory, "field 'layHistory'"), R.id.layHistory, "field 'layHistory'", LinearLayout.class);
    target.layTitle = Utils.castView(Utils.findRequiredView(source, R.id.layTitle, "field 'layTitle'"), R.id.layTitle, "field 'layTitle'", LinearLayout.class);
    target.tvDefault = Utils.castView(Utils.findRequiredView(source, R.id.tvDefault, "field 'tvDefault'"), R.id.tvDefault, "field 'tvDefault'", TextView.class);
    // dividerDefault is typed as a plain View, so no cast is needed.
    target.dividerDefault = Utils.findRequiredView(source, R.id.dividerDefault, "field 'dividerDefault'");
    target.tvBuzz = Utils.castView(Utils.findRequiredView(source, R.id.tvBuzz, "field 'tvBuzz'"), R.id.tvBuzz, "field 'tvBuzz'", TextView.class);
    target.desBuzz = Utils.castView(Utils.findRequiredView(source, R.id.desBuzz, "field 'desBuzz'"), R.id.desBuzz, "field 'desBuzz'", ImageView.class);
    target.tvPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.desPrice = Utils.castView(Utils.findRequiredView(source, R.id.desPrice, "field 'desPrice'"), R.id.desPrice, "field 'desPrice'", ImageView.class);
    // Every click listener calls the same onViewClicked with the tapped view, and the activity's
    // switch on view id routes it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layDefaultSort, "method 'onViewClicked'");
    defaultSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layBuzzSort, "method 'onViewClicked'");
    buzzSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layPriceSort, "method 'onViewClicked'");
    priceSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second call throw instead of
    // clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity stops referencing its views once these fields are null.
    target.search = null;
    target.clear = null;
    target.goodsList = null;
    target.refresh = null;
    target.labels = null;
    target.layHistory = null;
    target.layTitle = null;
    target.tvDefault = null;
    target.dividerDefault = null;
    target.tvBuzz = null;
    target.desBuzz = null;
    target.tvPrice = null;
    target.desPrice = null;

    // Listeners are cleared before each view is dropped because the anonymous listeners capture
    // the activity.
    clearView.setOnClickListener(null);
    clearView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
    defaultSortView.setOnClickListener(null);
    defaultSortView = null;
    buzzSortView.setOnClickListener(null);
    buzzSortView = null;
    priceSortView.setOnClickListener(null);
    priceSortView = null;
  }
}
