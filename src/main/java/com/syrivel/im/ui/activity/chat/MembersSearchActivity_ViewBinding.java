/*
 * Binds MembersSearchActivity's search field, clear button and member list by id, and sends clicks
 * on the clear, search and back views to onViewClicked. Each view used as a click source is kept
 * in a field so unbind can detach its listener. unbind also nulls the activity's fields and throws
 * if called a second time.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.syrivel.im.R;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MembersSearchActivity_ViewBinding implements Unbinder {
  private MembersSearchActivity target;

  private View clearView;
  /**
   * searchButton holds the tv_search view and backView holds the back view. Neither is a field on
   * the activity; each serves only as a click source.
   */
  private View searchButton;
  private View backView;

  @UiThread
  public MembersSearchActivity_ViewBinding(MembersSearchActivity target, View source) {
    this.target = target;

    target.search = Utils.castView(Utils.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userList = Utils.castView(Utils.findRequiredView(source, R.id.user_list, "field 'userList'"), R.id.user_list, "field 'userList'", RecyclerView.class);
    // The local view is reused for each lookup, and the field assigned next keeps each reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    MembersSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.clear = null;
    target.userList = null;

    clearView.setOnClickListener(null);
    clearView = null;
    searchButton.setOnClickListener(null);
    searchButton = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
