package com.syrivel.im.ui.activity.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belletor.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the two views and the confirm click for ChoiceGoodsActivity; unbind() undoes this.
 */
public class ChoiceGoodsActivity_ViewBinding implements Unbinder {
  private ChoiceGoodsActivity target;

  private View confirmView;

  @UiThread
  public ChoiceGoodsActivity_ViewBinding(final ChoiceGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.goodsList = Utils.castView(Utils.findRequiredView(source, R.id.goods_list, "field 'goodsList'"), R.id.goods_list, "field 'goodsList'", RecyclerView.class);
    target.refresh = Utils.castView(Utils.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    confirmView = view;
    // This listener keeps a reference to target until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceGoodsActivity target = this.target;
    // A second call to unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsList = null;
    target.refresh = null;

    // Removing the listener drops the last reference the confirm view holds to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
