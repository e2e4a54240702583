/*
 * Connects the views of FengKongTiShiJingYongActivity to its fields. The constructor looks up each
 * required view by id, assigns it to the target and attaches one shared debouncing click listener.
 * unbind() undoes all of this in reverse, so the activity keeps no view references after teardown.
 */
package com.syrivel.im.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

/**
 * Binds the ban notice's views; tv_tuichu, tv_yueduguifan and ll_tiqucaichan go to onViewClicked.
 */
public class FengKongTiShiJingYongActivity_ViewBinding implements Unbinder {
  private FengKongTiShiJingYongActivity target;

  public FengKongTiShiJingYongActivity_ViewBinding(final FengKongTiShiJingYongActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. tv_tuichu must therefore be an ImageView, or a subclass of one, despite its
    // name.
    target.tvTuichu = Utils.findRequiredViewAsType(source, R.id.tv_tuichu, "field 'tvTuichu'", ImageView.class);
    target.imageTouxiang = Utils.findRequiredViewAsType(source, R.id.image_touxiang, "field 'imageTouxiang'", ImageView.class);
    target.tvShaming = Utils.findRequiredViewAsType(source, R.id.tv_shaming, "field 'tvShaming'", TextView.class);
    target.tvYuanying = Utils.findRequiredViewAsType(source, R.id.tv_yuanying, "field 'tvYuanying'", TextView.class);
    target.tvDuoduohao = Utils.findRequiredViewAsType(source, R.id.tv_duoduohao, "field 'tvDuoduohao'", TextView.class);
    target.tvQixian = Utils.findRequiredViewAsType(source, R.id.tv_qixian, "field 'tvQixian'", TextView.class);
    target.tvYueduguifan = Utils.findRequiredViewAsType(source, R.id.tv_yueduguifan, "field 'tvYueduguifan'", TextView.class);
    target.llTiqucaichan = Utils.findRequiredViewAsType(source, R.id.ll_tiqucaichan, "field 'llTiqucaichan'", LinearLayout.class);
    // One listener instance serves all three views. ButterKnife's debouncing drops a click that
    // arrives right after another one, even if the two clicks are on different views.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.tvTuichu.setOnClickListener(click);
    target.tvYueduguifan.setOnClickListener(click);
    target.llTiqucaichan.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    FengKongTiShiJingYongActivity target = this.target;
    // A second unbind() throws, because this.target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Listeners are detached before the fields are nulled, because the fields are needed to reach
    // the views.
    target.tvTuichu.setOnClickListener(null);
    target.tvYueduguifan.setOnClickListener(null);
    target.llTiqucaichan.setOnClickListener(null);
    target.tvTuichu = null;
    target.imageTouxiang = null;
    target.tvShaming = null;
    target.tvYuanying = null;
    target.tvDuoduohao = null;
    target.tvQixian = null;
    target.tvYueduguifan = null;
    target.llTiqucaichan = null;
    this.target = null;
  }
}
