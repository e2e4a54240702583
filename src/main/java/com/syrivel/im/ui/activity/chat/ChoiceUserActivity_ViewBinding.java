/*
 * Attaches ChoiceUserActivity's view fields to the views with matching ids in source, and sends
 * debounced clicks on sure to the no-argument onViewClicked. Missing or mistyped views make
 * findRequiredView or castView fail with a message naming the field. Only sure has a click
 * listener, so it is the only view kept for unbind.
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

public class ChoiceUserActivity_ViewBinding implements Unbinder {
  private ChoiceUserActivity target;

  private View sureView;

  @UiThread
  public ChoiceUserActivity_ViewBinding(final ChoiceUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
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
    ChoiceUserActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sure = null;
    target.search = null;
    target.groupList = null;
    target.wavesidebar = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
