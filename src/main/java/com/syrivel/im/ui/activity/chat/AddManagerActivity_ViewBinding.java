/*
 * ButterKnife binding for AddManagerActivity. The constructor resolves sure, search, groupList and
 * wavesidebar, checking and casting each to its field type, and sends debounced clicks on sure to
 * onViewClicked. unbind clears those four fields and the click listener. It may run only once,
 * since a second call finds target null and throws.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.R;

public class AddManagerActivity_ViewBinding implements Unbinder {
  private AddManagerActivity target;

  private View sureView;

  @UiThread
  public AddManagerActivity_ViewBinding(final AddManagerActivity target, View source) {
    this.target = target;

    View view;
    // sure is both a bound field and the click source, so one lookup serves both, and the view is
    // also kept in sureView for unbind.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    // DebouncingOnClickListener suppresses a second click that arrives in the same main-thread
    // frame as the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.search = Utils.castView(Utils.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'", EditText.class);
    target.groupList = Utils.castView(Utils.findRequiredView(source, R.id.groupList, "field 'groupList'"), R.id.groupList, "field 'groupList'", RecyclerView.class);
    target.wavesidebar = Utils.castView(Utils.findRequiredView(source, R.id.wavesidebar, "field 'wavesidebar'"), R.id.wavesidebar, "field 'wavesidebar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sure = null;
    target.search = null;
    target.groupList = null;
    target.wavesidebar = null;

    // sure is the only view with a listener, so it is the only view kept and detached here.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
