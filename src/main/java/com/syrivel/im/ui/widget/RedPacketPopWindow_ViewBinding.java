/*
 * Binds RedPacketPopWindow's fields to the views of its layout by id and routes clicks on open,
 * details and cancel to the window's onViewClicked. The three clickable views are kept so that
 * unbind can remove their listeners after it nulls the target and each field. A second unbind
 * throws.
 */
package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belletor.im.R;

public class RedPacketPopWindow_ViewBinding implements Unbinder {
  private RedPacketPopWindow target;

  private View viewOpen;

  private View viewDetails;

  private View viewCancel;

  @UiThread
  public RedPacketPopWindow_ViewBinding(final RedPacketPopWindow target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class, so the layout must
    // supply every bound view as well as cancel.
    target.header = Utils.castView(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", ImageView.class);
    target.nickname = Utils.castView(Utils.findRequiredView(source, R.id.nickname, "field 'nickname'"), R.id.nickname, "field 'nickname'", TextView.class);
    target.content = Utils.castView(Utils.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'", TextView.class);
    // Open is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", ImageView.class);
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom = Utils.castView(Utils.findRequiredView(source, R.id.bottom, "field 'bottom'"), R.id.bottom, "field 'bottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.details, "field 'details' and method 'onViewClicked'");
    target.details = Utils.castView(view, R.id.details, "field 'details'", TextView.class);
    viewDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel is bound only for its click and is kept in viewCancel for unbind.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketPopWindow target = this.target;
    // The target is nulled right after this check, so a repeated call fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.nickname = null;
    target.content = null;
    target.open = null;
    target.bottom = null;
    target.details = null;

    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewDetails.setOnClickListener(null);
    viewDetails = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
