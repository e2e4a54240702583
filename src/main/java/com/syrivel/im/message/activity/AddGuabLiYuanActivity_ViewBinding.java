/*
 * Looks up each required view of AddGuabLiYuanActivity through the Finder and stores it in the
 * matching activity field. Clicks on image_fanhui, image_shuoming and tv_xinzengguanliyuan are
 * sent to onViewClicked. The three clickable views are also kept in private fields so that unbind
 * can detach their listeners. unbind then clears every view field and the target, and a second
 * call throws IllegalStateException.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

/*管理员*/
public class AddGuabLiYuanActivity_ViewBinding<T extends AddGuabLiYuanActivity> implements Unbinder {
  /**
   * The target is set to null by unbind, and unbind checks that to detect a repeated call.
   */
  protected T target;

  /**
   * This field holds the back-button view, so unbind can remove its listener.
   */
  private View view2131231108;

  private View view2131231145;

  private View view2131232018;

  public AddGuabLiYuanActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the view is absent. The description string names the field and
    // method for that error.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    view2131231108 = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked does not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in a single step.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.image_shuoming, "field 'imageShuoming' and method 'onViewClicked'");
    target.imageShuoming = finder.castView(view, R.id.image_shuoming, "field 'imageShuoming'", ImageView.class);
    view2131231145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_xinzengguanliyuan, "field 'tvXinzengguanliyuan' and method 'onViewClicked'");
    target.tvXinzengguanliyuan = finder.castView(view, R.id.tv_xinzengguanliyuan, "field 'tvXinzengguanliyuan'", TextView.class);
    view2131232018 = view;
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
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvTitle = null;
    target.imageShuoming = null;
    target.rltitle = null;
    target.recyclerview = null;
    target.tvXinzengguanliyuan = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231145.setOnClickListener(null);
    view2131231145 = null;
    view2131232018.setOnClickListener(null);
    view2131232018 = null;

    this.target = null;
  }
}
