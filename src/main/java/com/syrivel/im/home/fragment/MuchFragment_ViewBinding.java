/*
 * Connects MuchFragment's annotated view fields to views found by id in the source through Finder.
 * Each view is looked up with a required-view call, which fails if the id is missing or has the
 * wrong type. Three of those views also get a debouncing click listener that forwards to
 * onViewClicked. unbind reverses all of this: it nulls every bound field, removes the three
 * listeners, and clears the target. A second call to unbind throws.
 */
package com.syrivel.im.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class MuchFragment_ViewBinding<T extends MuchFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind. It is null afterwards, and unbind uses that to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Kept so that unbind can remove this view's listener after the target's own field has been
   * nulled.
   */
  private View imageFabuView;

  private View imageXiaoxiView;

  private View llSousuoView;

  public MuchFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for the three clickable views, which need the raw view both for the cast and for
    // attaching a listener.
    View view;
    target.tvChengshi = finder.findRequiredViewAsType(source, R.id.tv_chengshi, "field 'tvChengshi'", TextView.class);
    target.tvWendu = finder.findRequiredViewAsType(source, R.id.tv_wendu, "field 'tvWendu'", TextView.class);
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.image_fabu, "field 'imageFabu' and method 'onViewClicked'");
    target.imageFabu = finder.castView(view, R.id.image_fabu, "field 'imageFabu'", ImageView.class);
    imageFabuView = view;
    // Every accepted click on the three views goes to the same onViewClicked, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.image_xiaoxi, "field 'imageXiaoxi' and method 'onViewClicked'");
    target.imageXiaoxi = finder.castView(view, R.id.image_xiaoxi, "field 'imageXiaoxi'", ImageView.class);
    imageXiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.rb1 = finder.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = finder.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.duoduotuijianrecyclerview = finder.findRequiredViewAsType(source, R.id.duoduotuijianrecyclerview, "field 'duoduotuijianrecyclerview'", RecyclerView.class);
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
    target.tv = finder.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.idButton = finder.findRequiredViewAsType(source, R.id.id_button, "field 'idButton'", Button.class);
    view = finder.findRequiredView(source, R.id.ll_sousuo, "field 'llSousuo' and method 'onViewClicked'");
    target.llSousuo = finder.castView(view, R.id.ll_sousuo, "field 'llSousuo'", LinearLayout.class);
    llSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, before any fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvChengshi = null;
    target.tvWendu = null;
    target.ll = null;
    target.imageFabu = null;
    target.imageXiaoxi = null;
    target.rltitle = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rg = null;
    target.duoduotuijianrecyclerview = null;
    target.smartfreshlayout = null;
    target.tv = null;
    target.idButton = null;
    target.llSousuo = null;

    // Removing the listeners drops the anonymous classes' references to the target, so the views
    // no longer reach the fragment.
    imageFabuView.setOnClickListener(null);
    imageFabuView = null;
    imageXiaoxiView.setOnClickListener(null);
    imageXiaoxiView = null;
    llSousuoView.setOnClickListener(null);
    llSousuoView = null;

    this.target = null;
  }
}
