/*
 * Connects the views of a FenLiYongHuActivity layout to the activity's fields and sends clicks on
 * three of them to onViewClicked. The constructor resolves each id in source and casts it to the
 * field's type. For the clickable views it also keeps the view locally and installs a debouncing
 * listener. unbind nulls the activity's fields, strips those listeners and clears target, so it
 * must follow the constructor and can run only once.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.R;

public class FenLiYongHuActivity_ViewBinding<T extends FenLiYongHuActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null value marks the binding as released.
   */
  protected T target;

  private View imageFanhuiClickView;

  private View tvQuedingClickView;

  /**
   * Kept only so unbind can remove the listener set on tv_xiayibu.
   */
  private View tvXiayibuClickView;

  public FenLiYongHuActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the id is absent from source, and it
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiClickView = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onViewClicked'");
    target.tvQueding = finder.castView(view, R.id.tv_queding, "field 'tvQueding'", TextView.class);
    tvQuedingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handling are found and cast in a single call.
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.etSousuo = finder.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
    target.groupList = finder.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", RecyclerView.class);
    target.wavesidebar = finder.findRequiredViewAsType(source, R.id.wavesidebar, "field 'wavesidebar'", WaveSideBar.class);
    // checbox_quanxuan must be a CheckBox in the layout; otherwise the cast fails at bind time.
    target.checboxQuanxuan = finder.findRequiredViewAsType(source, R.id.checbox_quanxuan, "field 'checboxQuanxuan'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.tv_xiayibu, "field 'tvXiayibu' and method 'onViewClicked'");
    target.tvXiayibu = finder.castView(view, R.id.tv_xiayibu, "field 'tvXiayibu'", TextView.class);
    tvXiayibuClickView = view;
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
    // Rejects a second call, which would otherwise fail on the click views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvQueding = null;
    target.rltitle = null;
    target.etSousuo = null;
    target.groupList = null;
    target.wavesidebar = null;
    target.checboxQuanxuan = null;
    target.tvXiayibu = null;

    // Each saved view has its listener removed before the reference to it is dropped.
    imageFanhuiClickView.setOnClickListener(null);
    imageFanhuiClickView = null;
    tvQuedingClickView.setOnClickListener(null);
    tvQuedingClickView = null;
    tvXiayibuClickView.setOnClickListener(null);
    tvXiayibuClickView = null;

    this.target = null;
  }
}
