/*
 * Binds eight views of the password-reset layout into CHongZhiDengLuMiMaActivity and sends clicks
 * on four of them to its onViewClicked: the back image, the get-code text, the confirm text and
 * ll_tankuang. The constructor throws if a required view is missing or is of the wrong type.
 * unbind reverses everything once by nulling the eight fields, removing the four listeners and
 * clearing target, and a repeat call throws.
 */
package com.syrivel.im.personalcenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class CHongZhiDengLuMiMaActivity_ViewBinding<T extends CHongZhiDengLuMiMaActivity> implements Unbinder {
  protected T target;

  /**
   * These four private View fields hold the views that were given listeners, so unbind can still
   * remove those listeners after target's fields are nulled.
   */
  private View view2131231108;

  private View view2131231822;

  private View view2131231905;

  private View view2131231276;

  /**
   * target is final because every listener captures it and forwards its click to onViewClicked,
   * whose switch handles the back, get-code and confirm ids.
   */
  public CHongZhiDengLuMiMaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvPhone and the three EditText fields get no listener, so each is bound in a single typed
    // lookup and only nulled in unbind.
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etYanzhengma = finder.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    view2131231822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etXinmima = finder.findRequiredViewAsType(source, R.id.et_xinmima, "field 'etXinmima'", EditText.class);
    target.etQuerenxinmima = finder.findRequiredViewAsType(source, R.id.et_querenxinmima, "field 'etQuerenxinmima'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_querexiugai, "field 'tvQuerexiugai' and method 'onViewClicked'");
    target.tvQuerexiugai = finder.castView(view, R.id.tv_querexiugai, "field 'tvQuerexiugai'", TextView.class);
    view2131231905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tankuang, "field 'llTankuang' and method 'onViewClicked'");
    target.llTankuang = finder.castView(view, R.id.ll_tankuang, "field 'llTankuang'", LinearLayout.class);
    view2131231276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the last step of the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvPhone = null;
    target.etYanzhengma = null;
    target.tvGetcode = null;
    target.etXinmima = null;
    target.etQuerenxinmima = null;
    target.tvQuerexiugai = null;
    target.llTankuang = null;

    // Removing each listener stops the view from keeping the activity reachable through the
    // captured target after unbind.
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
    view2131231822.setOnClickListener(null);
    view2131231822 = null;
    view2131231905.setOnClickListener(null);
    view2131231905 = null;
    view2131231276.setOnClickListener(null);
    view2131231276 = null;

    // A null target is the marker that the check at the top of unbind tests for.
    this.target = null;
  }
}
