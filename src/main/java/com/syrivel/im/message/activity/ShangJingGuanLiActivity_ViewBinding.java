/*
 * Binds the views of ShangJingGuanLiActivity by resource id and connects the back and settings
 * views to onViewClicked. The constructor resolves each required view and casts it to its field
 * type. It keeps references only to the two clickable views so unbind can detach their listeners.
 * unbind may run once: it nulls every bound field on the activity, removes both listeners and
 * drops the target.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.ImageView;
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

public class ShangJingGuanLiActivity_ViewBinding<T extends ShangJingGuanLiActivity> implements Unbinder {
  protected T target;

  private View imageFanhuiView;

  private View tvShezhiView;

  public ShangJingGuanLiActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw with the quoted field name,
    // so the layout and the fields must agree.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiView = view;
    // The debouncing listener ignores clicks that arrive in quick succession before forwarding one
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are bound in one step by findRequiredViewAsType and need no
    // stored reference.
    target.rlFanhui = finder.findRequiredViewAsType(source, R.id.rl_fanhui, "field 'rlFanhui'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_shezhi, "field 'tvShezhi' and method 'onViewClicked'");
    target.tvShezhi = finder.castView(view, R.id.tv_shezhi, "field 'tvShezhi'", TextView.class);
    tvShezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.rb1 = finder.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = finder.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = finder.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tvZongjine = finder.findRequiredViewAsType(source, R.id.tv_zongjine, "field 'tvZongjine'", TextView.class);
    target.tvNumebei = finder.findRequiredViewAsType(source, R.id.tv_numebei, "field 'tvNumebei'", TextView.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The refresh layout is bound as SmartRefreshLayout, the type that the activity's
    // smartfreshlayout field declares.
    target.smartfreshlayout = finder.findRequiredViewAsType(source, R.id.smartfreshlayout, "field 'smartfreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.rlFanhui = null;
    target.tvShezhi = null;
    target.rltitle = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rg = null;
    target.tvZongjine = null;
    target.tvNumebei = null;
    target.recyclerview = null;
    target.smartfreshlayout = null;

    // Only the two clickable views had listeners, so only they are detached here.
    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;
    tvShezhiView.setOnClickListener(null);
    tvShezhiView = null;

    this.target = null;
  }
}
