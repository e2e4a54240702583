/*
 * Wires the views of a GoodsReleaseActivity layout into the activity's fields and sends clicks on
 * seven views to its single onViewClicked handler. The constructor looks up each view under source
 * by id and casts it to the field's type. For clickable views it also keeps the view in a private
 * field here, so that unbind can later detach the listener. The instance holds the target between
 * the two calls. unbind may run once only, and afterwards both the activity fields and the kept
 * click views are null.
 */
package com.syrivel.im.ui.activity.market;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.ui.widget.ScrollEditText;
import com.syrivel.im.ui.widget.StateButton;
import com.syrivel.im.R;

/**
 * Implements Unbinder so the owner can release every reference taken in the constructor with one
 * unbind call.
 */
public class GoodsReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here marks the bindings as already
   * released.
   */
  private GoodsReleaseActivity target;

  /**
   * Clickable views are kept apart from the target's fields because five of them (layAddSearch,
   * layPriceSort, layClassify, layPrice, layAddress) have no field on the activity, yet unbind
   * still needs them to drop their listeners.
   */
  private View releaseView;

  private View layPriceSelectView;

  private View layAddSearchView;

  /**
   * Holds the view looked up under R.id.layPriceSort.
   */
  private View isNewRowView;

  private View layClassifyView;

  private View layPriceView;

  private View layAddressView;

  @UiThread
  public GoodsReleaseActivity_ViewBinding(final GoodsReleaseActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as both the release field and a click source, so it is fetched once and
    // reused for the cast and for the listener.
    view = Utils.findRequiredView(source, R.id.release, "field 'release' and method 'onViewClicked'");
    target.release = Utils.castView(view, R.id.release, "field 'release'", StateButton.class);
    releaseView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so a fast double tap in one burst reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields with no click handler need only a lookup and a cast; nothing is kept for them,
    // because unbind only has to null the activity field.
    target.imageList = Utils.castView(Utils.findRequiredView(source, R.id.image_list, "field 'imageList'"), R.id.image_list, "field 'imageList'", RecyclerView.class);
    target.goodsName = Utils.castView(Utils.findRequiredView(source, R.id.goods_name, "field 'goodsName'"), R.id.goods_name, "field 'goodsName'", EditText.class);
    target.goodsDes = Utils.castView(Utils.findRequiredView(source, R.id.goods_Des, "field 'goodsDes'"), R.id.goods_Des, "field 'goodsDes'", ScrollEditText.class);
    target.num = Utils.castView(Utils.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'", TextView.class);
    target.address = Utils.castView(Utils.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'", TextView.class);
    target.chosePrice = Utils.castView(Utils.findRequiredView(source, R.id.chose_price, "field 'chosePrice'"), R.id.chose_price, "field 'chosePrice'", TextView.class);
    target.stock = Utils.castView(Utils.findRequiredView(source, R.id.stock, "field 'stock'"), R.id.stock, "field 'stock'", EditText.class);
    target.classify = Utils.castView(Utils.findRequiredView(source, R.id.classify, "field 'classify'"), R.id.classify, "field 'classify'", TextView.class);
    target.price = Utils.castView(Utils.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'", EditText.class);
    target.cost = Utils.castView(Utils.findRequiredView(source, R.id.cost, "field 'cost'"), R.id.cost, "field 'cost'", EditText.class);
    target.freight = Utils.castView(Utils.findRequiredView(source, R.id.freight, "field 'freight'"), R.id.freight, "field 'freight'", EditText.class);
    target.radioGroup = Utils.castView(Utils.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.freeShipping = Utils.castView(Utils.findRequiredView(source, R.id.freeShipping, "field 'freeShipping'"), R.id.freeShipping, "field 'freeShipping'", RadioButton.class);
    target.selfMention = Utils.castView(Utils.findRequiredView(source, R.id.selfMention, "field 'selfMention'"), R.id.selfMention, "field 'selfMention'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.layPriceSelect, "field 'layPriceSelect' and method 'onViewClicked'");
    target.layPriceSelect = Utils.castView(view, R.id.layPriceSelect, "field 'layPriceSelect'", LinearLayout.class);
    layPriceSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.agreement = Utils.castView(Utils.findRequiredView(source, R.id.agreement, "field 'agreement'"), R.id.agreement, "field 'agreement'", CheckBox.class);
    target.isNew = Utils.castView(Utils.findRequiredView(source, R.id.is_new, "field 'isNew'"), R.id.is_new, "field 'isNew'", Switch.class);
    target.addSearch = Utils.castView(Utils.findRequiredView(source, R.id.add_search, "field 'addSearch'"), R.id.add_search, "field 'addSearch'", Switch.class);
    // layAddSearch is bound only for clicks. Every listener passes the tapped view to the one
    // onViewClicked, so that method must tell the rows apart by view id.
    view = Utils.findRequiredView(source, R.id.layAddSearch, "method 'onViewClicked'");
    layAddSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layPriceSort, "method 'onViewClicked'");
    isNewRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layClassify, "method 'onViewClicked'");
    layClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layPrice, "method 'onViewClicked'");
    layPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layAddress, "method 'onViewClicked'");
    layAddressView = view;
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
    // Copying target to a local and nulling the field first makes a second unbind throw
    // IllegalStateException instead of touching the views again.
    GoodsReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so that the activity no longer holds the views after
    // unbinding.
    target.release = null;
    target.imageList = null;
    target.goodsName = null;
    target.goodsDes = null;
    target.num = null;
    target.address = null;
    target.chosePrice = null;
    target.stock = null;
    target.classify = null;
    target.price = null;
    target.cost = null;
    target.freight = null;
    target.radioGroup = null;
    target.freeShipping = null;
    target.selfMention = null;
    target.layPriceSelect = null;
    target.agreement = null;
    target.isNew = null;
    target.addSearch = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target, and would otherwise keep the activity reachable from its views.
    releaseView.setOnClickListener(null);
    releaseView = null;
    layPriceSelectView.setOnClickListener(null);
    layPriceSelectView = null;
    layAddSearchView.setOnClickListener(null);
    layAddSearchView = null;
    isNewRowView.setOnClickListener(null);
    isNewRowView = null;
    layClassifyView.setOnClickListener(null);
    layClassifyView = null;
    layPriceView.setOnClickListener(null);
    layPriceView = null;
    layAddressView.setOnClickListener(null);
    layAddressView = null;
  }
}
