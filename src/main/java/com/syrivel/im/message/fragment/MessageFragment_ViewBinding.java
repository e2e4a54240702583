/*
 * Binds MessageFragment's views from the layout source and routes its two clickable views to the
 * fragment's onViewClicked. The constructor looks up each view by id, fails if a required one is
 * missing, and assigns it to the target's field. The two click targets are also kept in private
 * fields so that unbind can detach their listeners later. unbind reverses all of this: it nulls
 * the six target fields, removes both listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.syrivel.im.message.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener, because unbind nulls
   * target.imageJiahao before it detaches listeners.
   */
  private View imageJiahaoView;

  private View tvSousuoView;

  public MessageFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_jiahao, "field 'imageJiahao' and method 'onViewClicked'");
    target.imageJiahao = finder.castView(view, R.id.image_jiahao, "field 'imageJiahao'", ImageView.class);
    imageJiahaoView = view;
    // DebouncingOnClickListener passes each accepted click to doClick, which hands the clicked
    // view to onViewClicked so the fragment can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSousuo = finder.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_sousuo, "field 'tvSousuo' and method 'onViewClicked'");
    target.tvSousuo = finder.castView(view, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    tvSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageJiahao = null;
    target.etSousuo = null;
    target.recyclerview = null;
    target.smartfreshlayout = null;
    target.rltitle = null;
    target.tvSousuo = null;

    imageJiahaoView.setOnClickListener(null);
    imageJiahaoView = null;
    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;

    this.target = null;
  }
}
