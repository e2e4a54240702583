/*
 * Wires GroupHelperDetailsActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each required view in source, casts it into the matching field
 * on target, and attaches a debouncing click listener that forwards to onViewClicked for the five
 * clickable ids. unbind undoes this by nulling the target fields and detaching each listener, and
 * it may run only once.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.belletor.im.R;

public class GroupHelperDetailsActivity_ViewBinding implements Unbinder {
  private GroupHelperDetailsActivity target;

  /**
   * Clickable views are kept here as well as on target because save_name, reset_token and copy
   * have no field on the activity, and unbind needs every one of them to detach its listener.
   */
  private View viewAdd;

  private View viewSaveName;

  private View viewResetToken;

  private View viewCopy;

  private View viewLookApi;

  /**
   * Must run on the main thread; source is the root whose descendants hold every id bound here.
   */
  @UiThread
  public GroupHelperDetailsActivity_ViewBinding(final GroupHelperDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and castView throws if the view is
    // not the expected class, so a layout change that drops or retypes a bound view fails here at
    // bind time.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    viewAdd = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
    // serves all five ids and switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.logo = Utils.castView(Utils.findRequiredView(source, R.id.logo, "field 'logo'"), R.id.logo, "field 'logo'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.content = Utils.castView(Utils.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'", TextView.class);
    target.layInfo = Utils.castView(Utils.findRequiredView(source, R.id.lay_info, "field 'layInfo'"), R.id.lay_info, "field 'layInfo'", LinearLayout.class);
    target.groupNum = Utils.castView(Utils.findRequiredView(source, R.id.group_num, "field 'groupNum'"), R.id.group_num, "field 'groupNum'", TextView.class);
    target.groupName = Utils.castView(Utils.findRequiredView(source, R.id.group_name, "field 'groupName'"), R.id.group_name, "field 'groupName'", EditText.class);
    target.key = Utils.castView(Utils.findRequiredView(source, R.id.key, "field 'key'"), R.id.key, "field 'key'", TextView.class);
    target.tip = Utils.castView(Utils.findRequiredView(source, R.id.tip, "field 'tip'"), R.id.tip, "field 'tip'", TextView.class);
    target.introduce = Utils.castView(Utils.findRequiredView(source, R.id.introduce, "field 'introduce'"), R.id.introduce, "field 'introduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_api, "field 'lookApi' and method 'onViewClicked'");
    target.lookApi = Utils.castView(view, R.id.look_api, "field 'lookApi'", TextView.class);
    viewLookApi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three are click targets only, so the view is stored just in this binding.
    view = Utils.findRequiredView(source, R.id.save_name, "method 'onViewClicked'");
    viewSaveName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_token, "method 'onViewClicked'");
    viewResetToken = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClicked'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupHelperDetailsActivity target = this.target;
    // A second unbind fails fast instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are reset is what makes the guard above catch a repeat
    // call.
    this.target = null;

    target.add = null;
    target.logo = null;
    target.name = null;
    target.content = null;
    target.layInfo = null;
    target.groupNum = null;
    target.groupName = null;
    target.key = null;
    target.tip = null;
    target.introduce = null;
    target.lookApi = null;

    // Listeners are removed so the views stop holding the anonymous classes, which reference the
    // activity.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewLookApi.setOnClickListener(null);
    viewLookApi = null;
    viewSaveName.setOnClickListener(null);
    viewSaveName = null;
    viewResetToken.setOnClickListener(null);
    viewResetToken = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
