/*
 * Butter Knife view binding for HomeFragment: the constructor finds each required view in the
 * inflated layout, casts it where the field's type needs it and stores it in the fragment's field.
 * The search, sweep and release views route clicks through debouncing listeners to onViewClicked,
 * and the release view is kept for clicks only, with no fragment field. unbind nulls all eight
 * fragment fields, removes the three click listeners and throws if the bindings were already
 * cleared.
 */
package com.syrivel.im.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belletor.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View viewSearch;

  private View viewSweep;

  private View viewRelease;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.ivSearch = Utils.castView(Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // One lookup serves both the field and the click handler, so the view is cast and also kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    // Debouncing drops clicks that come in quick succession, so one double tap does not open a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.laySearch = Utils.castView(Utils.findRequiredView(source, R.id.laySearch, "field 'laySearch'"), R.id.laySearch, "field 'laySearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sweep, "field 'sweep' and method 'onViewClicked'");
    target.sweep = Utils.castView(view, R.id.sweep, "field 'sweep'", ImageView.class);
    viewSweep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two fields are plain View, so the found view is assigned without a cast.
    target.layTitle = Utils.findRequiredView(source, R.id.layTitle, "field 'layTitle'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.goodsList = Utils.castView(Utils.findRequiredView(source, R.id.goodsList, "field 'goodsList'"), R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    target.refresh = Utils.castView(Utils.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // Release has no field in the fragment; the view is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.release, "method 'onViewClicked'");
    viewRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Reading the target before clearing it lets a second call fail while the first can still null
    // every field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.tvSearch = null;
    target.laySearch = null;
    target.sweep = null;
    target.layTitle = null;
    target.divider = null;
    target.goodsList = null;
    target.refresh = null;

    // Removing the listeners drops their references to the fragment held by the views.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSweep.setOnClickListener(null);
    viewSweep = null;
    viewRelease.setOnClickListener(null);
    viewRelease = null;
  }
}
