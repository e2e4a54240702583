/*
 * Looks up the record screen's views in the inflated layout and stores them into the activity's
 * fields. Clicks on member, transaction, card, goods, back and btn_search all go to the activity's
 * single onViewClicked handler. The constructor must run on the UI thread before the activity
 * touches those fields. unbind() reverses the work once, clearing the fields and detaching every
 * listener it set; the six clickable views are kept here only so their listeners can be removed
 * then.
 */
package com.syrivel.im.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class ChatRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value means the bindings were already
   * cleared.
   */
  private ChatRecordActivity target;

  private View memberView;

  private View transactionView;

  private View cardView;

  private View goodsView;

  /**
   * Holds the back view, which has no field on the activity, so this is the only reference used to
   * detach its listener.
   */
  private View firstActionView;

  /**
   * Same role for the btn_search view.
   */
  private View secondActionView;

  @UiThread
  public ChatRecordActivity_ViewBinding(ChatRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not the expected class, so a layout mismatch fails at bind time rather than on first
    // use.
    target.search = Utils.castView(Utils.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'", EditText.class);
    target.recordList = Utils.castView(Utils.findRequiredView(source, R.id.recordList, "field 'recordList'"), R.id.recordList, "field 'recordList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.member, "field 'member' and method 'onViewClicked'");
    target.member = Utils.castView(view, R.id.member, "field 'member'", TextView.class);
    memberView = view;
    // Every clickable view shares target.onViewClicked, which must tell them apart by v.getId().
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs, so a
    // quick double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transaction, "field 'transaction' and method 'onViewClicked'");
    target.transaction = Utils.castView(view, R.id.transaction, "field 'transaction'", TextView.class);
    transactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card, "field 'card' and method 'onViewClicked'");
    target.card = Utils.castView(view, R.id.card, "field 'card'", TextView.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods, "field 'goods' and method 'onViewClicked'");
    target.goods = Utils.castView(view, R.id.goods, "field 'goods'", TextView.class);
    goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutEmpty = Utils.castView(Utils.findRequiredView(source, R.id.layoutEmpty, "field 'layoutEmpty'"), R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    target.refresh = Utils.castView(Utils.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // back and btn_search bind only a listener, not a field, hence the generic action holders.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    firstActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    secondActionView = view;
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
    ChatRecordActivity target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.recordList = null;
    target.member = null;
    target.transaction = null;
    target.card = null;
    target.goods = null;
    target.layoutEmpty = null;
    target.refresh = null;

    // Each listener is detached before its holder is dropped, because the anonymous listeners
    // capture the target and would otherwise keep it reachable from these views.
    memberView.setOnClickListener(null);
    memberView = null;
    transactionView.setOnClickListener(null);
    transactionView = null;
    cardView.setOnClickListener(null);
    cardView = null;
    goodsView.setOnClickListener(null);
    goodsView = null;
    firstActionView.setOnClickListener(null);
    firstActionView = null;
    secondActionView.setOnClickListener(null);
    secondActionView = null;
  }
}
