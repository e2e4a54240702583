package com.syrivel.im.ui.activity.chat;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belletor.im.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the two views and the confirm click for ChoiceGoodsActivity; a() undoes this.
 */
public class ChoiceGoodsActivity_ViewBinding implements Unbinder {
  private ChoiceGoodsActivity target;

  private View confirmView;

  @UiThread
  public ChoiceGoodsActivity_ViewBinding(final ChoiceGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.goodsList = butterknife.b.c_2.a(butterknife.b.c_2.b(source, R.id.goods_list, "field 'goodsList'"), R.id.goods_list, "field 'goodsList'", RecyclerView.class);
    target.refresh = butterknife.b.c_2.a(butterknife.b.c_2.b(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = butterknife.b.c_2.b(source, R.id.confirm_tv, "method 'onViewClicked'");
    confirmView = view;
    // This listener keeps a reference to target until a() removes it.
    view.setOnClickListener(new butterknife.b.b_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    ChoiceGoodsActivity target = this.target;
    // A second call to a() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsList = null;
    target.refresh = null;

    // Removing the listener drops the last reference the confirm view holds to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
