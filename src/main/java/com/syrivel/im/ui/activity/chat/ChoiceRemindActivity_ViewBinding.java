/*
 * Attaches ChoiceRemindActivity's view fields to the views with matching ids inside source, and
 * routes clicks on sure and all to onViewClicked. Utils.findRequiredView and castView fail with a
 * message naming the field if a view is missing or has the wrong type. The sure and all views are
 * kept so unbind can detach their listeners.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChoiceRemindActivity_ViewBinding implements Unbinder {
  private ChoiceRemindActivity target;

  private View allView;

  private View sureView;

  @UiThread
  public ChoiceRemindActivity_ViewBinding(final ChoiceRemindActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    // DebouncingOnClickListener debounces the clicks, then passes the clicked view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.search = Utils.castView(Utils.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.groupList = Utils.castView(Utils.findRequiredView(source, R.id.groupList, "field 'groupList'"), R.id.groupList, "field 'groupList'", RecyclerView.class);
    target.wavesidebar = Utils.castView(Utils.findRequiredView(source, R.id.wavesidebar, "field 'wavesidebar'"), R.id.wavesidebar, "field 'wavesidebar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceRemindActivity target = this.target;
    // Unbinding is one-shot: the first call nulls target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sure = null;
    target.search = null;
    target.all = null;
    target.groupList = null;
    target.wavesidebar = null;

    // The click listeners are removed so the views no longer hold the activity through the
    // anonymous listeners.
    sureView.setOnClickListener(null);
    sureView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}
