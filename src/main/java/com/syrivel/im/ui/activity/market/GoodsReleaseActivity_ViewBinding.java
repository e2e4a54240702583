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

/**
 * Connects GoodsReleaseActivity's fields to views in source and sends clicks from seven views to
 * its onViewClicked. unbind may run only once per instance.
 */
public class GoodsReleaseActivity_ViewBinding implements Unbinder {
  private GoodsReleaseActivity target;

  /**
   * Only views that carry a click listener are kept here, so unbind can detach them. Views bound
   * only to a field need no reference of their own.
   */
  private View releaseView;

  private View layPriceSelectView;

  private View clickView2131231245;

  private View clickView2131231333;

  private View clickView2131231268;

  private View clickView2131231334;

  private View clickView2131231244;

  @UiThread
  public GoodsReleaseActivity_ViewBinding(final GoodsReleaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131231670, "field 'release' and method 'onViewClicked'");
    target.release = Utils.castView(view, 2131231670, "field 'release'", StateButton.class);
    releaseView = view;
    // The debouncing listener drops a second tap that comes before the first is handled, so
    // onViewClicked is not called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageList = Utils.castView(Utils.findRequiredView(source, 2131231158, "field 'imageList'"), 2131231158, "field 'imageList'", RecyclerView.class);
    target.goodsName = Utils.castView(Utils.findRequiredView(source, 2131231122, "field 'goodsName'"), 2131231122, "field 'goodsName'", EditText.class);
    target.goodsDes = Utils.castView(Utils.findRequiredView(source, 2131231118, "field 'goodsDes'"), 2131231118, "field 'goodsDes'", ScrollEditText.class);
    target.num = Utils.castView(Utils.findRequiredView(source, 2131231512, "field 'num'"), 2131231512, "field 'num'", TextView.class);
    target.address = Utils.castView(Utils.findRequiredView(source, 2131230837, "field 'address'"), 2131230837, "field 'address'", TextView.class);
    target.chosePrice = Utils.castView(Utils.findRequiredView(source, 2131230938, "field 'chosePrice'"), 2131230938, "field 'chosePrice'", TextView.class);
    target.stock = Utils.castView(Utils.findRequiredView(source, 2131231811, "field 'stock'"), 2131231811, "field 'stock'", EditText.class);
    target.classify = Utils.castView(Utils.findRequiredView(source, 2131230941, "field 'classify'"), 2131230941, "field 'classify'", TextView.class);
    target.price = Utils.castView(Utils.findRequiredView(source, 2131231616, "field 'price'"), 2131231616, "field 'price'", EditText.class);
    target.cost = Utils.castView(Utils.findRequiredView(source, 2131230986, "field 'cost'"), 2131230986, "field 'cost'", EditText.class);
    target.freight = Utils.castView(Utils.findRequiredView(source, 2131231108, "field 'freight'"), 2131231108, "field 'freight'", EditText.class);
    target.radioGroup = Utils.castView(Utils.findRequiredView(source, 2131231645, "field 'radioGroup'"), 2131231645, "field 'radioGroup'", RadioGroup.class);
    target.freeShipping = Utils.castView(Utils.findRequiredView(source, 2131231107, "field 'freeShipping'"), 2131231107, "field 'freeShipping'", RadioButton.class);
    target.selfMention = Utils.castView(Utils.findRequiredView(source, 2131231732, "field 'selfMention'"), 2131231732, "field 'selfMention'", RadioButton.class);
    // layPriceSelect is both a field and a click source, so it is stored in the target and in
    // layPriceSelectView.
    view = Utils.findRequiredView(source, 2131231335, "field 'layPriceSelect' and method 'onViewClicked'");
    target.layPriceSelect = Utils.castView(view, 2131231335, "field 'layPriceSelect'", LinearLayout.class);
    layPriceSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.agreement = Utils.castView(Utils.findRequiredView(source, 2131230843, "field 'agreement'"), 2131230843, "field 'agreement'", CheckBox.class);
    target.isNew = Utils.castView(Utils.findRequiredView(source, 2131231204, "field 'isNew'"), 2131231204, "field 'isNew'", Switch.class);
    target.addSearch = Utils.castView(Utils.findRequiredView(source, 2131230835, "field 'addSearch'"), 2131230835, "field 'addSearch'", Switch.class);
    // These five views have no field. This reference is the only one kept, and unbind needs it to
    // remove the listener.
    view = Utils.findRequiredView(source, 2131231245, "method 'onViewClicked'");
    clickView2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231333, "method 'onViewClicked'");
    clickView2131231333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231268, "method 'onViewClicked'");
    clickView2131231268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231334, "method 'onViewClicked'");
    clickView2131231334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231244, "method 'onViewClicked'");
    clickView2131231244 = view;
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
    // this.target is cleared before the fields, so a second unbind throws instead of running
    // again.
    GoodsReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity holds no views, and any later access to these fields sees null.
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

    // Each listener holds the target through its anonymous class. Detaching them lets the activity
    // be released even while the views live on.
    releaseView.setOnClickListener(null);
    releaseView = null;
    layPriceSelectView.setOnClickListener(null);
    layPriceSelectView = null;
    clickView2131231245.setOnClickListener(null);
    clickView2131231245 = null;
    clickView2131231333.setOnClickListener(null);
    clickView2131231333 = null;
    clickView2131231268.setOnClickListener(null);
    clickView2131231268 = null;
    clickView2131231334.setOnClickListener(null);
    clickView2131231334 = null;
    clickView2131231244.setOnClickListener(null);
    clickView2131231244 = null;
  }
}
