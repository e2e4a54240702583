/*
 * Wires the activity's layout to its view fields and click handler. The constructor looks up each
 * required view in source, casts it into the matching activity field and, for clickable views,
 * installs a debouncing listener that forwards to onViewClicked(View), or to the no-argument
 * onViewClicked for reload. Clickable views without an activity field are held in private fields
 * only so unbind can detach their listeners. unbind may run once: it nulls the activity's fields,
 * removes every listener and throws if called again.
 */
package com.syrivel.im.ui.activity.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.R;
import com.syrivel.im.ui.widget.EnhanceWebView;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private GoodsDetailsActivity target;

  /**
   * Each of these view fields is held only so unbind can remove its click listener.
   */
  private View viewCollection;

  private View viewBack;

  private View viewShare;

  private View viewOneKey;

  private View viewChat;

  private View viewBuy;

  private View viewRelease;

  private View viewMyRelease;

  private View viewReload;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, and the quoted
   * description names the field or method in that error.
   */
  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'onViewClicked'");
    target.collection = Utils.castView(view, R.id.collection, "field 'collection'", TextView.class);
    viewCollection = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", EnhanceWebView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layTitle = Utils.findRequiredViewAsType(source, R.id.lay_title, "field 'layTitle'", RelativeLayout.class);
    target.layMyself = Utils.findRequiredViewAsType(source, R.id.lay_myself, "field 'layMyself'", LinearLayout.class);
    target.layBuy = Utils.findRequiredViewAsType(source, R.id.lay_buy, "field 'layBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.one_key, "field 'oneKey' and method 'onViewClicked'");
    target.oneKey = Utils.castView(view, R.id.one_key, "field 'oneKey'", TextView.class);
    viewOneKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat, "field 'chat' and method 'onViewClicked'");
    target.chat = Utils.castView(view, R.id.chat, "field 'chat'", TextView.class);
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.layEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'layEmpty'", LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // buy, release and my_release have no activity fields; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.buy, "method 'onViewClicked'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.release, "method 'onViewClicked'");
    viewRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_release, "method 'onViewClicked'");
    viewMyRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload, "method 'onViewClicked'");
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // reload calls the no-argument overload, which only reloads the WebView.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collection = null;
    target.webView = null;
    target.back = null;
    target.title = null;
    target.share = null;
    target.layTitle = null;
    target.layMyself = null;
    target.layBuy = null;
    target.oneKey = null;
    target.chat = null;
    target.img = null;
    target.tip = null;
    target.layEmpty = null;
    target.divider = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewOneKey.setOnClickListener(null);
    viewOneKey = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewRelease.setOnClickListener(null);
    viewRelease = null;
    viewMyRelease.setOnClickListener(null);
    viewMyRelease = null;
    viewReload.setOnClickListener(null);
    viewReload = null;
  }
}
