/*
 * Links SaveImgPopWindow to its inflated layout. It finds each view by id, stores the QR entry in
 * the popup's code field, and sends clicks on all five action views to onViewClicked. unbind
 * undoes this, and the target field doubles as the bound flag, so unbinding twice throws.
 */
package com.syrivel.im.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;

public class SaveImgPopWindow_ViewBinding implements Unbinder {
  private SaveImgPopWindow target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View viewCode;

  private View viewForward;

  private View viewStorage;

  private View viewClose;

  private View viewSend;

  @UiThread
  public SaveImgPopWindow_ViewBinding(SaveImgPopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, naming the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'onViewClicked'");
    // castView checks that the view is a TextView before it is stored in the popup.
    target.code = Utils.castView(view, R.id.code, "field 'code'", TextView.class);
    viewCode = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot fire onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forward, "method 'onViewClicked'");
    viewForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storage, "method 'onViewClicked'");
    viewStorage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    viewSend = view;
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
    SaveImgPopWindow target = this.target;
    // A null target means unbind already ran; this is the only guard against a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing code is what makes the popup's image callback skip work once the popup has been
    // dismissed.
    target.code = null;

    viewCode.setOnClickListener(null);
    viewCode = null;
    viewForward.setOnClickListener(null);
    viewForward = null;
    viewStorage.setOnClickListener(null);
    viewStorage = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
